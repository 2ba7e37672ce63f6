// Stand-in for Tencent's UGC video upload module (TXUGCPublish, bundled as source under this
// package; not served by Maven Central): only the members this app calls.
package com.pridavan.dyzx.txugcpublish;

/** What to upload: the upload signature, the video and cover files, their title and description. */
public class PublishOptions {
    public String signature;
    public String videoPath;
    public String coverPath;
    public String title;
    public String description;
    public boolean enableWatermark;
}
