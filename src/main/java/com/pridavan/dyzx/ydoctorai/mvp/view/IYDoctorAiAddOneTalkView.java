/*
 * Receives the reply holding the saved message's ids and content, or the error code and message.
 */
package com.pridavan.dyzx.ydoctorai.mvp.view;

import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiAddOneTalkResponse;

/**
 * Result callbacks of YDoctorAiChatDetailsModel.addHistoryDetailOne
 * (ApiUrls.addDoctorHistoryDetailUrl): the parsed reply, or the error code and message.
 */
public interface IYDoctorAiAddOneTalkView {
    void addOneTalkSuccess(YDoctorAiAddOneTalkResponse bean);
    void addOneTalkError(int errCode, String errMsg);
}
