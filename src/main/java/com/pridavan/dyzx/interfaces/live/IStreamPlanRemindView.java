/*
 * On success it passes a StreamRemindBean, and on failure it passes an int error code together
 * with its message text.
 */
package com.pridavan.dyzx.interfaces.live;

import com.pridavan.dyzx.bean.student.live.StreamRemindBean;

/**
 * 直播设置提醒
 **/
public interface IStreamPlanRemindView {
    void getStreamPlanRemindData(StreamRemindBean streamRemindBean);

    void getStreamPlanRemindError(int errorCode, String errorMsg);
}
