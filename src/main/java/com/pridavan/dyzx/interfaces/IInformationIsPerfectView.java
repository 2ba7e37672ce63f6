/*
 * Receives a FullSystemDetailsBean for the check, or an error code and message.
 */
package com.pridavan.dyzx.interfaces;

import com.pridavan.dyzx.bean.FullSystemDetailsBean;

public interface IInformationIsPerfectView {
    void isPerfect(FullSystemDetailsBean fullSystemDetailsBean);

    void isPerfectError(int code, String msg);
}
