/*
 * The success callback takes a plain BaseBean, and the failure callback takes an int status and a
 * message.
 */
package com.pridavan.dyzx.interfaces.minemodule;

import com.pridavan.dyzx.bean.BaseBean;

public interface ISingleMessageDeleteView {
    void deleteSingleMessage(BaseBean bean);
    void deleteSingleMessageError(int status, String msg);
}
