/*
 * Receives the BaseBean result of updateCircleViewNum, or an error code and message.
 */
package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.BaseBean;

public interface IUpdateCircleViewNumView {
    void updateCircleViewNum(BaseBean baseBean);
    void updateCircleViewNumError(int code, String message);
}
