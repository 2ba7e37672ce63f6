/*
 * Reports a shopping order row click with position, view and RowsBean.
 */
package com.pridavan.dyzx.interfaces;

import android.view.View;

import com.pridavan.dyzx.bean.student.ShopingederListBean;

public interface ShopingIOrderAdapterClickListener {
    void onAdapterClick(int position, View itemView, ShopingederListBean.DataBean.RowsBean rowsBean);
}
