/*
 * Shows the result screen after an expert consultation is paid for or booked, and offers WeChat
 * binding and a live-stream mini-program launch. initData reads intent extras and cached user
 * data, then fills the texts. The texts depend on whether the visit is an appointment and whether
 * expertsType is "live". Finally it calls queryPayResult, after a two-second progress dialog for
 * some pay-way codes. queryPayResult stores server data in paySuccess, which launchMiniProgram
 * later needs. Binding is a chain: requestWxAuth, then onEvent, then the presenter callbacks
 * getTokenSuccess, refreshTokenSuccess, getUserInfoSuccess and getWxBindingSuccess, each starting
 * the next request.
 */
package com.pridavan.dyzx.activity.student.expert;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.growingio.android.sdk.autotrack.inject.UtilsInjector;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.PaySuccessBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.WXBdInfoResponse;
import com.pridavan.dyzx.bean.WXBindingResponse;
import com.pridavan.dyzx.bean.WXLoginInfoResponse;
import com.pridavan.dyzx.bean.WXLoginResponse;
import com.pridavan.dyzx.bean.WXRelBdResponse;
import com.pridavan.dyzx.event.student.WXLoginMessageEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.login.IWxBindingView;
import com.pridavan.dyzx.presenter.WxBindingPresenter;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.expert.ExpertPayResultView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import www.yishanxiang.R;

/**
 * 专家咨询 支付成功
 */
@Route(path = "/activity/exppayresultac")
public class ExpertPayResultActivity extends BaseActivity implements IWxBindingView {
    /**
     * Public extra keys that callers use to fill the launching Intent; mIntent reads them back
     * with the same names.
     */
    public static String orderIdKey = "orderId";
    public static String payWayKey = "payWay";
    public static String orderAmountKey = "orderAmount";
    public static String expertConsultIdKey = "expertConsultId";
    /**
     * Only the exact string "1" switches the header texts to the appointment wording; null or any
     * other value keeps the payment wording.
     */
    public static String expertMakeTagKey = "expertMakeTag";//1-预约

    private String payWay;
    private String expertConsultId;
    private ExpertPayResultView payResultView;
    /**
     * Stays null until queryPayResult gets a response with code 0 and non-null data;
     * launchMiniProgram refuses to run while it is null.
     */
    private PaySuccessBean paySuccess = null;
    /**
     * Filled from CacheStore in initData; while it is empty, the contact button in the binding
     * dialog does nothing.
     */
    private String servicePhone = "";
    private Dialog loadingDialog = null;
    /**
     * Only expertsType equal to "live" shows the live-stream button and the binding row; any other
     * value, null included, gets the phone-contact text.
     */
    private String expertsType, expertMakeTag;//live-直播

