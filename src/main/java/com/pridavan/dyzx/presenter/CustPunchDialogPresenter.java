/*
 * Forwards three requests from the punch dialog to a CustPunchDialogModel created in the
 * constructor: publishing to a circle, fetching Tencent Cloud push signing data, and uploading a
 * video with its thumbnail. The sign request and the upload are separate calls. The caller must
 * supply the streamId and token the upload takes, because this class keeps none of them. Each call
 * names its own view.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.coursecheckstand.ICustPunchDialogVideoView;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICustPunchUplpadVideoView;
import com.pridavan.dyzx.interfaces.wisdomcity.ICityCircleReLeaseCircleView;
import com.pridavan.dyzx.model.CustPunchDialogModel;

import java.util.HashMap;

public class CustPunchDialogPresenter {
    private Context context;
    private CustPunchDialogModel model;

    public CustPunchDialogPresenter(Context context) {
        this.context = context;
        getInstance();
    }

    private synchronized CustPunchDialogModel getInstance() {
        if (model == null) {
            model = new CustPunchDialogModel(context);
        }
        return model;
    }

    /**
     * 点击去使用将参与的圈子Id，标题和简介添加到发表圈子
     * @param map
     * @param view
     */
    public void cityCircleReLeaseCircle(HashMap<String, Object> map, ICityCircleReLeaseCircleView view){
        // Calls the model without a null check; the constructor has already set it.
        model.cityCircleReLeaseCircle(map, view);
    }
    /************************************* 腾讯云 *****************************************/
    /**
     * 获取账户对应推流和播放密钥
     * @param view
     */
    public void getTxPushSign(ICustPunchDialogVideoView view){
        if(model!=null) model.getTxPushSign(view);
    }
    /**
     * 上传视频到腾讯云
     * @param videoPath
     * @param thumImgPath
     * @param streamId
     * @param token
     * @param view
     */
    public void pushVideoToTx(String videoPath, String thumImgPath, String streamId, String token, ICustPunchUplpadVideoView view){
        // The file paths, stream id and token reach the model unchanged.
        if(model!=null) model.pushVideoToTx(videoPath,thumImgPath,streamId,token,view);
    }
}
