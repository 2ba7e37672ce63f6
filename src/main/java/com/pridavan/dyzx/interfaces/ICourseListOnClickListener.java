/*
 * Reports a course list click with its position and the CourseListBean.DataBean item.
 */
package com.pridavan.dyzx.interfaces;

import com.pridavan.dyzx.bean.student.CourseListBean;

public interface ICourseListOnClickListener {
    void courseItemOnClickListener(int position, CourseListBean.DataBean item);
}
