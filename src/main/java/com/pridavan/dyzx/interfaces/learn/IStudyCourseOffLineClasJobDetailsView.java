/*
 * Offline class homework detail as a StudyOffLineClasHomeworkBean. The success method overloads
 * the online view's by bean type only, while finish and error match it exactly.
 */
package com.pridavan.dyzx.interfaces.learn;

import com.pridavan.dyzx.bean.student.StudyOffLineClasHomeworkBean;

/**
 * Result callbacks of LearnModel.getStudyOffLineClasCourseJobDetails
 * (ApiUrls.studyBusinessCourseJobDetailsUrl): the parsed reply, or the error code and message.
 */
public interface IStudyCourseOffLineClasJobDetailsView {
    void getFinish();
    void getStudyCourseJobDetails(StudyOffLineClasHomeworkBean bean);
    void getStudyCourseJobDetailsError(int code, String message);
}
