/*
 * On success it delivers a plain String, and on failure an int error code and its message.
 */
package com.pridavan.dyzx.interfaces.live;

public interface IGetZegoTokenView {
    void getZegoTokenData(String data);

    void getZegoTokenDataError(int errorCode, String errorMsg);
}
