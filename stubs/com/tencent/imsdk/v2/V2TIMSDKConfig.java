// Stand-in for the Tencent IM SDK (imsdk 5.1.62; native core, not loaded on the JVM): the options
// given at SDK start.
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
}
