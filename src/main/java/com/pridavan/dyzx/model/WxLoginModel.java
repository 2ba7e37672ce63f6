/*
 * Runs the WeChat login steps. These are exchanging a code URL for an access token, fetching user
 * info, refreshing the token and checking whether a token is valid, and each step reports to its
 * own view interface. Three of the four methods build their URL by putting values into the @1 and
 * @2 slots of an ApiUrls template with TextUtils.replace, while wxLgnAccToken takes a ready-made
 * URL. On failure each method calls the view's error method and then dismisses the shared loading
 * indicator. On success the Gson parse and the success callback run in a Runnable handed to
 * AndroidUtilities.post, not directly in the network callback.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.WxLgnAccTokenDataBean;
import com.pridavan.dyzx.bean.WxLgnRefreshTokenDataBean;
import com.pridavan.dyzx.bean.WxLgnUserInfoDataBean;
import com.pridavan.dyzx.bean.WxLgnVerifyTokenDataBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.wisdomcity.IWxLoginGetAccTokenView;
import com.pridavan.dyzx.interfaces.wisdomcity.IWxLoginGetRefreshTokenView;
import com.pridavan.dyzx.interfaces.wisdomcity.IWxLoginUserInfoView;
import com.pridavan.dyzx.interfaces.wisdomcity.IWxLoginVerifyTokenView;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.HashMap;

/**
 * 微信登陆 Model层
 */
public class WxLoginModel {
    /**
     * Used only to create an ApiRequest for each call.
     */
    private Context context;

    public WxLoginModel(Context context) {
        this.context = context;
    }

    //通过code获取access_token
    public void wxLgnAccToken(String codeURL, final IWxLoginGetAccTokenView view) {
        HashMap<String, Object> parameter = new HashMap<>();
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(codeURL);
        request.getEncrypted(parameter, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String message) {
                view.getAccessTokenDataError(code, message);
                // The error callback runs before the indicator is dismissed. No success path in
                // this class dismisses the indicator.
                LoadingUtils.dismissLoading();
            }

            @Override
            public void onSuccess(final String response) {
                // Parsing and delivery are deferred through AndroidUtilities.post, so
                // getAccessTokenDataSucc runs after onSuccess has returned, not inside it.
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            WxLgnAccTokenDataBean data = new Gson().fromJson(response, WxLgnAccTokenDataBean.class);
                            view.getAccessTokenDataSucc(data);
                        } catch (Exception e) {
                            // A parse failure is only printed, so the view receives neither a
                            // success nor an error callback.
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    //获取用户信息
    public void wxLgnGetUserInfo(String accessToken, String openId, final IWxLoginUserInfoView view) {
        //将accessToken和openId替换进去
        String[] oldString = new String[]{"@1", "@2"};
        String[] newString = new String[]{accessToken, openId};
        // TextUtils.replace swaps each entry of oldString for the entry at the same index in
        // newString. For example, with accessToken "T1" and openId "O1", a template segment
        // "access_token=@1&openid=@2" becomes "access_token=T1&openid=O1".
        String spliceResult = TextUtils.replace(ApiUrls.wechatUserInfoUrl, oldString, newString).toString();
        HashMap<String, Object> parameter = new HashMap<>();
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(spliceResult);
        // The map stays empty because both values travel inside the substituted URL.
        request.getEncrypted(parameter, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String message) {
                view.getUserInfoDataError(code, message);
                LoadingUtils.dismissLoading();
            }

            @Override
            public void onSuccess(final String response) {
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            WxLgnUserInfoDataBean data = new Gson().fromJson(response, WxLgnUserInfoDataBean.class);
                            view.getUserInfoDataSucc(data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    //刷新或续期refresh_token
    public void wxLgnRefreshToken(String refreshToken, final IWxLoginGetRefreshTokenView view) {
        //将AppId和refreshToken替换进去
        String[] oldString = new String[]{"@1", "@2"};
        // Here @1 takes the app id literal and @2 takes the refresh token, so only the refresh
        // token changes from call to call.
        String[] newString = new String[]{"YOUR_WECHAT_APP_ID", refreshToken};
        String spliceResult = TextUtils.replace(ApiUrls.wechatRefreshTokenUrl, oldString, newString).toString();
        HashMap<String, Object> parameter = new HashMap<>();
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(spliceResult);
        request.getEncrypted(parameter, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String message) {
                view.getRefreshTokenDataError(code, message);
                // As in the other methods, the view is notified first and the loading indicator is
                // closed afterwards.
                LoadingUtils.dismissLoading();
            }

            @Override
            public void onSuccess(final String response) {
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            WxLgnRefreshTokenDataBean data = new Gson().fromJson(response, WxLgnRefreshTokenDataBean.class);
                            view.getRefreshTokenDataSucc(data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    //检验access_token是否有效
    public void wxLgnVerifyToken(String accessToken, String openId, final IWxLoginVerifyTokenView view) {
        //将accessToken和openId替换进去
        String[] oldString = new String[]{"@1", "@2"};
        String[] newString = new String[]{accessToken, openId};
        // This is the same substitution as in wxLgnGetUserInfo, applied to the template used to
        // check whether a token is still valid.
        String spliceResult = TextUtils.replace(ApiUrls.wechatUserAuthUrl, oldString, newString).toString();
        HashMap<String, Object> parameter = new HashMap<>();
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(spliceResult);
        request.getEncrypted(parameter, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String message) {
                view.getVerifyTokenDataError(code, message);
                LoadingUtils.dismissLoading();
            }

            @Override
            public void onSuccess(final String response) {
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The parse runs inside the posted Runnable, so the verification
                            // result reaches the view only after that post runs.
                            WxLgnVerifyTokenDataBean data = new Gson().fromJson(response, WxLgnVerifyTokenDataBean.class);
                            view.getVerifyTokenDataSucc(data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }
}
