// Stand-in for the Aliyun face verification SDK (aliyunface, not served by Maven Central): only the members this app calls.
package com.aliyun.aliyunface.api;

import android.content.Context;

/**
 * Face verification. install only prepares the SDK on a device (native models, device token);
 * the stand-in has nothing to install, and no verification is ever started by the app.
 */
public final class ZIMFacade {

    private ZIMFacade() {
    }

    public static void install(Context context) {
    }
}
