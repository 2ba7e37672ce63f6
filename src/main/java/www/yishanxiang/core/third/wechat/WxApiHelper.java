/*
 * Lazily creates the app's single WeChat API object from the application context and registers the
 * app id with it on first use.
 */
package www.yishanxiang.core.third.wechat;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import www.yishanxiang.ApplicationLoader;

/**
 * The one WeChat API object of the app, for sharing and paying.
 */
public class WxApiHelper {

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static IWXAPI wxapi;

    /**
     * synchronized so that two threads cannot both see null and create and register the object
     * twice.
     */
    public static synchronized IWXAPI getWXAPI() {
        if (wxapi == null) {
            wxapi = WXAPIFactory.createWXAPI(ApplicationLoader.context, APP_ID, true);
            wxapi.registerApp(APP_ID);
        }
        return wxapi;
    }
}
