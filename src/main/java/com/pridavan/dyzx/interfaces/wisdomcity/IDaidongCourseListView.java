/*
 * The Daidong online course list arrives as a DaidongOnLineCourseAllBean, though both methods are
 * named for seminar detail info.
 */
package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.student.daidong.DaidongOnLineCourseAllBean;

/**
 * Result callbacks of DaidongCourseListModel.getSeminarDetailList: the parsed reply, or the error
 * code and message.
 */
public interface IDaidongCourseListView {
    void getSeminarDetailInfoError(int code, String msg);
    void getSeminarDetailInfo(DaidongOnLineCourseAllBean model);
}
