/*
 * Delivers the typed course-list reply through getDataListSuccess, or an error code with its
 * message through getDataError.
 */
package com.pridavan.dyzx.ydoctorai.mvp.view;

import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiPlanCourseListResponse;

/**
 * Result callbacks of YDoctorAiChatDetailsModel.planCourseList (ApiUrls.planCourseListUrl): the
 * parsed reply, or the error code and message.
 */
public interface IYDoctorAPlanCourseListView {
    void getDataListSuccess(YDoctorAiPlanCourseListResponse bean);
    void getDataError(int errCode, String message);
}
