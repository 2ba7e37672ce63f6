// Stand-in for the Tencent IM SDK (imsdk 5.1.62; native core, not loaded on the JVM): the send
// states of a legacy message.
package com.tencent.imsdk;

public enum TIMMessageStatus {
    Invalid(0),
    Sending(1),
    SendSucc(2),
    SendFail(3);

    private final int status;

    TIMMessageStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
