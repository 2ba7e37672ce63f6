/*
 * Wraps an EvaluationModel for evaluation screens. Requests pass the view stored by setView, not
 * one given with each call, so setView needs to run before reqUrlGetData or reqUrlEnterEvalua.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.EvaluationView;
import com.pridavan.dyzx.model.EvaluationModel;

public class EvaluationPresenter {
    private Context context;
    /**
     * Stays null until setView is called; whatever it holds at call time is what the model
     * receives.
     */
    private EvaluationView view;
    private EvaluationModel model;

    public EvaluationPresenter(Context c) {
        this.context = c;
        getInstance();
    }

    private synchronized EvaluationModel getInstance() {
        if (model == null) {
            model = new EvaluationModel(context);
        }
        return model;
    }

    //前提才测   获取获得评估权益需要的所有数据
    public void reqUrlGetData(int type) {
        if (model != null) {
            model.reqUrlGetData(type, view);
        }
    }

    //点击进入评估  前提才测
    public void reqUrlEnterEvalua(String openid, String childId) {
        if (model != null) {
            model.reqUrlEnterEvalua(openid,childId,view);
        }

    }

    public void setView(EvaluationView view) {
        this.view = view;
    }
}
