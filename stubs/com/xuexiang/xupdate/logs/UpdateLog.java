// Stand-in for XUpdate (com.xuexiang.xupdate, not served by Maven Central; the project holds its two
// default listeners in listener/impl): only the members this app and those listeners call.
package com.xuexiang.xupdate.logs;

import android.util.Log;

import com.xuexiang.xupdate.XUpdate;

/** The update log, written only while XUpdate's debug switch is on. */
public class UpdateLog {
    private static final String TAG = "XUpdate";

    private UpdateLog() {
    }

    public static void e(Throwable throwable) {
        if (XUpdate.get().isDebug()) {
            Log.e(TAG, String.valueOf(throwable), throwable);
        }
    }
}
