/*
 * Routes three calls (getShareDetailData, submitData and completionSse) to one
 * FamilyTrackShareModel built at construction. Each call carries its own map and a view interface
 * chosen by the caller. completionSse takes an IYDoctorAiNoCeCompletionView from the ydoctorai
 * package rather than a share view. Besides the model and Context, nothing is stored.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.coursecheckstand.IFamTrackShareDetailsSubmitView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IFamTrackShareDetailsView;
import com.pridavan.dyzx.model.FamilyTrackShareModel;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiNoCeCompletionView;

import java.util.HashMap;

public class FamilyTrackSharePresenter {
    private FamilyTrackShareModel model;
    private Context context;

    public FamilyTrackSharePresenter(Context context) {
        this.context = context;
        getInstance();
    }
    private synchronized FamilyTrackShareModel getInstance() {
        if (model == null) {
            model = new FamilyTrackShareModel(context);
        }
        return model;
    }

    /**
     * None of the three methods check the model for null; they rely on the constructor having set
     * it.
     */
    public void getShareDetailData(HashMap<String,Object> hashMap, IFamTrackShareDetailsView view) {
        model.getShareDetailData(hashMap,view);
    }

    public void submitData(HashMap<String,Object> hashMap, IFamTrackShareDetailsSubmitView view) {
        model.submitData(hashMap,view);
    }

    public void completionSse(HashMap<String,Object> hashMap, IYDoctorAiNoCeCompletionView view) {
        model.completionSse(hashMap,view);
    }

}
