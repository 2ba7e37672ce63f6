// Stand-in for Compressor (me.shouheng.compress, not served by Maven Central): only the members this
// app calls, under the obfuscated names it uses.
package me.shouheng.compress;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

/** One source image and the output settings its strategy will use. */
public class b {
    /** Entry point: b.j.c(context, file). */
    public static final a j = new a();

    public static class a {
        a() {
        }

        /** Starts a compression of the given image file. */
        public b c(Context context, File file) {
            return new b(context, file);
        }
    }

    private final Context context;
    private final File srcFile;
    private int quality = 75;
    private Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

    b(Context context, File srcFile) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.srcFile = srcFile;
    }

    /** The encoder quality, 0 to 100 (PNG ignores it). */
    public b d(int quality) {
        this.quality = quality;
        return this;
    }

    /** The output format. */
    public b c(Bitmap.CompressFormat format) {
        this.format = format;
        return this;
    }

    /** Hands this image and its settings to the strategy, which then runs with a(). */
    public <T extends AbstractStrategy> T e(T strategy) {
        strategy.setUp(context, srcFile, quality, format);
        return strategy;
    }
}
