/*
 * On success it passes a BaseBean, and on failure it passes an int error code and a message
 * string.
 */
package com.pridavan.dyzx.interfaces.login;

import com.pridavan.dyzx.bean.BaseBean;

public interface ICodeSendTencentCodeView {
    void getCodeSendTencentCod(BaseBean InformationBindingView);

    void getCodeSendTencentCodError(int errorCode, String errorMsg);
}
