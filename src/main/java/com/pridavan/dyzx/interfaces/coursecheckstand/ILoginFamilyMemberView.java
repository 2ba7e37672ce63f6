/*
 * Delivers a StudentInfoBean, or an int type and message on error.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.student.StudentInfoBean;

public interface ILoginFamilyMemberView {
    void rspDataSuccess(StudentInfoBean data);
    void rspDataError(int type, String msg);
}
