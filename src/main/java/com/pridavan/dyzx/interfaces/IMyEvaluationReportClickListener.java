/*
 * Reports a report row click with the clicked view and its DataBean.
 */
package com.pridavan.dyzx.interfaces;

import android.view.View;

import com.pridavan.dyzx.bean.student.MyEvaluationReportListBean;

public interface IMyEvaluationReportClickListener {
    void btnOnClickListener(View view, MyEvaluationReportListBean.DataBean rowsBean);
}
