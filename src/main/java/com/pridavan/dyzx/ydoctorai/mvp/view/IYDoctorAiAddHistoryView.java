/*
 * Receives the history reply type that the edit-history callback also uses, or the error code and
 * message.
 */
package com.pridavan.dyzx.ydoctorai.mvp.view;

import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiAddHostoryResponse;

/**
 * Result callbacks of YDoctorAiChatDetailsModel.addHistory (ApiUrls.addHistoryUrl): the parsed
 * reply, or the error code and message.
 */
public interface IYDoctorAiAddHistoryView {
    void addHistorySuccess(YDoctorAiAddHostoryResponse bean);
    void addHistoryError(int errCode, String message);
}
