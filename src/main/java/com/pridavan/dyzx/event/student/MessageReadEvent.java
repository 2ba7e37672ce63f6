/*
 * Carries a count and an optional message id.
 */
package com.pridavan.dyzx.event.student;

public class MessageReadEvent {

    private  int count;
    private String messageId;
    public MessageReadEvent(int count, String messageId){
        this.count=count;
        this.messageId=messageId;
    }
    /**
     * This form leaves messageId null, so code reading getMessageId must allow for null when
     * events are built this way.
     */
    public MessageReadEvent(int count){
        this.count=count;
    }

    public int getCount() {
        return count;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

}
