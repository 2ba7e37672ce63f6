/*
 * Receives the course purchase check result, or an error code and message.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.student.camp.CourseBuyCheckedBean;

public interface ICourseBuyCheckView {


    void rspCourseBuyCheckData(CourseBuyCheckedBean bean);

    void rspCourseBuyCheckDataError(int code, String msg);

}
