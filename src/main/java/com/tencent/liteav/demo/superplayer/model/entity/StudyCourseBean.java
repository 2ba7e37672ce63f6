/*
 * Carries one course chapter: its ids, names, lock and stream states, media URLs and the flags the
 * chapter list uses for selection. Most string setters turn null into "" and every string getter
 * guards against null, so callers can compare results with equals without a null check. Flags such
 * as isFree, lockStatus and streamStatus are kept as strings, so callers test them against codes
 * like "0".
 */
package com.tencent.liteav.demo.superplayer.model.entity;

import android.text.TextUtils;

public class StudyCourseBean {
    private String chapterIndex;// 课程章节排序
    private String isFree;// 是否免费
    private String alertMsg;
    private String id;// 课程ID
    private String isCurrentLearnChapter;// 当前学习章节
    private String chapterName;// 课程章节名称
    private String timeLength;// 课程时长
    private String playNum;// 播放次数
    private boolean isBuy;// 是否已购买
    /**
     * PlayerChapterAdapter moves the selection to a row only when this value equals "0".
     */
    private String lockStatus;// 是否已支付，是否可收听0：收听，1未支付不可收听
    private String streamStatus;// 视频状态：0.回放视频，1为直播中视频
    /**
     * Marks the row the chapter list draws in red. The adapter sets this flag on the clicked
     * chapter and clears it on every other chapter.
     */
    private boolean select;// 是否为当前选中播放的章节
    private String relCourseData;// 关联课程ID
    private String coverImg;// 课程封面图URL
    private String videoUrl;// 课程的URL地址
    private boolean isChapterFree;//音频是否免费，免费为true，收费为false
    // 0：网络视频直播点播 1：腾讯云视频点播  2：微吼视频直播点播 3：展示成图片 4：网络音频直播点播
    private String streamWay;

    /**
     * For example, a bean whose alertMsg was never set returns "" here, not null.
     */
    public String getAlertMsg() {
        return alertMsg == null ? "" : alertMsg;
    }

    public String getChapterIndex() {
        return chapterIndex == null ? "" : chapterIndex;
    }

    public String getChapterName() {
        return chapterName == null ? "" : chapterName;
    }

    public String getCoverImg() {
        return coverImg == null ? "" : coverImg;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getIsCurrentLearnChapter() {
        return isCurrentLearnChapter == null ? "" : isCurrentLearnChapter;
    }

    public String getIsFree() {
        return isFree == null ? "" : isFree;
    }

    public String getLockStatus() {
        return lockStatus == null ? "" : lockStatus;
    }

    public String getPlayNum() {
        return playNum == null ? "" : playNum;
    }

    public String getRelCourseData() {
        return relCourseData == null ? "" : relCourseData;
    }

    public String getStreamStatus() {
        return streamStatus == null ? "" : streamStatus;
    }

    /**
     * An unset or empty streamWay reads as "0", the first kind in the field's list. Its setter
     * stores null unchanged, so this check is the only default for this field.
     */
    public String getStreamWay() {
        if (TextUtils.isEmpty(streamWay)) {
            return "0";
        }
        return streamWay;
    }

    public String getTimeLength() {
        return timeLength == null ? "" : timeLength;
    }

    public String getVideoUrl() {
        return videoUrl == null ? "" : videoUrl;
    }

    /**
     * The boolean fields default to false until set, so a new bean is neither bought, chapter-free
     * nor selected.
     */
    public boolean isBuy() {
        return isBuy;
    }

    public boolean isChapterFree() {
        return isChapterFree;
    }

    public boolean isSelect() {
        return select;
    }

    public void setAlertMsg(String alertMsg) {
        // Storing "" in place of null keeps the field non-null once set. The getter's own null
        // check still covers fields that were never set.
        this.alertMsg = (alertMsg == null ? "" : alertMsg);
    }

    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    public void setChapterFree(boolean chapterFree) {
        isChapterFree = chapterFree;
    }

    public void setChapterIndex(String chapterIndex) {
        this.chapterIndex = (chapterIndex == null ? "" : chapterIndex);
    }

    public void setChapterName(String chapterName) {
        this.chapterName = (chapterName == null ? "" : chapterName);
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = (coverImg == null ? "" : coverImg);
    }

    public void setId(String id) {
        this.id = (id == null ? "" : id);
    }

    public void setIsCurrentLearnChapter(String isCurrentLearnChapter) {
        this.isCurrentLearnChapter = (isCurrentLearnChapter == null ? "" : isCurrentLearnChapter);
    }

    public void setIsFree(String isFree) {
        this.isFree = (isFree == null ? "" : isFree);
    }

    public void setLockStatus(String lockStatus) {
        this.lockStatus = (lockStatus == null ? "" : lockStatus);
    }

    public void setPlayNum(String playNum) {
        this.playNum = (playNum == null ? "" : playNum);
    }

    public void setRelCourseData(String relCourseData) {
        this.relCourseData = (relCourseData == null ? "" : relCourseData);
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setStreamStatus(String streamStatus) {
        this.streamStatus = (streamStatus == null ? "" : streamStatus);
    }

    /**
     * Unlike the other string setters, this one keeps null as is; getStreamWay maps it to "0".
     */
    public void setStreamWay(String streamWay) {
        this.streamWay = streamWay;
    }

    public void setTimeLength(String timeLength) {
        this.timeLength = (timeLength == null ? "" : timeLength);
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = (videoUrl == null ? "" : videoUrl);
    }
}
