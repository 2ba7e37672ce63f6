/*
 * Reports a button click with the View and the EvaluaCodeManageListBean row it concerns.
 */
package com.pridavan.dyzx.interfaces;

import android.view.View;

import com.pridavan.dyzx.bean.student.EvaluaCodeManageListBean;

public interface IEvaluaCodeManageClickListener {
    void btnOnClickListener(View view, EvaluaCodeManageListBean.DataBean.RowsBean rowsBean);
}
