/*
 * Static helpers over the inherited ones: screen size and status bar height, keyboard, drawable
 * backgrounds, status bar colour, app checks, installing an apk, date text, card masking,
 * clipboard copying and bitmap encoding. Several are thin aliases of parent methods. Those that
 * need a context but take none use ApplicationLoader.context.
 */
package www.yishanxiang.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;


import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import www.yishanxiang.ApplicationLoader;

/**
 * Screen, keyboard, background and small file helpers of this generation's screens; dp(),
 * runOnUIThread(), hideKeyboard() and the version and JSON helpers come from the current
 * generation's AndroidUtilities.
 */
public class AndroidUtilities extends com.pridavan.dyzx.utils.AndroidUtilities {

    /**
     * Height of the status bar in pixels, set by MainActivity from the system dimension.
     */
    public static int statusBarHeight = 0;

    /**
     * dp to pixels, rounded to the nearest pixel.
     */
    public static int px(float value) {
        // Alias of the inherited dpToPxRound.
        return dpToPxRound(value);
    }

    /**
     * The full size of the default display in pixels, system bars included.
     */
    public static Point getRealScreenSize() {
        Point size = new Point();
        // Uses the application context, so it works without an activity.
        WindowManager windowManager = (WindowManager) ApplicationLoader.context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // getRealSize includes the status and navigation bars, unlike getSize.
        display.getRealSize(size);
        return size;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the system's own status_bar_height dimension by name.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        // If the system dimension cannot be found, the stored statusBarHeight is returned, which
        // is 0 until it is set.
        return statusBarHeight;
    }

    public static void showKeyboard(View view) {
        if (view == null) {
            // Null is ignored, so callers need not check.
            return;
        }
        // The view needs focus first, or showSoftInput has nothing to show the keyboard for.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT is a request the system may decline.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Fills the view with a rounded rectangle. The radii (top-left, top-right, bottom-right,
     * bottom-left) are in pixels.
     */
    public static void setCornerBackground(View view, int topLeft, int topRight, int bottomRight, int bottomLeft, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        // setCornerRadii wants eight values, an x and y pair per corner in this order, so each
        // radius is given twice to make round rather than oval corners.
        drawable.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
        drawable.setColor(color);
        view.setBackground(drawable);
    }

    /**
     * Fills the view and draws a border; the stroke width and the eight radii are in pixels.
     */
    public static void setStrokeBackground(View view, int strokeWidth, int strokeColor, float[] radii, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        // radii must hold the eight x/y values in the same corner order as setCornerBackground.
        drawable.setCornerRadii(radii);
        drawable.setStroke(strokeWidth, strokeColor);
        drawable.setColor(color);
        view.setBackground(drawable);
    }

    /**
     * Sets the cursor drawable of an edit text.
     */
    public static void setCursorDrable(EditText editText, int drawableRes) {
        // Alias of the inherited setCursorDrawableRes.
        setCursorDrawableRes(editText, drawableRes);
    }

