/*
 * Passes either a LearnRecordBean or an int status and a message to the implementer.
 */
package com.pridavan.dyzx.interfaces.professionalcourse;

import com.pridavan.dyzx.bean.student.mine.LearnRecordBean;

public interface ILearnRecordView {
    void getLearnRecordList(LearnRecordBean bean);
    void getLearnRecordError(int status, String msg);
}
