// Stand-in for Compressor (me.shouheng.compress, not served by Maven Central): only the members this
// app calls.
package me.shouheng.compress.strategy.compress;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import me.shouheng.compress.AbstractStrategy;

import java.io.File;
import java.io.IOException;

/** Scales the image down to fit a maximum width and height, then encodes it. */
public class Compressor extends AbstractStrategy {
    private Bitmap.Config config = Bitmap.Config.ARGB_8888;
    private float maxWidth = 612;
    private float maxHeight = 816;

    /** The bitmap config used while decoding and scaling. */
    public void setConfig(Bitmap.Config config) {
        this.config = config;
    }

    /** Maximum output height in px. */
    public void setMaxHeight(float maxHeight) {
        this.maxHeight = maxHeight;
    }

    /** Maximum output width in px. */
    public void setMaxWidth(float maxWidth) {
        this.maxWidth = maxWidth;
    }

    /** The scale mode; 0, the only one this stand-in has, fits the image inside the maximum box. */
    public void setScaleMode(int scaleMode) {
        // Any other value throws here, while the library accepts its other scale modes and scales
        // by them instead of failing.
        if (scaleMode != 0) {
            throw new IllegalArgumentException("unsupported scale mode " + scaleMode);
        }
    }

    @Override
    protected File process() throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcFile.getPath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("cannot read image size of " + srcFile);
        }
        float ratio = Math.min(1f, Math.min(maxWidth / bounds.outWidth, maxHeight / bounds.outHeight));
        int targetWidth = Math.max(1, Math.round(bounds.outWidth * ratio));
        int targetHeight = Math.max(1, Math.round(bounds.outHeight * ratio));

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = config;
        int sample = 1;
        while (bounds.outWidth / (sample * 2) >= targetWidth && bounds.outHeight / (sample * 2) >= targetHeight) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        Bitmap decoded = BitmapFactory.decodeFile(srcFile.getPath(), options);
        if (decoded == null) {
            throw new IOException("cannot decode " + srcFile);
        }
        Bitmap scaled = decoded.getWidth() == targetWidth && decoded.getHeight() == targetHeight
                ? decoded : Bitmap.createScaledBitmap(decoded, targetWidth, targetHeight, true);
        try {
            return writeBitmap(scaled);
        } finally {
            if (scaled != decoded) {
                scaled.recycle();
            }
            decoded.recycle();
        }
    }
}
