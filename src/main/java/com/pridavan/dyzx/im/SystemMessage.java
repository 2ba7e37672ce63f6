/*
 * Gson target for "systemMsg" payloads: person, content and tag. customID defaults to the value
 * the controller matches on.
 */
package com.pridavan.dyzx.im;

public class SystemMessage {

    String customID = "systemMsg";
    String personId;
    String content;
    String tag;

    public SystemMessage() {
    }

    public String getCustomID() {
        return customID;
    }

    public String getPersonId() {
        return personId;
    }

    /**
     * CustomMessageDraw puts this text into the centred system-message view unchanged.
     */
    public String getContent() {
        return content;
    }

    public String getTag() {
        return tag;
    }

    public void setCustomID(String customID) {
        this.customID = customID;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
