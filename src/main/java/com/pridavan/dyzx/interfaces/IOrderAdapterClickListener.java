/*
 * Reports an order row click with position, item view and the RowsBean behind it.
 */
package com.pridavan.dyzx.interfaces;

import android.view.View;

import com.pridavan.dyzx.bean.student.OederListBean;

public interface IOrderAdapterClickListener {
    void onAdapterClick(int position, View itemView, OederListBean.DataListBean.RowsBean rowsBean);
}
