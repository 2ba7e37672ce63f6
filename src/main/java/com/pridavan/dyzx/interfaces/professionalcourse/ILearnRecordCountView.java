/*
 * Passes either a LearnRecordCountBean or an int status and a message to the implementer.
 */
package com.pridavan.dyzx.interfaces.professionalcourse;

import com.pridavan.dyzx.bean.student.mine.LearnRecordCountBean;

public interface ILearnRecordCountView {
    void getLearnRecordInfo(LearnRecordCountBean bean);
    void getLearnRecordInfoError(int status, String msg);
}
