/*
 * Reports a button click with the View and its EvaluaSystemListBean row.
 */
package com.pridavan.dyzx.interfaces;

import android.view.View;

import com.pridavan.dyzx.bean.student.EvaluaSystemListBean;

public interface IEvaluaSystemClickListener {
    void btnOnClickListener(View view, EvaluaSystemListBean.DataBean.RowsBean rowsBean);
}
