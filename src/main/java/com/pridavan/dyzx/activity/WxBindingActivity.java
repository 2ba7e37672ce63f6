/*
 * Links or unlinks the user's WeChat account, and can move a new user on to the invite-code
 * screen. initView reads the intent extras and tags the main button "0" (bind) or "1" (unbind).
 * initData creates the presenter and, when the account is already bound, loads the current binding
 * to show its avatar. Binding is a callback chain: WeChat login reports back through the
 * WXLoginMessageEvent subscriber, then the presenter calls getTokenSuccess, then
 * refreshTokenSuccess, then getUserInfoSuccess, then getWxBindingSuccess. A loading indicator
 * stays up across these steps until a failure branch or the final callback dismisses it. Unbinding
 * runs through a confirm dialog, the presenter and getWxRelBindingSuccess.
 */
package com.pridavan.dyzx.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.EventTracker;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.WXBdInfoResponse;
import com.pridavan.dyzx.bean.WXBindingResponse;
import com.pridavan.dyzx.bean.WXLoginInfoResponse;
import com.pridavan.dyzx.bean.WXLoginResponse;
import com.pridavan.dyzx.bean.WXRelBdResponse;
import com.pridavan.dyzx.event.student.WXLoginMessageEvent;
import com.pridavan.dyzx.event.student.WxRelEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.login.IWxBindingView;
import com.pridavan.dyzx.presenter.WxBindingPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.login.WxBindingView;

import app.wechat.WxLoginManager;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import www.yishanxiang.R;

/**
 * Callers can pass the extras sourceTag, isBindingWx and isNewCustomer, which mIntent reads.
 */
@Route(path = "/activity/wxbinding")
public class WxBindingActivity extends BaseActivity implements IWxBindingView {


    private WxBindingView wxBindingView;
    private WxBindingPresenter presenter;
    /**
     * When this is "1", leaving after queryBindStatus finishes every activity in ActivityStack,
     * and initView swaps the top bar for the title layout and background image.
     */
    private String newCustomerFlag;

    @Override
    public View getLayoutView() {
        wxBindingView = new WxBindingView(mInstance);
        return wxBindingView;
    }



    /**
     * Decides where a successful bind leads and which top-bar controls show; "1" also sets
     * mwBindSourceTag "1" for the invite-code screen.
     */
    private String sourceTag = null;
    /**
     * Customer-service number from CacheStore, set in initData and dialled from the bind and
     * unbind dialogs.
     */
    private String servicePhone = "";
    /**
     * "1" means not yet bound and shows the bind button; "2" makes initData load the existing
     * binding.
     */
    private String bindingWxFlag = "1";

    /**
     * Copies the string extras into fields; with no intent or extras the field defaults stay in
     * place.
     */
    private void mIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        bundle.getString("inviteCode");

        sourceTag = bundle.getString("sourceTag");
        bindingWxFlag = bundle.getString("isBindingWx");

        newCustomerFlag = bundle.getString("isNewCustomer");

