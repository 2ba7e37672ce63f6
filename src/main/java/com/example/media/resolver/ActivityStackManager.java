/*
 * A process-wide singleton that forwards each call to ActivityCache. Screens registered with
 * addActivity can then be closed by key from code that holds no reference to them.
 */
package com.example.media.resolver;

import android.app.Activity;

import androidx.annotation.NonNull;

/**
 * Keeps the selector's open screens, keyed by simple class name. The entries live in
 * ActivityCache.
 */
public class ActivityStackManager {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final ActivityStackManager instance = new ActivityStackManager();

    private ActivityStackManager() {
    }

    public static ActivityStackManager getInstance() {
        return instance;
    }

    public void addActivity(@NonNull Activity activity) {
        ActivityCache.getInstance().addActivity(activity);
    }

    /**
     * Finishes the screen stored under key, unless it is already finishing, and drops the entry.
     */
    public void finishActivity(@NonNull String key) {
        ActivityCache.getInstance().finishActivity(key);
    }
}
