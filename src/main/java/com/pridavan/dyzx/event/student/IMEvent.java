/*
 * Event pairing a message type with its JSON text; type is also a public field, so it can be
 * reassigned after construction.
 */
package com.pridavan.dyzx.event.student;

/**
 * Descrip  即时消息事件: the message type and its JSON body.
 */
public class IMEvent {
    public String type;
    private String json;

    public IMEvent(String type, String json) {
        this.type = type;
        this.json = json;
    }

    public String getType() {
        return type;
    }

    public String getJson() {
        return json;
    }
}
