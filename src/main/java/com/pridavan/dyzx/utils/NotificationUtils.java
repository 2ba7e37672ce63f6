/*
 * Adds two things to the inherited notification helpers: a check of whether the app may post
 * notifications, and a two-button dialog that sends the user to the app's notification settings.
 * The settings screen is started for a result, so the caller's onActivityResult sees requestCode
 * on return and can call isNotificationEnabled again.
 */
package com.pridavan.dyzx.utils;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.pridavan.dyzx.interfaces.OpenNotificaDlgCancelListener;


/**
 * The app's notifications (notifcation.NotificationUtils's), whether they are allowed, and the
 * prompt to allow them.
 */
public class NotificationUtils extends com.pridavan.dyzx.notifcation.NotificationUtils {

    public static boolean isNotificationEnabled(Activity activity) {
        return NotificationManagerCompat.from(activity).areNotificationsEnabled();
    }

    /**
     * Asks to turn notifications on: "去开启" opens the app's notification settings (for the given
     * request code), "取消" tells the listener.
     */
    public static void showOpenNotificationDialog(Activity activity, String message, int requestCode, OpenNotificaDlgCancelListener listener) {
        DialogUtils.showDialog(activity, "提示", message, "取消", "去开启", (index, dialog) -> {
            // Index 1 is the second button passed to showDialog. Every other index counts as
            // cancel and reaches the listener only when one was given.
            if (index == 1) {
                Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
                activity.startActivityForResult(intent, requestCode);
            } else if (listener != null) {
                listener.cancelClick();
            }
        });
    }
}
