// Stand-in for the Tencent OCR SDK (vendor download, not served): only the members this app calls.
// Cards are recognised on Tencent's servers, which are not reached from here, so every start is
// answered with onProcessFailed.
package com.tencent.ocr.sdk.common;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class OcrSDKKit {
    public static final String ERROR_NOT_INIT = "OcrSdk.SdkNotInit";
    public static final String ERROR_UNAVAILABLE = "OcrSdk.ServiceUnavailable";

    private static OcrSDKKit instance;

    private OcrSDKConfig config;

    public static synchronized OcrSDKKit getInstance() {
        if (instance == null) {
            instance = new OcrSDKKit();
        }
        return instance;
    }

    public void initWithConfig(Context context, OcrSDKConfig config) {
        this.config = config;
    }

    /**
     * The activity, card type, UI options and result class are ignored here; the SDK instead
     * starts its card capture screen from the activity.
     */
    public <T> void startProcessOcrResultEntity(Activity activity, OcrType ocrType, CustomConfigUi customConfigUi,
                                                Class<T> resultClass, final ISdkOcrEntityResultListener<T> listener) {
        if (listener == null) {
            return;
        }
        final String code = config == null ? ERROR_NOT_INIT : ERROR_UNAVAILABLE;
        final String message = config == null ? "OCR SDK is not initialised" : "OCR service unavailable";
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onProcessFailed(code, message, "");
            }
        });
    }

    public void release() {
        config = null;
    }
}
