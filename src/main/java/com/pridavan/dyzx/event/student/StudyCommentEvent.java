/*
 * Comment count refresh event carrying the target id, a type code, the addType flag and a list
 * position.
 */
package com.pridavan.dyzx.event.student;

/**
 * 评论后刷新个数
 * addType 为0 不需要添加;1需要添加
 */

public class StudyCommentEvent {

    private String id;
    /**
     * Type is an int code with no meaning fixed in this class.
     */
    private int type;
    private int addType;
    /**
     * The position is stored as given, with no bounds check against any list.
     */
    private int position;

    public StudyCommentEvent(String id, int type,int addType,int position) {
        this.id = id;
        this.type = type;
        this.addType = addType;
        this.position = position;
    }

    public int getAddType() {
        return addType;
    }


    public String getId() {
        return id;
    }

    public int getPosition() {
        return position;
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

    public void setPosition(int position) {
        this.position = position;
    }

    public void setType(int type) {
        this.type = type;
    }
}
