/*
 * Receives study plan clock-in data as one bean, or an error code and message.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.student.ExclCusLearnPLanClockInDataBean;

public interface IExclCusLearnPlanClockInDataView {


    void rspDataSuccess(ExclCusLearnPLanClockInDataBean dataBean);
    void rspDataError(int code, String msg);

}
