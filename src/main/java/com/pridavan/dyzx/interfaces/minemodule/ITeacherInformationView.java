/*
 * Delivers either an ExpertsHomeBean or an int status and a message through teacher-named methods.
 */
package com.pridavan.dyzx.interfaces.minemodule;

import com.pridavan.dyzx.bean.student.ExpertsHomeBean;

public interface ITeacherInformationView {
    void getTeacherInformation(ExpertsHomeBean bean);
    void getTeacherInformationError(int status, String msg);
}
