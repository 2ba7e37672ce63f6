/*
 * Three callbacks instead of two: parsed replies come through getChatMsg and failures through
 * getChatMsgError, while getChatMsgFinish carries a separate isFinish flag, so completion is
 * signalled apart from the data.
 */
package com.pridavan.dyzx.ydoctorai.mvp.view;

import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiCompletionNoCeResponse;

/**
 * Result callbacks of FamilyTrackShareModel.completionSse, ExclusiveCustomMadeModel.completionSse
 * and LearnModel.completion: the parsed reply, or the error code and message.
 */
public interface IYDoctorAiNoCeCompletionView {
    void getChatMsg(YDoctorAiCompletionNoCeResponse bean);
    void getChatMsgError(int code, String msg);
    void getChatMsgFinish(boolean isFinish);
}
