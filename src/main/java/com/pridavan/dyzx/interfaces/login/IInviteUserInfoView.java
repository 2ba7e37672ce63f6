/*
 * On success it passes an InviteCodeBean, and on failure it passes an int error code and its
 * message text.
 */
package com.pridavan.dyzx.interfaces.login;

import com.pridavan.dyzx.bean.student.InviteCodeBean;

public interface IInviteUserInfoView {

    void getInviteUserInfo(InviteCodeBean inviteCodeView);

    void getInviteUserInfoError(int errorCode, String errorMsg);
}
