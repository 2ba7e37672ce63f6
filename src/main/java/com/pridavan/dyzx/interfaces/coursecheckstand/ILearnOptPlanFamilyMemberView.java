/*
 * Receives family members as a FamilyMembersBean, or an int type and message. The method names
 * match ILearnOptPlanUpdateChildRank.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.student.FamilyMembersBean;

public interface ILearnOptPlanFamilyMemberView {
    void rspLearOptPlanGetFamilyMember(FamilyMembersBean familyMembersBean);
    void rspLearOptPlanGetFamilyMemberError(int type, String msg);
}
