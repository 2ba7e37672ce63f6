/*
 * Besides the StudyClassBean result and the status-and-message error, it declares a third
 * callback, getDetailNoData, which takes no arguments.
 */
package com.pridavan.dyzx.interfaces.professionalcourse;

import com.pridavan.dyzx.bean.student.StudyClassBean;

public interface ICourseDetailView {
    void getDetailData(StudyClassBean bean);
    void getDetailError(int status, String msg);
    void getDetailNoData();
}
