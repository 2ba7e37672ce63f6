// Stand-in for the QQ open SDK (Tencent; not served by Maven Central): the constants this app
// uses.
package com.tencent.connect.common;

public class Constants {
    public static final int REQUEST_QQ_SHARE = 10103;
    public static final int REQUEST_QZONE_SHARE = 10104;

    public static final int ERROR_QQ_NOT_INSTALLED = -6;
}
