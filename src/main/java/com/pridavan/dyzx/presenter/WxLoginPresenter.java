/*
 * Forwards four WeChat login calls to one WxLoginModel built in the constructor: exchanging a code
 * for an access token, checking a token with its openid, refreshing a token and fetching user
 * info. Each call carries its own view, so the presenter keeps no view between calls, and one
 * instance can serve callbacks from different screens.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.wisdomcity.IWxLoginGetAccTokenView;
import com.pridavan.dyzx.interfaces.wisdomcity.IWxLoginGetRefreshTokenView;
import com.pridavan.dyzx.interfaces.wisdomcity.IWxLoginUserInfoView;
import com.pridavan.dyzx.interfaces.wisdomcity.IWxLoginVerifyTokenView;
import com.pridavan.dyzx.model.WxLoginModel;

public class WxLoginPresenter {

    private WxLoginModel model;
    private Context context;

    public WxLoginPresenter(Context context) {
        this.context = context;
        // Called for its side effect of setting model; the returned reference is not used.
        getInstance();
    }

    /**
     * 获取bean实例
     */
    private synchronized WxLoginModel getInstance() {
        if (model == null) {
            model = new WxLoginModel(context);
        }
        return model;
    }

    /**
     * 微信登录-获取accesstoken
     *
     * @param code
     * @param wxLoginGetAccTokenView
     */
    public void wxLgnAccToken(String code, IWxLoginGetAccTokenView wxLoginGetAccTokenView) {
        // There is no null check on the view here, unlike WxBindingPresenter, so a null view is
        // passed straight to the model.
        model.wxLgnAccToken(code, wxLoginGetAccTokenView);
    }

    /**
     * 微信登录--检验accesstoken
     *
     * @param accessToken
     * @param openid
     * @param wxLoginVerifyTokenView
     */
    public void wxLgnVerifyToken(String accessToken, String openid, IWxLoginVerifyTokenView wxLoginVerifyTokenView) {
        model.wxLgnVerifyToken(accessToken, openid, wxLoginVerifyTokenView);
    }

    /**
     * 刷新accessToken
     *
     * @param refreshToken
     * @param wxLoginGetRefreshTokenView
     */
    public void wxLgnRefreshToken(String refreshToken, IWxLoginGetRefreshTokenView wxLoginGetRefreshTokenView) {
        model.wxLgnRefreshToken(refreshToken, wxLoginGetRefreshTokenView);
    }

    /**
     * 微信登录--获取用户信息
     *
     * @param accessToken
     * @param openid
     * @param wxLoginUserInfoView
     */
    public void wxLgnGetUserInfo(String accessToken, String openid, IWxLoginUserInfoView wxLoginUserInfoView) {
        model.wxLgnGetUserInfo(accessToken, openid, wxLoginUserInfoView);
    }


}
