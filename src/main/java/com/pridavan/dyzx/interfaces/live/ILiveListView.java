/*
 * On success it receives a LivePlanBean, and on failure an error code and message; getRefresh
 * takes no arguments.
 */
package com.pridavan.dyzx.interfaces.live;

import com.pridavan.dyzx.bean.student.live.LivePlanBean;

/**
 * 获取直播列表类
 **/
public interface ILiveListView {
    void getLiveListData(LivePlanBean liveListView);

    void getLiveListError(int code, String msg);

    void getRefresh();
}
