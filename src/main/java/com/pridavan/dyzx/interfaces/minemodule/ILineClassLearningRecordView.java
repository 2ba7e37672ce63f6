/*
 * On success it passes a LearnRecordClassV1Bean, and on failure it passes an int error code and
 * its message string.
 */
package com.pridavan.dyzx.interfaces.minemodule;

import com.pridavan.dyzx.bean.student.mine.LearnRecordClassV1Bean;

/**
 * 排课课程学习记录
 **/
public interface ILineClassLearningRecordView {

    void getLineClassLearningRecord(LearnRecordClassV1Bean learningView);

    void getLineClassLearningRecordError(int errorCode, String errorMsg);

}
