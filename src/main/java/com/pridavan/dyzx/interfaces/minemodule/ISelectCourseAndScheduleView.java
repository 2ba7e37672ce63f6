/*
 * Passes a SelectCourseAndScheduleBean to one callback, or an int status and a message to the
 * other.
 */
package com.pridavan.dyzx.interfaces.minemodule;

import com.pridavan.dyzx.bean.student.SelectCourseAndScheduleBean;

public interface ISelectCourseAndScheduleView {
    void selectCourseAndSchedule(SelectCourseAndScheduleBean bean);
    void selectCourseAndScheduleError(int status, String msg);
}
