/*
 * Holds an EvaluationZyjzModel and one view set through setView. Both requests pass that stored
 * view to the model, so setView should come before getIsSignState or reqUrlZyjzEvaluaGetData.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.EvaluationZyjzView;
import com.pridavan.dyzx.model.EvaluationZyjzModel;

import java.util.Map;

public class EvaluationZyjzPresenter {
    private Context context;
    private EvaluationZyjzView view;
    private EvaluationZyjzModel model;

    public EvaluationZyjzPresenter(Context c) {
        this.context = c;
        getInstance();
    }

    private synchronized EvaluationZyjzModel getInstance() {
        if (model == null) {
            model = new EvaluationZyjzModel(context);
        }
        return model;
    }

    //进入才测   获取当前用户是否签订到了馨语念旧协议
    public void getIsSignState(){
       if (model != null){
           model.getIsSignState(view);
       }
    }

    /**
     * 才测评估模型，亲子互动，提交评估类型1   提交 评估类型2
     */
    public void reqUrlZyjzEvaluaGetData(Map<String, Object> param) {
        // The param map goes to the model unchanged; when model is null nothing is sent and the
        // view gets no callback.
        if (model != null) {
            model.reqUrlZyjzEvaluaGetData(param, view);
        }
    }


    public void setView(EvaluationZyjzView view) {
        this.view = view;
    }
}
