/*
 * Checks and requests Android runtime permissions, checks that a location provider is on, and
 * offers dialogs that send the user to the app's system settings page. requestPermissions collects
 * the entries that getDeniedPermissions flags and shows LocationPermissionNotice first when a
 * location permission is among them. It then asks the system for those entries under the code it
 * was given, which is also kept in a static field shared by all callers. Both dialogs call
 * openAppSettings when the confirm button is pressed, and cancel just closes them.
 */
package com.pridavan.dyzx.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils2 {
    /**
     * Overwritten on every requestPermissions call, so it holds the last code passed; 11111 is
     * only the value before any request.
     */
    private static int requestCode = 11111;

    /**
     * 检查权限是否全部授予
     */
    public static boolean hasPermissions(Activity activity, String[] permissions) {
        // 低于Android 6.0版本不需要动态权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // An empty array leaves this true; otherwise the loop stops at the first permission not
        // granted, so one missing entry makes the result false.
        boolean hasPermission = true;
        for (String permission : permissions) {
            int checkSelfPermission = ContextCompat.checkSelfPermission(activity, permission);
            if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
                hasPermission = false;
                break;
            }
        }
        return hasPermission;
    }

    /**
     * Decides whether the location notice appears; a match on either fine or coarse location is
     * enough.
     */
    private static boolean containsLocationPermission(List<String> permissions) {
        for (String permission : permissions) {
            if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permission)
                    || Manifest.permission.ACCESS_COARSE_LOCATION.equals(permission)) {
                return true;
            }
        }
        return false;
    }

    private static List<String> getDeniedPermissions(Activity activity, String[] permissions) {
        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            boolean denied = ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED;
            // A permission is requested again when it is not granted, or when the system reports
            // that a rationale should be shown for it.
            if (denied || ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                deniedPermissions.add(permission);
            }
        }
        return deniedPermissions;
    }

    /**
     * 检查系统定位服务是否开启
     */
    public static boolean isLocationEnabled(Context context) {
        try {
            // Location counts as on if either the GPS or the network provider is enabled; any
            // exception, such as from a null LocationManager, gives false.
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            boolean gpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean networkProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            return gpsProvider || networkProvider;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 请求权限
     */
    public static void requestPermissions(Activity activity, String[] permissions, int code) {
        requestCode = code;
        List<String> deniedPermissions = getDeniedPermissions(activity, permissions);
        if (!deniedPermissions.isEmpty() && containsLocationPermission(deniedPermissions)) {
            // 申请定位权限前先显示提示
            LocationPermissionNotice.showNotice(activity);
        }
        // 开始申请授权
        ActivityCompat.requestPermissions(activity, deniedPermissions.toArray(new String[deniedPermissions.size()]), requestCode);
    }

    /**
     * 弹出提示框，提示用户去 设置 界面授权
     */
    public static void showPermissionDialog(final Activity activity) {
        // Both buttons dismiss the dialog, and only the confirm button goes on to open the
        // settings page through openAppSettings.
        new AlertDialog.Builder(activity)
                .setTitle("提示信息")
                .setMessage("当前应用缺少必要权限，该功能暂时无法使用。如若需要，请单击【确定】按钮前往设置中心进行权限授权。")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //取消
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openAppSettings(activity);
            }
        }).show();
    }

    /**
     * 弹出定位提示框
     */
    public static void showLocationDialog(final Activity activity) {
        if (activity == null) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("提示信息")
                .setMessage("当前应用缺少位置权限，某些功能可能无法使用。如若需要，请单击【确定】按钮前往设置中心进行权限授权。")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //取消
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openAppSettings(activity);
            }
        }).show();
    }

    /**
     * 启动应用的设置
     */
    public static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI built from the app's own package name points the settings action at
        // this app's details page, where the user can grant permissions by hand.
        Uri uri = Uri.parse("package:" + context.getPackageName());
        intent.setData(uri);
        context.startActivity(intent);
    }
}
