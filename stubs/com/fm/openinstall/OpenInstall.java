// Stand-in for the OpenInstall SDK (not served by Maven Central): only the members this app calls.
package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

/**
 * Install and wake-up parameters come from the OpenInstall server, which cannot be reached here.
 * An install query answers with empty data; a wake-up intent carries nothing the SDK put there,
 * so the wake-up listener is not called.
 */
public final class OpenInstall {

    private static Context appContext;

    private OpenInstall() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Answers on the main thread, as the SDK does, with an AppData that holds no
     * bind data.
     */
    public static void getInstall(final AppInstallAdapter listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInstall(new AppData(""));
            }
        });
    }

    public static void getWakeUp(Intent intent, AppWakeUpAdapter listener) {
    }
}
