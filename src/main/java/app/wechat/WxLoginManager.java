/*
 * Drives WeChat OAuth login. startWeChatLogin sends an authorization request to the WeChat app,
 * and the code that comes back is passed to requestAccessToken, which hands it to WxLoginPresenter
 * to exchange for a token. refreshToken chains into fetchUserInfo through an anonymous callback,
 * so a successful refresh ends with a user-info lookup delivered to the caller's view. All network
 * work goes through the one presenter created in initWx, and getInstance creates the shared
 * instance on first use.
 */
package app.wechat;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pridavan.dyzx.base.EventTracker;
import com.pridavan.dyzx.bean.WxLgnRefreshTokenDataBean;
import com.pridavan.dyzx.interfaces.wisdomcity.IWxLoginGetAccTokenView;
import com.pridavan.dyzx.interfaces.wisdomcity.IWxLoginGetRefreshTokenView;
import com.pridavan.dyzx.interfaces.wisdomcity.IWxLoginUserInfoView;
import com.pridavan.dyzx.presenter.WxLoginPresenter;
import com.pridavan.dyzx.utils.ToastHelper;

public class WxLoginManager {
    public static WxLoginManager instance;
    private IWXAPI wxApi;
    private Context context;
    private WxLoginPresenter presenter;

    public WxLoginManager(Context context) {
        this.context = context;
        initWx();

    }

    /**
     * Creates the shared instance on the first call only; later calls return it and ignore ctx, so
     * the first caller's Context is the one kept.
     */
    public static WxLoginManager getInstance(Context ctx) {
        if (instance == null) {
            instance = new WxLoginManager(ctx);
        }
        return instance;
    }

    /**
     * Builds the WeChat API handle, registers the app id with it and creates the presenter; every
     * other method needs both, which is why the constructor calls this before returning.
     */
    private WxLoginManager initWx() {
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        presenter = new WxLoginPresenter(context);
        return this;
    }

    /**
     * An empty or null code returns silently, and the view is never called.
     */
    public void requestAccessToken(String code, IWxLoginGetAccTokenView view) {
        if (TextUtils.isEmpty(code)) {
            return;
        }
        presenter.wxLgnAccToken(code, view);
    }


    public void fetchUserInfo(String token, String openid, IWxLoginUserInfoView view) {
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(openid)) {
            return;
        }
        presenter.wxLgnGetUserInfo(token, openid, view);
    }

    /**
     * On a successful refresh, user info is fetched with the new access token and openid and
     * delivered to userInfoView; a null response or an empty access token ends the chain without
     * notifying the view.
     */
    public void refreshToken(String token, IWxLoginUserInfoView userInfoView) {
        if (TextUtils.isEmpty(token)) {
            return;
        }
        presenter.wxLgnRefreshToken(token, new IWxLoginGetRefreshTokenView() {
            @Override
            public void getRefreshTokenDataSucc(WxLgnRefreshTokenDataBean data) {
                if (data == null || TextUtils.isEmpty(data.getAccess_token())) {
                    return;
                }
                fetchUserInfo(data.getAccess_token(), data.getOpenid(), userInfoView);
            }

            @Override
            public void getRefreshTokenDataError(int code, String msg) {

            }
        });
    }

    /**
     * The click event is logged first, so it is recorded even when WeChat is missing; the request
     * then asks for the user-info scope and carries a fixed state string that WeChat echoes back
     * in its response.
     */
    public void startWeChatLogin() {
        EventTracker.trackEvent("clickWeChatOneClickLoginOnUserLoginPage");
        if (!wxApi.isWXAppInstalled()) {
            ToastHelper.showTipToast("您的设备未安装微信客户端");
            return;
        }
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "dyzy_wx_login";
        wxApi.sendReq(req);

    }
}
