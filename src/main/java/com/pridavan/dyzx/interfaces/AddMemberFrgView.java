/*
 * Callbacks for a family-member screen, one per result: most carry a BaseBean, while binding info
 * arrives as a FamilyMemberBindInfoBean and family status as an AddFamilyInfo. The member list has
 * its own success and failure pair, rspListData and rspListError, separate from the general
 * rspDataError, so list failures can be handled apart from the others.
 */
package com.pridavan.dyzx.interfaces;

import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.FamilyMemberBindInfoBean;
import com.pridavan.dyzx.bean.student.FamilyMemberListBean;
import com.pridavan.dyzx.view.student.mine.AddFamilyInfo;

public interface AddMemberFrgView {
    void rspBindMemberInfoData(FamilyMemberBindInfoBean bindInfoBean);
    void reqGetCodeData(BaseBean baseBean);
    void reqAddmemberData(BaseBean baseBean);
    void reqFamilyStatusData(AddFamilyInfo addFamilyInfo);
    void reqAddNophoneMemberData(BaseBean baseBean);
    void rspDataError(int code, String msg);

    void rspListData(FamilyMemberListBean mMemberListBean);

    void rspListError(int code, String msg);
}
