/*
 * Returns the created student course order as a CourseOrderBean, or the failure. The code
 * parameter is named error here.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.student.CourseOrderBean;

/**
 * Result callbacks of CourseCheckstandModel.addStudentOrder (ApiUrls.addStudentOrderUrl): the
 * parsed reply, or the error code and message.
 */
public interface IaddStudentOrderView {
    void getAddStudentOrderError(int error, String msg);
    void getAddStudentOrderData(CourseOrderBean data);
}
