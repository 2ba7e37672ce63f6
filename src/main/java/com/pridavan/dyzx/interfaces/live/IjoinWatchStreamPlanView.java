/*
 * On success it yields a plain String, and on failure an int error code and its message.
 */
package com.pridavan.dyzx.interfaces.live;

/**
 * 加入观看直播
 **/
public interface IjoinWatchStreamPlanView {
    void getJoinWatchStreamData(String data);

    void getJoinWatchStreamError(int errorCode, String errorMsg);
}
