/*
 * Shows confirmation dialogs around calendar access and records the user's choice before the
 * system is involved. requestCalendarPermission and showCalendarReminderDialog both store "0" or
 * "1" through AccountController's setCalendarChecked, based on the dialog's click index. On index
 * 1, requestCalendarPermission launches the runtime request for calendar access, and
 * showCalendarReminderDialog opens the app's system settings page through openAppSettings.
 * checkCalendarPermission instead reads a cached "calendar" string and passes a click index on to
 * the caller's listener.
 */
package com.pridavan.dyzx.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.interfaces.CalendarClickListener;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.view.student.pay.AccountController;

public class CalendarPermissionUtil {

    /**
     * 请求日历权限
     */
    public static void requestCalendarPermission(Activity activity,int requestCode) {
        DialogUtils.showDialog(
                activity,
                "“知行学堂”想访问您的日历",
                "该权限用于在系统日历中创建日程，提醒直播开播，课程开课",
                "不允许",
                "好",
                new DialogClickListener() {
                    @Override
                    public void click(int i, Dialog dialog) {
                        // Index 0 stores "0" and requests nothing. Any index other than 0 or 1
                        // leaves the stored flag unchanged.
                        if (i == 0) {
                            AccountController.getInstance().setCalendarChecked("0");

                            // 处理点击【拒绝】按钮事件
                        }
                        // 处理点击【同意】按钮事件
                        else if (i == 1) {
                            AccountController.getInstance().setCalendarChecked("1");
                            // The flag is stored before the system prompt appears. Both calendar
                            // permissions go in one request, so a single prompt covers reading and
                            // writing. The grant result reaches the activity's
                            // onRequestPermissionsResult under this requestCode, which the caller
                            // must match there.
                            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_CALENDAR,Manifest.permission.READ_CALENDAR}, requestCode);
                        }
                    }
                });
    }
    /**
     * 检查日历权限
     */
    public static void checkCalendarPermission(Activity activity,CalendarClickListener listener) {
        // 缓存值为 "0" 时先弹窗确认
        if (TextUtils.equals(CacheStore.getStringValue("calendar"),"0")){
            // Only an exact cached value of "0" shows the dialog. A missing (null) key, "1" or any
            // other value skips it and reports 1 straight to the listener. Inside the dialog, the
            // listener receives whatever index was clicked, but only index 1 rewrites the cache to
            // "1". After a cancel, the dialog therefore appears again on the next call.
            DialogUtils.showDialog(
                    activity,
                    "“知行学堂”想访问您的日历",
                    "该权限用于在系统日历中创建日程，提醒直播开播，课程开课",
                    "取消",
                    "确认",
                    new DialogClickListener() {
                        @Override
                        public void click(int i, Dialog dialog) {
                            if (i == 1) {
                                // 确认后记录到缓存
                                CacheStore.saveString("calendar","1");
                            }
                            listener.click(i);
                        }
                    });
        }
        else {
            listener.click(1);
        }
    }

    // 显示提醒框
    public  static void showCalendarReminderDialog(Activity activity) {
        // Index 0 behaves as in requestCalendarPermission. Index 1 sends the user to the app's
        // settings screen instead of the runtime prompt, so the permission has to be toggled
        // there.
        DialogUtils.showDialog(
                activity,
                "温馨提示",
                "允许知行学堂创建日历提醒，直播开播，课程开课第一时间通知你",
                "暂时不要",
                "设置",
                new DialogClickListener() {
                    @Override
                    public void click(int i, Dialog dialog) {
                        if (i == 0) {
                            AccountController.getInstance().setCalendarChecked("0");

                            // 处理点击【拒绝】按钮事件
                        }
                        // 处理点击【同意】按钮事件
                        else if (i == 1) {
                            AccountController.getInstance().setCalendarChecked("1");
                            openAppSettings(activity);
                        }
                    }
                });
    }

    // 打开应用设置页面
    public static void openAppSettings(Context context) {
        Intent intent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK lets this start from any Context passed in, not only an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int sysVer = android.os.Build.VERSION.SDK_INT;
        // On API level 9 and above (for example SDK 33), the application-details settings action
        // opens with a package: URI built from this app's package name. The other branch covers
        // the remaining levels with an explicit settings component, passing the package as an
        // extra.
        if (sysVer >= 9) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (sysVer <= 8) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings",
                    "com.android.setting.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName",
                    context.getPackageName());
        }
        context.startActivity(intent);
    }

}
