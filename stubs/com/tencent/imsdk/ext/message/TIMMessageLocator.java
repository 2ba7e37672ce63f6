// Stand-in for the Tencent IM SDK (imsdk 5.1.62; native core, not loaded on the JVM): identifies one
// message, for example one that was revoked.
package com.tencent.imsdk.ext.message;

public class TIMMessageLocator {
    private final String msgId;
    private final boolean revoked;

    public TIMMessageLocator(String msgId, boolean revoked) {
        this.msgId = msgId;
        this.revoked = revoked;
    }

    public String getMsgId() {
        return msgId;
    }

    public boolean isRevokedMsg() {
        return revoked;
    }
}
