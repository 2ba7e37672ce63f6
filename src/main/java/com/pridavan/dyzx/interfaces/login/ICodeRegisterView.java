/*
 * On success it passes a BaseBean with no typed payload, and on failure an error code and message.
 */
package com.pridavan.dyzx.interfaces.login;

import com.pridavan.dyzx.bean.BaseBean;

public interface ICodeRegisterView {

    void getCodeRegister(BaseBean informationBindingView);

    void getCodeRegisterError(int errorCode, String errorMsg);
}
