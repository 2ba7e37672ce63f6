/*
 * Forwards exitApp and intoApp calls to AppManageModel, which the constructor builds from the
 * given Context.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.AppManageView;
import com.pridavan.dyzx.model.AppManageModel;

public class AppManagePresenter {
    private AppManageModel model;
    private Context context;

    public AppManagePresenter(Context ctx){
        context = ctx;
        getInstance();
    }

    private synchronized AppManageModel getInstance(){
        if(model == null){
            model = new AppManageModel(context);
        }
        return model;
    }

    /**
     * Each call takes its own view, since the presenter stores none; the guard skips the call only
     * if model is null.
     */
    public void exitApp(AppManageView view){
        if(model != null){
            model.exitApp(view);
        }
    }

    public void intoApp(AppManageView view){
        if(model != null){
            model.intoApp(view);
        }
    }
}
