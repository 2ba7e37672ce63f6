// Stand-in for ShareSDK (cn.sharesdk, not served by Maven Central): only the members this app calls.
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {

    public static final String NAME = "QZone";

    public QZone() {
        super(NAME);
    }
}
