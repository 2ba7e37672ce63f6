/*
 * Holds one lesson node: its id, title, type, section and node indexes, a lock flag and a gift
 * flag. All fields are set in a constructor and read through getters, and the class has no
 * setters.
 */
package com.pridavan.dyzx.activity.student.study.model;

public class LessonNode {

    private int id;
    private String title;
    private int type;
    private int sectionIndex;
    private int nodeIndex;
    private boolean isLocked;
    private boolean hasGift;//是否有礼物

    public LessonNode(int id, String title, int type, int sectionIndex, int nodeIndex, boolean isLocked) {
        this.id = id;
        this.title = title;
        this.type = type;
        this.sectionIndex = sectionIndex;
        this.nodeIndex = nodeIndex;
        this.isLocked = isLocked;
        this.hasGift = false;
    }

    /**
     * The six-argument constructor leaves hasGift false; this one takes it from the caller.
     */
    public LessonNode(int id, String title, int type, int sectionIndex, int nodeIndex, boolean isLocked, boolean hasGift) {
        this.id = id;
        this.title = title;
        this.type = type;
        this.sectionIndex = sectionIndex;
        this.nodeIndex = nodeIndex;
        this.isLocked = isLocked;
        this.hasGift = hasGift;
    }

    public boolean getHasGift() {
        return hasGift;
    }

    public int getId() {
        return id;
    }

    public int getNodeIndex() {
        return nodeIndex;
    }

    public int getSectionIndex() {
        return sectionIndex;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }


    public boolean isLocked() {
        return isLocked;
    }


}