    public static void setBlackStatusBar(Activity activity) {
        setColorStatusBar(activity, 0xff000000);
        // Replaces all UI visibility flags, which also clears SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, so
        // the icons go back to light on the black bar.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    /**
     * White status bar with dark icons.
     */
    public static void setWhiteStatusBar(Activity activity) {
        setColorStatusBar(activity, 0xffffffff);
        // Replaces all UI visibility flags with the light-status-bar flag alone.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setColorStatusBar(Activity activity, int color) {
        Window window = activity.getWindow();
        // A translucent status bar ignores setStatusBarColor, and the window must also draw the
        // bar backgrounds for the colour to show.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    public static String getAppVersion(Context context) {
        // Alias of the inherited getAppVersionName.
        return getAppVersionName(context);
    }

    public static boolean isApkInDebug(Context context) {
        // True only for builds marked debuggable in the manifest.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isExitsSdcard() {
        // Only the mounted state counts; read-only media returns false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Opens the system installer for the apk at path.
     */
    public static void installApk(Context context, String path) {
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed when context is not an activity, since an activity can only be started from
        // elsewhere in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            // Lets the installer read the content link for this intent only.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    public static <T> List<T> jsonToList(String json, Class<T> cls) {
        // Alias of the inherited parseJsonList.
        return parseJsonList(json, cls);
    }

    /**
     * The current time in the given pattern, e.g. "HH:mm".
     */
    public static String formatNow(String pattern) {
        // A new formatter on every call, since SimpleDateFormat must not be shared between
        // threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /**
     * The date the given number of days after date, as yyyy-MM-dd HH:mm:ss.
     */
    public static String getDateAfter(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // add carries over month ends, so day 30 of a 31-day month plus 3 gives day 2 of the next
        // month; a negative days goes backwards.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(calendar.getTime());
    }

    /**
     * Short form of a yyyy-MM-dd HH:mm:ss time: "刚刚", "n分钟前", "n小时前", "n天前", else the date.
     */
    public static String formatTimeAgo(String time) {
        if (time == null || time.isEmpty()) {
            // Null or empty input gives "" rather than an error.
            return "";
        }
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time);
            // Whole minutes, truncated; a time in the future gives a negative count and so shows
            // "刚刚".
            long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
            if (minutes < 1) {
                return "刚刚";
            } else if (minutes < 60) {
                return minutes + "分钟前";
            } else if (minutes < 60 * 24) {
                // Each step truncates: 90 minutes gives 1小时, and 47 hours gives 1天.
                return minutes / 60 + "小时前";
            } else if (minutes < 60 * 24 * 7) {
                return minutes / (60 * 24) + "天前";
            }
            // From seven days on only the date is shown, without the time.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
        } catch (Exception e) {
            // Text that does not parse as yyyy-MM-dd HH:mm:ss comes back unchanged.
            return time;
        }
    }

    /**
     * Keeps the last four digits of a card number and masks the rest.
     */
    public static String hideCardNo(String cardNo) {
        if (cardNo == null || cardNo.length() <= 4) {
            // Null gives ""; four characters or fewer come back unchanged, with nothing masked.
            return cardNo == null ? "" : cardNo;
        }
        // Always three masked groups whatever the length: "6222123412341234" gives "**** **** ****
        // 1234".
        return "**** **** **** " + cardNo.substring(cardNo.length() - 4);
    }

    /**
     * A tap copies the text view's text to the clipboard and shows the message.
     */
    public static void clickPasteText(final TextView textView, final Context context, final String message) {
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the text at tap time, so later changes to the view are picked up.
                clipboard.setPrimaryClip(ClipData.newPlainText("text", textView.getText()));
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // Recycled only after compress has written the bytes; the caller must not use bmp
            // afterwards when needRecycle is true.
            bmp.recycle();
        }
        return output.toByteArray();
    }

    /**
     * Writes a smaller JPEG copy (longest side at most 1280 px) of the image at path to the cache
     * folder and returns its path; on failure the original path comes back.
     */
    public static String compressImage(String path) {
        if (path == null) {
            // Null in gives null out, not an exception.
            return null;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first decode reads only the size, without loading pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int sample = 1;
            // Doubles until the longest side fits: a 4000×3000 image tries 1 (4000) and 2 (2000),
            // then stops at 4 (1000). A file that cannot be read keeps sample 1.
            while (Math.max(options.outWidth, options.outHeight) / sample > 1280) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                // Unreadable images come back as the original path.
                return path;
            }
            // Each call writes a new file named by the current time into the app cache folder.
            File out = new File(ApplicationLoader.context.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
            FileOutputStream fos = new FileOutputStream(out);
            // JPEG at quality 80; any transparency is lost in this format.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.close();
            bitmap.recycle();
            return out.getAbsolutePath();
        } catch (Exception e) {
            LogUtils.e("AndroidUtilities", e);
            // Any failure while reading or writing returns the original path, so callers always
            // get something to upload.
            return path;
        }
    }
}
