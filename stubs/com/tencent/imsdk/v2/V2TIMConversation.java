// Stand-in for the Tencent IM SDK (imsdk 5.1.62; native core, not loaded on the JVM): the conversation
// types of the V2 API.
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;
}
