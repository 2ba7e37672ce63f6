/*
 * Unlike the StreamRemindBean callback, success here carries only a BaseStringBean; failure
 * carries an error code and message.
 */
package com.pridavan.dyzx.interfaces.live;

import com.pridavan.dyzx.bean.BaseStringBean;

/**
 * 设置提醒
 **/
public interface IStreanPlanRemindView {
    void getStreanPlanRemind(BaseStringBean streamPlanReminde);

    void getStreanPlanRemindError(int errorCode, String errorMsg);
}
