/*
 * Carries the parts of a circle post with video: text content, video address, video name, cover
 * and default cover. Every field except videoName has a setter, so a caller can fill the object
 * one field at a time. videoName has no setter here and is only filled when the object is parsed.
 */
package com.pridavan.dyzx.bean.student.city;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * Reply of SendCircleActivity.initData and SendCircleVideoActivity.initData: only code and msg are
 * read, from BaseBean.
 */
public class ReleaseVideoBean extends BaseBean implements Serializable {
    private String content;
    private String videoUrl;
    private String videoName;
    private String videoCover;
    /**
     * Kept apart from videoCover so both covers can be held at the same time.
     */
    private String defaultVideoCover;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public String getDefaultVideoCover() {
        return defaultVideoCover;
    }

    public void setDefaultVideoCover(String defaultVideoCover) {
        this.defaultVideoCover = defaultVideoCover;
    }
}
