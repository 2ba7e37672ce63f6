/*
 * Success delivers the result as a raw String, not a bean; failure delivers code and message.
 */
package com.pridavan.dyzx.interfaces.studyofflineclass;

public interface IBusinessCourseScheduleDetailView {
    void getBusinessCourseScheduleDetail(String data);

    void getBusinessCourseScheduleDetailError(int code, String msg);
}
