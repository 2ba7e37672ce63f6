/*
 * Asks AppCommentSwitchModel, built in the constructor, for the status of the comment switch, and
 * passes along the caller's view so the reply goes there.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.IAppCommentSwitchView;
import com.pridavan.dyzx.model.AppCommentSwitchModel;

import java.util.HashMap;

public class AppCommentSwitchPresenter {
    private Context context;
    private AppCommentSwitchModel model;

    public AppCommentSwitchPresenter(Context ctx){
        context = ctx;
        getInstance();
    }

    private synchronized AppCommentSwitchModel getInstance(){
        if(model == null){
            model = new AppCommentSwitchModel(context);
        }
        return model;
    }

    public void getCommentSwitchStatus(HashMap<String, Object> params, IAppCommentSwitchView view){
        // model is always assigned by the constructor before this runs.
        model.getCommentSwitchStatus(params,view);
    }

}
