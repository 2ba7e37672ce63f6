/*
 * Receives the edited history record in the same reply type that add-history uses, or the error
 * code and message.
 */
package com.pridavan.dyzx.ydoctorai.mvp.view;

import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiAddHostoryResponse;

/**
 * Result callbacks of YDoctorAiChatDetailsModel.editHistory (ApiUrls.editHistoryUrl): the parsed
 * reply, or the error code and message.
 */
public interface IYDoctorAiEditHistoryView {
    void editHistorySuccess(YDoctorAiAddHostoryResponse bean);
    void editHistoryError(int errCode, String message);
}
