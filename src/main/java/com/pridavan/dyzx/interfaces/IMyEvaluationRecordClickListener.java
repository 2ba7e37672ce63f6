/*
 * Reports a record row click with the clicked view and its DataBean.
 */
package com.pridavan.dyzx.interfaces;

import android.view.View;

import com.pridavan.dyzx.bean.student.MyEvaluationRecordListBean;

public interface IMyEvaluationRecordClickListener {
    void btnOnClickListener(View view, MyEvaluationRecordListBean.DataBean dataBean);
}
