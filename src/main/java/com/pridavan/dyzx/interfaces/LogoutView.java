/*
 * Receives a logout request outcome: a BaseBean, or an error code and message.
 */
package com.pridavan.dyzx.interfaces;

import com.pridavan.dyzx.bean.BaseBean;

public interface LogoutView {

    void reqLogout(BaseBean baseBean);

    void rspDataError(int code, String msg);

}
