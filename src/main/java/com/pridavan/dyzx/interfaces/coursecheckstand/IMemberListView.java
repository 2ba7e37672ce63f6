/*
 * Receives member tab data as a MemberBean, or an int type and message.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.MemberBean;

public interface IMemberListView {
    void rspMemberTabData(MemberBean memberBean);
    void rspMemberTabDataError(int type,String msg);
}
