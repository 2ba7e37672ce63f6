// Stand-in for the Tencent IM SDK (imsdk 5.1.62; native core, not loaded on the JVM): a V2 message,
// built and read locally.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;

    private int elemType = V2TIM_ELEM_TYPE_NONE;
    private V2TIMCustomElem customElem;

    public int getElemType() {
        return elemType;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public void setCustomElem(V2TIMCustomElem customElem) {
        this.customElem = customElem;
        this.elemType = V2TIM_ELEM_TYPE_CUSTOM;
    }
}
