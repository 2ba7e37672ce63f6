/*
 * Receives token verification data as a WxLgnVerifyTokenDataBean, or an error number and message.
 */
package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.WxLgnVerifyTokenDataBean;

public interface IWxLoginVerifyTokenView {
    void getVerifyTokenDataSucc(WxLgnVerifyTokenDataBean wxLgnVerifyTokenDataBean);
    void getVerifyTokenDataError(int err, String msg);
}
