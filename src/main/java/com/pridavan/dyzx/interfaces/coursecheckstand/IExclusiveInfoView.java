/*
 * Receives member data as an ExclusiveInforBean, or an int code and message through
 * rspMemberDataError.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.student.study.ExclusiveInforBean;

public interface IExclusiveInfoView {
    void rspMemberData(ExclusiveInforBean exclusiveInforBean );
    void rspMemberDataError(int code, String msg);
}
