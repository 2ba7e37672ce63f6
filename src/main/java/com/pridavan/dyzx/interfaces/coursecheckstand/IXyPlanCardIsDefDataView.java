/*
 * Reports the outcome of marking a plan card as the default plan. Neither callback has a body, so
 * implementers must handle failure explicitly.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.student.ExclCusXyPlanIsDefBean;

/**
 * Result callbacks of ExclusiveCustomMadeModel.xyPlanCardIsDefDate
 * (ApiUrls.updateDefaultExecutionPlanUrl): the parsed reply, or the error code and message.
 */
public interface IXyPlanCardIsDefDataView {
    void rspDataError(int code, String msg);
    void rspDataSuccess(ExclCusXyPlanIsDefBean exclCusXyPlanIsDefBean);
}
