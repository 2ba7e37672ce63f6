/*
 * Two item-click callbacks for two different lists: schedule rows as ScheduleListBean and card
 * rows as DataListBean, each with position and view.
 */
package com.pridavan.dyzx.interfaces;

import android.view.View;

import com.pridavan.dyzx.bean.student.CourseListBean;
import com.pridavan.dyzx.bean.student.SureOrderBean;

public interface ISureOrderClAdapterClickListener {
    void onAdapterClick(int position, View itemView, SureOrderBean.DataBean.ScheduleListBean rowsBean);

    void onCardselfAdapterClick(int position, View itemView, CourseListBean.DataBean.DataListBean rowsBean);

}
