/*
 * Carries what a receiver needs to decide how to play a chapter: the course mode, the live stream
 * status, a replay video URL, and whether the recording should play during a live session.
 */
package com.pridavan.dyzx.event.student;

/**
 * Descrip  章节播放事件
 */
public class AssignChapterPlayEvent {

    /**
     * 直播流状态
     */
    private String streamStatus;

    /**
     * 课程方式
     */
    private String courseWay;

    /**
     * 是否在直播时播放录播
     */
    private boolean isPlay;


    /**
     * 回放录播地址
     */
    private String videoUrl;

    /**
     * The argument order puts courseWay before streamStatus. Since both are Strings, swapping them
     * still compiles but stores each value in the wrong field.
     */
    public AssignChapterPlayEvent(String courseWay, String streamStatus, String videoUrl, boolean isPlay) {
        this.courseWay = courseWay;
        this.streamStatus = streamStatus;
        this.videoUrl = videoUrl;
        this.isPlay = isPlay;
    }

    public String getCourseWay() {
        return courseWay;
    }

    public String getStreamStatus() {
        return streamStatus;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setCourseWay(String courseWay) {
        this.courseWay = courseWay;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    public void setStreamStatus(String streamStatus) {
        this.streamStatus = streamStatus;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
