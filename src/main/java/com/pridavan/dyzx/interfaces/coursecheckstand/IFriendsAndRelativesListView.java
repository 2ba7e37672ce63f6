/*
 * Receives a group result, a memo edit result, the member list, and one shared error method for
 * every request.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.MemberListBean;

public interface IFriendsAndRelativesListView {
    void qurtFriendshipGroupData(BaseBean bean);
    /**
     * The remark, groupName and remark1 strings are passed back with the BaseBean, so the
     * implementer gets the submitted values along with the result.
     */
    void editFriendMemoData(String remark, String groupName, String remark1, BaseBean baseBean);

    void getMemberListData(MemberListBean memberListBean);
    void rspDataError(int type, String msg);
}
