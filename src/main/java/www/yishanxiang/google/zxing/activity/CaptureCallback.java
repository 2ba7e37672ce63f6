/*
 * Receives true once a scanned code has opened its screen, and false otherwise.
 */
package www.yishanxiang.google.zxing.activity;

/**
 * Told whether a scanned code was handled.
 */
public interface CaptureCallback {
    void onCallBack(boolean result);
}
