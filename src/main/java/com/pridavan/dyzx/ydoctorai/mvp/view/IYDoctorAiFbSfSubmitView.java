/*
 * The success path hands over a plain BaseBean, so an implementer sees only BaseBean's own fields
 * of the submit reply.
 */
package com.pridavan.dyzx.ydoctorai.mvp.view;

import com.pridavan.dyzx.bean.BaseBean;

/**
 * Result callbacks of YDoctorAiFbSModel.submitData (ApiUrls.AI_FB_SF_SUBMIT): the parsed reply, or
 * the error code and message.
 */
public interface IYDoctorAiFbSfSubmitView {
    void submitDataError(int code, String error);
    void submitDataSuccess(BaseBean bean);
}
