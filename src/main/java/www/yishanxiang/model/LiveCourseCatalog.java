/*
 * Carries one catalog entry of a live course as plain getters and setters, with the same fields as
 * LiveContentData except the last-studied flag and the live number. No getter substitutes
 * defaults: each String getter returns null when its field was never set, and each int getter
 * returns 0. Being Serializable, an instance can be written and read back whole.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class LiveCourseCatalog implements Serializable {

    private int courseContentNo;
    private int courseNo;
    private int lessonNum;
    private String contentName;
    private String title;
    private String videoUrl;
    private String audioUrl;
    private int timeLength;
    private String viewTime;
    private int studyNum;
    /**
     * No codes are noted here; the field of the same name in LiveContentData documents 1 and 2,
     * and nothing in this class enforces either.
     */
    private int isStudyIng;
    private int isFree;
    private int liveStatus;
    private String noticeTime;

    public int getCourseContentNo() {
        return courseContentNo;
    }

    public void setCourseContentNo(int courseContentNo) {
        this.courseContentNo = courseContentNo;
    }

    public int getCourseNo() {
        return courseNo;
    }

    public void setCourseNo(int courseNo) {
        this.courseNo = courseNo;
    }

    public int getLessonNum() {
        return lessonNum;
    }

    public void setLessonNum(int lessonNum) {
        this.lessonNum = lessonNum;
    }

    /**
     * Code that copies data from this class into LiveContentData should not rely on these getters
     * for non-null text, since only the other class fills in "" on read.
     */
    public String getContentName() {
        return contentName;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public int getTimeLength() {
        return timeLength;
    }

    public void setTimeLength(int timeLength) {
        this.timeLength = timeLength;
    }

    public String getViewTime() {
        return viewTime;
    }

    public void setViewTime(String viewTime) {
        this.viewTime = viewTime;
    }

    public int getStudyNum() {
        return studyNum;
    }

    public void setStudyNum(int studyNum) {
        this.studyNum = studyNum;
    }

    public int getIsStudyIng() {
        return isStudyIng;
    }

    public void setIsStudyIng(int isStudyIng) {
        this.isStudyIng = isStudyIng;
    }

    public int getIsFree() {
        return isFree;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    /**
     * Returns null when unset, while LiveContentData.getNoticeTime returns "" in that case.
     */
    public String getNoticeTime() {
        return noticeTime;
    }

    public void setNoticeTime(String noticeTime) {
        this.noticeTime = noticeTime;
    }
}
