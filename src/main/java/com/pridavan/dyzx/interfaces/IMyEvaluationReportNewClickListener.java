/*
 * Reports a click on a report row, passing the view and its RowsBean.
 */
package com.pridavan.dyzx.interfaces;

import android.view.View;

import com.pridavan.dyzx.bean.student.MyEvaluationReportListNewBean;

public interface IMyEvaluationReportNewClickListener {
    void btnOnClickListener(View view, MyEvaluationReportListNewBean.DataBean.RowsBean rowsBean);
}
