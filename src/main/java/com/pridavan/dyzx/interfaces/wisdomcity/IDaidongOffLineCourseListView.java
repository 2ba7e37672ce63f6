/*
 * The Daidong offline course list arrives as a DaidongOffLineCourseAllBean. The method names say
 * StudyOffLineList, while the model method is getStudyOfflineList.
 */
package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.student.daidong.DaidongOffLineCourseAllBean;

/**
 * Result callbacks of DaidongOffLineCourseListModel.getStudyOfflineList: the parsed reply, or the
 * error code and message.
 */
public interface IDaidongOffLineCourseListView {
    void getStudyOffLineListError(int code, String msg);
    void getStudyOffLineList(DaidongOffLineCourseAllBean bean);
}
