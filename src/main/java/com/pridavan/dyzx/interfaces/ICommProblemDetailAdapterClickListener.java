/*
 * Reports an item click with its position, the View and the
 * CommonProblemDetailBean.DataBean.RowsBean row behind it.
 */
package com.pridavan.dyzx.interfaces;

import android.view.View;

import com.pridavan.dyzx.bean.student.CommonProblemDetailBean;

public interface ICommProblemDetailAdapterClickListener {
    void onAdapterClick(int position, View view, CommonProblemDetailBean.DataBean.RowsBean rowsBean);
}
