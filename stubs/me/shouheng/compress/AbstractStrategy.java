// Stand-in for Compressor (me.shouheng.compress, not served by Maven Central): only the members this
// app calls.
// What every strategy shares: its input, the output settings, and running off the main thread.
package me.shouheng.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import me.shouheng.compress.listener.CompressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class AbstractStrategy {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final AtomicInteger COUNTER = new AtomicInteger();

    protected Context context;
    protected File srcFile;
    protected int quality;
    protected Bitmap.CompressFormat format;
    private CompressListener listener;

    void setUp(Context context, File srcFile, int quality, Bitmap.CompressFormat format) {
        this.context = context;
        this.srcFile = srcFile;
        this.quality = quality;
        this.format = format;
    }

    /** The listener told of the start and the result. */
    public void setCompressListener(CompressListener listener) {
        this.listener = listener;
    }

    /** Compresses in the background; the listener hears the result on the main thread. */
    public void launch() {
        final Handler main = new Handler(Looper.getMainLooper());
        if (listener != null) {
            listener.onStart();
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                File result = null;
                Throwable error = null;
                try {
                    if (srcFile == null || !srcFile.exists()) {
                        throw new IOException("no source image: " + srcFile);
                    }
                    result = process();
                } catch (Throwable t) {
                    error = t;
                }
                final File file = result;
                final Throwable failure = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener == null) {
                            return;
                        }
                        if (failure != null) {
                            listener.onError(failure);
                        } else {
                            listener.onSuccess(file);
                        }
                    }
                });
            }
        });
    }

    /** Makes the output file; runs off the main thread. */
    protected abstract File process() throws IOException;

    /** A new file in the app's cache for one output. */
    protected File newOutputFile() throws IOException {
        File dir = new File(context.getCacheDir(), "compressor");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        String extension = format == Bitmap.CompressFormat.PNG ? ".png" : format == Bitmap.CompressFormat.JPEG ? ".jpg" : ".webp";
        return new File(dir, System.currentTimeMillis() + "_" + COUNTER.incrementAndGet() + extension);
    }

    protected File writeBitmap(Bitmap bitmap) throws IOException {
        File out = newOutputFile();
        OutputStream stream = new FileOutputStream(out);
        try {
            if (!bitmap.compress(format, quality, stream)) {
                throw new IOException("cannot encode " + out);
            }
        } finally {
            stream.close();
        }
        return out;
    }
}
