package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.student.home.ExpertSubscribeDateBean;

/**
 * Result callbacks of ExpertDothyModel.getExperSubscribeDate
 * (ApiUrls.selectScheduleDateByTeacherIdUrl): the parsed reply, or the error code and message.
 */
public interface IExpertSubscribeDateView {
    void getExpertSubscribeDateError(int code, String message);
    void getExpertSubscribeDate(ExpertSubscribeDateBean t);
}
