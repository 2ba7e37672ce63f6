/*
 * Reports an image tap with its View, its position, and the ImgListBean list from a
 * FamilyRecordBean row.
 */
package com.pridavan.dyzx.interfaces;

import android.view.View;

import com.pridavan.dyzx.bean.student.FamilyRecordBean;

import java.util.List;

public interface IFamilyRecordAdapterImgItemListener {
    void imgOnClickListener(View view, int position, List<FamilyRecordBean.DataBean.RowsBean.ImgListBean> imgListBeans);
}
