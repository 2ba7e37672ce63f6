/*
 * Reports a course item click with position, view, RowsBean and an int type distinguishing
 * actions.
 */
package com.pridavan.dyzx.interfaces;

import android.view.View;

import com.pridavan.dyzx.bean.student.MineCourseListBean;

public interface IMineCourseAdapterClickListener {
    void onAdapterClick(int position, View itemView, MineCourseListBean.DataListBean.RowsBean rowsBean, int type);

}
