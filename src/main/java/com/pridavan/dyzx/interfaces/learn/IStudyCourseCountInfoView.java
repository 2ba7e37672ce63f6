/*
 * Course study statistics come back as a StudyStatisticalBean. getFinish is a third callback that
 * takes no data.
 */
package com.pridavan.dyzx.interfaces.learn;

import com.pridavan.dyzx.bean.student.camp.StudyStatisticalBean;

/**
 * Result callbacks of LearnModel.getStudyCourseCountInfo: the parsed reply, or the error code and
 * message.
 */
public interface IStudyCourseCountInfoView {
    void getFinish();
    void getStudyCourseCountInfo(StudyStatisticalBean bean);
    void getStudyCourseCountInfoError(int error_code, String msg);
}
