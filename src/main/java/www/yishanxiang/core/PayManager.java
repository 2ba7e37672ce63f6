/*
 * Turns payment data the server has prepared into calls on the WeChat and Alipay SDKs. wxPay
 * copies the JSON fields into a PayReq and hands it to the shared WeChat API object, then returns
 * at once; any outcome arrives later, outside this class. alipay runs the blocking Alipay payV2
 * call on a new thread, then moves to the UI thread to post paySuccess with the caller's code or
 * to log the raw result. getInstance hands out one shared instance, created on first use, which
 * holds no state.
 */
package www.yishanxiang.core;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.json.JSONObject;

import java.util.Map;

import www.yishanxiang.core.third.wechat.WxApiHelper;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.LogUtils;

/**
 * Hands an order the server has prepared to the WeChat or Alipay app. A payment the wallet
 * reports as done is posted as NotificationController.paySuccess; anything else leaves the order
 * unpaid.
 */
public class PayManager {

    private static final String TAG = "PayManager";
    private static PayManager instance;

    /**
     * Synchronized so that two threads calling at once cannot each create an instance.
     */
    public static synchronized PayManager getInstance() {
        if (instance == null) {
            instance = new PayManager();
        }
        return instance;
    }

    /**
     * reqInfo is the server's JSON of the WeChat pay request (appid, partnerid, prepayid,
     * package, noncestr, timestamp, sign); extData comes back with WeChat's answer.
     */
    public void wxPay(String reqInfo, String extData) {
        try {
            JSONObject json = new JSONObject(reqInfo);
            PayReq req = new PayReq();
            // optString gives an empty string for a missing key instead of throwing, so a partial
            // reply still builds a request; only reqInfo that is not a JSON object reaches the
            // catch.
            req.appId = json.optString("appid");
            req.partnerId = json.optString("partnerid");
            req.prepayId = json.optString("prepayid");
            req.packageValue = json.optString("package");
            req.nonceStr = json.optString("noncestr");
            req.timeStamp = json.optString("timestamp");
            req.sign = json.optString("sign");
            req.extData = extData;
            // A false return is only logged; the caller gets no signal and nothing is posted.
            if (!WxApiHelper.getWXAPI().sendReq(req)) {
                LogUtils.d(TAG, "WeChat did not take the pay request");
            }
        } catch (Exception e) {
            LogUtils.e(TAG, e);
        }
    }

    /**
     * Pays the signed Alipay order on a background thread; code names the paying screen's
     * purpose and is passed with the success notification.
     */
    public void alipay(final String orderInfo, final int code, final Activity activity) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, so it must stay off the UI thread; the
                // second argument is the SDK's show-loading flag.
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                // A null map, or any resultStatus other than "9000", leaves paid false.
                final boolean paid = result != null && "9000".equals(result.get("resultStatus"));
                // Posting and logging both run on the UI thread, not on the worker thread.
                AndroidUtilities.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        if (paid) {
                            NotificationController.getInstance().postNotification(NotificationController.paySuccess, String.valueOf(code));
                        } else {
                            LogUtils.d(TAG, "Alipay did not pay: " + result);
                        }
                    }
                });
            }
        }).start();
    }
}
