// Stand-in for the Tencent IM SDK (imsdk 5.1.62; native core, not loaded on the JVM): one part of a
// legacy message.
package com.tencent.imsdk;

public class TIMElem {
    protected TIMElemType type = TIMElemType.Invalid;

    public TIMElemType getType() {
        return type;
    }
}
