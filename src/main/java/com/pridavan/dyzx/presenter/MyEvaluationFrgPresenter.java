/*
 * Asks a MyEvaluationModel for an evaluation record and delivers the result to a view stored
 * through setView. The view is read at call time, so setView must run before EvaluationRecord or
 * the model receives a null callback.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.MyEvaluationFrgView;
import com.pridavan.dyzx.model.MyEvaluationModel;

public class MyEvaluationFrgPresenter {

    private MyEvaluationModel model;
    /**
     * Remains null until setView is called; EvaluationRecord passes whatever is stored at that
     * moment.
     */
    private MyEvaluationFrgView view;
    private Context context;

    public MyEvaluationFrgPresenter(Context context) {
        this.context = context;
        getInstance();
    }

    private synchronized MyEvaluationModel getInstance() {
        if (model == null) {
            model = new MyEvaluationModel(context);
        }
        return model;
    }

    public void EvaluationRecord(String evalId){
        if (model != null){
            // Passes the currently stored view, not one supplied with the call. The null check
            // only skips the request, and the constructor has already set the model.
            model.EvaluationRecord(evalId,view);
        }
    }

    public void setView(MyEvaluationFrgView view) {
        this.view = view;
    }
}
