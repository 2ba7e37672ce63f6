/*
 * Receives the offline study list as a StudyOfflineListNewBean, or an error code and message.
 */
package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.student.StudyOfflineListNewBean;

public interface IStudyOffLineListView {

    void getStudyOffLineList(StudyOfflineListNewBean studyOfflineListBean);
    void getStudyOffLineListError(int code, String message);
}
