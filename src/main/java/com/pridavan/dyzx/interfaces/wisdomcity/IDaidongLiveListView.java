/*
 * Daidong live list result as a DaidongLiveAllBean. Both callbacks are abstract, so implementers
 * must handle the error path too.
 */
package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.student.daidong.DaidongLiveAllBean;

/**
 * Result callbacks of DaidongLiveListModel.reqLiveListData: the parsed reply, or the error code and
 * message.
 */
public interface IDaidongLiveListView {
    void getLiveListError(int code, String msg);
    void getLiveListData(DaidongLiveAllBean daidongLiveAllBean);
}
