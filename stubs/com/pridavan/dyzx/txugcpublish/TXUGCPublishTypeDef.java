// Stand-in for Tencent's UGC video upload module (TXUGCPublish, bundled as source under this
// package; not served by Maven Central): only the members this app calls.
package com.pridavan.dyzx.txugcpublish;

public class TXUGCPublishTypeDef {
    /** publish() results: started, bad options (no readable video file), no upload service. */
    public static final int PUBLISH_RESULT_OK = 0;
    public static final int PUBLISH_RESULT_INVALID_OPTIONS = 1;
    public static final int PUBLISH_RESULT_UPLOAD_UNAVAILABLE = 2;

    public interface ITXVideoPublishListener {
        void onPublishProgress(long uploadBytes, long totalBytes);

        void onPublishComplete(PublishResult result);
    }
}
