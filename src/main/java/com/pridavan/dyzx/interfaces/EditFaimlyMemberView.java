/*
 * Receives the BaseBean result of an edit request, or an error code and message.
 */
package com.pridavan.dyzx.interfaces;

import com.pridavan.dyzx.bean.BaseBean;

public interface EditFaimlyMemberView {
    void rspEditmemberData(BaseBean baseBean);

    void rspError(int code, String msg);
}
