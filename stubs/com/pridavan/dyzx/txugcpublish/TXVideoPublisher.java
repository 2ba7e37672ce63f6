// Stand-in for Tencent's UGC video upload module (TXUGCPublish, bundled as source under this
// package; not served by Maven Central): only the members this app calls. The upload goes to
// Tencent's cloud, which cannot be reached here, so a valid request is refused as unavailable and
// no listener callback follows (as for any upload that does not start).
package com.pridavan.dyzx.txugcpublish;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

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
        return TXUGCPublishTypeDef.PUBLISH_RESULT_UPLOAD_UNAVAILABLE;
    }

    public int publish(PublishOptions options) {
        return publishVideo(options);
    }
}