        // A missing isBindingWx extra makes getString return null, so the flag falls back to "1"
        // and the screen opens in bind mode.
        if (TextUtils.isEmpty(bindingWxFlag)) {
            bindingWxFlag = "1";
        }




    }

    //检查用户邀请码绑定状态
    private void queryBindStatus() {
        // Posts an empty encrypted request to ask whether the user can still bind an invite code;
        // on failure it only shows the server message.
        LoadingUtils.showLoading(mInstance);
        Map<String, Object> params = new HashMap<>();
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.checkUserBindAbleUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, final String errorMessage) {
                LoadingUtils.dismissLoading();
                ToastHelper.showToast(errorMessage);
            }

            @Override
            public void onSuccess(final String data) {
                LoadingUtils.dismissLoading();
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    public void run() {
                        try {
                            Gson gson = new Gson();
                            BaseBean result = gson.fromJson(data, BaseBean.class);
                            // Code 200102 closes the screen without opening the invite-code
                            // screen; any other parsed result routes to /activity/invitecode.
                            if (result != null && result.getCode()==200102){
                                if (TextUtils.equals(newCustomerFlag,"1")){
                                    // finishAll clears the whole tracked stack for a new customer,
                                    // so no earlier login screens remain behind.
                                    ActivityStack.getInstance().finishAll();
                                }else {
                                    finish();
                                }
                                return;
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("mwBindSourceTag","0");
                            bundle.putString("sourceTag", sourceTag);
                            bundle.putString("isNewCustomer", "1");
                            if (!TextUtils.isEmpty(sourceTag) && TextUtils.equals("1", sourceTag)) {
                                bundle.putString("mwBindSourceTag","1");
                            }
                            RouteNavigator.navigate(mInstance, "0", "/activity/invitecode", bundle, "0");
                            if (TextUtils.equals(newCustomerFlag,"1")){
                                ActivityStack.getInstance().finishAll();
                            }else {
                                finish();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    private void dialPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is involved.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    // 请求绑定状态;
    private void requestBindingInfo() {
        // The presenter answers in getWxBindingInfo, which dismisses this indicator.
        LoadingUtils.showLoading(mInstance);
        if (presenter != null) {
            presenter.getWxBindingInfo();
        }
    }

    private void proceedNext() {
        // Both "skip" texts and the button tagged "2" come here.
        queryBindStatus();
    }

    //拉起微信授权
    private void loginWeChat() {
        // The result returns asynchronously as a WXLoginMessageEvent handled in onEvent.
        WxLoginManager.getInstance(mInstance).startWeChatLogin();

    }

    //绑定解绑
    private void requestUnbind() {
        LoadingUtils.showLoading(mInstance);
        if (presenter != null) {
            // The presenter answers in getWxRelBindingSuccess, which dismisses the indicator.
            presenter.wxReleveBindingReq();
        }
    }

    @Override
    public void initData() {
        servicePhone = CacheStore.getStringValue(CacheStore.instance);
        if (presenter == null) {
            // Created once and given this activity as its view, so the presenter's results come
            // back to the IWxBindingView methods below.
            presenter = new WxBindingPresenter(mInstance);
            presenter.setiWxBindingView(this);
        }

        // An account that is already bound gets its stored avatar and nickname fetched to replace
        // the default image.
        if (TextUtils.equals("2", bindingWxFlag)) {
            requestBindingInfo();
        }
    }

    @Override
    public void initListeners() {
        // The screen has two sets of back and skip controls (the top bar and the in-page ones)
        // with the same handlers; initView decides which set is visible.
        wxBindingView.loginTopView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        wxBindingView.loginTopView.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isRapidClick drops repeated taps, so one tap fires only one status request.
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                proceedNext();
            }
        });
        wxBindingView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        wxBindingView.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                proceedNext();
            }
        });

        wxBindingView.toBinding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                // Clears the hint that onEvent showed for login states "1" and "2".
                wxBindingView.hintText.setVisibility(View.GONE);
                // The tag holds the button's mode: "0" starts WeChat login, "1" asks to confirm
                // unbinding, "2" continues to the next step; a missing tag does nothing.
                String tagStr = (String) wxBindingView.toBinding.getTag();
                if (!TextUtils.isEmpty(tagStr) && TextUtils.equals("0", tagStr)) {
                    loginWeChat();
                } else if (!TextUtils.isEmpty(tagStr) && TextUtils.equals("1", tagStr)) {
                    DialogUtils.showConfirmDialog(WxBindingActivity.this, "提示", "解除绑定后，您在直播小程序消费的商品将无法同步到app", "取消", "解除绑定", new DialogClickListener() {
                        @Override
                        public void click(int which, Dialog dialog) {
                            // Button index 1 starts the unbind request; any other index only
                            // closes the dialog.
                            if (which == 1) {
                                requestUnbind();
                            } else {
                                dialog.dismiss();
                            }
                        }
                    });
                } else if (!TextUtils.isEmpty(tagStr) && TextUtils.equals("2", tagStr)) {
                    proceedNext();
                }


            }
        });

    }

    @Override
    public void initView() {
        // Hides the base activity's top bar because this layout supplies its own.
        baseView.topView.setVisibility(View.GONE);
        wxBindingView.loginTopView.backImage.setVisibility(View.VISIBLE);
        wxBindingView.loginTopView.hintText.setVisibility(View.GONE);
        wxBindingView.loginTopView.titleText.setVisibility(View.GONE);
        mIntent();
        if (TextUtils.equals(sourceTag, "1")) {
            wxBindingView.loginTopView.rightText.setVisibility(View.GONE);
            setTopVis(3, View.VISIBLE);
        } else {
            wxBindingView.loginTopView.rightText.setVisibility(View.VISIBLE);
            setTopVis(3, View.GONE);
        }

        // In unbind mode the skip text is hidden, because there is nothing to skip.
        if (!TextUtils.isEmpty(bindingWxFlag) && TextUtils.equals("1", bindingWxFlag)) {
            wxBindingView.toBinding.setText("去绑定");
            wxBindingView.toBinding.setTag("0");
        } else {
            wxBindingView.loginTopView.rightText.setVisibility(View.GONE);
            wxBindingView.toBinding.setText("解除绑定");
            wxBindingView.toBinding.setTag("1");
        }
        if (TextUtils.equals(newCustomerFlag,"1")){
            wxBindingView.loginTopView.setVisibility(View.GONE);
            wxBindingView.titleLay.setVisibility(View.VISIBLE);
            wxBindingView.bgImg.setVisibility(View.VISIBLE);
        }

        // Always starts on the default image; getWxBindingInfo or a successful bind later swaps in
        // the avatar layout.
        wxBindingView.defaultImgIv.setVisibility(View.VISIBLE);
        wxBindingView.wxImgLay.setVisibility(View.GONE);
        wxBindingView.hintText.setVisibility(View.GONE);
    }


    @Override
    public void refresh() {

    }



    @Override
    public void getUserInfoSuccess(WXLoginInfoResponse data) {
        // Without an openid the chain stops here, showing the server's msg if there is one and a
        // generic failure text otherwise.
        if (data == null || TextUtils.isEmpty(data.getOpenid())) {
            LoadingUtils.dismissLoading();
            String message = "绑定失败，请重新绑定";
            if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                message = data.getMsg();
            }
            ToastHelper.showToast(message);
            return;
        }
        if (presenter != null) {
            Map<String, Object> infoMap = new HashMap<>();
            // Sends the WeChat identity to the backend; the reply arrives in getWxBindingSuccess.
            infoMap.put("appOpenid",data.getOpenid());
            infoMap.put("appUnionId",data.getUnionid());
            infoMap.put("appWechatNickName",data.getNickname());
            infoMap.put("appWechatPhoto",data.getHeadimgurl());
            presenter.wxBindingReq(infoMap);
        }




    }

    @Override
    public void getWxBindingInfo(WXBdInfoResponse data) {
        LoadingUtils.dismissLoading();
        // Any missing piece or a nonzero code returns silently, leaving the default image in
        // place.
        if (data == null || data.getData() == null || data.getData().getWechatBinBindInfo() == null || data.getCode() != 0) {
            return;
        }
        WXBdInfoResponse.DataBean.WechatBinBindInfoBean wechatBinBindInfoBean = data.getData().getWechatBinBindInfo();
        wxBindingView.hintText.setVisibility(View.GONE);
        wxBindingView.defaultImgIv.setVisibility(View.GONE);
        wxBindingView.wxImgLay.setVisibility(View.VISIBLE);
        GlideImageUtils.getInstance().loadImageWithPlaceholder(mInstance, wechatBinBindInfoBean.getAppWechatPhoto(),
                wxBindingView.imgIv, R.mipmap.wx_cricle_icon);
        wxBindingView.wxNickNameTv.setText(wechatBinBindInfoBean.getAppWechatNickName());
        Map<String,String> trackParams = new HashMap<>();
        trackParams.put("appWechatPhoto",wechatBinBindInfoBean.getAppWechatPhoto());
        trackParams.put("appWechatNickName",wechatBinBindInfoBean.getAppWechatNickName());
        // Records an analytics event carrying the bound avatar URL and nickname.
        EventTracker.trackEvent("weChatBindMobilePhone",trackParams);
    }

    @Override
    public void getTokenSuccess(WXLoginResponse data) {
        // Second step of the bind chain: a refresh token is needed to build the refresh request.
        if (data == null || TextUtils.isEmpty(data.getRefresh_token())) {
            LoadingUtils.dismissLoading();
            ToastHelper.showToast("绑定失败，请重新绑定");
            return;
        }
        StringBuffer refreshUrl = new StringBuffer();
        // Builds a WeChat OAuth refresh_token request; its reply comes to refreshTokenSuccess.
        refreshUrl.append("https://api.weixin.qq.com/sns/oauth2/refresh_token");
        refreshUrl.append("?appid=");
        refreshUrl.append("YOUR_WECHAT_APP_ID");
        refreshUrl.append("&grant_type=");
        refreshUrl.append("refresh_token");
        refreshUrl.append("&refresh_token=");
        refreshUrl.append(data.getRefresh_token());
        Logger2.debug("refreshUrl", refreshUrl.toString());
        if (presenter != null) {
            presenter.refreshWxAccessToken(refreshUrl.toString());
        }
    }

    @Override
    public void refreshTokenSuccess(WXLoginResponse data) {
        // Both access_token and openid are needed to build the userinfo URL, so either one missing
        // ends the chain.
        if (data == null || TextUtils.isEmpty(data.getAccess_token()) || TextUtils.isEmpty(data.getOpenid())) {
            LoadingUtils.dismissLoading();
            ToastHelper.showToast("绑定失败，请重新绑定");
            return;
        }
        if (presenter != null) {
            // The presenter's reply to this userinfo request comes to getUserInfoSuccess.
            String userInfoUrl = "https://api.weixin.qq.com/sns/userinfo" + "?access_token=" + data.getAccess_token() + "&openid=" + data.getOpenid();
            presenter.getWxUserInfo(userInfoUrl);
        }


    }

    @Override
    public void uPdataError(int resultCode, String errorData) {
        // An empty error text is replaced with a network-check hint.
        String message = TextUtils.isEmpty(errorData) ? "请检查您的网络是否正常" : errorData;
        LoadingUtils.dismissLoading();
        ToastHelper.showToast(message);
    }

    @Override
    public void getWxBindingSuccess(WXBindingResponse data) {
        LoadingUtils.dismissLoading();
        String alertMsg = "绑定失败，请重新绑定";
        // A usable reply needs code 0 and a unionid; otherwise the server msg or the default
        // failure text is shown.
        if (data == null || data.getCode() != 0 || TextUtils.isEmpty(data.getUnionid())) {
            if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                alertMsg = data.getMsg();
            }
            ToastHelper.showToast(alertMsg);
            return;
        }

        // Flag "1" shows the avatar and nickname but does not return, so it goes on to the success
        // toast and the button logic below. Flag "0" fails, flag "2" opens a dialog, and any other
        // flag value is treated as a plain success.
        if (data != null && data.getCode() == 0 && data.getData() != null && "1".equals(data.getData().getFlag())) {
            wxBindingView.hintText.setVisibility(View.GONE);
            wxBindingView.defaultImgIv.setVisibility(View.GONE);
            wxBindingView.wxImgLay.setVisibility(View.VISIBLE);
            GlideImageUtils.getInstance().loadImageWithPlaceholder(mInstance, data.getHeadimgurl(),
                    wxBindingView.imgIv, R.mipmap.wx_cricle_icon);
            wxBindingView.wxNickNameTv.setText(data.getNickname());
        }
        if (data != null && data.getCode() == 0 && data.getData() != null && "0".equals(data.getData().getFlag())) {
            ToastHelper.showToast("绑定失败，请重新绑定");
            return;
        }
        if (data != null && data.getCode() == 0 && data.getData() != null && "2".equals(data.getData().getFlag())) {
            String message = data.getMsg();
            // Flag "2" shows the server message with the avatar and offers a way to contact
            // customer service.
            DialogUtils.showAvatarDialog(mInstance, message, data.getHeadimgurl(), "取消", "联系客服", new DialogClickListener() {
                @Override
                public void click(int which, Dialog dialog) {
                    // Index 0 cancels; the other button dials only when a service number was
                    // cached.
                    if (which == 0) {
                        return;
                    }
                    if (TextUtils.isEmpty(servicePhone)) {
                        return;
                    }
                    dialPhone(servicePhone);
                }
            });
            return;
        }
        ToastHelper.showToast("已成功绑定微信");



        // For example, with sourceTag "1": a user who has no referrer invite code gets a "下一步"
        // button tagged "2", and a user who has one sees the screen close after 800 ms. When
        // sourceTag is empty or "2", the else branch always shows the next-step button.
        if (!TextUtils.isEmpty(sourceTag) && !TextUtils.equals("2", sourceTag)) {
//点击下一步之后，如果用户填写过邀请码，绑定完微信自动返回原页面
            if (userInfo == null || TextUtils.isEmpty(userInfo.getReferrerInviteCode())) {
                wxBindingView.toBinding.setVisibility(View.VISIBLE);
                wxBindingView.toBinding.setText("下一步");
                wxBindingView.toBinding.setTag("2");
                // The skip text is hidden because the button itself now leads to the next step.
                wxBindingView.loginTopView.rightText.setVisibility(View.GONE);
            } else {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 800);

            }
        } else {
            wxBindingView.toBinding.setVisibility(View.VISIBLE);
            wxBindingView.toBinding.setText("下一步");
            wxBindingView.toBinding.setTag("2");
            wxBindingView.loginTopView.rightText.setVisibility(View.GONE);
        }

    }

    @Override
    public void getWxRelBindingSuccess(WXRelBdResponse data) {
        LoadingUtils.dismissLoading();
        String alertMsg = "解除微信绑定失败";
        // A nonzero code shows the server msg, falling back to the default unbind-failure text.
        if (data == null || data.getCode() != 0) {
            if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                alertMsg = data.getMsg();
            }
            ToastHelper.showToast(alertMsg);
            return;
        }
        if (data != null && data.getCode() == 0 && data.getData() != null && "0".equals(data.getData().getFlag())) {
            ToastHelper.showToast("解除微信绑定失败");
            return;
        }
        // Flag "3" means unfinished mini-program orders block unbinding; the message adds the
        // cached service number, and button index 1 dials it.
        if (data != null && data.getCode() == 0 && data.getData() != null && "3".equals(data.getData().getFlag())) {
            DialogUtils.showMessageDialog(mInstance, "", "您小程序端还有未完成交付的订单，暂无法解除绑定，请联系客服解决" + servicePhone, "取消", "联系客服", false, new DialogClickListener() {
                @Override
                public void click(int which, Dialog dialog) {
                    if (ActivityStack.isRapidClick()) {
                        return;
                    }
                    if (which == 1) {
                        if (TextUtils.isEmpty(servicePhone)) {
                            return;
                        }
                        dialPhone(servicePhone);
                    }

                }
            });
            return;
        }

        ToastHelper.showToast("已解除微信绑定");
        // Announces the unbinding to other EventBus subscribers before this screen closes.
        EventBus.getDefault().post(new WxRelEvent(true));
        finish();

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }


    @Subscribe
    public void onEvent(WXLoginMessageEvent event) {
        Logger2.error("devuser", event.getWxLoginUrl());
        if (event == null) {
            ToastHelper.showToast("绑定失败，请重新绑定");
            return;
        }

        // State "0" carries the WeChat access-token URL and starts the token step of the bind
        // chain; states "1" and "2" show loading and the hint text; any other state is ignored.
        switch (event.getState()) {
            case "0":
                if (TextUtils.isEmpty(event.getWxLoginUrl())) {
                    ToastHelper.showToast("绑定失败，请重新绑定");
                    return;
                }
                LoadingUtils.showLoading(mInstance);
                if (presenter != null) {
                    // The presenter's reply comes to getTokenSuccess.
                    presenter.getWxAccessToken(event.getWxLoginUrl());
                }

                break;
            case "1":
            case "2":

                LoadingUtils.showLoading(mInstance);
                wxBindingView.hintText.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

    }


}
