/*
 * Handles posting a video to the circle through a SendCircleVideoModel in three requests: getting
 * an upload signature, uploading the video and saving the post. All of them report to the
 * ISendCircleVideoView set by setView. This class does not order the steps: the caller decides
 * when each is made, and each uses whatever view is stored at call time.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;
import android.os.Bundle;

import com.pridavan.dyzx.interfaces.coursecheckstand.ISendCircleVideoView;
import com.pridavan.dyzx.model.SendCircleVideoModel;

public class SendCircleVideoPresenter {
    private Context context;
    private SendCircleVideoModel model;
    private ISendCircleVideoView view;

    public SendCircleVideoPresenter(Context context) {
        this.context = context;
        getInstance();
    }

    private synchronized SendCircleVideoModel getInstance() {
        if (model == null) {
            model = new SendCircleVideoModel(context);
        }
        return model;
    }

    public void setView(ISendCircleVideoView view) {
        this.view = view;
    }

    /**
     * 腾讯上传获取签名
     */
    public void getTxPushSign() {
        if (model != null) {
            model.getTxPushSign(view);
        }
    }

    /**
     * 上传视频到腾讯视频
     */
    public void pushVideoToTx(String filePath,String title,String description,String file) {
        if (model != null) {
            // The four strings reach the model in the given order, with no checks here.
            model.pushVideoToTx(filePath,title,description,file,view);
        }
    }

    /**
     * 保存文章到服务器
     */
    public void releaseCircle(Bundle arguments) {
        if (model != null) {
            // The Bundle is forwarded as is; this class reads no keys from it.
            model.releaseCircle(arguments,view);
        }
    }
}
