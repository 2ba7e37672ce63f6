/*
 * Handles the settings screen's logout, user-info refresh, profile edit and OSS upload-token
 * requests through a SetModel, reporting each to the ISetView stored by setView. Set the view
 * first, because every request passes the current view field to the model. The constructor creates
 * the model, and each method forwards only when it exists.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.coursecheckstand.ISetView;
import com.pridavan.dyzx.model.SetModel;

import java.io.File;

public class SetPresenter {
    private Context context;
    private SetModel model;
    private ISetView view;

    public SetPresenter(Context context) {
        this.context = context;
        getInstance();
    }

    private synchronized SetModel getInstance() {
        if (model == null) {
            model = new SetModel(context);
        }
        return model;
    }

    public void setView(ISetView view) {
        this.view = view;
    }

    public void logout() {
        if (model != null) {
            model.logout(view);
        }
    }

    /**
     * 获取用户信息
     */
    public void updateReqUserInfoData() {
        if (model != null) {
            model.updateReqUserInfoData(view);
        }
    }

    /**
     * 编辑用户信息
     */
    public void setUserInfo(String nickName, String avatar, String sex, String birthday, String email, String mobile, String remark) {
        if (model != null) {
            // The seven profile strings go to the model in this exact order. They are all String,
            // so swapping two arguments at a call site would not be caught by the compiler.
            model.setUserInfo(nickName, avatar, sex, birthday, email, mobile, remark, view);
        }
    }

    /**
     * 获取OSS上传token
     */
    public void getOSSAccessToken(File file, int action, int classType) {
        if (model != null) {
            // file, action and classType are passed through; this class gives no meaning to the
            // two ints.
            model.getOSSAccessToken(file, action, classType, view);
        }
    }

}
