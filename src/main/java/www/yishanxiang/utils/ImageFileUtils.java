/*
 * Compresses a bitmap to a PNG with a timestamped name in the app's cache folder and returns the
 * absolute path. A null bitmap or any write error gives null, and errors are logged through
 * LogUtils.
 */
package www.yishanxiang.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Writes bitmaps to files, e.g. to share them.
 */
public class ImageFileUtils {

    /**
     * Saves the bitmap as a PNG in the cache folder and returns the path, or null on failure.
     */
    public static String getPath(Bitmap bitmap, Context context) {
        if (bitmap == null) {
            return null;
        }
        // getExternalCacheDir returns null when external storage is unavailable, so the internal
        // cache folder stands in.
        File base = context.getExternalCacheDir();
        File file = new File(base != null ? base : context.getCacheDir(), "share_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            LogUtils.e("ImageFileUtils", e);
            return null;
        }
    }
}
