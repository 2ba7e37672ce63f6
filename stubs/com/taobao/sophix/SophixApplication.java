// Stand-in for the Sophix hotfix SDK (com.taobao.sophix, not served by Maven Central): only the members this app calls.
package com.taobao.sophix;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * The Application named in the manifest when Sophix is used. It finds the nested class marked
 * {@link SophixEntry}, creates the real Application named there, attaches it to the same base
 * context, puts it in its own place in the framework (so that later lookups of the process's
 * Application find the real one) and runs its onCreate.
 */
public class SophixApplication extends Application {

    private static final String TAG = "SophixApplication";

    private Application realApplication;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Class<? extends Application> entry = findEntry();
        if (entry == null) {
            return;
        }
        try {
            realApplication = entry.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + entry.getName(), e);
        }
        attachReal(realApplication, base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (realApplication != null) {
            replaceInFramework(realApplication);
            realApplication.onCreate();
        }
    }

    private Class<? extends Application> findEntry() {
        for (Class<?> c = getClass(); c != null && c != SophixApplication.class; c = c.getSuperclass()) {
            for (Class<?> nested : c.getDeclaredClasses()) {
                SophixEntry entry = nested.getAnnotation(SophixEntry.class);
                if (entry != null) {
                    return entry.value();
                }
            }
        }
        return null;
    }

    /**
     * Application.attach(Context) also records the LoadedApk; where it is not reachable, the base
     * context is attached directly.
     */
    private static void attachReal(Application app, Context base) {
        try {
            Method attach = Application.class.getDeclaredMethod("attach", Context.class);
            attach.setAccessible(true);
            attach.invoke(app, base);
            return;
        } catch (ReflectiveOperationException | RuntimeException e) {
            Log.w(TAG, "Application.attach not reachable, attaching the base context only", e);
        }
        try {
            Method attachBase = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
            attachBase.setAccessible(true);
            attachBase.invoke(app, base);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot attach " + app.getClass().getName(), e);
        }
    }

    /**
     * Points ActivityThread's initial application, its application list and the LoadedApk's
     * application at the real Application. Fields that are absent are left as they are.
     */
    @SuppressWarnings("unchecked")
    private void replaceInFramework(Application app) {
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Object thread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            if (thread != null) {
                Field initial = activityThreadClass.getDeclaredField("mInitialApplication");
                initial.setAccessible(true);
                if (initial.get(thread) == this) {
                    initial.set(thread, app);
                }
                Field all = activityThreadClass.getDeclaredField("mAllApplications");
                all.setAccessible(true);
                List<Application> apps = (List<Application>) all.get(thread);
                if (apps != null) {
                    int index = apps.indexOf(this);
                    if (index >= 0) {
                        apps.set(index, app);
                    }
                }
            }
            Field loadedApkField = Application.class.getDeclaredField("mLoadedApk");
            loadedApkField.setAccessible(true);
            Object loadedApk = loadedApkField.get(this);
            if (loadedApk != null) {
                Field appField = loadedApk.getClass().getDeclaredField("mApplication");
                appField.setAccessible(true);
                if (appField.get(loadedApk) == this) {
                    appField.set(loadedApk, app);
                }
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            Log.w(TAG, "Could not put the real Application in place of " + getClass().getName(), e);
        }
    }
}
