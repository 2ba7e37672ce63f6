/*
 * Receives a notice request outcome: a StopServiceDataBean, or an error code and message.
 */
package com.pridavan.dyzx.interfaces;

import com.pridavan.dyzx.bean.StopServiceDataBean;

public interface IStopServiceNoticeView {
    void getSsNoticeDataSuccess(StopServiceDataBean stopServiceDataBean);

    void getSsNoticeDataError(int errorCode, String msg);
}
