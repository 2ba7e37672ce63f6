/*
 * An implementer gets the whole YDoctorAiGreetingUserResponse on success, or an int errCode with
 * message text when the request fails.
 */
package com.pridavan.dyzx.ydoctorai.mvp.view;

import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiGreetingUserResponse;

/**
 * Result callbacks of YDoctorAiChatDetailsModel.getGreetingUser (ApiUrls.getGreetingUrl): the
 * parsed reply, or the error code and message.
 */
public interface IYDoctorAiGreetingUserView {
    void getGreetingUserSuccess(YDoctorAiGreetingUserResponse bean);
    void getGreetingUserError(int errCode, String message);
}
