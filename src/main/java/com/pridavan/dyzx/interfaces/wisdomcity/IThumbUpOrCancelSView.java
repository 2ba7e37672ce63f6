/*
 * Receives the BaseBean result of getThumbUpOrCancelS, or an error code and message.
 */
package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.BaseBean;

public interface IThumbUpOrCancelSView {
    void getThumbUpOrCancelS(BaseBean baseBean);
    void getThumbUpOrCancelSError(int code, String message);
}
