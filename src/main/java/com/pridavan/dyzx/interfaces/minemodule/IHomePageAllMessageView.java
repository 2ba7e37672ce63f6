/*
 * On success it passes a MessageListBean, and on failure it passes an int error code and its
 * message text.
 */
package com.pridavan.dyzx.interfaces.minemodule;

import com.pridavan.dyzx.bean.message.MessageListBean;

/**
 * 首页消息列表
 **/
public interface IHomePageAllMessageView {
    void getHomePageAllMessage(MessageListBean ljzxMessageViewList);

    void getHomePageAllMessageError(int errorCode, String errorMsg);
}
