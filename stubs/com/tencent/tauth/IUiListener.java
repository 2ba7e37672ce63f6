// Stand-in for the QQ open SDK (Tencent; not served by Maven Central): the listener of login and
// share calls.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
