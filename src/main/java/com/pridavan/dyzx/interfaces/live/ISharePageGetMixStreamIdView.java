/*
 * On success it passes a LinveAddressinfobean to the view, and on failure it passes an int error
 * code and its message string.
 */
package com.pridavan.dyzx.interfaces.live;

import com.pridavan.dyzx.bean.LinveAddressinfobean;

/**
 * 直播地址信息获取类
 **/
public interface ISharePageGetMixStreamIdView {

    void getSharePageGetMixStreamId(LinveAddressinfobean sharePageGetMixStreamId);
    void getSharePageGetMixStreamIdError(int errorCode, String errorMsg);
}
