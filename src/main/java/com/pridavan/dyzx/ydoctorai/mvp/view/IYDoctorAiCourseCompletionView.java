/*
 * Mirrors the completion callbacks under separate names, so one screen can run course and chat
 * completions side by side without their callbacks clashing.
 */
package com.pridavan.dyzx.ydoctorai.mvp.view;

import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiCompletionResponse;

/**
 * Result callbacks of YDoctorAiChatDetailsModel.getCourseCompletionSse (ApiUrls.chatCompletionUrl):
 * the parsed reply, or the error code and message.
 */
public interface IYDoctorAiCourseCompletionView {
    void getCourseChatMsg(YDoctorAiCompletionResponse bean);
    void getCourseChatMsgError(int errCode, String errMsg);
    void getCourseChatMsgFinish(boolean isFinsh);
}
