/*
 * Shares both method signatures with ISelfInfoGiDetailView, and uses the same ExpertsHomeBean type
 * as ITeacherInformationView.
 */
package com.pridavan.dyzx.interfaces.minemodule;

import com.pridavan.dyzx.bean.student.ExpertsHomeBean;

public interface IStudentInformationView {
    void getStudentInformation(ExpertsHomeBean bean);
    void getStudentInformationError(int status, String msg);
}
