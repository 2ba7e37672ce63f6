/*
 * Immutable event describing an action on a famous-teacher comment through a type, comment id,
 * reply id and list position.
 */
package com.pridavan.dyzx.event.student;

/**
 * Descrip  名师点评事件: the action, the comment, its reply and its list position.
 */
public class StudyFamousCommentEvent {
    private int type;
    private String id;
    /**
     * replyId is stored but has no getter, so receivers only see type, id and position.
     */
    private String replyId;
    private int position;

    public StudyFamousCommentEvent(int type, String id, String replyId, int position) {
        this.type = type;
        this.id = id;
        this.replyId = replyId;
        this.position = position;
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }
}
