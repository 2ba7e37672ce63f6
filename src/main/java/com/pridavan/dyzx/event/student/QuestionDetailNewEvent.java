/*
 * Immutable event holding a follow id and a follow-or-collect marker string; neither field has a
 * getter.
 */
package com.pridavan.dyzx.event.student;

/**
 * Descrip  问答关注/收藏事件.
 */
public class QuestionDetailNewEvent {
    private String followId;
    private String followOrCollect;

    public QuestionDetailNewEvent(String followId, String followOrCollect) {
        this.followId = followId;
        this.followOrCollect = followOrCollect;
    }
}
