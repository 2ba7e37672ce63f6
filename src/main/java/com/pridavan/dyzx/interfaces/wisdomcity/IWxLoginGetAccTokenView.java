/*
 * Receives access-token data as a WxLgnAccTokenDataBean, or an error number and message.
 */
package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.WxLgnAccTokenDataBean;

public interface IWxLoginGetAccTokenView {
    void getAccessTokenDataSucc(WxLgnAccTokenDataBean wxLgnAccTokenDataBean);
    void getAccessTokenDataError(int err, String msg);
}
