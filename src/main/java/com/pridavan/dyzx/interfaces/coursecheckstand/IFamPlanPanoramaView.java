/*
 * Delivers a FamilyMemberDetailListBean, or an int type and message on error. The signatures match
 * IFamilyStudentPlanView method for method.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.student.FamilyMemberDetailListBean;

public interface IFamPlanPanoramaView {
    void rspFamilyPersonDetailListData(FamilyMemberDetailListBean bean);
    void rspDataError(int type, String msg);
}
