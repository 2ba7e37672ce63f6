/*
 * Receives a MyEvaluationReportListNewBean through rspEvalReportListData, or an error code and
 * message.
 */
package com.pridavan.dyzx.interfaces;

import com.pridavan.dyzx.bean.student.MyEvaluationReportListNewBean;

public interface IEvaluationReportNewView {
    void rspEvalReportListData(MyEvaluationReportListNewBean myEvaluationReportListNewBean);

    void rspDataError(int code, String msg);


}