    /**
     * Colours the characters from start (inclusive) to end (exclusive) red and bold. Flag 17 is
     * Spanned.SPAN_INCLUSIVE_EXCLUSIVE. The indices must lie inside str, or setSpan throws. For
     * example, 3 and 9 on the questionnaire text cover the six characters “咨询问卷” with their
     * quotes.
     */
    private void highlightText(String str, TextView textView, int start, int end) {
        if (payResultView == null)
            return;
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        ForegroundColorSpan tip_span = new ForegroundColorSpan(Color.parseColor("#EB4035"));
        builder.setSpan(tip_span, start, end, 17);
        builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, 17);
        textView.setText(builder);
    }

    /**
     * A rapid repeat tap returns early, so finish runs only for the first tap in a burst.
     */
    private void onBackClick(View v) {
        if (ActivityStack.isRapidClick())
            return;
        finish();
    }

    private void onWeixinLayClick(View v) {
        if (ActivityStack.isRapidClick())
            return;
        requestWxAuth();
    }

    /**
     * With no Intent or no extras, every field stays null. Then initData shows the payment wording
     * and the non-live text, and queries at once. queryPayResult then sends a null
     * expertConsultId.
     */
    private void mIntent() {
        Intent intent = getIntent();
        if (intent == null)
            return;
        Bundle b = intent.getExtras();
        if (b == null)
            return;
        expertsType = b.getString("expertsType");
        b.getString(orderIdKey);
        payWay = b.getString(payWayKey);
        b.getString(orderAmountKey);
        expertConsultId = b.getString(expertConsultIdKey);
        expertMakeTag = b.getString(expertMakeTagKey);
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call. An empty
     * or null number returns without starting anything.
     */
    private void dialPhone(String phone) {
        if (TextUtils.isEmpty(phone))
            return;
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /*启动小程序*/
    private void launchMiniProgram() {
        // Both the original id and the page path come from the queryPayResult response. A tap
        // before that request succeeds, or after it fails, only shows the missing-parameters
        // toast.
        if (paySuccess == null || paySuccess.getData() == null || TextUtils.isEmpty(paySuccess.getData().getOriginalId()) ||
                TextUtils.isEmpty(paySuccess.getData().getUrl())) {
            ToastHelper.showTipToast("直播小程序页面参数缺失");
            return;
        }
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI api = WXAPIFactory.createWXAPI(mInstance, "YOUR_WECHAT_APP_ID");
        // Sending a request without the client installed could not open anything, so only a toast
        // is shown.
        if (!api.isWXAppInstalled()){
            ToastHelper.showTipToast("您的设备未安装微信客户端");
        } else {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = paySuccess.getData().getOriginalId(); // 填小程序gh_原始id
            req.path = paySuccess.getData().getUrl();            // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
            req.miniprogramType = 0;// 正式版
            api.sendReq(req);
        }
    }

    /*打开问卷页面*/
    private void openEvaluationPage(View v) {
        // The questionnaire URL carries expertConsultId as a query parameter. If it is null,
        // string concatenation writes the literal text "null".
        Bundle b = new Bundle();
        b.putString("url", "https://web.example/sharepage/data.html?isQuestionnaire=0&expertConsultId=" + expertConsultId);
        b.putString("isNeedToken", "1");
        b.putString("isShowShareBtn", "0");
        b.putString("isGoBackDialog", "0");
        b.putString("skipPage", "1");
        RouteNavigator.navigate(mInstance, "0", "/activity/evaluationwv", b, "1");
        // Finishing after navigation means Back from the questionnaire page does not return to
        // this result screen.
        finish();
    }


    private void onLiveButtonClick(View v) {
        if (ActivityStack.isRapidClick())
            return;
        launchMiniProgram();
    }

    /**
     * Recreated and registered on each bind tap in requestWxAuth; the later steps of the chain
     * never read it.
     */
    private IWXAPI wxApi;
    private UserInfoBean userInfo;
    private WxBindingPresenter bindingPresenter;

    /*微信登录授权*/
    private void requestWxAuth() {
        // The app id is registered before the install check, so the registration call runs even
        // when WeChat is missing. The false argument turns off the signature check.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        //微信登录前判断微信是否安装
        if (!wxApi.isWXAppInstalled()) {
            ToastHelper.showTipToast("您的设备未安装微信客户端");
        } else {
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // WeChat sends the state value back with the auth result.
            req.state = "dyzx";
            wxApi.sendReq(req);
        }
    }

    @Override
    public void refreshTokenSuccess(WXLoginResponse wxResponse) {
        // Third step of the chain. An access token and an openid are both needed to build the
        // userinfo request, whose reply arrives in getUserInfoSuccess. If either is empty, the
        // loading indicator is closed and the chain stops.
        if (wxResponse != null && !TextUtils.isEmpty(wxResponse.getAccess_token()) && !TextUtils.isEmpty(wxResponse.getOpenid())) {
            if (bindingPresenter != null) {
                String url = "https://api.weixin.qq.com/sns/userinfo" + "?access_token=" + wxResponse.getAccess_token() + "&" + "openid=" + wxResponse.getOpenid();
                bindingPresenter.getWxUserInfo(url);
            }
        } else {
            LoadingUtils.dismissLoading();
            ToastHelper.showTipToast("绑定失败，请重新绑定");
        }

    }

    /*通过微信code获取accessToken*/
    @Override
    public void getTokenSuccess(WXLoginResponse wxResponse) {
        // Second step: the refresh token from the code exchange is used to refresh the access
        // token. The reply comes back through refreshTokenSuccess.
        if (wxResponse != null && !TextUtils.isEmpty(wxResponse.getRefresh_token())) {
            StringBuffer refreshAccessTokenUrl = new StringBuffer();
            refreshAccessTokenUrl.append("https://api.weixin.qq.com/sns/oauth2/refresh_token");
            refreshAccessTokenUrl.append("?");
            refreshAccessTokenUrl.append("appid=");
            refreshAccessTokenUrl.append("YOUR_WECHAT_APP_ID");
            refreshAccessTokenUrl.append("&");
            refreshAccessTokenUrl.append("grant_type=");
            refreshAccessTokenUrl.append("refresh_token");
            refreshAccessTokenUrl.append("&");
            refreshAccessTokenUrl.append("refresh_token=");
            refreshAccessTokenUrl.append(wxResponse.getRefresh_token());
            if (bindingPresenter != null)
                bindingPresenter.refreshWxAccessToken(refreshAccessTokenUrl.toString());
        } else {
            LoadingUtils.dismissLoading();
            ToastHelper.showTipToast("绑定失败，请重新绑定");
        }

    }

    @Override
    public void getUserInfoSuccess(WXLoginInfoResponse infoResponse) {
        // Only the openid is checked. The unionid, nickname and avatar URL are passed to the
        // backend binding request even if they are null. The server message is preferred over the
        // default text when one is present.
        if (infoResponse != null && !TextUtils.isEmpty(infoResponse.getOpenid())) {
            if (bindingPresenter != null) {
                Map<String, Object> parms = new HashMap<>();
                parms.put("appOpenid", infoResponse.getOpenid());
                parms.put("appUnionId", infoResponse.getUnionid());
                parms.put("appWechatNickName", infoResponse.getNickname());
                parms.put("appWechatPhoto", infoResponse.getHeadimgurl());
                bindingPresenter.wxBindingReq(parms);
            }
        } else {
            LoadingUtils.dismissLoading();
            String msg = "绑定失败，请重新绑定";
            if (infoResponse != null && !TextUtils.isEmpty(infoResponse.getMsg()))
                msg = infoResponse.getMsg();
            ToastHelper.showTipToast(msg);
        }
    }


    @Override
    public void getWxBindingSuccess(WXBindingResponse bindingResponse) {
        LoadingUtils.dismissLoading();
        String errMsg = "绑定失败，请重新绑定";
        // This check must pass before the flag is read: a non-zero code or an empty unionid ends
        // the chain with the server message, if any.
        if (bindingResponse == null || bindingResponse.getCode() != 0 || TextUtils.isEmpty(bindingResponse.getUnionid())) {
            if (bindingResponse != null && !TextUtils.isEmpty(bindingResponse.getMsg()))
                errMsg = bindingResponse.getMsg();
            ToastHelper.showTipToast(errMsg);
            return;
        }

        // Flag "0" means a plain failure, and flag "2" opens a dialog showing the server message
        // and avatar. Any other flag, or null data, counts as a successful binding.
        if (bindingResponse.getCode() == 0 && bindingResponse.getData() != null && bindingResponse.getData().getFlag().equals("0")) {
            ToastHelper.showTipToast("绑定失败，请重新绑定");
        } else if (bindingResponse.getCode() == 0 && bindingResponse.getData() != null && bindingResponse.getData().getFlag().equals("2")) {
            String errorMsg = bindingResponse.getMsg();
            DialogUtils.showWxBindingDialog(mInstance, errorMsg, bindingResponse.getHeadimgurl(), "取消", "联系客服", new DialogClickListener() {
                @Override
                public void click(int closeFrom, Dialog dialog) {
                    // A non-zero closeFrom with a known service phone opens the dialer; closeFrom
                    // 0, or an empty phone number, does nothing here.
                    if (closeFrom != 0 && !TextUtils.isEmpty(servicePhone)) {
                        dialPhone(servicePhone);
                        return;
                    }
                }
            });
        } else {
            ToastHelper.showTipToast("已成功绑定微信");

            // Setting isBind to "1" and saving it means a later initData takes the already-bound
            // branch and hides the binding row.
            if (userInfo != null) {
                userInfo.setIsBind("1");
                CacheStore.saveUserInfo(userInfo);
            }

            // Uses the same text, xu2 layout params and hidden binding row as the already-bound
            // branch of initData, so both paths leave the screen the same.
            payResultView.weixintv.setText("您已成功绑定微信，感谢您的配合~                            ");
            LinearLayout.LayoutParams params22 = new LinearLayout.LayoutParams(TrackingCodes.sizeMap.get(1), TrackingCodes.sizeMap.get(90));
            params22.leftMargin = TrackingCodes.sizeMap.get(10);
            payResultView.xu2.setLayoutParams(params22);
            payResultView.weixlay.setVisibility(View.GONE);
        }
    }


    @Override
    public void refresh() {
    }

    @Override
    public void uPdataError(int statusCode, String errMsg) {
        // Shared error callback for the presenter requests. An empty errMsg falls back to the
        // network-check hint, and the loading indicator is always closed.
        String errorMessage = TextUtils.isEmpty(errMsg) ?
                "请检查您的网络是否正常" : errMsg;
        LoadingUtils.dismissLoading();
        ToastHelper.showTipToast(errorMessage);
    }

    @Override
    public View getLayoutView() {
        // payResultView is null until this runs. initData, initView and initListeners all
        // dereference it, and highlightText returns early while it is null.
        payResultView = new ExpertPayResultView(mInstance);
        return payResultView;
    }

    @Override
    public void getWxRelBindingSuccess(WXRelBdResponse relBdResponse) {

    }

    @Override
    public void getWxBindingInfo(WXBdInfoResponse infoResponse) {

    }

    @Override
    public void initData() {
        // The cached user and phone are read before mIntent, so the live branch below can check
        // the binding state.
        servicePhone = CacheStore.getStringValue(CacheStore.serviceTelKey);
        userInfo = CacheStore.getUserInfo();
        // The presenter is created only once and points its callbacks back at this activity, which
        // carries the whole binding chain.
        if (bindingPresenter == null) {
            bindingPresenter = new WxBindingPresenter(mInstance);
            bindingPresenter.setiWxBindingView(this);
        }
        mIntent();
        payResultView.tvPrice.setVisibility(View.GONE);
        if (TextUtils.equals("1", expertMakeTag)) {
            payResultView.centerText.setText("预约成功");
            payResultView.tvtag.setText("预约成功");
        } else {
            payResultView.tvtag.setText("支付成功");
        }
        String text0 = "请填写“咨询问卷”，如实填写完成后，预约才算成功哦~";
        highlightText(text0, payResultView.seektv, 3, 9);

        if (TextUtils.equals("live", expertsType)) {
            payResultView.livebtn0.setVisibility(View.VISIBLE);
            payResultView.weixlay.setVisibility(View.VISIBLE);
            payResultView.zhibo2.setVisibility(View.VISIBLE);
            payResultView.xu2.setVisibility(View.VISIBLE);
            String text1 = "请前往【星辰课堂直播小程序】观看直播，可与您预约的咨询老师连麦哦~";
            highlightText(text1, payResultView.livtv, 14, 18);
            // The bind prompt is shown only when the cached isBind is exactly "0". A null
            // userInfo, or any other value, is treated as already bound and hides the binding row.
            if (userInfo != null && TextUtils.equals("0", userInfo.getIsBind())) {
                String text2 = "绑定微信后，您将才可与咨询师进行连麦哦~                 ";
                highlightText(text2, payResultView.weixintv, 0, 5);
            } else {
                /*已绑定*/
                payResultView.weixintv.setText("您已成功绑定微信，感谢您的配合~                            ");
                LinearLayout.LayoutParams params22 = new LinearLayout.LayoutParams(TrackingCodes.sizeMap.get(1), TrackingCodes.sizeMap.get(90));
                params22.leftMargin = TrackingCodes.sizeMap.get(10);
                payResultView.xu2.setLayoutParams(params22);
                payResultView.weixlay.setVisibility(View.GONE);
            }
        } else {
            String text2 = "您预约的咨询老师将会通过电话与您取得联系，请保持电话畅通哟~";
            highlightText(text2, payResultView.weixintv, 10, 14);
        }


        // For these eight pay-way codes, a progress dialog stays up for 1000 * 2 = 2000 ms on the
        // main looper. The Runnable then closes it and queries. Any other code, null included,
        // queries at once.
        if (TextUtils.equals(payWay, "1") || TextUtils.equals("2", payWay) || TextUtils.equals("106", payWay) ||
                TextUtils.equals("206", payWay) || TextUtils.equals("109", payWay) || TextUtils.equals("209", payWay) ||
                TextUtils.equals("117", payWay) || TextUtils.equals("217", payWay)) {
            loadingDialog = DialogUtils.showProgressCodeDialog(mInstance, "支付结果查询中，请稍后…", true);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (loadingDialog != null)
                        loadingDialog.dismiss();
                    queryPayResult();
                }
            }, 1000 * 2);
        } else {
            queryPayResult();
        }
    }

    @Override
    public void initListeners() {
        // Each listener reports the click to the GrowingIO injector first, then runs the handler,
        // then writes a log entry.
        payResultView.backImage.setOnClickListener(v -> {
            ViewClickInjector.viewOnClick(null, v);
            onBackClick(v);
            UtilsInjector.log("[GenerateDynamicMethod]", "lambda$initListeners$0$GIO0");
        });
        payResultView.linearbtn0.setOnClickListener(v -> {//问卷问题
            ViewClickInjector.viewOnClick(null, v);
            openEvaluationPage(v);
            UtilsInjector.log("[GenerateDynamicMethod]", "lambda$initListeners$1$GIO1");
        });
        // The binding row is only visible in the live branch when the user is unbound, so this
        // handler is reachable only then.
        payResultView.weixlay.setOnClickListener(v -> {//绑定微信
            ViewClickInjector.viewOnClick(null, v);
            onWeixinLayClick(v);
            UtilsInjector.log("[GenerateDynamicMethod]", "lambda$initListeners$2$GIO2");
        });
        payResultView.livebtn0.setOnClickListener(v -> {//启动直播按钮
            ViewClickInjector.viewOnClick(null, v);
            onLiveButtonClick(v);
            UtilsInjector.log("[GenerateDynamicMethod]", "lambda$initListeners$3$GIO3");
        });
    }

    @Override
    public void initView() {
        // The header texts are set here; initData changes both centerText and tvtag to the
        // appointment wording when expertMakeTag is "1".
        removeTopView();
        payResultView.centerText.setText("付款成功");
        payResultView.centerText.setTextColor(getResources().getColor(R.color.white));
        payResultView.backImage.setImageResource(R.mipmap.study_class_white_back);
    }


    /**
     * Posts expertConsultId as an encrypted request to the live-info endpoint. A network failure
     * only closes the loading indicator, so paySuccess keeps its previous value.
     */
    public void queryPayResult() {
        LoadingUtils.showLoading(this);
        HashMap<String, Object> parms = new HashMap<>();
        parms.put("expertConsultId", expertConsultId);
        ApiRequest apiRequest = ApiRequest.newInstance(this);
        apiRequest.setUrl(ApiUrls.getLiveUrl);
        apiRequest.postEncrypted(parms, new HttpStringCallBack() {
            @Override
            public void onFailure(int statusCode, String errMsg) {
                LoadingUtils.dismissLoading();
            }

            @Override
            public void onSuccess(String result) {
                LoadingUtils.dismissLoading();
                try {
                    Gson gson = new Gson();
                    PaySuccessBean paySuccessBean = gson.fromJson(result, PaySuccessBean.class);
                    // Only a response with code 0 and non-null data replaces paySuccess. Otherwise
                    // the server message is shown, and any exception while parsing leaves
                    // paySuccess unchanged.
                    if (paySuccessBean.getCode() == 0 && paySuccessBean.getData() != null) {
                        paySuccess = paySuccessBean;
                    } else {
                        ToastHelper.showTipToast(paySuccessBean.getMsg());
                    }
                } catch (Exception e) {
                }
            }
        });
    }


    @Subscribe
    public void onEvent(final WXLoginMessageEvent event) {
        // An EventBus subscriber. State "0" carries the URL that starts the binding chain, with
        // loading shown until one of the later callbacks closes it.
        if (event == null) {
            ToastHelper.showTipToast("绑定失败，请重新绑定");
            return;
        }
        switch (event.getState()) {
            case "0":
                // Without a login URL there is nothing to exchange for a token, so the chain is
                // not started.
                if (TextUtils.isEmpty(event.getWxLoginUrl())) {
                    ToastHelper.showTipToast("绑定失败，请重新绑定");
                    return;
                }
                LoadingUtils.showLoading(mInstance);
                if (bindingPresenter != null)
                    bindingPresenter.getWxAccessToken(event.getWxLoginUrl());
                break;
            // States "1" and "2", and any unmatched state, do nothing on this screen.
            case "1":
                break;
            case "2":
                break;
        }
    }


    /**
     * Passes the result straight to the superclass; this screen adds no permission handling of its
     * own.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
