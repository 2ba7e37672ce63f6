/*
 * Delivers the member's growth plans as a FamMemGrowUpPlanListBean, or an int type and message on
 * error.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.student.FamMemGrowUpPlanListBean;

public interface IFamilyMemberGrowupPlanView {
    void rspMemberGrowupPlanSuccess(FamMemGrowUpPlanListBean list);
    void rspMemberGrowupPlanError(int type ,String msg);

}
