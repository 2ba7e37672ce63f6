/*
 * On success it passes a MessageInfoBean, and on failure it passes an int error code and its
 * message text.
 */
package com.pridavan.dyzx.interfaces.minemodule;

import com.pridavan.dyzx.bean.message.MessageInfoBean;

/**
 * 消息详情
 **/
public interface IMessageDetailsView {

    void getMessageDetails(MessageInfoBean messageDetailsView);

    void getMessageDetailsError(int errorCode, String errorMsg);
}
