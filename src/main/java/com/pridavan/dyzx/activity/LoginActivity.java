/*
 * Runs the student and teacher login screen. The "type" extra sets both the header layout and the
 * loginType the login request sends. Every server action is gated by the agreement checkbox
 * through runAfterAgreement. An SMS code goes through checkedPhone, a server check in checkPhone,
 * showCaptchaDialog, then sendTencentCode, which starts the 60 s countdown. A voice code goes
 * through a confirm dialog and the same captcha, then sendVoiceCode. Logging in posts phone, code
 * and loginType, stores the returned token and hands over to the student main screen.
 */
package com.pridavan.dyzx.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.pridavan.dyzx.activity.student.StudentMainActivity;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.event.student.LoginEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.DialogWebClickListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.login.ILoginSendTencentCodeView;
import com.pridavan.dyzx.interfaces.login.ILoginView;
import com.pridavan.dyzx.interfaces.login.ISendTtsVoiceView;
import com.pridavan.dyzx.presenter.LoginPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.DeviceParams;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.login.LoginView;
import com.pridavan.dyzx.view.student.pay.AccountController;

import java.util.HashMap;

import app.wechat.WxLoginManager;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * 登录页面：微信登录和手机号验证码登录两个标签。Routed at "/activity/login", which every screen
 * that needs a login opens. The int extra "type" is 2 for a student login (default) and 3 for a
 * teacher login.
 */
@Route(path = "/activity/login")
public class LoginActivity extends BaseActivity {

    private int type = 2;// 2学生登录 3老师登录
    /**
     * Derived from type in initData: teacher (3) maps to 5 and anything else to 4. This value is
     * what the login request sends and what is cached after a login.
     */
    private int loginType = 4;//4学生登录 5老师登录
    private LoginPresenter presenter;
    private LoginView loginView;
    private CountDownTimer countDownTimer;  //倒计时
    /**
     * Set while the 60 s countdown runs; a send tap then asks for no new code.
     */
    private boolean countingDown = false;
    /**
     * Starts unticked on every launch, so the first gated action asks through the agreement
     * dialog.
     */
    private boolean agreed = false;
    /**
     * Empty until initView loads them from resources; setupAgreementText spans agreementText and
     * relies on that having happened.
     */
    private String agreeTitle = "";
    private String agreeContent = "";
    private String agreementText = "";

    @Override
    public View getLayoutView() {
        // Kept in a field because every handler below reaches the screen's child views through it.
        loginView = new LoginView(mInstance);
        return loginView;
    }

    @Override
    public void initView() {
        // The base activity's own top bar is hidden; LoginView carries its own top bar,
        // loginTopView.
        setTopVis(3, View.GONE);
        baseView.topView.setVisibility(View.GONE);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
        agreeTitle = getResources().getString(R.string.login_rigest_agree_title_text);
        agreeContent = getResources().getString(R.string.login_rigest_agree_context_test);
        agreementText = getResources().getString(R.string.login_rigest_agree_hint_text);
    }

    @Override
    public void initData() {
        if (presenter == null) {
            presenter = new LoginPresenter(mInstance);
        }
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            // A missing extra leaves type at 2. Any value other than 3 gets the student header,
            // though only exactly 2 shows the register button in selectTab.
            type = intent.getExtras().getInt("type", 2);
        }
        loginType = type == 3 ? 5 : 4;

