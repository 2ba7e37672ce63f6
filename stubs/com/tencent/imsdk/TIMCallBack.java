// Stand-in for the Tencent IM SDK (imsdk 5.1.62; native core, not loaded on the JVM): the result of a
// call with no value.
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
