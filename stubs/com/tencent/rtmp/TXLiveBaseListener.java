// Stand-in for the LiteAV SDK (Tencent; native core, not loaded on the JVM): SDK-wide events.
package com.tencent.rtmp;

public abstract class TXLiveBaseListener {
    public void onLog(int level, String module, String log) {
    }

    public void onUpdateNetworkTime(int errCode, String errMsg) {
    }
}
