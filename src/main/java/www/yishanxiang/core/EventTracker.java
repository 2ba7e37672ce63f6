/*
 * Static wrappers over the analytics SDK's MobclickAgent.onEvent. The label overload also records
 * a sub-label, and ids are passed on without checks.
 */
package www.yishanxiang.core;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Counts user actions by event id in the analytics SDK.
 */
public class EventTracker {

    public static void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        MobclickAgent.onEvent(context, eventId, label);
    }
}
