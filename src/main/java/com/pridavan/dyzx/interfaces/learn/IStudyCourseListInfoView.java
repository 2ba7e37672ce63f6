/*
 * Study course list as a StudyClassListBean. All three signatures match the teacher list view's,
 * so one implementer covers both.
 */
package com.pridavan.dyzx.interfaces.learn;

import com.pridavan.dyzx.bean.student.camp.StudyClassListBean;

/**
 * Result callbacks of LearnModel.getStudyCourseListInfo: the parsed reply, or the error code and
 * message.
 */
public interface IStudyCourseListInfoView {
    void getFinish();
    void getStudyCourseListInfo(StudyClassListBean bean);
    void getStudyCourseListInfoError(int errorcode, String msg);
}
