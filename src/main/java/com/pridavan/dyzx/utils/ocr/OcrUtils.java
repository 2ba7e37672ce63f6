/*
 * Starts OCR scans through the OCR SDK and passes each outcome to a caller-supplied Handler as a
 * Message. Callers set an Activity and a Handler, then call recognize with an OcrType. recognize
 * picks the scan method, which starts the SDK with the matching result class. The SDK's success or
 * failure callback packs its values into an Object array in message.obj, with a what code for each
 * card kind. Results are dropped while no Handler is set.
 */
package com.pridavan.dyzx.utils.ocr;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.tencent.ocr.sdk.common.CustomConfigUi;
import com.tencent.ocr.sdk.common.ISdkOcrEntityResultListener;
import com.tencent.ocr.sdk.common.OcrSDKKit;
import com.tencent.ocr.sdk.common.OcrType;
import com.tencent.ocr.sdk.entity.BankCardOcrResult;
import com.tencent.ocr.sdk.entity.BusinessCardOcrResult;
import com.tencent.ocr.sdk.entity.IdCardOcrResult;
import com.pridavan.dyzx.utils.Logger2;

public class OcrUtils {
    /**
     * Created lazily on the first getInstance call, with no locking. activity and handler live on
     * this shared object, so setting them affects every later scan.
     */
    public static OcrUtils instance;
    private String TAG = "TencentOCRUtils";


    public static OcrUtils getInstance() {

        if (instance == null) {
            instance = new OcrUtils();
        }

        return instance;
    }
    /**
     * Passed to the SDK when a scan starts, so it must be set before recognize.
     */
    private Activity activity;
    /**
     * 身份证正面扫描
     */
    // 身份证正面扫描
    private void recognizeIdCardFront(final OcrType type, CustomConfigUi customConfigUi) {
        // The SDK receives the Activity held at call time and IdCardOcrResult as the entity class.
        // The listener runs later, so handler is read at that point.
        OcrSDKKit.getInstance().startProcessOcrResultEntity(activity, type, customConfigUi, IdCardOcrResult.class, new ISdkOcrEntityResultListener<IdCardOcrResult>() {
            @Override
            public void onProcessSucceed(IdCardOcrResult result, String requestId) {

                // With no Handler set, the result is discarded without notice.
                if (handler == null) {
                    return;
                }


                Message message = handler.obtainMessage();
                // Success payload: index 0 is the result entity, 1 is requestId and 2 is the
                // OcrType. The type lets the receiver tell front from back, because both sides use
                // 4098.
                Object[] param = {result, requestId, type};
                message.what = 4098;
                message.obj = param;
                handler.sendMessage(message);

            }

            @Override
            public void onProcessFailed(String errorCode, String message, String requestId) {
                Logger2.debug(TAG, "errorCode:" + errorCode + " message:" + message);

                if (handler == null) {
                    return;
                }


                Message m = handler.obtainMessage();
                // Failure payload: errorCode, message and requestId, with the OcrType at index 3.
                // Front and back failures share 4099.
                Object[] param = {errorCode, message, requestId, type};
                m.what = 4099;
                m.obj = param;
                handler.sendMessage(m);

            }
        });
    }

    /**
     * 身份证反面扫描
     */
    // 身份证反面扫描
    private void recognizeIdCardBack(final OcrType type, CustomConfigUi customConfigUi) {
        // Same flow as the front scan, including the shared 4098 and 4099 codes; only the OcrType
        // in the payload differs.
        OcrSDKKit.getInstance().startProcessOcrResultEntity(activity, type, customConfigUi, IdCardOcrResult.class, new ISdkOcrEntityResultListener<IdCardOcrResult>() {
            @Override
            public void onProcessSucceed(IdCardOcrResult result, String requestId) {

                if (handler == null) {
                    return;
                }


                Message message = handler.obtainMessage();
                Object[] param = {result, requestId, type};
                message.what = 4098;
                message.obj = param;
                handler.sendMessage(message);

            }

            @Override
            public void onProcessFailed(String errorCode, String message, String requestId) {
                Logger2.debug(TAG, "errorCode:" + errorCode + " message:" + message);

                if (handler == null) {
                    return;
                }


                Message m = handler.obtainMessage();
                Object[] param = {errorCode, message, requestId, type};
                m.what = 4099;
                m.obj = param;
                handler.sendMessage(m);
            }
        });
    }


