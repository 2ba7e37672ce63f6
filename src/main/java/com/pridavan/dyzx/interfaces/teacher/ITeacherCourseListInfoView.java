/*
 * Teacher course list as a MyCoursesListBean, plus a data-free getFinish. Error is declared first
 * and finish second.
 */
package com.pridavan.dyzx.interfaces.teacher;

import com.pridavan.dyzx.bean.teacher.MyCoursesListBean;

/**
 * Result callbacks of TeacherModel.getTeacherCourseListInfo (ApiUrls.teacherCourseListInfoUrl): the
 * parsed reply, or the error code and message.
 */
public interface ITeacherCourseListInfoView {
    void getTeacherCourseListInfoError(int code, String msg);
    void getFinish();
    void getTeacherCourseListInfo(MyCoursesListBean myCoursesListBean);
}
