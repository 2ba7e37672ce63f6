/*
 * Reports a list item click with the View and its MemberListBean.DataBean.RowBeans entry.
 */
package com.pridavan.dyzx.interfaces;

import android.view.View;

import com.pridavan.dyzx.bean.student.MemberListBean;

public interface IFarAllListItemClickListener {
    void mOnClickCallBackListener(View viewId, MemberListBean.DataBean.RowBeans rowBeans);
}
