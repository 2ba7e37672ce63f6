/*
 * Success takes a BaseBean, and the failure method is spelled upDataUserInfoEError, so
 * implementers must match that name.
 */
package com.pridavan.dyzx.interfaces.minemodule;

import com.pridavan.dyzx.bean.BaseBean;

public interface IUpdataUserInfoView {
    void upDataUserInfo(BaseBean bean);
    void upDataUserInfoEError(int status, String msg);
}
