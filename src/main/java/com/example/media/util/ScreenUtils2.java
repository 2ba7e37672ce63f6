/*
 * Screen measurement helpers: converting dp to pixels, reading the status bar height through
 * ImmersionBar, and judging whether a navigation bar is present.
 */
package com.example.media.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.gyf.immersionbar.ImmersionBar;

public class ScreenUtils2 {



    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at a density of 2.75
        // gives 27.5 + 0.5, so 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getStatusBarHeight(Context context){
        // context must be an Activity, or the cast throws ClassCastException.
        return ImmersionBar.getStatusBarHeight((Activity)context);
    }

    public static boolean hasNavigationBar(@NonNull Context context) {
        int currentVersion = Build.VERSION.SDK_INT;
        // From Jelly Bean MR1 on, a bar is assumed when the real display height differs from the
        // usable height; for example, 2340 real against 2214 usable gives true.
        if (currentVersion >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager == null) return false;
            Display d = windowManager.getDefaultDisplay();
            Point realDisplaySize = new Point();
            Point displaySize = new Point();
            d.getSize(displaySize);
            d.getRealSize(realDisplaySize);
            return realDisplaySize.y != displaySize.y;
        } else {
            // On older versions, a device with neither a permanent menu key nor a hardware back
            // key is taken to have on-screen buttons.
            boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
            boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            return !hasMenuKey && !hasBackKey;
        }
    }
}
