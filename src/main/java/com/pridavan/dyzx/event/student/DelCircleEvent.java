/*
 * Immutable event carrying a single post id, read back through getId.
 */
package com.pridavan.dyzx.event.student;

/**
 * Descrip  动态删除事件: the deleted circle post.
 */
public class DelCircleEvent {
    private String id;

    public DelCircleEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
