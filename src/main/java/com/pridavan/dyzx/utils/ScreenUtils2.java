/*
 * Static helpers for screen size, conversions between dp, sp and px, status bar setup and
 * clipboard copy. Each reads from the given context's resources or system services.
 */
package com.pridavan.dyzx.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class ScreenUtils2
{
    /**
     * Reads the width from the context's resource display metrics, whereas getWindowWidth reads it
     * from the default display through WindowManager.
     */
    public static int getScreenWidth(Context context)
    {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.widthPixels;
    }

    // 获取屏幕宽度
    public static int getWindowWidth(Context context)
    {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 获取 0~299 dp 对应的像素值列表
     */
    public static List<Integer> buildPixelList(Context context)
    {
        List<Integer> pixelArray =new ArrayList<>();
        /**
         *  density = dpi/160
         *  px = dp * density
         */
        float scale = context.getResources().getDisplayMetrics().density;
        // Index i holds the pixel size of i dp, rounded to the nearest integer: with density 2.75,
        // index 10 gives (int)(27.5 + 0.5) = 28.
        for (int i = 0; i < 300; i++)
        {
            pixelArray.add((int) (i*scale+0.5f));
        }

        return pixelArray;
    }

    /**
     * Returns the unrounded float, so a density of 3.0 turns 45 px into 15.0 dp.
     */
    public static float px2dp(Context context, float pxVal)
    {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (pxVal / scale);
    }

    public static double px2dpDouble(Context context, double pxVal)
    {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (pxVal / scale);
    }

    /**
     * The value is treated as sp, whatever the parameter name says: it is scaled by scaledDensity
     * and then rounded, so 14 at scaledDensity 3 gives 42.
     */
    public static int sp2px(Context context, float dpValue)
    {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (dpValue * fontScale + 0.5f);
    }

    /**
     * Inverse of sp2px with rounding to the nearest integer, so 43 px at scaledDensity 3 gives
     * (int)(14.33 + 0.5) = 14.
     */
    public static int px2sp(Context context, float pxValue)
    {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * Returns px unchanged; context is not used.
     */
    public static int identityPx(Context context, int px)
    {
        return px;
    }
    // dp转化为px
    public static int dp2px(Context context, float dpVal)
    {
        // Adds 0.5 before truncating so the result rounds to the nearest integer: 10 dp at density
        // 2.75 is 27.5, which gives 28.
        int px = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, context.getResources().getDisplayMetrics()) + 0.5f);
        if (px < 1 && px > 0) {
            px = 1;
        }
        return px;
    }

    /**
     * On Android 5.0 and later, the layout extends under a transparent status bar. On 4.4 the
     * window gets the translucent status flag, and older versions are left unchanged.
     */
    public static void setTransparentStatusBar(Activity activity)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            // 5.0以上系统状态栏透明
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // 设置状态栏颜色
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            // 4.4到5.0状态栏透明
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context)
    {
        //获得状态栏高度
        return ImmersionBar.getStatusBarHeight((Activity) context);
    }


    public static int getScreenHeight(Context context)
    {

        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.heightPixels;
    }


    /**
     * The tip toast appears only after the clip is set; any exception while copying is printed,
     * and no toast appears.
     */
    public static void copyToClipboard(Context context, String content)
    {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        try
        {
            //在剪贴板放入文本数据
            ClipData clip = ClipData.newPlainText(null, content);
            clipboard.setPrimaryClip(clip);
            ToastHelper.showTipToast("\u590d\u5236\u6210\u529f");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
