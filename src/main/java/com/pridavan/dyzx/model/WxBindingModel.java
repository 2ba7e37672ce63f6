/*
 * Issues the WeChat account-binding requests and sends each outcome back to one IWxBindingView.
 * Every method creates a fresh ApiRequest from the stored context and sets a URL, either one the
 * caller supplies or one fixed in ApiUrls, then sends the request. All failures go to
 * view.uPdataError. A successful body is parsed with Gson into a response bean and passed to a
 * view method specific to that request. The context is the only state shared between calls, so the
 * methods can be called in any order.
 */
package com.pridavan.dyzx.model;

import android.content.Context;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.WXBdInfoResponse;
import com.pridavan.dyzx.bean.WXBindingResponse;
import com.pridavan.dyzx.bean.WXLoginInfoResponse;
import com.pridavan.dyzx.bean.WXLoginResponse;
import com.pridavan.dyzx.bean.WXRelBdResponse;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.login.IWxBindingView;
import com.pridavan.dyzx.utils.ApiRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 微信绑定 Model层
 */
public class WxBindingModel {
    /**
     * Used only to create ApiRequest instances, and held for the life of the model.
     */
    private Context context;

    public WxBindingModel(Context context) {
        this.context=context;
    }

    //微信登陆获取accessToken
    public void getWxAccessToken(String urlStr, final IWxBindingView view){
        // The map stays empty, so this request sends nothing beyond what urlStr already contains.
        HashMap<String,Object> parameter = new HashMap<>();
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(urlStr);
        request.getEncrypted(parameter, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String message) {
                // A network or server failure passes its code and message to the view unchanged.
                view.uPdataError(code,message);
            }

            @Override
            public void onSuccess(String response) {
                // If Gson throws on a malformed body, the catch absorbs it and no view callback
                // runs, so the view hears nothing back for this request.
                try {
                    WXLoginResponse data = new Gson().fromJson(response,  WXLoginResponse.class);
                    // refreshWxAccessToken parses into the same WXLoginResponse type, so the view
                    // tells the two results apart only by which callback fires.
                    view.getTokenSuccess(data);
                } catch (Exception e) {

                }
            }
        });
    }

    //查询微信绑定情况
    public void getWxBindingInfo(final IWxBindingView view){
        HashMap<String,Object> parameter = new HashMap<>();
        ApiRequest request = ApiRequest.newInstance(context);
        // Unlike the token methods, the URL is fixed in ApiUrls and no caller input is sent.
        request.setUrl(ApiUrls.selectWechatBindInfoUrl);
        request.getEncrypted(parameter, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String message) {
                view.uPdataError(code,message);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    WXBdInfoResponse data = new Gson().fromJson(response,  WXBdInfoResponse.class);
                    view.getWxBindingInfo(data);
                } catch (Exception e) {

                }
            }
        });
    }

    //微信登陆获取用户信息
    public void getWxUserInfo(String urlStr, final IWxBindingView view){
        HashMap<String,Object> parameter = new HashMap<>();
        ApiRequest request = ApiRequest.newInstance(context);
        // This follows the same flow as getWxAccessToken, but the body parses into
        // WXLoginInfoResponse and is delivered through getUserInfoSuccess.
        request.setUrl(urlStr);
        request.getEncrypted(parameter, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String message) {
                view.uPdataError(code,message);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    WXLoginInfoResponse data = new Gson().fromJson(response,  WXLoginInfoResponse.class);
                    view.getUserInfoSuccess(data);
                } catch (Exception e) {

                }
            }
        });
    }

    //微信登陆刷新token
    public void refreshWxAccessToken(String urlStr, final IWxBindingView view){
        HashMap<String,Object> parameter = new HashMap<>();
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(urlStr);
        request.getEncrypted(parameter, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String message) {
                view.uPdataError(code,message);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    WXLoginResponse data = new Gson().fromJson(response,  WXLoginResponse.class);
                    // This uses the same bean as getWxAccessToken but reports through
                    // refreshTokenSuccess.
                    view.refreshTokenSuccess(data);
                } catch (Exception e) {

                }
            }
        });
    }

    //unionId绑定
    public void wxBindingReq(final Map<String,Object> reqMap, final IWxBindingView view){
        // reqMap is the POST body and is read again in onSuccess, so any change made to it before
        // the response arrives shows up in the result.
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.unionIdBindingUrl);
        request.postEncrypted(reqMap, new HttpStringCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    WXBindingResponse data = new Gson().fromJson(response, WXBindingResponse.class);
                    // The casts expect String values under these keys. A missing key gives null. A
                    // value of another type throws ClassCastException, which the catch absorbs,
                    // and then the view is not called.
                    String openId = (String) reqMap.get("appOpenid");
                    String unionId = (String) reqMap.get("appUnionId");
                    String nickName = (String) reqMap.get("appWechatNickName");
                    String appWechatPhoto = (String) reqMap.get("appWechatPhoto");

                    // The values that were sent overwrite whatever the response body held for
                    // photo, openid, unionid and nickname, so the view always sees the identity
                    // from the request.
                    data.setHeadimgurl(appWechatPhoto);
                    data.setOpenid(openId);
                    data.setUnionid(unionId);
                    data.setNickname(nickName);
                    view.getWxBindingSuccess(data);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(int code, String message) {
                view.uPdataError(code, message);
            }
        });
    }

    //unionId解除绑定
    public void wxReleveBindingReq( final IWxBindingView view){
        // Unbinding posts an empty map, so the request body names no account.
        HashMap<String,Object> parameter = new HashMap<>();
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.unionIdUnBindingUrl);
        request.postEncrypted(parameter, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String message) {
                view.uPdataError(code, message);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    // An unparseable body is swallowed, which leaves getWxRelBindingSuccess
                    // uncalled.
                    WXRelBdResponse data = new Gson().fromJson(response, WXRelBdResponse.class);
                    view.getWxRelBindingSuccess(data);
                } catch (Exception e) {

                }
            }
        });
    }
}
