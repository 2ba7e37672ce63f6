/*
 * An implementer gets the whole YDoctorAiIsExpireResponse on success, or an int errCode with
 * message text when the request fails.
 */
package com.pridavan.dyzx.ydoctorai.mvp.view;

import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiIsExpireResponse;

/**
 * Result callbacks of YDoctorAiChatDetailsModel.getTalkIsExpire (ApiUrls.getTalkIsExpireUrl): the
 * parsed reply, or the error code and message.
 */
public interface IYDoctorAiIsExpireView {
    void getIsExpireSuccess(YDoctorAiIsExpireResponse bean);
    void getIsExpireError(int errCode, String message);
}