    /**
     * 银行卡扫描
     */
    // 银行卡扫描
    private void recognizeBankCard(final OcrType type, CustomConfigUi customConfigUi) {
        // Bank card scans send 4100 on success and 4101 on failure. The payload layouts match the
        // ID card scans, with a BankCardOcrResult at index 0.
        OcrSDKKit.getInstance().startProcessOcrResultEntity(activity, type, customConfigUi, BankCardOcrResult.class, new ISdkOcrEntityResultListener<BankCardOcrResult>() {
            @Override
            public void onProcessSucceed(BankCardOcrResult result, String requestId) {


                if (handler == null) {
                    return;
                }


                Message message = handler.obtainMessage();
                Object[] param = {result, requestId, type};
                message.what = 4100;
                message.obj = param;
                handler.sendMessage(message);

            }

            @Override
            public void onProcessFailed(String errorCode, String message, String requestId) {
                Logger2.debug(TAG, "errorCode:" + errorCode + " message:" + message);


                if (handler == null) {
                    return;
                }


                Message m = handler.obtainMessage();
                Object[] param = {errorCode, message, requestId, type};
                m.what = 4101;
                m.obj = param;
                handler.sendMessage(m);
            }
        });
    }


    /**
     * 名片扫描
     */
    // 名片扫描
    private void recognizeBusinessCard(final OcrType type, CustomConfigUi customConfigUi) {
        // Business card scans send 4102 and 4103. The entity or the error fields come first and
        // the OcrType comes last.
        OcrSDKKit.getInstance().startProcessOcrResultEntity(activity, type, customConfigUi, BusinessCardOcrResult.class, new ISdkOcrEntityResultListener<BusinessCardOcrResult>() {
            @Override
            public void onProcessSucceed(BusinessCardOcrResult result, String requestId) {


                if (handler == null) {
                    return;
                }


                Message message = handler.obtainMessage();
                Object[] param = {result, requestId, type};
                message.what = 4102;
                message.obj = param;
                handler.sendMessage(message);

            }

            @Override
            public void onProcessFailed(String errorCode, String message, String requestId) {
                Logger2.debug(TAG, "errorCode:" + errorCode + " message:" + message);


                if (handler == null) {
                    return;
                }


                Message m = handler.obtainMessage();
                Object[] param = {errorCode, message, requestId, type};
                m.what = 4103;
                m.obj = param;
                handler.sendMessage(m);
            }
        });
    }

    /**
     * 资源的释放
     */
    public void release2() {
        // Releases the SDK's shared instance. activity and handler stay set on this object.
        OcrSDKKit.getInstance().release();
    }


    public void recognize(OcrType ocrType, CustomConfigUi customConfigUi) {
        // Only the four listed types start a scan. Any other OcrType falls to default, starts
        // nothing and sends no Message.
        switch (ocrType) {
            case IDCardOCR_FRONT:
                // 身份证正面扫描
                recognizeIdCardFront(ocrType, customConfigUi);
                break;
            case IDCardOCR_BACK:
                // 身份证反面扫描
                recognizeIdCardBack(ocrType, customConfigUi);
                break;
            case BankCardOCR:
                // 银行卡扫描
                recognizeBankCard(ocrType, customConfigUi);

                break;
            case BusinessCardOCR:
                // 名片扫描
                recognizeBusinessCard(ocrType, customConfigUi);
                break;
            default:
                break;

        }
    }

    public OcrUtils setActivity(Activity mActivity) {
        this.activity = mActivity;
        return this;
    }

    /**
     * Read inside each SDK callback, so replacing or clearing it before a scan finishes changes or
     * drops where that result goes.
     */
    private Handler handler;

    /**
     * Returns this so calls can chain, for example
     * getInstance().setActivity(a).setHandler(h).recognize(type, ui).
     */
    public OcrUtils setHandler(Handler mHandler) {
        this.handler = mHandler;
        return this;
    }

}
