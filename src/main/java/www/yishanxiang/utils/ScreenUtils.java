/*
 * Reads display size and density from the context's resources and writes bitmaps into an images
 * folder under the app's files. viewShot draws a view into a bitmap, saves it through saveToSD and
 * reports the path before it returns. Saving needs ApplicationLoader.context to be set.
 */
package www.yishanxiang.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import www.yishanxiang.ApplicationLoader;

/**
 * Screen size, dp conversion and saving views or bitmaps as image files.
 */
public class ScreenUtils {

    public interface ShotCallback {
        void onShotComplete(String filePath);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 3dp at density
        // 1.5 gives 4.5 + 0.5 = 5.0, so 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Draws the view as it is laid out into a PNG file and gives its path to the callback, or
     * null if it cannot be written.
     */
    public static void viewShot(View view, ShotCallback callback) {
        // A view that has not been laid out reports 0 width or height, which createBitmap rejects;
        // the 1-pixel floor keeps the call working.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        String path = saveToSD(bitmap, 0);
        // The bitmap is recycled only after compress is done with it. The callback runs on the
        // calling thread and gets null when saving failed.
        bitmap.recycle();
        if (callback != null) {
            callback.onShotComplete(path);
        }
    }

    /**
     * Writes the bitmap as a PNG (type 0) or JPEG (other types) into the app's picture folder and
     * returns the file's path, or null on failure.
     */
    public static String saveToSD(Bitmap bitmap, int type) {
        File base = ApplicationLoader.context.getExternalFilesDir(null);
        // Fallback order: external files/images, then cache/images when there is no external
        // storage, then the bare cache folder when the images folder cannot be made.
        File dir = new File(base != null ? base : ApplicationLoader.context.getCacheDir(), "images");
        if (!dir.exists() && !dir.mkdirs()) {
            dir = ApplicationLoader.context.getCacheDir();
        }
        // Names are millisecond timestamps, so two saves of the same type within one millisecond
        // write the same file.
        File file = new File(dir, System.currentTimeMillis() + (type == 0 ? ".png" : ".jpg"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(type == 0 ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            LogUtils.e("ScreenUtils", e);
            return null;
        }
    }
}
