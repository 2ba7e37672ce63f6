/*
 * Carries a delete type and a message id.
 */
package com.pridavan.dyzx.event.student;

public class MessageDeleteEvent {

    private  int delType = -1;
    private String messageId;
    public MessageDeleteEvent(int delType, String messageId){
        // The -1 initializer is always overwritten by the only constructor, so delType holds
        // whatever the caller passed.
        this.delType=delType;
        this.messageId=messageId;
    }

    public int getDelType() {
        return delType;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setDelType(int delType) {
        this.delType = delType;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

}
