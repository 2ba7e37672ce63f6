/*
 * Receives the evaluation reply as a plain BaseBean on success, or the error code and its message
 * on failure.
 */
package com.pridavan.dyzx.ydoctorai.mvp.view;

import com.pridavan.dyzx.bean.BaseBean;

/**
 * Result callbacks of YDoctorAiChatDetailsModel.reqEvaluateChat (ApiUrls.addYbDoctorSatisfiedUrl):
 * the parsed reply, or the error code and message.
 */
public interface IYDoctorAEvaluateAddView {
    void addSuccess(BaseBean bean);
    void addError(int errCode, String msg);
}
