/*
 * Plain data holder for one period of a class, with its remaining places, sign-up state, times and
 * two flags (selected, learned) that callers set.
 */
package com.pridavan.dyzx.bean.student.home;

public class SpecialClassPeriodBean {

    private String id;
    private String name;//期数
    /**
     * Kept as a String, so numeric checks on the remaining count need parsing first.
     */
    private String remainNum;//剩余数量

    /**
     * Primitive int, so it is 0 when absent and cannot be told apart from an explicit 0.
     */
    private int hasSigned;//是否已报名

    private String endTime;//结束时间
    private String studyTime;//学习时间
    /**
     * Boxed Integer, unlike hasSigned, so getCanEnroll returns null when unset; unboxing that into
     * an int throws NullPointerException.
     */
    private Integer canEnroll;//是否可报名
    /**
     * Primitive boolean, false until setSelected is called; nothing in this class reads it.
     */
    private boolean selected;
    private boolean learned;//是否已学
    public String getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRemainNum() {
        return remainNum;
    }

    public String getStudyTime() {
        return studyTime;
    }

    public boolean isSelected() {
        return selected;
    }

    public int getHasSigned() {
        return hasSigned;
    }

    public void setHasSigned(int hasSigned) {
        this.hasSigned = hasSigned;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemainNum(String remainNum) {
        this.remainNum = remainNum;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setStudyTime(String studyTime) {
        this.studyTime = studyTime;
    }

    public boolean isLearned() {
        return learned;
    }

    public void setLearned(boolean learned) {
        this.learned = learned;
    }

    public Integer getCanEnroll() {
        return canEnroll;
    }

    public void setCanEnroll(Integer canEnroll) {
        this.canEnroll = canEnroll;
    }
}
