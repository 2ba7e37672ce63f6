/*
 * Receives refresh-token data as a WxLgnRefreshTokenDataBean, or an error number and message.
 */
package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.WxLgnRefreshTokenDataBean;

public interface IWxLoginGetRefreshTokenView {
    void getRefreshTokenDataSucc(WxLgnRefreshTokenDataBean wxLgnRefreshTokenDataBean);
    void getRefreshTokenDataError(int err, String msg);
}
