/*
 * On success it passes a BaseBean and on failure an int error code and message, the same shape as
 * IBindInviteUserInfoView.
 */
package com.pridavan.dyzx.interfaces.login;

import com.pridavan.dyzx.bean.BaseBean;

/**
 * 注册绑定邀请人
 **/
public interface IRegisBindInviteUserInfoView {
    void getRegisBindInviteUserInfo(BaseBean inviteCodeView);

    void getRegisBindInviteUserInfoError(int errorCode, String errorMsg);
}
