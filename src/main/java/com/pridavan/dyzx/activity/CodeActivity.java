/*
 * Screen where the user enters a verification code sent to a phone number from the intent,
 * together with an int type that selects what the code is for. Sending an SMS code first requires
 * passing a captcha dialog. A successful send starts a 60-second countdown, and while it runs the
 * counting flag blocks further sends. When CodeView reports a complete code, the type picks the
 * request: 1 registers, 2 and 3 log in, 7 validates through an encrypted API call, and other
 * values do nothing. Requests use the LoginPresenter created in initData, so the listeners rely on
 * initData having run, and onDestroy stops the countdown.
 */
package com.pridavan.dyzx.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.event.student.MineCourseMessageEvent;
import com.pridavan.dyzx.interfaces.DialogWebClickListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.login.ICodeRegisterView;
import com.pridavan.dyzx.interfaces.login.ICodeSendTencentCodeView;
import com.pridavan.dyzx.interfaces.login.ICodeSendTtsVoiceView;
import com.pridavan.dyzx.interfaces.login.ILoginView;
import com.pridavan.dyzx.presenter.LoginPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.CodeView;
import com.pridavan.dyzx.view.login.InputCodeView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * 验证码输入
 */
@Route(path = "/activity/codeac")
public class CodeActivity extends BaseActivity {

    /**
     * Created in getLayoutView; initData and the listeners read its child views, so it must exist
     * before they run.
     */
    private InputCodeView inputView;
    private String phone;
    /**
     * Read from the intent with 0 as default; sent to the server with SMS and voice requests and
     * used to pick the action on completed input.
     */
    private int type;
    private LoginPresenter presenter;
    private CountDownTimer countDownTimer;
    /**
     * True from a successful SMS send until the countdown finishes; while true, taps on the send
     * button do nothing.
     */
    private boolean counting = false;

