/*
 * Reports a click with the View and an EvaluaCodeManageInfoListBean row; no position is passed.
 */
package com.pridavan.dyzx.interfaces;

import android.view.View;

import com.pridavan.dyzx.bean.student.EvaluaCodeManageInfoListBean;

public interface IEvaluaCodeMageInfoApClickListener {
    void onAdapterClick(View view, EvaluaCodeManageInfoListBean.DataBean.RowsBean rowsBean);
}
