/*
 * A BaseMessage whose constructor fixes its type as CUSTOMERLIKE and which adds a single text
 * field for the message body.
 */
package www.yishanxiang.ui.im.entity.message;

import www.yishanxiang.ui.im.entity.MessageType;

/**
 * 客服评价消息: a customer service answer that the user can mark as helpful or not.
 */
public class CustomerLikeMessage extends BaseMessage {

    private String messageBody;

    public CustomerLikeMessage() {
        // Set in the constructor, so every instance reports CUSTOMERLIKE without any setter call.
        this.messageType = MessageType.CUSTOMERLIKE;
    }

    public String getMessageBody() {
        return messageBody;
    }

    public void setMessageBody(String messageBody) {
        this.messageBody = messageBody;
    }
}
