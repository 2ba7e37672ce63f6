/*
 * The login result is a BaseStringBean on success, or an int error code and message on failure.
 */
package com.pridavan.dyzx.interfaces.login;

import com.pridavan.dyzx.bean.BaseStringBean;

public interface ILoginView {

    void getLogin(BaseStringBean loginView);

    void getLoginError(int errorCode, String errorMsg);
}
