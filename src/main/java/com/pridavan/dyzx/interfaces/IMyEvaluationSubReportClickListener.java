/*
 * Reports a sub-report row click with the clicked view and its DataBean.
 */
package com.pridavan.dyzx.interfaces;

import android.view.View;

import com.pridavan.dyzx.bean.student.MyEvaluationSubReportListBean;

public interface IMyEvaluationSubReportClickListener {
    void btnOnClickListener(View view,MyEvaluationSubReportListBean.DataBean rowsBean);
}
