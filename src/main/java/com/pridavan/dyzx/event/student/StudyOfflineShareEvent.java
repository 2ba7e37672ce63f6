/*
 * Immutable event holding a type, an id and content text; none of the three fields has a getter.
 */
package com.pridavan.dyzx.event.student;

/**
 * Descrip  线下课分享事件.
 */
public class StudyOfflineShareEvent {
    private int type;
    private String id;
    private String content;

    public StudyOfflineShareEvent(int type, String id, String content) {
        this.type = type;
        this.id = id;
        this.content = content;
    }
}
