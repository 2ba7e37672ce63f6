/*
 * Static helpers for the saving path: laying a solid background under a bitmap, scaling it
 * proportionally and writing it to a file in the cache directory.
 */
package www.yishanxiang.ui.component.signature.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Bitmap steps of saving a signature.
 */
public class BitmapUtil {

    /**
     * A copy of the bitmap drawn over a fill of the given colour.
     */
    public static Bitmap drawBgToBitmap(Bitmap bitmap, int color) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // The fill comes first, so transparent pixels of the signature come out in the background
        // colour instead of staying transparent.
        canvas.drawColor(color);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return result;
    }

    /**
     * Writes the bitmap as a PNG, or as a JPEG when format is "JPG", to the app's cache folder and
     * returns the file path, or null if it fails.
     */
    public static String saveImage(Context context, Bitmap bitmap, int quality, String format) {
        boolean jpg = "JPG".equals(format);
        // The millisecond timestamp names each save; two saves in the same millisecond with the
        // same format write to the same file.
        File file = new File(context.getCacheDir(), "sign_" + System.currentTimeMillis() + (jpg ? ".jpg" : ".png"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores quality; the value only matters for JPEG.
            bitmap.compress(jpg ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, quality, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            // Any failure while writing returns null instead of a path.
            return null;
        }
    }

    /**
     * The bitmap scaled down, keeping its proportions, to fit within maxWidth x maxHeight.
     */
    public static Bitmap zoomImg(Bitmap bitmap, int maxWidth, int maxHeight) {
        // The smaller ratio wins so both sides fit: 1000x500 into 500x500 gives min(0.5, 1.0) =
        // 0.5, so 500x250. A bitmap smaller than the box gets a factor above 1 and is enlarged.
        float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
