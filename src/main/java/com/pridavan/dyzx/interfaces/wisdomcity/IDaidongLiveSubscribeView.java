/*
 * Stream reminder requests from two models share this view. Success carries a BaseStringBean, so
 * one handler covers either source.
 */
package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.BaseStringBean;

/**
 * Result callbacks of DaidongLiveListModel.reqStreamRemind and DaidongListModel.reqStreamRemind:
 * the parsed reply, or the error code and message.
 */
public interface IDaidongLiveSubscribeView {
    void getStreamRemindDataError(int code, String msg);
    void getStreamRemindData(BaseStringBean bean);
}
