/*
 * Holds one lesson entry of a live course: identifiers, media links, duration, study counts and
 * integer status flags, exposed through plain getters and setters with no logic linking the
 * fields. The getters for contentName, title, videoUrl and noticeTime turn a null field into an
 * empty string and store it, so later reads and serialization see "" instead of null. The other
 * String getters pass null through. Implementing Serializable lets an instance travel through Java
 * serialization as a whole.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class LiveContentData implements Serializable {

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
     * Flags here are plain ints, so nothing stops a value outside the codes noted beside each
     * field, and an unset int field reads 0.
     */
    private int isStudyIng;//是否正在学习 1对的 2错的
    private int isFree;
    private int liveStatus;  //1直播中 2预告 3结束
    private String noticeTime;

    private int isLastLive; //是否是上次学习过的直播 1是 0否

    private int liveNo;

    public int getIsLastLive() {
        return isLastLive;
    }

    public void setIsLastLive(int isLastLive) {
        this.isLastLive = isLastLive;
    }

    public int getLiveNo() {
        return liveNo;
    }

    public void setLiveNo(int liveNo) {
        this.liveNo = liveNo;
    }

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
     * Writing the empty string back into the field means the null check only matters until the
     * first read; a later setContentName(null) makes the next call return "" again.
     */
    public String getContentName() {
        if (contentName == null) contentName = "";
        return contentName;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public String getTitle() {
        if (title == null) title = "";
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideoUrl() {
        if (videoUrl == null) videoUrl = "";
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Returns null when unset, unlike getVideoUrl just above, so callers must check before using
     * it.
     */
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

    public String getNoticeTime() {
        if (noticeTime == null) noticeTime = "";
        return noticeTime;
    }

    public void setNoticeTime(String noticeTime) {
        this.noticeTime = noticeTime;
    }
}
