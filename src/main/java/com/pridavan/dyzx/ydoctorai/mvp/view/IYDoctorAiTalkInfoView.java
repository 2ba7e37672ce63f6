/*
 * An implementer gets the whole YDoctorAiTalkInfoResponse on success, or an int errCode with
 * message text when the request fails.
 */
package com.pridavan.dyzx.ydoctorai.mvp.view;

import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiTalkInfoResponse;

/**
 * Result callbacks of YDoctorAiChatDetailsModel.getTalkInfo (ApiUrls.agentAppInfoUrl): the parsed
 * reply, or the error code and message.
 */
public interface IYDoctorAiTalkInfoView {
    void getTalkInfoSuccess(YDoctorAiTalkInfoResponse bean);
    void getTalkInfoError(int errCode, String message);
}
