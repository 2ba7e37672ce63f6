/*
 * Draws the source as a filled circle inside a white ring on a square bitmap taken from Glide's
 * pool. Every instance counts as the same transform for Glide's caches.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import www.yishanxiang.utils.AndroidUtilities;

/**
 * Glide transformation that cuts an avatar to a circle with a white border.
 */
public class AvatarBorderTransform extends BitmapTransformation {

    private static final String ID = "www.yishanxiang.ui.component.AvatarBorderTransform";
    private final float borderWidth;

    public AvatarBorderTransform(Context context) {
        borderWidth = AndroidUtilities.dp(1.5f);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The result's side is the shorter source side, and outWidth and outHeight are not used.
        // The shader is not offset, so a non-square source shows its top-left square.
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float radius = size / 2f;
        // The fill stops borderWidth short of the edge, and the stroke, centred half a border in,
        // covers exactly the rest. For example, size 100 with border 3 gives a fill out to 47 and
        // a ring from 47 to 50.
        canvas.drawCircle(radius, radius, radius - borderWidth, paint);
        Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
        border.setStyle(Paint.Style.STROKE);
        border.setColor(0xffffffff);
        border.setStrokeWidth(borderWidth);
        canvas.drawCircle(radius, radius, radius - borderWidth / 2, border);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // All instances are equal and share the ID key, so borderWidth is not part of the cache
        // key.
        return o instanceof AvatarBorderTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
    }
}
