/*
 * An implementer gets the whole YDoctorAUserInfoResponse on success, or an int errCode with
 * message text when the request fails.
 */
package com.pridavan.dyzx.ydoctorai.mvp.view;

import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAUserInfoResponse;

/**
 * Result callbacks of YDoctorAiChatDetailsModel.getUserInfo (ApiUrls.getUserInfoAndChildUrl): the
 * parsed reply, or the error code and message.
 */
public interface IYDoctorAiUserInfoView {
    void getAiUserInfoSuccess(YDoctorAUserInfoResponse bean);
    void getAiUserInfoError(int errCode, String message);
}
