// Stand-in for the Aliyun VOD player SDK (com.alivc.player, not served by Maven Central): only the members this app calls.
package com.alivc.player;

import android.util.Log;

/**
 * The player's log helper, writing to the Android log.
 */
public final class VcPlayerLog {

    private VcPlayerLog() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
