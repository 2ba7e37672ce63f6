/*
 * Uses the same method names as ILearnOptPlanFamilyMemberView but takes a BaseBean. A class
 * implementing both gets one shared error method, because the int/String signatures are identical.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.BaseBean;

public interface ILearnOptPlanUpdateChildRank {
    void rspLearOptPlanGetFamilyMember(BaseBean familyMembersBean);
    void rspLearOptPlanGetFamilyMemberError(int type, String msg);
}
