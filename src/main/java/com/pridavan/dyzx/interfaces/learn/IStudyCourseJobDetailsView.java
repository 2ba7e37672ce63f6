/*
 * Homework detail for a study course. getFinish and the error method match the offline details
 * view's signatures, so a class implementing both shares them.
 */
package com.pridavan.dyzx.interfaces.learn;

import com.pridavan.dyzx.bean.student.StudyHomeworkBean;

/**
 * Result callbacks of LearnModel.getStudyCourseJobDetails (ApiUrls.studyCourseJobDetailsUrl): the
 * parsed reply, or the error code and message.
 */
public interface IStudyCourseJobDetailsView {
    void getFinish();
    void getStudyCourseJobDetails(StudyHomeworkBean bean);
    void getStudyCourseJobDetailsError(int code, String errorMsg);
}
