/*
 * Receives the reply to submitting study plan appendix data, or an error code and message.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.student.ExclCusAddCusLearnPLanDataBean;

/***
 * 附页提交数据
 */
public interface IExclCusAddCusLearnPlanDataView {


    void rspDataSuccess(ExclCusAddCusLearnPLanDataBean dataBean);
    void rspDataError(int code, String msg);

}
