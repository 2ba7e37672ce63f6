/*
 * On success it passes the raw String response, and on failure an error code and message.
 */
package com.pridavan.dyzx.interfaces.live;

public interface IVoiceOperationsView {
    void getVoiceOperations(String data);

    void getVoiceOperationsError(int errorCode, String errorMsg);
}