        // Counts 60 s in 1 s ticks. onTick shows whole seconds left by integer division, so 42 999
        // ms shows 42.
        countDownTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                SpannableStringBuilder text = new SpannableStringBuilder("重新获取(" + (millisUntilFinished / 1000) + "s)");
                // A fresh builder is made on every tick, and only the four-character label before
                // the count is greyed.
                text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mInstance, R.color.color_8b8b8b)), 0, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                loginView.sendText.setText(text);
            }

            @Override
            public void onFinish() {
                // Clearing the flag lets the send button request a new code again.
                countingDown = false;
                loginView.sendText.setText(getString(R.string.login_input_send_code));
                loginView.sendText.setTextColor(ContextCompat.getColor(mInstance, R.color.color_eb4035));
            }
        };
        updateHeaderForType();
        // A teacher logs in by phone only; a student starts on the phone tab as well, because
        // the WeChat tab needs the WeChat app on the device.
        selectTab(1);
        setupAgreementText();
    }

    @Override
    public void initListeners() {
        loginView.loginTopView.backImage.setOnClickListener(v -> onBackPressed());
        loginView.loginTopView.rightText.setOnClickListener(this::onSwitchLoginClick);
        loginView.wxLoginTabLay.setOnClickListener(v -> selectTab(0));
        loginView.phoneLoginTabLay.setOnClickListener(v -> selectTab(1));
        loginView.wxBindBtnTv.setOnClickListener(this::onWxLoginClick);
        // All three register entries share one handler, onRegisterClick.
        loginView.wxBindRegistBtnTv.setOnClickListener(this::onRegisterClick);
        loginView.codeLoginRegistBtnTv.setOnClickListener(this::onRegisterClick);
        loginView.registerLlay.setOnClickListener(this::onRegisterClick);
        loginView.agreeImage.setOnClickListener(v -> toggleAgreement());
        loginView.sendText.setOnClickListener(this::onSendCodeClick);
        loginView.voiceText.setOnClickListener(this::onVoiceCodeClick);
        loginView.textView.setOnClickListener(this::onLoginClick);
        loginView.codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Four or more characters only change the button's look.
                if (s.toString().length() >= 4) {
                    loginView.textView.setBackgroundResource(R.drawable.shape_round_color_eb4035_30);
                    loginView.textView.setTextColor(ContextCompat.getColor(mInstance, R.color.white));
                } else {
                    loginView.textView.setBackgroundResource(R.drawable.shape_round_color_f3f6f8_30);
                    loginView.textView.setTextColor(ContextCompat.getColor(mInstance, R.color.color_999999));
                }
            }
        });
    }

    @Override
    public void refresh() {

    }

    /**
     * 切换微信登录(0)/手机号登录(1)
     */
    private void selectTab(int tab) {
        // Tab 0 shows the wx block and hides every phone-login view; any other value selects the
        // phone tab.
        boolean wx = tab == 0;
        loginView.wxLoginTabLay.setBackgroundResource(wx ? R.mipmap.wx_login_tab_bg_checked : R.mipmap.phone_login_tab_bg);
        // Both tabs swap between the same two images, so the selected tab always carries
        // wx_login_tab_bg_checked.
        loginView.phoneLoginTabLay.setBackgroundResource(wx ? R.mipmap.phone_login_tab_bg : R.mipmap.wx_login_tab_bg_checked);
        loginView.wxLoginTab.setTextColor(ContextCompat.getColor(mInstance, wx ? R.color.white : R.color.color_808080));
        loginView.phoneLoginTab.setTextColor(ContextCompat.getColor(mInstance, wx ? R.color.color_808080 : R.color.white));

        loginView.wxLoginLlay.setVisibility(wx ? View.VISIBLE : View.GONE);
        int phoneVis = wx ? View.GONE : View.VISIBLE;
        loginView.phoneRlay.setVisibility(phoneVis);
        loginView.sendRlay.setVisibility(phoneVis);
        loginView.voiceLlay.setVisibility(phoneVis);
        loginView.textView.setVisibility(phoneVis);
        // The register button under the code field shows only for a student (type 2) on the phone
        // tab.
        loginView.codeLoginRegistBtnTv.setVisibility(type == 2 ? phoneVis : View.GONE);
        // Switching tabs always clears both error hints.
        loginView.phoneErrorText.setVisibility(View.GONE);
        loginView.codeErrorText.setVisibility(View.GONE);

        // The agreement block follows whichever block is shown.
        ConstraintLayout.LayoutParams agreeParams = (ConstraintLayout.LayoutParams) loginView.agreeLlay.getLayoutParams();
        // On tab 0 the agreement block sits under the wx block. On the phone tab it sits under the
        // register button for a student, or under the login button otherwise, since a teacher has
        // no register button.
        agreeParams.topToBottom = wx ? loginView.wxLoginLlay.getId() : (type == 2 ? loginView.codeLoginRegistBtnTv.getId() : loginView.textView.getId());
        loginView.agreeLlay.setLayoutParams(agreeParams);
    }

    /**
     * 根据type更新页面头部
     */
    private void updateHeaderForType() {
        // Both modes hide goLoginLlay and registerLlay and show the back arrow; only the titles,
        // the right-hand switch text and the layout differ by type.
        loginView.goLoginLlay.setVisibility(View.GONE);
        loginView.registerLlay.setVisibility(View.GONE);
        loginView.loginTopView.backImage.setVisibility(View.VISIBLE);
        loginView.loginTopView.hintText.setText(getString(R.string.login_hint));
        loginView.textView.setText(getString(R.string.login_btn));
        loginView.loginTopView.rightText.setVisibility(View.VISIBLE);
        loginView.loginTopView.rightText.setTextSize(14);
        loginView.loginTopView.rightText.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
        if (type == 3) {
            loginView.loginTopView.titleText.setText(getString(R.string.login_teacher));
            loginView.loginTopView.rightText.setText(getString(R.string.login));
            // A teacher page drops the wpltLay and identitylay blocks. The phone row is therefore
            // re-anchored right under the top bar, with the margin looked up as
            // dpInPixels.get(33).
            loginView.wpltLay.setVisibility(View.GONE);
            loginView.identitylay.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams phoneParams = (ConstraintLayout.LayoutParams) loginView.phoneRlay.getLayoutParams();
            phoneParams.topMargin = TrackingCodes.dpInPixels.get(33);
            phoneParams.topToBottom = loginView.loginTopView.getId();
            loginView.phoneRlay.setLayoutParams(phoneParams);
        } else {
            loginView.loginTopView.titleText.setText(getString(R.string.login));
            loginView.loginTopView.rightText.setText(getString(R.string.login_teacher));
            loginView.loginTopView.rightText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.techer_login_icon, 0, 0, 0);
            loginView.loginTopView.rightText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
            loginView.loginTopView.rightText.setGravity(Gravity.CENTER_VERTICAL);
            loginView.codeLoginRegistBtnTv.setText(R.string.new_login_register);
        }
    }

    /**
     * 配置底部协议文字点击跳转
     */
    private void setupAgreementText() {
        // The three links cover characters 6–12, 13–19 and 20–26 of the agreement text.
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(agreementText);
        spanBuilder.setSpan(agreementSpan(getString(R.string.login_use_agreement), "XY_Register_Contracts_Notice", false), 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanBuilder.setSpan(agreementSpan("登录政策", "appLiginAndRegisterPolicy", false), 13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanBuilder.setSpan(agreementSpan("隐私政策", "XY_Privacy_Protoco_Notice", true), 20, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets the ClickableSpans receive taps; without it the text
        // only shows their colors.
        loginView.agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        loginView.agreementText.setText(spanBuilder);
    }

    private ClickableSpan agreementSpan(final String title, final String agreementKey, final boolean showRightText) {
        return new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // A tap that ActivityStack.isRapidClick flags opens nothing.
                if (ActivityStack.isRapidClick()) return;
                Bundle bundle = new Bundle();
                bundle.putString("title", title);
                if (showRightText) {
                    bundle.putString("isShowRightTextBtn", "1");
                }
                // All three links open the same page, differing only in the agreementKey query
                // value. The route is /activity/x5web, with the title in the bundle and, for the
                // third link, isShowRightTextBtn.
                bundle.putString("url", "https://agreements.example/sharepage/page14.html?agreementKey=" + agreementKey);
                RouteNavigator.navigate(mInstance, "0", "/activity/x5web", bundle, "0");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Replaces the default link look with a colored, non-underlined text.
                ds.setColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
                ds.setUnderlineText(false);
            }
        };
    }

    private void toggleAgreement() {
        // The flag and the checkbox image are always changed together. The agreement dialog path
        // in runAfterAgreement reuses this method to tick the box.
        agreed = !agreed;
        loginView.agreeImage.setImageResource(agreed ? R.mipmap.login_new_checked : R.mipmap.login_new_check);
    }

    /**
     * Runs next at once when the agreement is ticked; otherwise asks first, and agreeing ticks it
     * and runs next.
     */
    private void runAfterAgreement(Runnable next) {
        // On this path next runs before returning; on the dialog path it runs later, from the
        // callback, or never. Callers cannot rely on it having run when this returns.
        if (agreed) {
            next.run();
            return;
        }
        DialogUtils.showStyledDialog(mInstance, agreeTitle, agreeContent, "不同意", "同意", new DialogClickListener() {
            @Override
            public void click(int which, Dialog dialog) {
                // The left button reports 0, which leaves the box unticked and drops next.
                if (which == 1) {
                    toggleAgreement();
                    next.run();
                }
            }
        });
    }

    /**
     * The phone number typed, or null after a toast when it is empty or shorter than 11 digits.
     */
    private String checkedPhone() {
        // Only emptiness and a minimum length of 11 are checked, so longer input or non-digits
        // pass. A 10-character entry gets the phone error toast.
        String phone = loginView.phoneEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastHelper.showTipToast(getString(R.string.login_input_phone_num));
            return null;
        }
        if (phone.length() < 11) {
            ToastHelper.showTipToast(getString(R.string.login_input_phone_error));
            return null;
        }
        return phone;
    }

    private void onWxLoginClick(View v) {
        if (ActivityStack.isRapidClick()) return;
        // The login flow starts inside WxLoginManager; nothing in this class receives its result.
        runAfterAgreement(() -> WxLoginManager.getInstance(mInstance).startWeChatLogin());
    }

    private void onRegisterClick(View v) {
        if (ActivityStack.isRapidClick()) return;
        Bundle bundle = new Bundle();
        // Register always opens with type 1, whether this is the student or the teacher page.
        bundle.putInt("type", 1);
        RouteNavigator.navigate(mInstance, "0", "/activity/register", bundle, "0");
    }

    /**
     * 切换教师/学生登录
     */
    private void onSwitchLoginClick(View v) {
        if (ActivityStack.isRapidClick()) return;
        // On the teacher page, finish() returns to the student page below. On the student page, a
        // new instance of this same route opens on top with type 3.
        if (type == 3) {
            finish();
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 3);
            RouteNavigator.navigate(mInstance, "0", "/activity/login", bundle, "0");
        }
    }

    /**
     * 获取验证码: the number is checked with the server first, then the safety check dialog
     * confirms, then the SMS code is sent.
     */
    private void onSendCodeClick(View v) {
        if (ActivityStack.isRapidClick()) return;
        // During the countdown a tap is ignored silently, before the number is even checked.
        if (countingDown) return;
        String phone = checkedPhone();
        if (phone == null) return;
        // phone is captured when tapped, so edits made while the agreement dialog is open are not
        // what gets checked.
        runAfterAgreement(() -> checkPhone(phone));
    }

    private void checkPhone(String phone) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        // This sends type, not loginType, so the server sees 2 or 3.
        params.put("type", type);
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.checkPhoneUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                ToastHelper.showTipToast(msg);
            }

            @Override
            public void onSuccess(String json) {
                // new Handler() binds to the looper of the thread running onSuccess; parsing and
                // view updates are posted to that thread.
                new Handler().post(() -> {
                    try {
                        BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
                        // Code 2003 shows the phone error hint and a toast, then stops. Codes 0 or
                        // 200 go on to the captcha, and anything else only toasts the server
                        // message.
                        if (baseBean.getCode() == 2003) {
                            loginView.phoneErrorText.setVisibility(View.VISIBLE);
                            ToastHelper.showTipToast(baseBean.getMsg());
                            return;
                        }
                        loginView.phoneErrorText.setVisibility(View.GONE);
                        if (baseBean.getCode() == 0 || baseBean.getCode() == 200) {
                            // Checked again because a countdown may have started between the tap
                            // and this answer; in that case the captcha is not shown.
                            if (!countingDown) {
                                DialogUtils.showCaptchaDialog(mInstance, new DialogWebClickListener() {
                                    @Override
                                    public void click(int which, Dialog dialog, String ticket, String randstr) {
                                        // The captcha's ticket and randstr go straight into the
                                        // SMS request; the callback's which is not examined here.
                                        sendTencentCode(phone, ticket, randstr);
                                    }
                                });
                            }
                            return;
                        }
                        ToastHelper.showTipToast(baseBean.getMsg());
                    } catch (Exception e) {
                        // A parse failure is only printed, and the user sees no message.
                        e.printStackTrace();
                    }
                });
            }
        });
    }

    private void sendTencentCode(String phone, String ticket, String randstr) {
        LoadingUtils.show(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("type", type);
        map.put("ticket", ticket);
        map.put("randstr", randstr);
        // regionType is fixed to "1" here; the voice request sends none.
        map.put("regionType", "1");
        presenter.getLoginSendTencentCode(map, new ILoginSendTencentCodeView() {
            @Override
            public void getLoginSendTencentCode(BaseBean baseBean) {
                // A null result is ignored. 2003 shows the phone hint. Only code 0 starts the
                // countdown; any other code toasts the message.
                if (baseBean == null) return;
                if (baseBean.getCode() == 2003) {
                    loginView.phoneErrorText.setVisibility(View.VISIBLE);
                    return;
                }
                loginView.phoneErrorText.setVisibility(View.GONE);
                if (baseBean.getCode() == 0) {
                    // Set before start(), so send taps during the 60 s are dropped by
                    // onSendCodeClick.
                    countingDown = true;
                    countDownTimer.start();
                    loginView.codeEdit.requestFocus();
                } else {
                    ToastHelper.showTipToast(baseBean.getMsg());
                }
            }

            @Override
            public void getLoginSendTencentCodeError(int code, String msg) {

            }
        });
    }

    /**
     * 语音验证码: confirmed first, then the safety check, then the voice call is asked for.
     */
    private void onVoiceCodeClick(View v) {
        if (ActivityStack.isRapidClick()) return;
        String phone = checkedPhone();
        if (phone == null) return;
        // Unlike the SMS path, no server number check runs and countingDown is not consulted, so a
        // voice code can be asked for during an SMS countdown.
        runAfterAgreement(() -> DialogUtils.showDialogWithTitleOption(mInstance, "提示", "系统将通过电话语音告知验证码，请注意接听", "取消", "确定", true, new DialogClickListener() {
            @Override
            public void click(int which, Dialog dialog) {
                if (which == 1) {
                    DialogUtils.showCaptchaDialog(mInstance, new DialogWebClickListener() {
                        @Override
                        public void click(int i, Dialog d, String ticket, String randstr) {
                            sendVoiceCode(phone, ticket, randstr);
                        }
                    });
                }
            }
        }));
    }

    private void sendVoiceCode(String phone, String ticket, String randstr) {
        LoadingUtils.show(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("type", type);
        map.put("ticket", ticket);
        map.put("randstr", randstr);
        presenter.sendTtsVoice(map, new ISendTtsVoiceView() {
            @Override
            public void getSendTtsVoice(BaseBean baseBean) {
                // Same codes as the SMS request: 2003 marks the number as wrong, 0 confirms with a
                // toast, and other codes show the server message.
                if (baseBean.getCode() == 2003) {
                    loginView.phoneErrorText.setVisibility(View.VISIBLE);
                } else {
                    loginView.phoneErrorText.setVisibility(View.GONE);
                    if (baseBean.getCode() == 0) {
                        ToastHelper.showTipToast(getString(R.string.login_send_voice_code));
                    } else {
                        ToastHelper.showTipToast(baseBean.getMsg());
                    }
                }
            }

            @Override
            public void getSendTtsVoiceError(int code, String msg) {

            }
        });
    }

    /**
     * 登录按钮
     */
    private void onLoginClick(View v) {
        if (ActivityStack.isRapidClick()) return;
        String phone = checkedPhone();
        if (phone == null) return;
        // The code only has to be non-empty; the four-character threshold in the text watcher just
        // restyles the button.
        String code = loginView.codeEdit.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastHelper.showTipToast(getString(R.string.login_input_code));
            return;
        }
        runAfterAgreement(() -> loginWithCode(phone, code));
    }

    /**
     * 验证码登录: the token of the answer is stored, then the main screen takes over.
     */
    private void loginWithCode(String phone, String code) {
        LoadingUtils.show(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        // loginType is 4 or 5, set in initData; phone and code were captured before any agreement
        // dialog.
        map.put("loginType", loginType);
        map.put("code", code);
        presenter.getLogin(map, new ILoginView() {
            @Override
            public void getLogin(BaseStringBean baseStringBean) {
                // The loading indicator closes as soon as any answer arrives, before the code is
                // examined.
                LoadingUtils.dismiss();
                // 2007 marks the code as wrong under its field. Another non-zero code, or 0
                // without data, toasts the message and leaves the user on this page.
                if (baseStringBean.getCode() == 2007) {
                    loginView.codeErrorText.setVisibility(View.VISIBLE);
                    return;
                }
                loginView.codeErrorText.setVisibility(View.GONE);
                if (baseStringBean.getCode() != 0 || baseStringBean.getData() == null) {
                    ToastHelper.showTipToast(baseStringBean.getMsg());
                    return;
                }
                // Token and login type are saved before any navigation below.
                CacheStore.saveString(CacheStore.accessTokenKey, baseStringBean.getData().getAccess_token());
                CacheStore.saveString(CacheStore.loginTypeKey, loginType + "");
                // The shopping cart value is reset to empty on every successful login.
                AccountController.getInstance().setShoppingCart("");
                HttpUtils.submitInformationUsage(mInstance, "11", DeviceParams.getBrand() + " " + DeviceParams.getModel(), "保障示例学堂账号安全、服务运行安全", "示例学堂登录时");
                // There are three exits. If a student main screen is already in the stack, a
                // LoginEvent is posted and everything above the root closes. A student without one
                // gets a fresh main screen in a cleared task. A teacher simply returns to the
                // caller.
                if (ActivityStack.getInstance().hasStudentMain()) {
                    EventBus.getDefault().post(new LoginEvent());
                    ActivityStack.getInstance().finishAboveRoot();
                } else if (loginType == 4) {
                    Intent intent = new Intent(mInstance, StudentMainActivity.class);
                    // NEW_TASK with CLEAR_TASK drops every activity in the task, this one
                    // included, so back cannot return to the login page.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
            }

            @Override
            public void getLoginError(int code, String msg) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // A back press flagged as a rapid click is dropped too.
        if (ActivityStack.isRapidClick()) return;
        // Without a main screen below, closing the login page would leave nothing to show.
        if (!ActivityStack.getInstance().hasStudentMain() && type == 2) {
            // Started without any task flags, unlike the main screen opened after a login.
            startActivity(new Intent(mInstance, StudentMainActivity.class));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from writing to loginView after the activity is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
    }
}
