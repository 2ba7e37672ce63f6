/*
 * One runnable is posted on a main-looper handler. Each restart removes the pending post before
 * posting again, so at most one finish is scheduled at a time. shutdown only cancels the pending
 * post; a later restartTimer schedules it again.
 */
package com.galnovo.zxing.decoding;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Finishes the scan screen after five minutes without a scan, so the camera is not left running.
 * The count starts at construction and again at each restartTimer.
 */
public class InactivityTimer {

    /**
     * 5 * 60 * 1000 = 300000 ms.
     */
    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finishTask;

    public InactivityTimer(final Activity activity) {
        finishTask = new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        };
        restartTimer();
    }

    public void restartTimer() {
        handler.removeCallbacks(finishTask);
        handler.postDelayed(finishTask, INACTIVITY_DELAY_MS);
    }

    /**
     * restartTimer under the name the CaptureActivity screens call.
     */
    public void onActivity() {
        restartTimer();
    }

    public void shutdown() {
        handler.removeCallbacks(finishTask);
    }
}
