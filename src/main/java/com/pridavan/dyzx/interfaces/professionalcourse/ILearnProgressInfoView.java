/*
 * Passes either a StudyLearnProgressBean or an int status and a message to the implementer.
 */
package com.pridavan.dyzx.interfaces.professionalcourse;

import com.pridavan.dyzx.bean.student.StudyLearnProgressBean;

public interface ILearnProgressInfoView {
    void getLearnProgressInfoData(StudyLearnProgressBean bean);
    void getLearnProgressInfoError(int status, String msg);
}
