/*
 * On success it passes a BaseStringBean, and on failure it passes an int error code and message
 * text.
 */
package com.pridavan.dyzx.interfaces.minemodule;

import com.pridavan.dyzx.bean.BaseStringBean;

/**
 * 切换账户登录
 **/
public interface ILoginUserListLoginView {
    void getLoginUserListLogin(BaseStringBean listLoginView);

    void getLoginUserListLoginError(int errorCode, String errorMsg);
}
