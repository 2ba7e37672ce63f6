/*
 * On success it passes a GiftSuccessBean, and on failure it passes an int error code and its
 * message text.
 */
package com.pridavan.dyzx.interfaces.live;

import com.pridavan.dyzx.bean.student.live.GiftSuccessBean;

public interface IStreamPointForgiftView {
    void getStreamPointForgift(GiftSuccessBean giftSuccessBean);

    void getStreamPointForgiftError(int errorCode, String errorMsg);
}
