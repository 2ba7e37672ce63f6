/*
 * Builds and sends WeChat Pay requests from a server-provided WxPayBean, and can also launch a
 * WeChat mini program. pay makes sure the shared static IWXAPI exists through getApi, checks that
 * WeChat is installed, fills a PayReq from the bean's data, and signs it with buildSign before
 * sending. The signature covers six request fields joined as name=value pairs, followed by the
 * key. launchMiniProgram creates its own API handle and does not touch the shared one.
 */
package app.wechat;

import android.content.Context;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.bean.student.WxPayBean;
import com.pridavan.dyzx.utils.SignUtils;
import com.pridavan.dyzx.utils.ToastHelper;

import java.util.LinkedList;
import java.util.List;

import www.yishanxiang.R;

public class WxPayManager {
    /**
     * Shared handle created by getApi; fillPayRequest and checkWxInstalled dereference it
     * directly, so getApi must have run first, as pay ensures.
     */
    private static IWXAPI wxApi;

    /**
     * One name/value pair for buildSign; its position in the list is its position in the signed
     * string.
     */
    public static class SignParam {
        String name;
        String value;

        public SignParam() {
        }

        public SignParam(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

    /**
     * Appends every pair as name=value&, then key= and the API key, digests the bytes with
     * SignUtils and upper-cases the hex. For example, pairs appid=a and noncestr=n give
     * "appid=a&noncestr=n&key=" plus the key before hashing. The pairs are not sorted here, so the
     * caller's order is the signed order.
     */
    private static String buildSign(List<SignParam> params) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < params.size(); i++) {
            sb.append(params.get(i).name);
            sb.append('=');
            sb.append(params.get(i).value);
            sb.append('&');
        }
        sb.append("key=").append("YOUR_WECHAT_PAY_API_KEY");

        String appSign = SignUtils.digestHex(sb.toString().getBytes()).toUpperCase();
        return appSign;
    }

    private static void fillPayRequest(PayReq req, WxPayBean bean) {
        if (!wxApi.isWXAppInstalled()) {
            ToastHelper.showTipToast(MyApplication.instance.getString(R.string.please_install_the_wechat_client_first));
            return;
        } else {
            req.appId = "YOUR_WECHAT_APP_ID";
            req.partnerId = bean.getData().getPartnerid();
            req.prepayId = bean.getData().getPrepayid();
            req.nonceStr = bean.getData().getNoncestr();
            // The timestamp is turned into a string here, so the value signed below is the same
            // text that is sent.
            req.timeStamp = String.valueOf(bean.getData().getTimestamp());
            req.packageValue = bean.getData().getPackageX();
        }
        // The pairs are added in ascending name order (appid, noncestr, package, partnerid,
        // prepayid, timestamp), the order in which they are signed.
        List<SignParam> signParams = new LinkedList<SignParam>();
        signParams.add(new SignParam("appid", req.appId));
        signParams.add(new SignParam("noncestr", req.nonceStr));
        signParams.add(new SignParam("package", req.packageValue));
        signParams.add(new SignParam("partnerid", req.partnerId));
        signParams.add(new SignParam("prepayid", req.prepayId));
        signParams.add(new SignParam("timestamp", req.timeStamp));
        req.sign = buildSign(signParams);

    }

    public static IWXAPI getApi() {
        if (wxApi == null) {
            // Created with a null app id; the next line registers the app id on it.
            wxApi = WXAPIFactory.createWXAPI(MyApplication.instance, null);
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }
        return wxApi;
    }

    private static boolean checkWxInstalled() {
        if (!wxApi.isWXAppInstalled()) {
            ToastHelper.showTipToast("请先安装微信应用");
            return false;
        }
        return true;
    }

    /**
     * Opens path inside the mini program identified by originId; miniprogramType 0 selects the
     * release build. No install check is made before sending.
     */
    public static void launchMiniProgram(Context context, String path, String originId) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = originId;
        req.path = path;
        req.miniprogramType = 0;
        api.sendReq(req);
    }

    /**
     * Returns nothing; when WeChat is missing only a toast is shown and no request is sent.
     */
    public static void pay(WxPayBean bean) {
        if (wxApi == null)
            getApi();
        if (checkWxInstalled()) {
            PayReq req = new PayReq();
            fillPayRequest(req, bean);
            wxApi.sendReq(req);
        }
    }
}
