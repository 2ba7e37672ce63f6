// Stand-in for Tencent's UGC video upload module (TXUGCPublish, bundled as source under this
// package; not served by Maven Central): only the members this app calls.
package com.pridavan.dyzx.txugcpublish;

/** Outcome of one upload: errorCode 0 with the video's id and addresses, or an error. */
public class PublishResult {
    public int errorCode;
    public String errorMessage;
    public String videoId;
    public String videoUrl;
    public String coverUrl;
}
