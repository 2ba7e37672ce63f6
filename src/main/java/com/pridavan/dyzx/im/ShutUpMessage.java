/*
 * Gson target for "shutUp" payloads: the person concerned, text content and a tag. customID
 * defaults to "shutUp", the value the controller matches on.
 */
package com.pridavan.dyzx.im;

public class ShutUpMessage {

    String customID = "shutUp";
    String personId;
    String content;
    String tag;

    public ShutUpMessage() {
    }

    public String getCustomID() {
        return customID;
    }

    public String getPersonId() {
        return personId;
    }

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
