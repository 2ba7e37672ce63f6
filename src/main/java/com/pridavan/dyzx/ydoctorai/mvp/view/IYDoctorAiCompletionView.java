/*
 * Shared by the plain and streaming completion requests: getChatMsg carries a parsed reply,
 * getChatMsgError a failure, and getChatMsgFinish a boolean end flag.
 */
package com.pridavan.dyzx.ydoctorai.mvp.view;

import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiCompletionResponse;

/**
 * Result callbacks of YDoctorAiChatDetailsModel.completion and
 * YDoctorAiChatDetailsModel.completionSse: the parsed reply, or the error code and message.
 */
public interface IYDoctorAiCompletionView {
    void getChatMsg(YDoctorAiCompletionResponse bean);
    void getChatMsgError(int errCode, String errMsg);
    void getChatMsgFinish(boolean isFinsh);
}
