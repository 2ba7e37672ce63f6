/*
 * Receives the typed detail reply with its scheme, suggestion and image list, or the error code
 * and message.
 */
package com.pridavan.dyzx.ydoctorai.mvp.view;

import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiFbHiDetailInfoResponse;

/**
 * Result callbacks of YDoctorAiFbHiDetailModel.getAiDetailsInfo (ApiUrls.AI_FB_HI_DETAIL): the
 * parsed reply, or the error code and message.
 */
public interface IYDoctorAiFbHiDetailsInfoView {
    void aiDetailInfoError(int code, String msg);
    void getAiHiDetailInfoSuccess(YDoctorAiFbHiDetailInfoResponse bean);
}
