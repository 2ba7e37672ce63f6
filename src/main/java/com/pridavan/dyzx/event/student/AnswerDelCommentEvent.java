/*
 * Immutable event naming a deleted answer and its question, optionally with a list position for
 * receivers that can use it.
 */
package com.pridavan.dyzx.event.student;

/**
 * Descrip  回答删除事件: the deleted answer, its question and its list position (-1 when not given).
 */
public class AnswerDelCommentEvent {
    private String id;
    private String questionId;
    private int position;

    public AnswerDelCommentEvent(String id, String questionId) {
        this.id = id;
        this.questionId = questionId;
        // The two-argument form stores -1, so receivers can tell that no position was supplied.
        this.position = -1;
    }

    public AnswerDelCommentEvent(String id, String questionId, int position) {
        this.id = id;
        this.questionId = questionId;
        this.position = position;
    }

    public String getId() {
        return id;
    }

    public String getQuestionId() {
        return questionId;
    }

    public int getPosition() {
        return position;
    }
}
