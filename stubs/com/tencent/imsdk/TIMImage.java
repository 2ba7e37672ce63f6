// Stand-in for the Tencent IM SDK (imsdk 5.1.62; native core, not loaded on the JVM): one size of an
// image part.
package com.tencent.imsdk;

public class TIMImage {
    private String url = "";

    public String getUrl() {
        return url;
    }
}
