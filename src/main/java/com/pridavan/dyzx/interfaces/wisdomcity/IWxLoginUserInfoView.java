/*
 * Receives user information as a WxLgnUserInfoDataBean, or an error number and message.
 */
package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.WxLgnUserInfoDataBean;

public interface IWxLoginUserInfoView {
    void getUserInfoDataSucc(WxLgnUserInfoDataBean wxLgnUserInfoDataBean);
    void getUserInfoDataError(int err, String msg);
}
