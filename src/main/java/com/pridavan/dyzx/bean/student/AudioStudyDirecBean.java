/*
 * Holds one chapter entry as a LitePal model, so instances can be saved to and queried from a
 * local SQLite database through the methods inherited from LitePalSupport, with its fields mapped
 * to columns. All fields are strings. Many names match those in AudioListDataBean's row and
 * chapter types, and it adds others such as videoUrl, chapterId, scheduleId, scheduleNum,
 * endLength and streamStatus. Nothing here copies values between these types. Five flag fields
 * start as "0", and their getters turn null or "" back into "0". Every other getter returns
 * whatever was stored, null included.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import org.litepal.crud.LitePalSupport;

/**
 * No constructor is declared, so only the implicit no-argument one exists, and every new instance
 * starts with the "0" defaults below.
 */
public class AudioStudyDirecBean extends LitePalSupport {

    private String alertMsg;
    private String onShowTime;
    private String chapterName;
    private String streamStatus;
    private String dirChapterCount;
    private String chapterIndex;
    private String timeLength;
    private String lockStatus;
    private String playNum;
    private String chapterCoverImg;
    private String dirName;
    private String relCourseData;
    private String coverImg;
    private String videoUrl;
    private String courseWay;
    private String studyChapterStatus;
    private String chapterId;
    private String chapterDirId;
    private String isFree;
    private String orderRule;
    private String dirsIndexNo;
    private String isCurrentLearnChapter;
    private String dirTitle;
    private String scheduleId;
    private String endLength;
    private String scheduleNum;
    /**
     * These four flags and select get "0" at construction. A setter call with null or "" can still
     * overwrite that, which is why their getters repeat the same fallback.
     */
    private String isHideNextBtn = "0";
    private String isHideLastBtn = "0";
    private String isBuy = "0";
    private String isShowFirstTitle = "0";

    private String auditUrl;

    /**
     * For example, after setSelect(null) the field holds null, but getSelect() returns "0".
     */
    private String select = "0";

    public String getSelect() {
        if (TextUtils.isEmpty(select)) {
            return "0";
        }
        return select;
    }

    public void setSelect(String select) {
        this.select = select;
    }

    public String getAlertMsg() {
        return alertMsg;
    }

    public void setAlertMsg(String alertMsg) {
        this.alertMsg = alertMsg;
    }

    public String getOnShowTime() {
        return onShowTime;
    }

    public void setOnShowTime(String onShowTime) {
        this.onShowTime = onShowTime;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    /**
     * streamStatus has no default and no fallback, so it reads null until set.
     */
    public String getStreamStatus() {
        return streamStatus;
    }

    public void setStreamStatus(String streamStatus) {
        this.streamStatus = streamStatus;
    }

    public String getDirChapterCount() {
        return dirChapterCount;
    }

    public void setDirChapterCount(String dirChapterCount) {
        this.dirChapterCount = dirChapterCount;
    }

    public String getChapterIndex() {
        return chapterIndex;
    }

    public void setChapterIndex(String chapterIndex) {
        this.chapterIndex = chapterIndex;
    }

    public String getTimeLength() {
        return timeLength;
    }

    public void setTimeLength(String timeLength) {
        this.timeLength = timeLength;
    }

    public String getLockStatus() {
        return lockStatus;
    }

    public void setLockStatus(String lockStatus) {
        this.lockStatus = lockStatus;
    }

    public String getPlayNum() {
        return playNum;
    }

    public void setPlayNum(String playNum) {
        this.playNum = playNum;
    }

    public String getChapterCoverImg() {
        return chapterCoverImg;
    }

    public void setChapterCoverImg(String chapterCoverImg) {
        this.chapterCoverImg = chapterCoverImg;
    }

    public String getDirName() {
        return dirName;
    }

    public void setDirName(String dirName) {
        this.dirName = dirName;
    }

    public String getRelCourseData() {
        return relCourseData;
    }

    public void setRelCourseData(String relCourseData) {
        this.relCourseData = relCourseData;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    /**
     * videoUrl is returned exactly as stored, with no empty check, so an entry without a URL gives
     * null.
     */
    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getCourseWay() {
        return courseWay;
    }

    public void setCourseWay(String courseWay) {
        this.courseWay = courseWay;
    }

    public String getStudyChapterStatus() {
        return studyChapterStatus;
    }

    public void setStudyChapterStatus(String studyChapterStatus) {
        this.studyChapterStatus = studyChapterStatus;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterDirId() {
        return chapterDirId;
    }

    public void setChapterDirId(String chapterDirId) {
        this.chapterDirId = chapterDirId;
    }

    public String getIsFree() {
        return isFree;
    }

    public void setIsFree(String isFree) {
        this.isFree = isFree;
    }

    public String getOrderRule() {
        return orderRule;
    }

    public void setOrderRule(String orderRule) {
        this.orderRule = orderRule;
    }


    public String getDirsIndexNo() {
        return dirsIndexNo;
    }

    public void setDirsIndexNo(String dirsIndexNo) {
        this.dirsIndexNo = dirsIndexNo;
    }

    public String getIsCurrentLearnChapter() {
        return isCurrentLearnChapter;
    }

    public void setIsCurrentLearnChapter(String isCurrentLearnChapter) {
        this.isCurrentLearnChapter = isCurrentLearnChapter;
    }

    public String getDirTitle() {
        return dirTitle;
    }

    public void setDirTitle(String dirTitle) {
        this.dirTitle = dirTitle;
    }

    /**
     * endLength is plain text with no numeric check, so any parsing and its failure on bad input
     * fall to the caller.
     */
    public String getEndLength() {
        return endLength;
    }

    public void setEndLength(String endLength) {
        this.endLength = endLength;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    /**
     * This getter has no fallback, unlike AudioListDataBean.DataBean.getScheduleNum, which returns
     * "" for null.
     */
    public String getScheduleNum() {
        return scheduleNum;
    }

    public void setScheduleNum(String scheduleNum) {
        this.scheduleNum = scheduleNum;
    }


    /**
     * auditUrl here also has no fallback, so null or "" is returned as stored.
     */
    public String getAuditUrl() {
        return auditUrl;
    }

    public void setAuditUrl(String auditUrl) {
        this.auditUrl = auditUrl;
    }


    /**
     * Stored "1" returns "1", and stored "" or null returns "0". Any other non-empty text, such as
     * "true", passes through, so callers cannot assume only the two values "0" and "1".
     */
    public String getIsHideNextBtn() {
        if (TextUtils.isEmpty(isHideNextBtn)) {
            return "0";
        }
        return isHideNextBtn;
    }

    public void setIsHideNextBtn(String isHideNextBtn) {
        this.isHideNextBtn = isHideNextBtn;
    }

    public String getIsHideLastBtn() {
        if (TextUtils.isEmpty(isHideLastBtn)) {
            return "0";
        }
        return isHideLastBtn;
    }

    public void setIsHideLastBtn(String isHideLastBtn) {
        this.isHideLastBtn = isHideLastBtn;
    }

    public String getIsBuy() {
        if (TextUtils.isEmpty(isBuy)) {
            return "0";
        }
        return isBuy;
    }

    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }

    public String getIsShowFirstTitle() {
        if (TextUtils.isEmpty(isShowFirstTitle)) {
            return "0";
        }
        return isShowFirstTitle;
    }

    /**
     * Null is accepted and stored as is. The field keeps null while getIsShowFirstTitle reports
     * "0".
     */
    public void setIsShowFirstTitle(String isShowFirstTitle) {
        this.isShowFirstTitle = isShowFirstTitle;
    }

}
