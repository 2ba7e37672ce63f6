/*
 * Receives a LableDictionBean with the switch state on success, or an error code and message.
 */
package com.pridavan.dyzx.interfaces;

import com.pridavan.dyzx.bean.LableDictionBean;

public interface IFmGuBoardEntrSwView {
    void getSwitchStateSuccess(LableDictionBean bean);

    void getSwitchStateError(int errorCode, String errorMsg);
}
