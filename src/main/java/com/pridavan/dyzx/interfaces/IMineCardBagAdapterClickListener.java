/*
 * Reports a grouped-list click; group and child positions locate the RowsBean, and type
 * distinguishes actions.
 */
package com.pridavan.dyzx.interfaces;

import android.view.View;

import com.pridavan.dyzx.bean.student.MineCardBagListBean;

public interface IMineCardBagAdapterClickListener {
    void onAdapterClick(int groupPosition, int childPosition, View itemView, MineCardBagListBean.DataBean.DataListBean.RowsBean rowsBean, int type);
}
