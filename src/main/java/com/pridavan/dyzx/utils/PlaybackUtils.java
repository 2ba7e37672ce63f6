/*
 * Reaches into the activity's public detailView and pauses its videoView. It does nothing while
 * either is still null, so it can be called before the view exists.
 */
package com.pridavan.dyzx.utils;

import com.pridavan.dyzx.activity.student.CourseDetailActivity;

/**
 * Playback across chapters of the course page.
 */
public class PlaybackUtils {

    /**
     * Pauses the course video before another chapter is loaded into it.
     */
    public static void prepareSwitch(CourseDetailActivity activity) {
        if (activity.detailView != null && activity.detailView.videoView != null) {
            activity.detailView.videoView.onPause();
        }
    }
}
