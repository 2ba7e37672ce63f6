/*
 * Receives the typed reply for the app id and token request, or the error code with its message.
 */
package com.pridavan.dyzx.ydoctorai.mvp.view;

import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiAppidResponse;

/**
 * Result callbacks of YDoctorAiChatDetailsModel.getAppIdAndToken
 * (ApiUrls.getAppIdAndTokenConfigUrl): the parsed reply, or the error code and message.
 */
public interface IYDoctorAiAppIdView {
    void getAppIdAndTokenSuccess(YDoctorAiAppidResponse bean);
    void getAppIdAndTokenError(int errCode, String message);
}
