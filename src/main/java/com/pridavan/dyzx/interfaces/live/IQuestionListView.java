/*
 * On success it receives a LiveAskBean, and on failure an int error code and message; getRefresh
 * takes no arguments.
 */
package com.pridavan.dyzx.interfaces.live;

import com.pridavan.dyzx.bean.student.LiveAskBean;

/**
 * 直播提问列表页面
 **/
public interface IQuestionListView {
    void getQuestionList(LiveAskBean listView);

    void getQuestionListError(int errorCode, String errorMsg);

    void getRefresh();
}
