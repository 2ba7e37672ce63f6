/*
 * Receives a LableDictionBean for the comment switch state, or an error code and message.
 */
package com.pridavan.dyzx.interfaces;

import com.pridavan.dyzx.bean.LableDictionBean;

public interface IAppCommentSwitchView {
    void getCommentSwitchStateSuccess(LableDictionBean bean);

    void getCommentSwitchStateError(int errorCode, String errorMsg);
}
