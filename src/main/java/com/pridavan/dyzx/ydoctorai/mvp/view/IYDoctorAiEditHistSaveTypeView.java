/*
 * Receives the result of changing a history record's save type as a plain BaseBean, or the error
 * code and message.
 */
package com.pridavan.dyzx.ydoctorai.mvp.view;

import com.pridavan.dyzx.bean.BaseBean;

/**
 * Result callbacks of YDoctorAiChatDetailsModel.editHistorySaveType
 * (ApiUrls.editHistorySaveTypeUrl): the parsed reply, or the error code and message.
 */
public interface IYDoctorAiEditHistSaveTypeView {
    void editHistSaveTypeError(int errCode, String errMsg);
    void editHistSaveTypeSuccess(BaseBean bean);
}
