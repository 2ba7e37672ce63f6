/*
 * On success it passes a MemberClassBean, and on failure it passes an int error code and message
 * string.
 */
package com.pridavan.dyzx.interfaces.minemodule;

import com.pridavan.dyzx.bean.student.MemberClassBean;

/**
 * 会员列表
 **/
public interface IMemberListView {
    void getMemberList(MemberClassBean memberClassBean);

    void getMemberListError(int errorCode, String errorMsg);
}
