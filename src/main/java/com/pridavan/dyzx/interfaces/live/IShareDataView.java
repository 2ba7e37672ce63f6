/*
 * On success it delivers the response as a raw String, and on failure an error code and message.
 */
package com.pridavan.dyzx.interfaces.live;

/**
 * 添加分享数据
 **/
public interface IShareDataView {

    void getShareData(String data);

    void getShareDataError(int errorCode, String errorMsg);

}
