/*
 * Receives the typed reply, which carries only code and message, or the error code and message.
 */
package com.pridavan.dyzx.ydoctorai.mvp.view;

import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiResIssueAddResponse;

/**
 * Result callbacks of YDoctorAiChatDetailsModel.reqResolvedIssueAdd (ApiUrls.chatFeedbackAddUrl):
 * the parsed reply, or the error code and message.
 */
public interface IYDoctorAResIssueAddView {
    void addSuccess(YDoctorAiResIssueAddResponse bean);
    void addError(int errCode, String msg);
}
