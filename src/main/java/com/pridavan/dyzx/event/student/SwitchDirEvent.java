/*
 * Directory switch event for the learning report. It carries the chosen schedule and chapter ids,
 * the purchase and trial flags, a display status string, a chapter-finished flag and the chapter
 * index of the latest playback record. The single constructor sets every field, so the field
 * initializers false and 0 are overwritten on each construction.
 */
package com.pridavan.dyzx.event.student;

/**
 * 学情报告切换目录
 * isFree是否是试用章节
 * showStatus 是状态显示
 * isThisChapterFinish -是否是单个章节完成
 * lastChapterPos-最近播放记录所在的章节索引
 */

public class SwitchDirEvent {

    //章节的id
    private String chapterId;

    //单次课id
    private String scheduleId;

    private boolean isFree;

    /**
     * Read through two getters, getIsbuy and isIsbuy, which return the same value.
     */
    private boolean isbuy;

    private String showStatus;

    private boolean isThisChapterFinish = false; //是否是单个章节完成

    /**
     * An index into a chapter list; no bounds check is made here.
     */
    private int lastChapterPos = 0; //最近播放记录所在的章节索引

    /**
     * Argument order differs from field order: scheduleId comes before chapterId, and isbuy comes
     * before isFree, so swapped arguments compile without error.
     */
    public SwitchDirEvent(String scheduleId, String chapterId, boolean isbuy, boolean isFree, String showStatus, boolean thischapterIsFinish,int lastChapterPos) {
        this.scheduleId = scheduleId;
        this.isFree = isFree;
        this.chapterId = chapterId;
        this.isbuy = isbuy;
        this.showStatus = showStatus;
        this.isThisChapterFinish = thischapterIsFinish;
        this.lastChapterPos = lastChapterPos;
    }

    public String getChapterId() {
        return chapterId;
    }

    public boolean getIsbuy() {
        return isbuy;
    }

    public int getLastChapterPos() {
        return lastChapterPos;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public String getShowStatus() {
        return showStatus;
    }

    public boolean isFree() {
        return isFree;
    }

    public boolean isIsbuy() {
        return isbuy;
    }

    public boolean isThisChapterFinish() {
        return isThisChapterFinish;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setFree(boolean free) {
        isFree = free;
    }

    public void setIsbuy(boolean isbuy) {
        this.isbuy = isbuy;
    }

    public void setLastChapterPos(int lastChapterPos) {
        this.lastChapterPos = lastChapterPos;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setShowStatus(String showStatus) {
        this.showStatus = showStatus;
    }

    public void setThisChapterFinish(boolean thisChapterFinish) {
        isThisChapterFinish = thisChapterFinish;
    }
}
