/*
 * On success it passes a BaseBean, and on failure it passes an int error code together with a
 * message.
 */
package com.pridavan.dyzx.interfaces.login;

import com.pridavan.dyzx.bean.BaseBean;

public interface ILoginSendTencentCodeView {
    void getLoginSendTencentCode(BaseBean SendTencentCodeView);

    void getLoginSendTencentCodeError(int errorCode, String errorMsg);
}
