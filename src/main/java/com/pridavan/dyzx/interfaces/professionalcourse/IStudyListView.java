/*
 * Adds a refresh callback with no arguments beside the StudyClassListBean result and the
 * status-and-message error methods.
 */
package com.pridavan.dyzx.interfaces.professionalcourse;

import com.pridavan.dyzx.bean.student.camp.StudyClassListBean;

public interface IStudyListView {
    void getStudyListRefresh();
    void getStudyListData(StudyClassListBean bean);
    void getStudyListError(int status, String msg);
}
