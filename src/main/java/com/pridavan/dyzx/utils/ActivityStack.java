/*
 * Keeps a shared, ordered list of open activities so that any screen can close the screens above
 * it, the top N, or every screen of one type. The list is filled and emptied only through add,
 * remove and the finish methods, which also call finish() on the activities they pick. It also has
 * static helpers that reject taps arriving too soon after the last accepted one.
 */
package com.pridavan.dyzx.utils;

import android.app.Activity;

import com.pridavan.dyzx.activity.student.CourseDetailActivity;
import com.pridavan.dyzx.activity.student.LiveAudienceActivity;
import com.pridavan.dyzx.activity.student.StudentMainActivity;
import com.pridavan.dyzx.activity.student.wisdowcity.CircleVideoDetailActivity;

import java.util.ArrayList;

public class ActivityStack {

    /**
     * Set on the first getInstance call. The constructor is public, so any `new ActivityStack()`
     * gets its own empty list, which the shared instance never sees.
     */
    private static ActivityStack instance;
    /**
     * Kept in the order activities were added: index 0 is the root, and the last element is the
     * top used by isTop, finishTop and the finish-above-root loops.
     */
    private  ArrayList<Activity> activities;

    public ActivityStack() {
        activities = new ArrayList<>();
    }

    /**
     * Marked synchronized, so two threads calling this at the same time before the instance exists
     * still get a single instance.
     */
    public synchronized static ActivityStack getInstance() {
        //不存在就新建
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    /**
     * Time of the last accepted tap. It is static, so the 500 ms window covers every caller in the
     * process. It starts at 0, so the first tap is always accepted.
     */
    private static long lastClickTime;

    /**
     * 是否为快速连续点击（500毫秒内）
     */
    public synchronized static boolean isRapidClick() {
        // A rejected tap leaves lastClickTime alone, so the window counts from the last accepted
        // tap. With an accepted tap at 1000, a tap at 1300 (300 ms later) is rejected, and a tap
        // at 1600 (600 ms later) is accepted and becomes the new reference.
        long currentTime = System.currentTimeMillis();
        long timeInterval = currentTime - lastClickTime;
        // An interval of 0 or less (same millisecond, or the clock moved backwards) is not counted
        // as rapid, and the current time is stored.
        if (0 < timeInterval && timeInterval < 500) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    /**
     * True for a tap within a second of the last accepted one, anywhere in the app.
     */
    public static boolean isFastClick() {
        return www.yishanxiang.utils.ClickUtils.isFastClick();
    }

    public static boolean isFastDoubleClick() {
        return isFastClick();
    }

    /**
     * 添加入栈
     */
    public void add(Activity activity) {
        activities.add(activity);
    }

    /**
     * 结束所有的Activity
     */
    public void finishAll() {
        // Activities are finished in the order they were added, oldest first. The list is cleared
        // afterwards, so null entries are dropped as well.
        for (Activity activity : activities) {
            if (null != activity) {
                activity.finish();
            }
        }
        activities.clear();
    }

    /**
     * 关闭根以上的界面。
     */
    public void finishAboveRoot() {
        if (activities != null && activities.size() > 0) {
            // The loop walks down from the top and stops before index 0, so the root survives. For
            // [A, B, C] it finishes C, then B, and leaves [A]. A null entry is skipped and stays
            // in the list.
            for (int i = activities.size() - 1; i > 0; i--) {
                Activity activity = activities.get(i);
                if (null != activity) {
                    activity.finish();
                    activities.remove(activity);
                }
            }
        }
    }

    /**
     * 只剩一个界面时结束它，否则关闭根以上的界面
     */
    public void finishStack() {
        if (activities != null && activities.size() > 0) {
            // With a single entry, that activity is finished but stays in the list, unlike in the
            // loop below, which removes each one it finishes.
            if (activities.size() == 1) {
                Activity activity = activities.get(0);
                if (null != activity) {
                    activity.finish();
                }
                return;
            }
            for (int i = activities.size() - 1; i > 0; i--) {
                Activity activity = activities.get(i);
                if (null != activity) {
                    activity.finish();
                    activities.remove(activity);
                }
            }
        }
    }

    /**
     * 结束栈顶指定数量的Activity
     */
    public void finishTop(int size) {
        // Does nothing when fewer than size entries exist, and nothing for size 0 or less. For [A,
        // B, C] with size 2 it pops C, then B, and leaves [A].
        if (activities != null && activities.size() >= size) {
            for (int i = 0; i < size; i++) {
                // Each pass re-reads the current last element, because the previous pass removed
                // the old top. The entry is removed before finish() is called.
                Activity activity = activities.get(activities.size() - 1);
                if (null != activity) {
                    activities.remove(activity);
                    activity.finish();
                }
            }
        }
    }

    public void finishActivities(int size) {
        finishTop(size);
    }

    public void popActivities(int size) {
        finishTop(size);
    }

    /**
     * Finishes every CourseDetailActivity in the list but does not remove any of them; each one
     * stays listed until remove is called for it.
     */
    public void finishCourseDetails() {
        for (Activity activity : activities) {
            if (null != activity && activity instanceof CourseDetailActivity) {
                activity.finish();
            }
        }
    }

    /**
     * currentActivity is excluded by reference, so only other LiveAudienceActivity screens are
     * finished. Like the other type-based finishers, this leaves them in the list.
     */
    public void finishOtherLiveAudience(LiveAudienceActivity currentActivity) {
        for (Activity activity : activities) {
            if (null != activity && activity != currentActivity && activity instanceof LiveAudienceActivity) {
                activity.finish();
            }
        }
    }

    public void finishCircleVideoDetails() {
        for (Activity activity : activities) {
            if (null != activity && activity instanceof CircleVideoDetailActivity) {
                activity.finish();
            }
        }
    }

    /**
     * Returns the backing list itself, not a copy, so changes made by the caller change the stack.
     */
    public ArrayList<Activity> getActivities() {
        return activities;
    }

    /**
     * Counts list entries, so an activity that has been finished but not yet removed is still
     * counted.
     */
    public int countLiveAudience() {
        int number = 0;
        for (Activity activity : activities) {
            if (null != activity && activity instanceof LiveAudienceActivity) {
                number++;
            }
        }
        return number;
    }

    public boolean hasStudentMain() {
        for (Activity activity : activities) {
            if (null != activity && activity instanceof StudentMainActivity) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否是栈顶的Activity
     */
    public boolean isTop(Activity activity) {
        // Compares by reference against the last element. An empty list gives false.
        if (activities.size() > 0 && activities.get(activities.size() - 1) == activity) {
            return true;
        }
        return false;
    }

    /**
     * 从栈中移除
     */
    public void remove(Activity activity) {
        // Removes the first matching entry. Does nothing if the activity is not in the list.
        activities.remove(activity);
    }
}
