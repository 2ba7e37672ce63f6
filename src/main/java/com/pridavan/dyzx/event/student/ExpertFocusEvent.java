/*
 * Describes an action on an item, tagged by a type string. Two constructors fill different subsets
 * of fields, so which getters return data depends on how the event was built.
 */
package com.pridavan.dyzx.event.student;

public class ExpertFocusEvent {
    private String studentId;//学生id
    private int positon;//条目
    private String type;//type=1观点，type=2关注，type=3分享
    private String id;//意见id

    /**
     * Leaves id null, so code handling events built this way should read studentId and positon
     * instead.
     */
    public ExpertFocusEvent(String studentId, int positon,String type) {
        this.studentId = studentId;
        this.positon = positon;
        this.type=type;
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

    /**
     * Leaves studentId null and positon at the int default 0, so a positon of 0 here cannot be
     * told apart from the first item.
     */
    public ExpertFocusEvent(String id,String type) {
        this.id = id;
        this.type=type;
    }
}
