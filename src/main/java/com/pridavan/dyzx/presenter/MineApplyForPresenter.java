/*
 * Fetches the application records list through one MineApplyForModel created in the constructor.
 * The caller's map and view go straight to the model, and the view receives the result.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.minemodule.IMineApplyForView;
import com.pridavan.dyzx.model.MineApplyForModel;

import java.util.HashMap;

public class MineApplyForPresenter {

    private Context context;
    private MineApplyForModel model;

    public MineApplyForPresenter(Context context) {
        this.context = context;
        getInstance();
    }

    private synchronized MineApplyForModel getInstance() {
        if (model == null) {
            model = new MineApplyForModel(context);
        }
        return model;
    }


    /**
     * 前台申请记录
     */
    public void getMineApplyForData(HashMap<String, Object> map, IMineApplyForView mineApplyForViewView) {
        // model is never null here, because the constructor already set it.
        model.getMineApplyForData(map, mineApplyForViewView);
    }
}
