/*
 * An implementer gets the whole YDoctorAiFestivalInfoResponse on success, or, when the request
 * fails, an int errCode together with message text.
 */
package com.pridavan.dyzx.ydoctorai.mvp.view;

import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiFestivalInfoResponse;

/**
 * Result callbacks of YDoctorAiChatDetailsModel.getBirthdayAndFestival
 * (ApiUrls.getBirthdayAndFestivalUrl): the parsed reply, or the error code and message.
 */
public interface IYDoctorAiFestivalInfoView {
    void getFelInfoSuccess(YDoctorAiFestivalInfoResponse bean);
    void getFelInfoError(int errCode, String message);
}
