/*
 * Forwards WeChat binding steps to one WxBindingModel: getting and refreshing an access token,
 * reading user info, binding, reading the binding state and unbinding. Unlike the other
 * presenters, it stores the view once through setiWxBindingView and reuses it for every call, so
 * that setter must run before any request.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.login.IWxBindingView;
import com.pridavan.dyzx.model.WxBindingModel;

import java.util.Map;

public class WxBindingPresenter {

    private WxBindingModel model;
    private Context context;
    /**
     * Every request method returns early while this is null, so requests sent before
     * setiWxBindingView are dropped with no error and no callback.
     */
    private IWxBindingView iWxBindingView;


    public WxBindingPresenter(Context context) {
        this.context = context;
        getInstance();
    }

    /**
     * 获取bean实例
     */
    private synchronized WxBindingModel getInstance() {
        if (model == null) {
            model = new WxBindingModel(context);
        }
        return model;
    }

    /**
     * Replaces any earlier view; passing null turns every later request into a no-op.
     */
    public void setiWxBindingView(IWxBindingView iWxBindingView) {
        this.iWxBindingView = iWxBindingView;
    }

    /**
     * 获取微信的accessToken
     *
     * @param code
     */
    public void getWxAccessToken(String code) {
        if (iWxBindingView == null) {
            return;
        }
        model.getWxAccessToken(code, iWxBindingView);
    }

    /**
     * 刷新微信的accessToken
     */
    public void refreshWxAccessToken(String refreshToken) {
        if (iWxBindingView == null) {
            return;
        }
        model.refreshWxAccessToken(refreshToken, iWxBindingView);
    }


    /**
     * 获取微信用户信息
     *
     * @param accessToken
     */
    public void getWxUserInfo(String accessToken) {
        if (iWxBindingView == null) {
            return;
        }
        model.getWxUserInfo(accessToken, iWxBindingView);
    }


    /**
     * 微信绑定请求
     */
    public void wxBindingReq(Map<String, Object> map) {
        if (iWxBindingView == null) {
            return;
        }
        model.wxBindingReq(map, iWxBindingView);
    }

    /**
     * Sends only the stored view, with no caller-supplied parameters.
     */
    public void getWxBindingInfo() {
        if (iWxBindingView == null) {
            return;
        }
        model.getWxBindingInfo(iWxBindingView);
    }

    /**
     * 微信解绑请求
     */
    public void wxReleveBindingReq() {
        if (iWxBindingView == null) {
            return;
        }
        model.wxReleveBindingReq(iWxBindingView);
    }
}
