/*
 * Receives a report request outcome: a MyEvaluationReportData on success, or an error code and
 * message.
 */
package com.pridavan.dyzx.interfaces;

import com.pridavan.dyzx.bean.student.MyEvaluationReportData;

public interface IMyEvaluationReportNewView {
    void getEvaluationReportNew(MyEvaluationReportData myEvaluationReportData);
    void rspDataError(int code, String msg);
}
