/*
 * Receives the user's course list bean, or an error code and message.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.student.MineCourseListBean;

public interface ICourseListView {


    void rspCourseListData(MineCourseListBean dataBean);

    void rspCourseListError(int code, String msg);

}
