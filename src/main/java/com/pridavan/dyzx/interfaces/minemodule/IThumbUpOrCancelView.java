/*
 * A plain BaseBean goes to one callback, and an int status with a message goes to the other.
 */
package com.pridavan.dyzx.interfaces.minemodule;

import com.pridavan.dyzx.bean.BaseBean;

public interface IThumbUpOrCancelView {
    void thumbUpOrCancel(BaseBean bean);
    void thumbUpOrCancelError(int status, String msg);
}
