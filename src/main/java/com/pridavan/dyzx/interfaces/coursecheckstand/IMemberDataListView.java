/*
 * Delivers member list data as a MemberBean, the same bean type IMemberListView uses.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.MemberBean;

public interface IMemberDataListView {
    void rspMemberListData(MemberBean memberBean);
    void rspMemberListDataError(int type,String msg);
}
