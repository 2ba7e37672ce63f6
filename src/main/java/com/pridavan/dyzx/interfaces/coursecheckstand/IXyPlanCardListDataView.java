/*
 * Two models that fetch plan card lists share this view, so one implementation serves either
 * source. Success is declared before error here.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.student.ExclCusXyPlanListBean;

/**
 * Result callbacks of ExclusiveInfoMadeModel.getXyPlanCardListDate and
 * ExclusiveCustomMadeModel.getXyPlanCardListDate: the parsed reply, or the error code and message.
 */
public interface IXyPlanCardListDataView {
    void rspDataSuccess(ExclCusXyPlanListBean exclCusXyPlanListBean);
    void rspDataError(int code, String msg);
}
