/*
 * The three values are set only by the constructor, and there are no setters. A change of like
 * state or count therefore needs a new event instead of an update to an existing one.
 */
package com.pridavan.dyzx.event.student;

/**
 * 等级点赞event
 */
public class LevelLikeEvent {
    private String levelId;
    private int isLiked;//1为已点赞
    private int likeCount;//当前点赞数

    public LevelLikeEvent(String levelId, int isLiked, int likeCount) {
        this.levelId = levelId;
        this.isLiked = isLiked;
        this.likeCount = likeCount;
    }

    public int getIsLiked() {
        return isLiked;
    }

    public String getLevelId() {
        return levelId;
    }

    public int getLikeCount() {
        return likeCount;
    }
}
