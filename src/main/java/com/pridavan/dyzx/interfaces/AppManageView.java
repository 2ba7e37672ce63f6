/*
 * Success delivers a BaseBean; failure delivers an int code and a message instead.
 */
package com.pridavan.dyzx.interfaces;

import com.pridavan.dyzx.bean.BaseBean;

public interface AppManageView {
    void rspDataSuccess(BaseBean baseBean);
    void rspDataError(int code, String msg);
}
