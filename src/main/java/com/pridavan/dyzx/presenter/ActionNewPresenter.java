/*
 * Forwards teaching applications and tab or label lookups to ActionNewModel, which the constructor
 * builds from the given Context. Each method passes its params map and its own view straight
 * through, so the presenter keeps no view and adds no checks.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.studyofflineclass.IActionNewTabLableView;
import com.pridavan.dyzx.interfaces.studyofflineclass.IApplyForTeachingView;
import com.pridavan.dyzx.interfaces.studyofflineclass.ILoPolPubCoruPostLableView;
import com.pridavan.dyzx.model.ActionNewModel;

import java.util.HashMap;

public class ActionNewPresenter {
    private Context context;
    private ActionNewModel model;

    public ActionNewPresenter(Context ctx){
        context = ctx;
        getInstance();
    }

    private synchronized ActionNewModel getInstance() {
        if (model == null) {
            model = new ActionNewModel(context);
        }
        return model;
    }

    /**
     * The params map goes to the model as given; the presenter adds no keys of its own.
     */
    public void applyForTeachering(HashMap<String, Object> params, IApplyForTeachingView view) {
        model.applyForTeachering(params, view);
    }

    public void getActionTabLables(HashMap<String, Object> params, IActionNewTabLableView view) {
        model.getActionTabLables(params, view);
    }

    public void getLoPolPubCoruPostDiction(HashMap<String, Object> params, ILoPolPubCoruPostLableView view) {
        model.getLoPolPubCoruPostDiction(params, view);
    }
}
