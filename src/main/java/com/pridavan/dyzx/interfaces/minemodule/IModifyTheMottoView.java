/*
 * On success it passes a BaseBean, and on failure it passes an int error code and message.
 */
package com.pridavan.dyzx.interfaces.minemodule;

import com.pridavan.dyzx.bean.BaseBean;

public interface IModifyTheMottoView {
    void modifyTheMotto(BaseBean baseBean);

    void modifyTheMottoError(int errorCode, String errorMsg);
}
