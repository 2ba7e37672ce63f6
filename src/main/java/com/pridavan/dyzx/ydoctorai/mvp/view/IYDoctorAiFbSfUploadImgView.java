/*
 * Two models share this interface, so one implementer may receive upload outcomes from either, and
 * success carries only a BaseBean.
 */
package com.pridavan.dyzx.ydoctorai.mvp.view;

import com.pridavan.dyzx.bean.BaseBean;

/**
 * Result callbacks of YDoctorAiChatDetailsModel.uploadImg and YDoctorAiFbSModel.uploadImg: the
 * parsed reply, or the error code and message.
 */
public interface IYDoctorAiFbSfUploadImgView {
    void uploadImgSuccess(BaseBean bean);
    void uploadImgError(int errCode, String message);
}
