/*
 * Gathers the callbacks for a family member screen: the member list, the urgent list, setting the
 * urgent list, a group growing count and a new-message count. The list, urgent list and urgent-set
 * results each have their own error method. rspError has no paired success method here.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.FamilyGgCountBean;
import com.pridavan.dyzx.bean.student.FamilyMemberListBean;
import com.pridavan.dyzx.bean.student.FamilyTrackNewMsgCountBean;

public interface IFamilyMemberListView {
    /**
     * Setting the urgent list yields only a generic BaseBean. Reading it through rspUrgentListData
     * yields a FamilyMemberListBean.
     */
    void setUrgentListData(BaseBean list);
    void rspListData(FamilyMemberListBean list);
    void rspUrgentListData(FamilyMemberListBean list);
    void rspfriendshipGroupGrowingCount(FamilyGgCountBean data);
    void rspError(int type,String msg);
    void rspListError(int type,String msg);
    void rspUrgentListError(int type,String msg);
    void setUrgentListError(int type,String msg);
    void rspNewMsgCount(FamilyTrackNewMsgCountBean countBean);
}
