/*
 * Compares cast receivers from the cast SDK by their names alone.
 */
package www.yishanxiang.ui.activity.cast2tv.util;

import android.text.TextUtils;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

/**
 * Helpers of the cast receiver list.
 */
public class AssetsUtil {

    /**
     * True when selected and info are the same cast receiver (by name).
     */
    public static boolean isContains(LelinkServiceInfo selected, LelinkServiceInfo info) {
        // Null arguments give false; receivers with the same name, or both with no name, count as
        // one.
        return selected != null && info != null && TextUtils.equals(selected.getName(), info.getName());
    }
}
