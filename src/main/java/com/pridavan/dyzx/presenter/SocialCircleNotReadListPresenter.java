/*
 * Passes the social-circle unread-list and mark-read requests to a SocialCircleNotReadListModel
 * that the constructor builds from the given Context. Each public method forwards its parameter
 * map and view callback unchanged, so this presenter adds no logic of its own.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.coursecheckstand.ISocialCircleNotReadListView;
import com.pridavan.dyzx.interfaces.coursecheckstand.ISocialCircleReadMsgView;
import com.pridavan.dyzx.model.SocialCircleNotReadListModel;

import java.util.HashMap;

public class SocialCircleNotReadListPresenter {

    /**
     * Kept only so getInstance can hand it to the model constructor.
     */
    private Context context;
    private SocialCircleNotReadListModel model;

    public SocialCircleNotReadListPresenter(Context context) {
        this.context = context;
        getInstance();
    }

    /**
     * Builds the model only when the field is still null, holding this presenter's lock. The field
     * is not static, so every presenter owns a separate model. The constructor ignores the return
     * value; it calls this only so that model is set before any request method reads it.
     */
    private synchronized SocialCircleNotReadListModel getInstance() {
        if (model == null) {
            model = new SocialCircleNotReadListModel(context);
        }
        return model;
    }

    public void getSocialCircleNotRead(HashMap<String, Object> paramsPro, ISocialCircleNotReadListView iSocialCircleNotRead) {
        model.getSocialCircleNotRead(paramsPro, iSocialCircleNotRead);
    }

    public void socialCircleReadMsg(HashMap<String, Object> paramsPro, ISocialCircleReadMsgView iSocialCircleReadMsgView) {
        model.socialCircleReadMsg(paramsPro, iSocialCircleReadMsgView);
    }
}
