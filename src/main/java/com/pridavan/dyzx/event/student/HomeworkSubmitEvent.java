/*
 * Immutable event with two constructors; every field is fixed at construction and read through
 * plain getters.
 */
package com.pridavan.dyzx.event.student;

/**
 * Descrip  作业提交事件: type 0 submitted, 1 edited, 2 deleted; the homework id, its content and, after a submit, the id the server gave it.
 */
public class HomeworkSubmitEvent {
    private int type;
    private String id;
    private String content;
    private String hwId;

    /**
     * Without the fourth argument hwId stays null, so getHwId returns null for events built this
     * way.
     */
    public HomeworkSubmitEvent(int type, String id, String content) {
        this.type = type;
        this.id = id;
        this.content = content;
    }

    public HomeworkSubmitEvent(int type, String id, String content, String hwId) {
        this.type = type;
        this.id = id;
        this.content = content;
        this.hwId = hwId;
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getHwId() {
        return hwId;
    }
}
