/*
 * Fetches a URL asynchronously through one shared OkHttp client and streams the response body into
 * dir/fileName. Along the way it reports percentage progress, then the saved file or the failure,
 * to a listener. get() hands out the single instance, and download() builds the request and
 * returns at once. Apart from a malformed URL, every callback comes from OkHttp's callback thread.
 */
package www.yishanxiang.core.apis;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file into a folder, telling the listener the progress in percent. The listener is
 * called on the download thread.
 */
public class DownloadUtil {

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }

    private static DownloadUtil instance;
    private final OkHttpClient client = new OkHttpClient();

    /**
     * Synchronized so that two threads calling it at first use cannot create two instances, and so
     * two clients.
     */
    public static synchronized DownloadUtil get() {
        if (instance == null) {
            instance = new DownloadUtil();
        }
        return instance;
    }

    public void download(String url, final String dir, final String fileName, final OnDownloadListener listener) {
        Request request;
        try {
            // A malformed URL makes the builder throw IllegalArgumentException. That case is
            // reported here on the caller's thread, and no call is made.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            listener.onDownloadFailed(e);
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                // A non-2xx status or a missing body counts as a failure; for example, a 404
                // reports "Unexpected code 404".
                if (!response.isSuccessful() || body == null) {
                    listener.onDownloadFailed(new IOException("Unexpected code " + response.code()));
                    return;
                }
                File folder = new File(dir);
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                File file = new File(folder, fileName);
                // contentLength is -1 when the server sends no length, and progress is then
                // skipped by the check below.
                long total = body.contentLength();
                try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long sum = 0;
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        sum += len;
                        // The percentage is computed in long, so sum * 100 cannot overflow int.
                        // With total 20000, a first chunk of 8192 gives 8192 * 100 / 20000 = 40.
                        // Small chunks may repeat the same value.
                        if (total > 0) {
                            listener.onDownloading((int) (sum * 100 / total));
                        }
                    }
                    out.flush();
                    listener.onDownloadSuccess(file);
                } catch (Exception e) {
                    listener.onDownloadFailed(e);
                }
            }
        });
    }
}
