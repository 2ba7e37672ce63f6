// Stand-in for the Tencent location SDK (native core; not loaded on the JVM): only the members
// this app calls. There is no location engine here, so a request is accepted and then answered
// on the given looper with ERROR_UNKNOWN and no location.
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TencentLocationManager {
    public static final int ERROR_OK = 0;
    public static final int ERROR_UNKNOWN = 404;

    private static TencentLocationManager instance;
    private static boolean userAgreePrivacy;

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager();
        }
        return instance;
    }

    public static void setUserAgreePrivacy(boolean agree) {
        userAgreePrivacy = agree;
    }

    /** Returns 0 when the request is taken; its answer comes later through the listener. */
    public int requestSingleFreshLocation(TencentLocationRequest request, final TencentLocationListener listener,
                                          Looper looper) {
        if (listener == null) {
            return 1;
        }
        // The request and its options are ignored here, while the real SDK uses them to choose
        // what to locate; only the looper is used, to deliver the failure.
        new Handler(looper != null ? looper : Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onLocationChanged(null, ERROR_UNKNOWN, "location service unavailable");
            }
        });
        return ERROR_OK;
    }
}
