/*
 * Converts dp to pixels, moves work onto the main thread or one background thread, and offers
 * small view, JSON and package-info helpers. The size helpers differ only in rounding: dpToPxCeil
 * and dp round up, dpToPxRound rounds to nearest. runOnUIThread runs the task at once when it is
 * already on the main thread with no delay, and otherwise queues it on the shared handler. post
 * and postDelayed always queue. executeTask hands work to a single shared worker thread.
 */
package com.pridavan.dyzx.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Display sizes, main-thread posting and small view helpers. Sizes are dp of the system display
 * density; the posting methods run on the main looper.
 */
public class AndroidUtilities {

    /**
     * Bound to the main looper when the class loads, so anything posted from any thread runs on
     * the UI thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One worker thread runs the tasks one at a time, so a slow task holds back every later one.
     */
    private static final ExecutorService taskExecutor = Executors.newSingleThreadExecutor();

    private static float density() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * dp to pixels, rounded up; 0 stays 0.
     */
    public static int dpToPxCeil(float value) {
        if (value == 0) {
            return 0;
        }
        // Example at density 2.625: 1 dp gives 2.625, which rounds up to 3 px. 0.1 dp gives
        // 0.2625, which rounds up to 1 px, so a small non-zero size never collapses to 0.
        return (int) Math.ceil(density() * value);
    }

    public static int dpToPxRound(float value) {
        // Rounds to nearest instead: 0.1 dp at density 2.625 gives 0.2625, which becomes 0 px.
        return Math.round(density() * value);
    }

    public static int dp(float value) {
        return dpToPxCeil(value);
    }

    public static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delay) {
        mainHandler.postDelayed(runnable, delay);
    }

    public static void runOnUIThread(Runnable runnable) {
        runOnUIThread(runnable, 0);
    }

    public static void runOnUIThread(Runnable runnable, long delay) {
        // Runs inline only when both conditions hold. A zero delay from a background thread is
        // still posted, and so is any delay on the main thread.
        if (delay == 0 && Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.postDelayed(runnable, delay);
        }
    }

    public static void runOnUiThread(Runnable runnable) {
        runOnUIThread(runnable, 0);
    }

    /**
     * Runs the task on one background thread, tasks in the order given.
     */
    public static void executeTask(Runnable runnable) {
        taskExecutor.execute(runnable);
    }

    /**
     * A rounded background of the given colour; corners in dp, clockwise from top left.
     */
    public static void setRoundedBackground(View view, int topLeft, int topRight, int bottomRight, int bottomLeft, int color) {
        // Each corner size is converted separately, with rounding up.
        float tl = dpToPxCeil(topLeft), tr = dpToPxCeil(topRight), br = dpToPxCeil(bottomRight), bl = dpToPxCeil(bottomLeft);
        GradientDrawable drawable = new GradientDrawable();
        // GradientDrawable takes an x,y radius pair per corner, clockwise from top left. Equal
        // pairs give circular corners.
        drawable.setCornerRadii(new float[]{tl, tl, tr, tr, br, br, bl, bl});
        drawable.setColor(color);
        view.setBackground(drawable);
    }

    public static void setRoundBackground(View view, int topLeft, int topRight, int bottomRight, int bottomLeft, int color) {
        setRoundedBackground(view, topLeft, topRight, bottomRight, bottomLeft, color);
    }

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Sets the cursor drawable of an edit field; before API 29 through the TextView field.
     */
    public static void setCursorDrawableRes(EditText editText, int resId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // API 29 added a public setter for the cursor drawable.
            editText.setTextCursorDrawable(resId);
            return;
        }
        try {
            // Older releases need the hidden field. If the lookup fails, the error is printed and
            // the cursor stays as it was.
            Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
            field.setAccessible(true);
            field.set(editText, resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A JSON array as a list of the given class; empty for empty or unreadable text.
     */
    public static <T> List<T> parseJsonList(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        try {
            Gson gson = new Gson();
            // Text that is malformed or not an array throws here and is caught. If one element
            // fails midway, the items already added stay in the returned list.
            for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
                list.add(gson.fromJson(element, cls));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public static Point getRealDisplaySize() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    public static int getAppVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // Gives 0 when the package lookup fails.
        return info == null ? 0 : info.versionCode;
    }

    public static String getAppVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
