/*
 * Receives the BaseBean result of thumbUpOrCancel, or an error code and message.
 */
package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.BaseBean;

public interface IThumbUpOrCancelView {
    void thumbUpOrCancel(BaseBean baseBean);
    void thumbUpOrCancelError(int code, String message);
}
