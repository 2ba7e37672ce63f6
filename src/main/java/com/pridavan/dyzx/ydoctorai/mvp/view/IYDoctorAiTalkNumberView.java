/*
 * An implementer gets the whole YDoctorATalkNumberResponse on success, or an int errCode with
 * message text when the request fails.
 */
package com.pridavan.dyzx.ydoctorai.mvp.view;

import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorATalkNumberResponse;

/**
 * Result callbacks of YDoctorAiChatDetailsModel.getToadyTalkNumberConfig
 * (ApiUrls.toadyTalkNumberConfigUrl): the parsed reply, or the error code and message.
 */
public interface IYDoctorAiTalkNumberView {
    void getTalkNumberSuccess(YDoctorATalkNumberResponse bean);
    void getTalkNumberError(int errCode, String message);
}
