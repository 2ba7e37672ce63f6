/*
 * On success it passes a BaseBean, and on failure it passes an int error code and a message.
 */
package com.pridavan.dyzx.interfaces.login;

import com.pridavan.dyzx.bean.BaseBean;

public interface ISendTencentCodeView {

    void getSendTencentCode(BaseBean sendTencentCodeView);

    void getSendTencentCodeError(int errorCode, String errorMsg);

}
