// Stand-in for the Tencent IM SDK (imsdk 5.1.62; native core, not loaded on the JVM): a custom part of
// a V2 message.
package com.tencent.imsdk.v2;

public class V2TIMCustomElem {
    private byte[] data;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
