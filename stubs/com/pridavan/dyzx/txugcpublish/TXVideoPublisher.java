// Stand-in for Tencent's UGC video upload module (TXUGCPublish, bundled as source under this
// package; not served by Maven Central): only the members this app calls. The upload goes to
// Tencent's video cloud, which cannot be reached here. With the system property app.server set, the
// video (and the cover, when it is a file) is put to the server stand-in at /vod/<name> instead,
// and the listener gets their addresses on the main thread, as the module reports; unset, a valid
// request is refused as unavailable and no listener callback follows (as for any upload that does
// not start).
package com.pridavan.dyzx.txugcpublish;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.UUID;

public class TXVideoPublisher {
    private TXUGCPublishTypeDef.ITXVideoPublishListener listener;

    public TXVideoPublisher(Context context, String userId) {
    }

    public void setListener(TXUGCPublishTypeDef.ITXVideoPublishListener listener) {
        this.listener = listener;
    }

    public void setPublishListener(TXUGCPublishTypeDef.ITXVideoPublishListener listener) {
        setListener(listener);
    }

    /** Returns 0 when the upload started, otherwise a PUBLISH_RESULT_ code. */
    public int publishVideo(PublishOptions options) {
        if (options == null || TextUtils.isEmpty(options.videoPath) || !new File(options.videoPath).canRead()) {
            return TXUGCPublishTypeDef.PUBLISH_RESULT_INVALID_OPTIONS;
        }
        String server = System.getProperty("app.server");
        if (TextUtils.isEmpty(server)) {
            return TXUGCPublishTypeDef.PUBLISH_RESULT_UPLOAD_UNAVAILABLE;
        }
        new Thread(() -> upload(server, options)).start();
        return TXUGCPublishTypeDef.PUBLISH_RESULT_OK;
    }

    public int publish(PublishOptions options) {
        return publishVideo(options);
    }

    private void upload(String server, PublishOptions options) {
        File video = new File(options.videoPath);
        PublishResult result = new PublishResult();
        try {
            String id = UUID.randomUUID().toString().replace("-", "");
            result.videoUrl = put(server + "/vod/" + id + ".mp4", video);
            if (!TextUtils.isEmpty(options.coverPath) && new File(options.coverPath).canRead()) {
                result.coverUrl = put(server + "/vod/" + id + ".jpg", new File(options.coverPath));
            }
            result.videoId = id;
        } catch (IOException e) {
            result.errorCode = TXUGCPublishTypeDef.PUBLISH_RESULT_UPLOAD_UNAVAILABLE;
            result.errorMessage = e.toString();
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                if (result.errorCode == 0) {
                    // Progress is reported once, with the whole file length as both counts, just
                    // before completion, while Tencent's module reports it repeatedly as the
                    // upload runs.
                    listener.onPublishProgress(video.length(), video.length());
                }
                listener.onPublishComplete(result);
            }
        });
    }

    private static String put(String address, File file) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        connection.setRequestMethod("PUT");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            Files.copy(file.toPath(), out);
        }
        if (connection.getResponseCode() != 200) {
            throw new IOException("upload answered " + connection.getResponseCode());
        }
        return address;
    }
}
