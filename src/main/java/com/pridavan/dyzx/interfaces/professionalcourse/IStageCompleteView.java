/*
 * Takes a StudyCompleteSummary from the activity's model package, or an int status and a message.
 */
package com.pridavan.dyzx.interfaces.professionalcourse;

import com.pridavan.dyzx.activity.student.study.model.StudyCompleteSummary;

public interface IStageCompleteView {
    void getStageCompletePageData(StudyCompleteSummary bean);
    void getStageCompletePageDataErr(int status,String msg);
}
