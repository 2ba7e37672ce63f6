/*
 * Closes the app's open activities through one lazily created shared instance. clean() has the
 * application object finish its activities and then has ActivityStack finish its own. Any
 * exception is printed and swallowed, and an exception from the first call skips the second.
 */
package com.pridavan.dyzx.utils;

import com.pridavan.dyzx.base.MyApplication;

/**
 * 应用资源清理工具类
 */
public class AppCacheCleaner {
    // 单例模式（避免重复创建）
    private static AppCacheCleaner instance;

    private AppCacheCleaner() {
    }

    public static AppCacheCleaner getInstance() {
        // The null check runs both outside and inside the lock, so the lock is only taken while no
        // instance exists yet.
        if (instance == null) {
            synchronized (AppCacheCleaner.class) {
                if (instance == null) {
                    instance = new AppCacheCleaner();
                }
            }
        }
        return instance;
    }

    /**
     * 关闭应用中的Activity
     */
    public void clean() {
        try {
            MyApplication.getInstance().finishAllActivities();
            ActivityStack.getInstance().finishAll();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
