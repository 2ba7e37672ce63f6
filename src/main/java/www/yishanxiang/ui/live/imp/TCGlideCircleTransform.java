/*
 * Glide transformation that centre-crops the source to a square of its shorter side and draws it
 * as a circle on a pooled ARGB_8888 bitmap. All instances are equal and share one cache key, so
 * Glide can reuse cached results across them.
 */
package www.yishanxiang.ui.live.imp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Glide transformation that crops an image to a circle.
 */
public class TCGlideCircleTransform extends BitmapTransformation {

    /**
     * Feeds equals, hashCode and the disk cache key, so changing it invalidates results already
     * cached under the old key.
     */
    private static final String ID = "www.yishanxiang.ui.live.imp.TCGlideCircleTransform";

    public TCGlideCircleTransform(Context context) {
        super();
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The shorter side decides the square, and x and y centre it: a 400×300 image gives size
        // 300, x 50 and y 0.
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        int x = (toTransform.getWidth() - size) / 2;
        int y = (toTransform.getHeight() - size) / 2;
        Bitmap squared = Bitmap.createBitmap(toTransform, x, y, size, size);
        // The result is size × size whatever outWidth and outHeight ask for.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader paints the square's pixels, so the circle drawn next shows the image, with
        // the area outside it left as the pooled bitmap's pixels.
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = size / 2f;
        // The centre and radius are both half the side, so the circle touches all four edges of
        // the square.
        canvas.drawCircle(r, r, r, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Any two instances compare equal, since the transform has no settings.
        return o instanceof TCGlideCircleTransform;
    }

    @Override
    public int hashCode() {
        // Matches equals: every instance hashes the same.
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // CHARSET is the one BitmapTransformation provides, so the key bytes do not depend on the
        // device's default charset.
        messageDigest.update(ID.getBytes(CHARSET));
    }
}
