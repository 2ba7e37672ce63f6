package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.student.home.ExpertSubscribeTimeBean;

/**
 * Result callbacks of ExpertDothyModel.getExperSubscribeTime (ApiUrls.remaindScheduleTimeListUrl):
 * the parsed reply, or the error code and message.
 */
public interface IExpertSubscribeTimeView {
    void getExpertSubscribeTimeError(int code, String message);
    void getExpertSubscribeTime(ExpertSubscribeTimeBean t);
}
