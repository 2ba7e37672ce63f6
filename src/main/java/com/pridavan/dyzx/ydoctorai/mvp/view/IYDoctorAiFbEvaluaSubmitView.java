/*
 * Receives the evaluation-submit result as a plain BaseBean, or the error code with its message.
 */
package com.pridavan.dyzx.ydoctorai.mvp.view;

import com.pridavan.dyzx.bean.BaseBean;

/**
 * Result callbacks of YDoctorAiFbHiDetailModel.submitEvalua (ApiUrls.AI_FB_EVALUA_SUBMIT): the
 * parsed reply, or the error code and message.
 */
public interface IYDoctorAiFbEvaluaSubmitView {
    void submitEvaluaError(int code, String msg);
    void submitEvaluaSuccess(BaseBean bean);
}
