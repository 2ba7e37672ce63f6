/*
 * Receives the clear-screen result as a plain BaseBean, or the error code with its message.
 */
package com.pridavan.dyzx.ydoctorai.mvp.view;

import com.pridavan.dyzx.bean.BaseBean;

/**
 * Result callbacks of YDoctorAiChatDetailsModel.clearScreen (ApiUrls.cleanScreenUrl): the parsed
 * reply, or the error code and message.
 */
public interface IYDoctorAiClearScreenView {
    void clearScreenSccess(BaseBean bean);
    void clearScreenError(int errCode, String msg);
}
