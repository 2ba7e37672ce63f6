/*
 * Reports a click with the View and a MemberListBean.DataBean.RowBeans entry.
 */
package com.pridavan.dyzx.interfaces;

import android.view.View;

import com.pridavan.dyzx.bean.student.MemberListBean;

public interface IFamilayRafItemClickListener {
    void mOnClickCallBackListener(View viewId, MemberListBean.DataBean.RowBeans rowBeans);
}
