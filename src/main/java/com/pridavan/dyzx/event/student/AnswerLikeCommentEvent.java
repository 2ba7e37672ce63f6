/*
 * Immutable event holding only the liked answer's id; it exposes no getter.
 */
package com.pridavan.dyzx.event.student;

/**
 * Descrip  回答点赞事件: the liked answer.
 */
public class AnswerLikeCommentEvent {
    private String id;

    public AnswerLikeCommentEvent(String id) {
        this.id = id;
    }
}
