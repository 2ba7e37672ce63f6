/*
 * Teacher stream plan list as a LivePlanBean. The finish callback is spelled getfinish in
 * lowercase, unlike getFinish in sibling views.
 */
package com.pridavan.dyzx.interfaces.teacher;

import com.pridavan.dyzx.bean.teacher.LivePlanBean;

/**
 * Result callbacks of TeacherModel.getTeacherStreamPlanlist (ApiUrls.teacherStreamPlanListUrl): the
 * parsed reply, or the error code and message.
 */
public interface ITeacherStreamPlanlistView {
    void getTeacherStreamPlanlistError(int code, String msg);
    void getfinish();
    void getTeacherStreamPlanlist(LivePlanBean livePlanBean);
}
