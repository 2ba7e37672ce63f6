/*
 * Sends share-count requests for different kinds of content to one ShareDialogModel, each with its
 * own view. reqShareBaikeNum forwards its id to the model's addShareNum, while the other three
 * pass a body map to a model method of the same name. No view is stored, so each call names the
 * one that gets the result.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.wisdomcity.IShareDialogView;
import com.pridavan.dyzx.interfaces.wisdomcity.IShareQuestionView;
import com.pridavan.dyzx.interfaces.wisdomcity.IUpdateCircleView;
import com.pridavan.dyzx.model.ShareDialogModel;

import java.util.HashMap;

public class ShareDialogPresenter {
    private Context context;
    private ShareDialogModel model;

    public ShareDialogPresenter(Context context) {
        this.context = context;
        getInstance();
    }

    private synchronized ShareDialogModel getInstance() {
        if (model == null) {
            model = new ShareDialogModel(context);
        }
        return model;
    }

    public void reqShareBaikeNum(String id, IShareDialogView view) {
        model.addShareNum(id, view);
    }

    public void reqShareNum(HashMap<String, Object> body, IShareDialogView view) {
        model.reqShareNum(body, view);
    }

    //群问题分享数+1
    public void reqShareQuestionNum(HashMap<String, Object> body, IShareQuestionView view) {
        // Uses IShareQuestionView rather than IShareDialogView, so the question share result goes
        // to a separate callback type.
        model.reqShareQuestionNum(body, view);
    }

    public void reqUpdateCircleShareNum(HashMap<String, Object> body, IUpdateCircleView view) {
        model.reqUpdateCircleShareNum(body, view);
    }
}
