/*
 * Its getStudentInformation methods match IStudentInformationView's exactly, so a class
 * implementing both needs only one method of each.
 */
package com.pridavan.dyzx.interfaces.minemodule;

import com.pridavan.dyzx.bean.student.ExpertsHomeBean;

public interface ISelfInfoGiDetailView {
    void getStudentInformation(ExpertsHomeBean bean);
    void getStudentInformationError(int status, String msg);
}
