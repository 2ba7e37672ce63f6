/*
 * Teacher-side study course list, using the same StudyClassListBean as the student view. The error
 * text parameter is named str.
 */
package com.pridavan.dyzx.interfaces.learn;

import com.pridavan.dyzx.bean.student.camp.StudyClassListBean;

/**
 * Result callbacks of LearnModel.getTeacherMainStudyCourseListInfo: the parsed reply, or the error
 * code and message.
 */
public interface ITeacherMainStudyCourseListInfoView {
    void getFinish();
    void getStudyCourseListInfo(StudyClassListBean bean);
    void getStudyCourseListInfoError(int code, String str);
}
