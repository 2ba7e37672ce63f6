/*
 * Reply event for the my-replies list, carrying the comment id, the reply id, a type code and an
 * addType flag.
 */
package com.pridavan.dyzx.event.student;

/**
 * 评论对"我的回复"列表
 */

public class StudyCommentReplyEvent {

    private String id;
    private String replyId;
    /**
     * Type is passed through unchecked; the class gives its values no meaning.
     */
    private int type;
    //1 添加民生二维码 0不添加
    private int addType;

    /**
     * All four fields are set here, and each has a setter.
     */
    public StudyCommentReplyEvent(String id, String replyId, int type, int addType) {
        this.id = id;
        this.replyId = replyId;
        this.type = type;
        this.addType = addType;
    }

    public int getAddType() {
        return addType;
    }

    public String getId() {
        return id;
    }

    public String getReplyId() {
        return replyId;
    }

    public int getType() {
        return type;
    }

    public void setAddType(int addType) {
        this.addType = addType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
