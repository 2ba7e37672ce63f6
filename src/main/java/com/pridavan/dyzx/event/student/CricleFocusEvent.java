/*
 * Reports a follow or unfollow, either by a plain id or by a student id with a list position, plus
 * a type string.
 */
package com.pridavan.dyzx.event.student;

/**
 * Descrip  关注事件
 */
public class CricleFocusEvent {

    /**
     * 学生id，关注取消关注
     */
    private String studentId;

    /**
     * 位置
     */
    private int positon;

    /**
     * 类型，1代表0身份，2代表22身份，3代表圈子作者身份
     */
    private String type;

    /**
     * id
     */
    private String id;


    /**
     * This constructor leaves studentId null and positon at 0.
     */
    public CricleFocusEvent(String id, String type) {
        this.id = id;
        this.type = type;
    }

    /**
     * This constructor leaves id null. Unless null was passed in, receivers can tell which
     * constructor was used by checking which of id and studentId is non-null.
     */
    public CricleFocusEvent(String studentId, int positon, String type) {
        this.studentId = studentId;
        this.positon = positon;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public int getPositon() {
        return positon;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPositon(int positon) {
        this.positon = positon;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
