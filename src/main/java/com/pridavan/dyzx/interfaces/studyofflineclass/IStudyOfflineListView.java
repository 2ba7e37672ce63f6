/*
 * Success delivers a StudyOfflineListBean and failure an int code and message, alongside a
 * no-argument getRefresh.
 */
package com.pridavan.dyzx.interfaces.studyofflineclass;

import com.pridavan.dyzx.bean.student.StudyOfflineListBean;

public interface IStudyOfflineListView {
    /*处理刷新数据*/
    void getRefresh();

    void getDataList(StudyOfflineListBean baseBean);

    void getError(int code, String msg);
}
