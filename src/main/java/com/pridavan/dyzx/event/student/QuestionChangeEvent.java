/*
 * Immutable event pairing a question id with a change type; both are read through getters, and the
 * id may arrive as null.
 */
package com.pridavan.dyzx.event.student;

/**
 * Descrip  问答变化事件: the question (may be null) and what changed.
 */
public class QuestionChangeEvent {
    private String id;
    private int type;

    public QuestionChangeEvent(String id, int type) {
        this.id = id;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }
}
