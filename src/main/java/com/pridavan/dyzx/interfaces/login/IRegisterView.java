/*
 * The registration result arrives as a BaseStringBean on success, or as an int error code and
 * message on failure.
 */
package com.pridavan.dyzx.interfaces.login;

import com.pridavan.dyzx.bean.BaseStringBean;

public interface IRegisterView {

    void getRegister(BaseStringBean registerView);

    void getRegisterError(int errorCode, String errorMsg);
}
