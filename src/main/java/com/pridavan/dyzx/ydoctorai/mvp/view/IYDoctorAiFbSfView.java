/*
 * Lets the model return the list reply as a YDoctorAiFbSfListResponse, or a failure as an int code
 * plus message text.
 */
package com.pridavan.dyzx.ydoctorai.mvp.view;

import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiFbSfListResponse;

/**
 * Result callbacks of YDoctorAiFbSModel.getAiDoctList (ApiUrls.AI_FB_SF_LIST): the parsed reply, or
 * the error code and message.
 */
public interface IYDoctorAiFbSfView {
    void aiDoctListError(int code, String error);
    void getAiDoctListSuccess(YDoctorAiFbSfListResponse bean);
}
