/*
 * Holds one retraining period's details as a plain mutable bean with a getter and setter per field
 * and no other logic. canEnroll and hasSigned are ints, while learned and selected are booleans.
 * remainNum and the two time fields are strings, so any numeric or date comparison needs parsing
 * by the caller.
 */
package com.pridavan.dyzx.bean.student.home;

public class RetrainPeriodBean {
    private String id;

    private String name;

    private String endTime;

    /**
     * An int rather than a boolean, so callers test specific values; when never set it reads as 0,
     * as does hasSigned.
     */
    private int canEnroll;

    private boolean learned;

    private String studyTime;

    private int hasSigned;

    private String remainNum;

    /**
     * Like learned, selected is false until setSelected is called with true.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getCanEnroll() {
        return canEnroll;
    }

    public void setCanEnroll(int canEnroll) {
        this.canEnroll = canEnroll;
    }

    public boolean isLearned() {
        return learned;
    }

    public void setLearned(boolean learned) {
        this.learned = learned;
    }

    public String getStudyTime() {
        return studyTime;
    }

    public void setStudyTime(String studyTime) {
        this.studyTime = studyTime;
    }

    public String getRemainNum() {
        return remainNum;
    }

    public void setRemainNum(String remainNum) {
        this.remainNum = remainNum;
    }

    public int getHasSigned() {
        return hasSigned;
    }

    public void setHasSigned(int hasSigned) {
        this.hasSigned = hasSigned;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
