// Stand-in for the Tencent IM SDK (imsdk 5.1.62; native core, not loaded on the JVM): the kinds of
// legacy conversation.
package com.tencent.imsdk;

public enum TIMConversationType {
    Invalid,
    C2C,
    Group,
    System
}
