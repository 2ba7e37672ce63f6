/*
 * On success it passes an InviteCodeFromLiveBean, a different type from the InviteCodeBean
 * callback; on failure it passes a code and message.
 */
package com.pridavan.dyzx.interfaces.login;

import com.pridavan.dyzx.bean.student.InviteCodeFromLiveBean;

public interface IInviteUserInfoFLiveView {

    void getInviteUserFliveInfo(InviteCodeFromLiveBean inviteCodeFromLiveView);

    void getInviteUserInfoFliveError(int errorCode, String errorMsg);
}
