/*
 * Receives course checkout payment data as a CoursePayDataBean, or an error code and message.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.student.home.CoursePayDataBean;

public interface IBaseCourseCashierView {

    void getBaseCourseCashierData(CoursePayDataBean orderDetailLectinforBean);

    void getBaseCourseCashierError(int code, String msg);
}
