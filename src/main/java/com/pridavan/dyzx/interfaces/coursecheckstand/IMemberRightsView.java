/*
 * Serves two separate requests, the rights list and the rights content. Each has its own success
 * method and its own error method, so an implementer can tell failures apart by which method is
 * called.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.student.member.MemberRightsContentBean;
import com.pridavan.dyzx.bean.student.member.MemberRightsListBean;

public interface IMemberRightsView {
    void rspMemberRightsList(MemberRightsListBean memberRightsListBean);
    void rspMemberRightsContent(MemberRightsContentBean memberRightsContentBean);
    void rspMemberRightsContentError(int type,String msg);
    void rspMemberRightsListError(int type,String msg);
}