    @Override
    public void initData() {

        phone = getIntent().getStringExtra("phone");
        type = getIntent().getIntExtra("type", 0);

        // The phone number is appended directly after the localized prefix, and the send button
        // starts with its initial label.
        inputView.phoneText.setText(getString(R.string.login_input_sent_to_phone) + phone);
        inputView.sendText.setText(getString(R.string.login_send_code));

        // The keyboard is requested half a second later so the code field is laid out and can take
        // focus first.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                showSoftKeyboard(inputView.codeView.editText);
            }
        }, 500);//软键盘延迟弹出
        // Created only once; later calls reuse the same presenter.
        if (presenter == null)
            presenter = new LoginPresenter(mInstance);

    }

    @Override
    public void initListeners() {
        inputView.sendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                // ActivityStack.isRapidClick drops fast repeated taps before any dialog or
                // request.
                if (ActivityStack.isRapidClick()) return;

                //弹出腾讯验证码，验证通过后发送短信验证码
                if (!counting) {

                    // The captcha dialog returns a ticket and a random string, which are forwarded
                    // to the send request, so the SMS is requested only after the captcha passes.
                    DialogUtils.showCaptchaDialog(mInstance, new DialogWebClickListener() {
                        @Override
                        public void click(int i, Dialog dialog, String ticket, String randstr) {
                            sendTencentCode(ticket, randstr);
                        }
                    });
                }
            }
        });
        inputView.voiceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                // Voice codes are not gated by the counting flag, so they can be requested during
                // a countdown.
                if (ActivityStack.isRapidClick()) return;
                //发送语音验证码
                sendVoiceCode();
            }
        });
        inputView.codeView.setOnInputListener(new CodeView.OnInputListener() {
            @Override
            public void onSucess(String code) {
                // Types 2 and 3 share the login path; a type with no case, including the default
                // 0, ignores the finished code.
                switch (type) {
                    case 1://注册
                        verifyRegisterCode(code);
                        break;
                    case 2://登陆
                    case 3:
                        login(code);
                        break;

                    case 7:
                        verifyCode(code);
                        break;
                }


            }

            @Override
            public void onInput() {

            }
        });
        inputView.receivedText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isRapidClick()) return;
                // Shows a fixed help text about codes not arriving; the null listener leaves the
                // dialog purely informative.
                DialogUtils.showHighlightedDialog(mInstance, "", getString(R.string.login_code_cannot_received), "", null);

            }
        });

    }


    @Override
    public View getLayoutView() {
        inputView = new InputCodeView(mInstance);
        return inputView;
    }

    @Override
    public void initView() {
        setTopVis(1, View.GONE);
    }


    @Override
    public void refresh() {

    }

    private void startCountDown() {
        // Ticks every second for 60 seconds, and millisUntilFinished uses integer division, so
        // 45300 ms remaining shows "(45)". The timer object is kept so later sends restart it
        // instead of creating another.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                inputView.sendText.setText(getString(R.string.set_phone_send_code) + "(" + millisUntilFinished / 1000 + ")");
            }

            @Override
            public void onFinish() {
                // Clearing the flag here is what lets the send button work again.
                counting = false;
                inputView.sendText.setText(getString(R.string.set_phone_send_code));
            }
        }.start();
    }

    private void sendTencentCode(String ticket, String randStr) {

        LoadingUtils.show(mInstance);
        // The request carries the phone, the screen type and the captcha ticket and random string.
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("type", type);
        map.put("ticket", ticket);
        map.put("randstr", randStr);

        presenter.codeSendTencentCode(map, new ICodeSendTencentCodeView() {
            @Override
            public void getCodeSendTencentCod(BaseBean baseBean) {
                // Only code 0 counts as sent; any other code shows the server message and leaves
                // counting false, so the user may retry at once.
                if (baseBean.getCode() == 0) {
                    ToastHelper.showTipToast("验证码已发送");
                    counting = true;
                    // The first success builds and starts the timer; later successes restart the
                    // same timer from 60 seconds.
                    if (countDownTimer == null) {
                        startCountDown();
                    } else {
                        countDownTimer.start();
                    }
                } else {
                    ToastHelper.showTipToast(baseBean.getMsg());
                }
            }

            @Override
            public void getCodeSendTencentCodError(int code, String msg) {

            }
        });
    }


    private void sendVoiceCode() {
        LoadingUtils.show(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("type", type);
        presenter.codeSendTtsVoice(map, new ICodeSendTtsVoiceView() {
            @Override
            public void getCodeSendTtsVoice(BaseBean baseBean) {
                if (baseBean.getCode() == 0) {
                    // On success a dialog announces the voice code; no countdown is started for
                    // voice codes.
                    DialogUtils.showDialog(mInstance, "", getString(R.string.login_send_voice_code), "", "", null);
                } else {
                    ToastHelper.showTipToast(baseBean.getMsg());
                }
            }

            @Override
            public void getCodeSendTtsVoiceError(int code, String msg) {

            }
        });
    }


    private void verifyRegisterCode(String code) {

        LoadingUtils.show(mInstance);

        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        // Sends type as the string "1" rather than the type field, since only type 1 reaches this
        // method.
        map.put("type", "1");
        map.put("code", code);
        presenter.getCodeRegister(map, new ICodeRegisterView() {
            @Override
            public void getCodeRegister(BaseBean baseBean) {
                // On success the invite code screen opens with sourceTag "2", and
                // ActivityStack.finishTop(2) is called after navigating.
                if (baseBean.getCode() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("sourceTag","2");
                    RouteNavigator.navigate(mInstance, "0", "/activity/invitecode", bundle, "0");
                    ActivityStack.getInstance().finishTop(2);
                } else {
                    ToastHelper.showTipToast(baseBean.getMsg());
                }
            }

            @Override
            public void getCodeRegisterError(int code, String msg) {

            }
        });

    }


    private void verifyCode(String code) {

        LoadingUtils.show(mInstance);

        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        // Unlike the other requests, this one bypasses the presenter and posts the phone and code
        // encrypted to validateTencentCodeUrl.
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.validateTencentCodeUrl);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(errorMsg);
            }

            @Override
            public void onSuccess(final String response) {
                // The result is handled in a Runnable on a Handler bound to the looper of the
                // thread running onSuccess; a response that Gson cannot parse lands in the catch,
                // which hides the loading indicator.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                            // On code 0, a MineCourseMessageEvent(true, 1) is posted on the
                            // default EventBus before the screen closes, so subscribers learn that
                            // validation passed.
                            if (baseBean.getCode() == 0) {
                                EventBus.getDefault().post(new MineCourseMessageEvent(true, 1));
                                finish();

                            } else {
                                LoadingUtils.dismiss();
                                ToastHelper.showTipToast(baseBean.getMsg());
                            }
                        } catch (Exception e) {
                            LoadingUtils.dismiss();
                            e.printStackTrace();
                        }

                    }
                });

            }
        });


    }

    private void login(String code) {
        LoadingUtils.show(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        presenter.getLogin(map, new ILoginView() {
            @Override
            public void getLogin(BaseStringBean baseBean) {
                if (baseBean.getCode() == 0) {
                    // A successful response without data leaves the screen open; only code 0 with
                    // data finishes it.
                    if (baseBean.getData() == null)
                        return;

                    finish();
                } else {
                    ToastHelper.showTipToast(baseBean.getMsg());
                }
            }

            @Override
            public void getLoginError(int code, String msg) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling stops pending onTick and onFinish calls, which would otherwise update the
        // destroyed view's text.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;

    }
}
