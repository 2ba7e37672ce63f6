/*
 * Result of the live stream plan reminder, parsed into the same LivePlanBean that
 * ITeacherStreamPlanlistView receives.
 */
package com.pridavan.dyzx.interfaces.teacher;

import com.pridavan.dyzx.bean.teacher.LivePlanBean;

/**
 * Result callbacks of TeacherModel.getLiveStreamPlanRemind (ApiUrls.liveStreamPlanRemindAltUrl):
 * the parsed reply, or the error code and message.
 */
public interface ILiveStreamPlanRemindView {
    void getLiveStreamPlanRemindError(int code, String msg);
    void getLiveStreamPlanRemind(LivePlanBean livePlanBean);
}
