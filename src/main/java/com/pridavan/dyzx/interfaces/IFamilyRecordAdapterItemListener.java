/*
 * Reports a button click with the View, the position and the FamilyRecordBean row.
 */
package com.pridavan.dyzx.interfaces;

import android.view.View;

import com.pridavan.dyzx.bean.student.FamilyRecordBean;

public interface IFamilyRecordAdapterItemListener {
    void btnOnClickListener(View view, int position, FamilyRecordBean.DataBean.RowsBean rowsBean);
}
