/*
 * On success it passes an AccountListBean, and on failure it passes an int error code and its
 * message.
 */
package com.pridavan.dyzx.interfaces.minemodule;

import com.pridavan.dyzx.bean.student.mine.AccountListBean;

/**
 * 用户登录列表
 **/
public interface ILoginUserListView {
    void getLoginUserList(AccountListBean listView);

    void getLoginUserListError(int errorCode, String errorMsg);
}
