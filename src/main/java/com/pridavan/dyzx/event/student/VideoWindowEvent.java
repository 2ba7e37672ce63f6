/*
 * Floating video window event carrying the video url, a seek value and a progress value. The
 * two-argument constructor leaves progress at 0; the three-argument one sets it.
 */
package com.pridavan.dyzx.event.student;

/**
 * 视频悬浮窗事件
 */

public class VideoWindowEvent {

    private String videoUrl;

    /**
     * Seek and progress are plain ints with no range check here.
     */
    private int seek;

    private int progress;

    public VideoWindowEvent(String videoUrl, int seek) {
        this.videoUrl = videoUrl;
        this.seek = seek;
    }

    public int getProgress() {
        return progress;
    }

    public int getSeek() {
        return seek;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setSeek(int seek) {
        this.seek = seek;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }


    public VideoWindowEvent(String videoUrl, int seek, int progress) {
        this.videoUrl = videoUrl;
        this.seek = seek;
        this.progress = progress;
    }
}
