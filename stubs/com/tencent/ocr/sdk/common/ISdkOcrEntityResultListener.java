// Stand-in for the Tencent OCR SDK (vendor download, not served): receives one recognition result.
package com.tencent.ocr.sdk.common;

public interface ISdkOcrEntityResultListener<T> {
    void onProcessSucceed(T result, String requestId);

    void onProcessFailed(String errorCode, String message, String requestId);
}
