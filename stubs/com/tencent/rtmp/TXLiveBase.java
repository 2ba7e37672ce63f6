// Stand-in for the LiteAV SDK (Tencent; native core, not loaded on the JVM): only the members this
// app calls. The licence is only kept; no licence server is asked.
package com.tencent.rtmp;

import android.content.Context;

public class TXLiveBase {

    private static TXLiveBase instance;
    private static TXLiveBaseListener listener;

    private String licenceUrl;
    private String licenceKey;

    public static synchronized TXLiveBase getInstance() {
        if (instance == null) {
            instance = new TXLiveBase();
        }
        return instance;
    }

    public void setLicence(Context context, String url, String key) {
        this.licenceUrl = url;
        this.licenceKey = key;
    }

    public static void setListener(TXLiveBaseListener baseListener) {
        // The listener is only stored and never called here, while the SDK sends its logs to
        // onLog.
        listener = baseListener;
    }
}
