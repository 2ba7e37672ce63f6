/*
 * The binding result arrives as a BaseBean on success, or as an int error code and message on
 * failure.
 */
package com.pridavan.dyzx.interfaces.login;

import com.pridavan.dyzx.bean.BaseBean;

public interface IBindInviteUserInfoView {

    void getBindInviteUserInfo(BaseBean inviteCodeView);

    void getBindInviteUserInfoError(int errorCode, String errorMsg);
}
