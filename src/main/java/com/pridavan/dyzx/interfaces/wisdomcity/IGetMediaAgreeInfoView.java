package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.MediaAgreeInfoBean;

/**
 * Result callbacks of VideoDetailPlayerModel.getMediaAgreeInfo (ApiUrls.getMediaAgreeInfoUrl): the
 * parsed reply, or the error code and message.
 */
public interface IGetMediaAgreeInfoView {
    void onError(int code, String msg);
    void onSuccess(MediaAgreeInfoBean bean);
}
