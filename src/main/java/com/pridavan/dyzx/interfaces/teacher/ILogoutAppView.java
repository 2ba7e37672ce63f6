/*
 * Outcome of the logout request. Success carries only a BaseBean, and nothing else reaches the
 * implementer.
 */
package com.pridavan.dyzx.interfaces.teacher;

import com.pridavan.dyzx.bean.BaseBean;

/**
 * Result callbacks of TeacherModel.getLogoutApp (ApiUrls.logoutAppUrl): the parsed reply, or the
 * error code and message.
 */
public interface ILogoutAppView {
    void getLogoutAppError(int code, String msg);
    void getLogoutApp(BaseBean baseBean);
}
