// Stand-in for MobTools (com.mob.tools, part of MobSDK, not served by Maven Central): only the members this app calls.
package com.mob.tools.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.util.List;

public final class DeviceHelper {

    private static volatile DeviceHelper instance;

    private final Context context;

    private DeviceHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static DeviceHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DeviceHelper.class) {
                if (instance == null) {
                    instance = new DeviceHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * The name of the process this runs in: the running-process entry with this pid, else (API 28+)
     * the name the framework gives; null when neither is known.
     */
    public String getCurrentProcessName() {
        int pid = Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo process : processes) {
                    if (process.pid == pid) {
                        return process.processName;
                    }
                }
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        return null;
    }
}
