/*
 * Downloads a URL into a file with OkGo's shared OkHttp client and reports each stage to an
 * OnDownloadListener on the main thread. download posts onStart and enqueues the call. The network
 * thread then streams the body to disk, posting progress after each chunk and success at the end.
 * Every failure goes through fail, which stays silent for cancelled calls. The single instance
 * holds only the main-thread Handler, so callbacks run in the order they were posted.
 */
package com.pridavan.dyzx.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a file into a folder, reporting start, progress (0 to 1), success and failure on the
 * main thread.
 */
public class DownloadUtil {
    /**
     * Created lazily under the class lock by getInstance.
     */
    private static DownloadUtil instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized DownloadUtil getInstance() {
        if (instance == null) {
            instance = new DownloadUtil();
        }
        return instance;
    }

    /**
     * The app's external cache folder, or the internal one when there is no external storage.
     */
    public String getExternalCachePath(Context context) {
        File dir = context.getExternalCacheDir();
        return (dir != null ? dir : context.getCacheDir()).getAbsolutePath();
    }

    public void download(String url, String destDir, String fileName, OnDownloadListener listener) {
        // Posted rather than called, so onStart runs on the main thread wherever download is
        // called from, and always before any progress.
        mainHandler.post(listener::onStart);
        // The URL is also the request tag, so the call can be found by its address through the
        // client.
        Request request = new Request.Builder().url(url).tag(url).build();
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, java.io.IOException e) {
                fail(call, listener, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                File dir = new File(destDir);
                File file = new File(dir, fileName);
                // Closing the response here releases the connection on every path, including the
                // HTTP error thrown below.
                try (Response body = response) {
                    // A non-2xx status or a missing body becomes an IOException, so it takes the
                    // same failure path as a network error.
                    if (!body.isSuccessful() || body.body() == null) {
                        throw new java.io.IOException("HTTP " + body.code());
                    }
                    // The result is ignored; if the folder cannot be made, opening the file below
                    // throws and the failure is reported.
                    dir.mkdirs();
                    // -1 when the server sends no length.
                    long total = body.body().contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            // Example: with total 20000, the first 8192-byte chunk gives 0.4096.
                            // With an unknown length (total -1), progress stays 0 until success.
                            final float progress = total > 0 ? done / (float) total : 0;
                            mainHandler.post(() -> listener.onProgress(progress, total));
                        }
                    }
                    // Runs only after both streams are closed, so the file is complete when the
                    // listener receives it.
                    mainHandler.post(() -> {
                        listener.onSuccess(file);
                        listener.onDownloadSuccess(file);
                    });
                } catch (Exception e) {
                    fail(call, listener, e);
                }
            }
        });
    }

    /**
     * Reports a failure, unless the call was cancelled (a retry cancels the download it replaces).
     */
    private void fail(Call call, OnDownloadListener listener, Exception e) {
        if (call.isCanceled()) {
            return;
        }
        mainHandler.post(() -> {
            listener.onError(e);
            listener.onDownloadFailed(e);
        });
    }

    /**
     * Callers override the steps they follow; success and failure are reported under both names.
     */
    public interface OnDownloadListener {
        default void onStart() {
        }

        default void onProgress(float progress, long total) {
        }

        default void onSuccess(File file) {
        }

        default void onDownloadSuccess(File file) {
        }

        default void onError(Exception e) {
        }

        default void onDownloadFailed(Exception e) {
        }
    }
}
