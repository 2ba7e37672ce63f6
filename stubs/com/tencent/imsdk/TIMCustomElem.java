// Stand-in for the Tencent IM SDK (imsdk 5.1.62; native core, not loaded on the JVM): a part with the
// sender's own data.
package com.tencent.imsdk;

public class TIMCustomElem extends TIMElem {
    private byte[] data;

    public TIMCustomElem() {
        type = TIMElemType.Custom;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
