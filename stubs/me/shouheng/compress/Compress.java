// Stand-in for Compressor (me.shouheng.compress, not served by Maven Central): only the members this
// app calls.
package me.shouheng.compress;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

/** One source image and the output settings its strategy will use. */
public class Compress {
    /** Entry point: Compress.Companion.with(context, file). */
    public static final Companion Companion = new Companion();

    public static class Companion {
        Companion() {
        }

        /** Starts a compression of the given image file. */
        public Compress with(Context context, File file) {
            return new Compress(context, file);
        }
    }

    private final Context context;
    private final File srcFile;
    private int quality = 75;
    private Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

    Compress(Context context, File srcFile) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.srcFile = srcFile;
    }

    /** The encoder quality, 0 to 100 (PNG ignores it). */
    public Compress setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    /** The output format. */
    public Compress setFormat(Bitmap.CompressFormat format) {
        this.format = format;
        return this;
    }

    /** Hands this image and its settings to the strategy, which then runs with launch(). */
    public <T extends AbstractStrategy> T strategy(T strategy) {
        strategy.setUp(context, srcFile, quality, format);
        return strategy;
    }
}
