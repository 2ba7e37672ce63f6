// Stand-in for Compressor (me.shouheng.compress, not served by Maven Central): only the members this
// app calls.
package me.shouheng.compress.strategy.luban;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import me.shouheng.compress.AbstractStrategy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Samples the image down by a power chosen from its long side and proportions (the usual
 * "long side near 1280 px" rule), then encodes it. Small files can be left as they are.
 */
public class Luban extends AbstractStrategy {
    private int ignoreSizeKb = 100;
    private boolean copyIgnored = false;

    /** Files up to ignoreSizeKb KB are not compressed: copied to a new file when copy, else returned. */
    public void setIgnoreSize(int ignoreSizeKb, boolean copy) {
        this.ignoreSizeKb = ignoreSizeKb;
        this.copyIgnored = copy;
    }

    @Override
    protected File process() throws IOException {
        if (srcFile.length() <= ignoreSizeKb * 1024L) {
            return copyIgnored ? copy(srcFile) : srcFile;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcFile.getPath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("cannot read image size of " + srcFile);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight);
        Bitmap bitmap = BitmapFactory.decodeFile(srcFile.getPath(), options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + srcFile);
        }
        try {
            return writeBitmap(bitmap);
        } finally {
            bitmap.recycle();
        }
    }

    private static int sampleSize(int width, int height) {
        width = width % 2 == 1 ? width + 1 : width;
        height = height % 2 == 1 ? height + 1 : height;
        int longSide = Math.max(width, height);
        int shortSide = Math.min(width, height);
        float scale = (float) shortSide / longSide;
        if (scale > 0.5625f) {
            if (longSide < 1664) {
                return 1;
            } else if (longSide < 4990) {
                return 2;
            } else if (longSide < 10240) {
                return 4;
            }
            return Math.max(1, longSide / 1280);
        } else if (scale > 0.5f) {
            return Math.max(1, longSide / 1280);
        }
        return (int) Math.ceil(longSide / (1280.0 / scale));
    }

    private File copy(File source) throws IOException {
        // The copy keeps the source's own extension, since its bytes are unchanged.
        File out = newOutputFile();
        int dot = source.getName().lastIndexOf('.');
        if (dot >= 0) {
            String name = out.getName();
            out = new File(out.getParentFile(), name.substring(0, name.lastIndexOf('.')) + source.getName().substring(dot));
        }
        InputStream in = new FileInputStream(source);
        try {
            OutputStream os = new FileOutputStream(out);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    os.write(buffer, 0, n);
                }
            } finally {
                os.close();
            }
        } finally {
            in.close();
        }
        return out;
    }
}
