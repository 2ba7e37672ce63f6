/*
 * Process-wide singleton holding soft references to activities keyed by simple class name, so
 * other code can finish one by that name.
 */
package com.example.media.resolver;

import android.app.Activity;

import androidx.annotation.NonNull;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class ActivityCache {
    private static ActivityCache instance;
    /**
     * Soft references let the system collect an activity; adding another activity of the same
     * class name replaces the earlier entry.
     */
    private Map<String, SoftReference<Activity>> activities=new HashMap<>();

    private ActivityCache() {
    }

    public static ActivityCache getInstance() {
        //加锁
        synchronized (ActivityCache.class) {
            if (instance == null) {
                synchronized (ActivityCache.class) {
                    instance = new ActivityCache();
                }
            }
        }
        return instance;
    }
    public void addActivity(@NonNull Activity activity){
        activities.put(activity.getClass().getSimpleName(),new SoftReference<>(activity));
    }
    /**
     * Finishes the referenced activity unless it is cleared or already finishing, then removes the
     * entry either way.
     */
    public void finishActivity(@NonNull String key){
        if (activities.size()>0) {
            SoftReference<Activity> activitySoftReference = activities.get(key);
            if (activitySoftReference != null && activitySoftReference.get() != null && !activitySoftReference.get().isFinishing()) {
                activitySoftReference.get().finish();
            }
            activities.remove(key);
        }
    }
}
