/*
 * Receives the result of editing one history detail as a plain BaseBean, or the error code and
 * message.
 */
package com.pridavan.dyzx.ydoctorai.mvp.view;

import com.pridavan.dyzx.bean.BaseBean;

/**
 * Result callbacks of YDoctorAiChatDetailsModel.editHistoryDetail (ApiUrls.editHistoryDetailUrl):
 * the parsed reply, or the error code and message.
 */
public interface IYDoctorAiEditHistDetailView {
    void editHistDetailError(int errCode, String errMsg);
    void editHistDetailSuccess(BaseBean bean);
}
