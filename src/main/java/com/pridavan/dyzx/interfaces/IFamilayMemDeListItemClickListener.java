/*
 * Reports a click with the View, named viewId, and the FamilyMemberDetailListBean row involved.
 */
package com.pridavan.dyzx.interfaces;

import android.view.View;

import com.pridavan.dyzx.bean.student.FamilyMemberDetailListBean;

public interface IFamilayMemDeListItemClickListener {
    void mOnClickCallBackListener(View viewId, FamilyMemberDetailListBean.DataBean.RowsBean rowsBean);
}
