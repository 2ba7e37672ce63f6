/*
 * Event for leaving video full screen, carrying the video url, seek and progress values, a player
 * position and a display name. The three constructors set growing subsets of these fields;
 * progress defaults to 0 and playerPosition to -1 when not given. It implements Serializable, and
 * every field is an int or a String.
 */
package com.pridavan.dyzx.event.student;

import java.io.Serializable;

/**
 * 视频全屏到非全屏的事件
 */

public class VideoFullScreenEvent implements Serializable {

    private String videoUrl;

    private int seek;

    private int progress;

    /**
     * Stays -1 when a constructor without playerPosition is used; for example, new
     * VideoFullScreenEvent(url, 30, name) leaves it at -1.
     */
    private int playerPosition = -1;

    private String name;

    public VideoFullScreenEvent(String videoUrl, int seek, String name) {
        this.videoUrl = videoUrl;
        this.seek = seek;
        this.name = name;
    }

    public String getName() {
        // Never returns null: a null name, which any constructor can store, comes back as "".
        return name == null ? "" : name;
    }

    public int getPlayerPosition() {
        return playerPosition;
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

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public void setPlayerPosition(int playerPosition) {
        this.playerPosition = playerPosition;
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


    public VideoFullScreenEvent(String videoUrl, int seek, int progress, String name) {
        this.videoUrl = videoUrl;
        this.seek = seek;
        this.progress = progress;
        this.name = name;
    }

    public VideoFullScreenEvent(String videoUrl, int seek, int progress, int playerPosition, String name) {
        this.videoUrl = videoUrl;
        this.seek = seek;
        this.progress = progress;
        this.playerPosition = playerPosition;
        this.name = name;
    }
}
