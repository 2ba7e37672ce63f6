/*
 * Signals that an Activity has stopped, with a success flag and, optionally, that Activity. The
 * Activity is held only through a WeakReference, so this event does not keep it alive.
 */
package com.pridavan.dyzx.event.student;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Descrip  Activity停止事件
 */
public class AppActivityStoppedEvent {

    private boolean isSuccess;
    /**
     * This is null when the one-argument constructor was used or when a null Activity was passed.
     * getStoppedActivity also returns null once the Activity has been collected.
     */
    private WeakReference<Activity> stoppedActivityRef;

    public AppActivityStoppedEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public AppActivityStoppedEvent(boolean isSuccess, Activity stoppedActivity) {
        this.isSuccess = isSuccess;
        this.stoppedActivityRef = (stoppedActivity == null ? null : new WeakReference<>(stoppedActivity));
    }

    public Activity getStoppedActivity() {
        return stoppedActivityRef == null ? null : stoppedActivityRef.get();
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }
}
