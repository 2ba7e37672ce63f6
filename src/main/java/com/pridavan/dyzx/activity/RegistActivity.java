/*
 * Drives one phone-number screen with three modes, chosen by the intent extra type: 1 registers a
 * student, 2 logs a student in and 3 logs a teacher in. initView loads the agreement strings,
 * initData builds the presenter, the countdown timer and the mode's layout, and initListeners
 * wires the controls to the onXxxClick handlers, which rely on what those steps created. Getting
 * an SMS code takes a phone check (sendSmsCode), then a captcha shown by SendCodeResponseTask,
 * then a ticket-based send that starts the countdown; voice codes go through AgreeConfirmListener
 * to sendVoiceCode. Login or registration stores the returned access token in CacheStore and
 * leaves the screen, while countryIndex, agreed and countingDown are shared by all these flows.
 */
package com.pridavan.dyzx.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.pridavan.dyzx.activity.student.StudentMainActivity;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.EventTracker;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.event.student.LoginEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.login.ILoginSendTencentCodeView;
import com.pridavan.dyzx.interfaces.login.ILoginView;
import com.pridavan.dyzx.interfaces.login.IRegisBindInviteUserInfoView;
import com.pridavan.dyzx.interfaces.login.IRegisterView;
import com.pridavan.dyzx.interfaces.login.ISendTtsVoiceView;
import com.pridavan.dyzx.presenter.LoginPresenter;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.DeviceParams;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.login.LoginView;
import com.pridavan.dyzx.view.student.pay.AccountController;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

@Route(path = "/activity/register")
public class RegistActivity extends BaseActivity {

    /**
     * The default 2 applies when the intent has no extras or no "type" key. The value also selects
     * loginType, the layout step, the header texts and which path submitLogin takes.
     */
    private int type = 2;// 1注册 2登录 3老师登录
    private int step = 0;//页面布局步骤，传给 updateStepLayout
    private LoginPresenter presenter;
    /**
     * Stays 0 in registration mode (type 1), because registerWithCode saves login type "4" itself
     * and never reads this field.
     */
    private int loginType;//4学生登录 5老师登录
    /**
     * Only toggleAgreement changes this. While it is false, every send, voice and login action
     * first shows a consent dialog.
     */
    private boolean agreed = false;
    /**
     * Package-private so SendCodeResponseTask can read it. It is true from a successful
     * ticket-based send until the timer's onFinish, and while it is true a successful phone check
     * skips the captcha.
     */
    boolean countingDown = false;
    /**
     * Filled from string resources in initView. The consent dialogs read the title and content;
     * setupAgreementText needs agreementText to hold its three linked phrases at fixed character
     * offsets.
     */
    private String agreeTitle = "";
    private String agreeContent = "";
    private String agreementText = "";

    /**
     * Package-private root view; SendCodeResponseTask reaches phoneErrorText through it.
     */
    LoginView loginView;
    /**
     * Created in initData and started only by a code-0 reply to the ticket-based send. onDestroy
     * cancels it and clears it.
     */
    private CountDownTimer countDownTimer;  //倒计时
    /**
     * Rebuilt on every showCountryDialog, so its rows always reflect the current countryIndex.
     */
    private Dialog countryDialog;  //国家选择弹窗
    /**
     * Indexes both arrays below. Index 0 turns on the 11-character minimum in the phone checks,
     * and regionTypeOf turns the index into the backend regionType.
     */
    private int countryIndex = 0;  //当前选中国家索引
    /**
     * Parallel arrays: one index picks a display name and its dial code. createCountrySelectView
     * picks flags assuming indexes 0, 1, 2, and gives any index above 1 the third flag.
     */
    private final String[] countryNames = {"中国大陆", "中国香港", "中国澳门"};
    private final String[] countryCodes = {"+86", "+852", "+853"};

    /**
     * Binds a pending share code after registration. On reply code 0 the stored share code is
     * cleared; on every outcome, including the error callback, the top two activities are
     * finished, so registration leaves the screen either way.
     */
    private void bindInviteCode(String code) {
        LoadingUtils.show(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("inviteCode", code);
        map.put("bizType", "2");

        presenter.getRegidBindInviteUserInfo(map, new IRegisBindInviteUserInfoView() {
            @Override
            public void getRegisBindInviteUserInfo(BaseBean baseBean) {
                if (baseBean.getCode() == 0) {
                    AccountController.getInstance().setShareCode("");
                    ActivityStack.getInstance().finishTop(2);
                } else {
                    ActivityStack.getInstance().finishTop(2);
                }
            }

            @Override
            public void getRegisBindInviteUserInfoError(int code, String msg) {

                ActivityStack.getInstance().finishTop(2);
            }
        });
    }

    /**
     * 创建国家选择对话框视图
     */
    private View createCountrySelectView() {
        // Builds the bottom-sheet content in code, top to bottom: a title row with a close icon,
        // one 56-unit row per countryNames entry with dividers between rows, and a hint line that
        // dials the service number when tapped.
        LinearLayout rootView = new LinearLayout(mInstance);
        rootView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        rootView.setOrientation(LinearLayout.VERTICAL);
        AndroidUtilities.setRoundedBackground(rootView, 16, 16, 0, 0, Color.WHITE);
        rootView.setPadding(0, TrackingCodes.dpInPixels.get(20), 0, TrackingCodes.dpInPixels.get(20));

        // 标题行
        RelativeLayout titleLayout = new RelativeLayout(mInstance);
        titleLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // 标题文字
        TextView titleText = new TextView(mInstance);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_VERTICAL);
        titleParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        titleParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        titleText.setLayoutParams(titleParams);
        titleText.setText("选择国家/地区");
        titleText.setTextSize(15);
        titleText.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
        titleLayout.addView(titleText);

        // 关闭按钮
        ImageView closeIcon = new ImageView(mInstance);
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        closeParams.addRule(RelativeLayout.CENTER_VERTICAL);
        closeIcon.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(24), TrackingCodes.dpInPixels.get(10));
        closeIcon.setLayoutParams(closeParams);
        closeIcon.setImageResource(R.mipmap.close_36);
        // The close icon only dismisses the dialog; countryIndex stays unchanged.
        closeIcon.setOnClickListener(v -> dismissCountryDialog(v));
        titleLayout.addView(closeIcon);

        rootView.addView(titleLayout);

        // 国家列表容器
        LinearLayout countryListContainer = new LinearLayout(mInstance);
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        containerParams.topMargin = TrackingCodes.dpInPixels.get(16);
        countryListContainer.setLayoutParams(containerParams);
        countryListContainer.setOrientation(LinearLayout.VERTICAL);

        // 创建国家列表项
        for (int i = 0; i < countryNames.length; i++) {
            RelativeLayout countryItem = new RelativeLayout(mInstance);
            countryItem.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(56)));
            countryItem.setPadding(TrackingCodes.dpInPixels.get(16), 0, TrackingCodes.dpInPixels.get(16), 0);
            countryItem.setGravity(Gravity.CENTER_VERTICAL);

            // 国旗图标
            ImageView flagIcon = new ImageView(mInstance);
            // Every row's flag reuses the same view id. RIGHT_OF below is resolved among siblings
            // of the same RelativeLayout, so each name still lines up with its own row's flag.
            flagIcon.setId(R.id.login_code_btn_tv);
            RelativeLayout.LayoutParams flagParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            flagParams.addRule(RelativeLayout.CENTER_VERTICAL);
            flagParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            flagIcon.setLayoutParams(flagParams);
            flagIcon.setScaleType(ImageView.ScaleType.FIT_XY);

            // 根据国家索引设置对应的国旗图标
            if (i == 0) {
                flagIcon.setImageResource(R.mipmap.ic_country_cn);  // 中国国旗
            } else if (i == 1) {
                flagIcon.setImageResource(R.mipmap.ic_country_hk);  // 香港国旗
            } else {
                flagIcon.setImageResource(R.mipmap.ic_country_mo);  // 澳门国旗
            }
            countryItem.addView(flagIcon);

            // 国家名称
            TextView nameText = new TextView(mInstance);
            RelativeLayout.LayoutParams nameParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            nameParams.addRule(RelativeLayout.RIGHT_OF, flagIcon.getId());
            nameParams.addRule(RelativeLayout.CENTER_VERTICAL);
            nameParams.leftMargin = TrackingCodes.dpInPixels.get(12);
            nameText.setLayoutParams(nameParams);
            nameText.setText(countryNames[i]);
            nameText.setTextSize(14);
            nameText.setTextColor(ContextCompat.getColor(mInstance, R.color.color_333333));
            countryItem.addView(nameText);

            // 国家代码
            TextView codeText = new TextView(mInstance);
            RelativeLayout.LayoutParams codeParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            codeParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            codeParams.addRule(RelativeLayout.CENTER_VERTICAL);
            // Both the dial code and the check icon are aligned to the row's end; this margin
            // keeps the code text clear of the icon.
            codeParams.rightMargin = TrackingCodes.dpInPixels.get(30);
            codeText.setLayoutParams(codeParams);
            codeText.setText(countryCodes[i]);
            codeText.setTextSize(14);
            codeText.setTextColor(ContextCompat.getColor(mInstance, R.color.color_333333));
            countryItem.addView(codeText);

            // 选中状态图标
            ImageView statusIcon = new ImageView(mInstance);
            RelativeLayout.LayoutParams statusParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            statusParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            statusParams.addRule(RelativeLayout.CENTER_VERTICAL);
            statusIcon.setLayoutParams(statusParams);

            // 设置选中状态
            if (i == countryIndex) {
                statusIcon.setImageResource(R.mipmap.check_new_checked);
                statusIcon.setVisibility(View.VISIBLE);
            } else {
                statusIcon.setVisibility(View.INVISIBLE);
            }
            countryItem.addView(statusIcon);

            // 点击事件
            final int index = i;
            countryItem.setOnClickListener(v -> selectCountry(index, v));

            countryListContainer.addView(countryItem);

            // 添加分割线（非最后一项）
            if (i < countryNames.length - 1) {
                View divider = new View(mInstance);
                LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(1));
                dividerParams.leftMargin = TrackingCodes.dpInPixels.get(16);
                dividerParams.rightMargin = TrackingCodes.dpInPixels.get(16);
                divider.setLayoutParams(dividerParams);
                divider.setBackgroundColor(ContextCompat.getColor(mInstance, R.color.line));
                countryListContainer.addView(divider);
            }
        }

        rootView.addView(countryListContainer);

        // 提示文字
        TextView hintText = new TextView(mInstance);
        LinearLayout.LayoutParams hintParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        hintParams.gravity = Gravity.CENTER;
        hintParams.topMargin = TrackingCodes.dpInPixels.get(20);
        hintText.setLayoutParams(hintParams);
        SpannableStringBuilder hintBuilder = new SpannableStringBuilder("如需要其他地区，请联系客服开通：");
        hintBuilder.append("400 000 0000");
        // The red span covers the last 12 characters, exactly the appended number string with its
        // two spaces. A number of a different length needs this offset changed.
        hintBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mInstance, R.color.color_eb4035)),
                hintBuilder.length() - 12,
                hintBuilder.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        hintText.setText(hintBuilder);
        hintText.setTextSize(12);
        hintText.setTextColor(ContextCompat.getColor(mInstance, R.color.color_8b8b8b));
        rootView.addView(hintText);

        // The whole hint line is the tap target, not just the red number.
        hintText.setOnClickListener(v -> callService(v));

        return rootView;
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; it does not place the call. An
     * empty or null number is ignored.
     */
    private void dialPhone(String number) {
        if (TextUtils.isEmpty(number)) return;
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    /**
     * First step of the SMS flow: posts phone and mode type, encrypted, to the phone-check URL.
     * SendCodeCallback handles the reply; on code 0 or 200 it opens the captcha, whose ticket
     * leads to sendTencentCode. No regionType is sent at this step.
     */
    private void sendSmsCode(String phone) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", type);
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.checkPhoneUrl);
        apiRequest.postEncrypted(params, new SendCodeCallback(this, phone));
    }

    /**
     * Second step of the SMS flow, called from VerifyRetryClickListener with the captcha ticket
     * and randstr. On reply code 2003 it shows the phone error text; on code 0 it sets
     * countingDown and starts the 60 s timer; any other code toasts the server message. A null
     * bean changes nothing.
     */
    final void sendTencentCode(String phone, String ticket, String randstr) {
        LoadingUtils.show(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("type", type);
        map.put("ticket", ticket);
        map.put("randstr", randstr);
        // regionTypeOf maps 0 to "1", 1 to "2" and 2 to "3".
        map.put("regionType", regionTypeOf(countryIndex));

        presenter.getLoginSendTencentCode(map, new ILoginSendTencentCodeView() {
            @Override
            public void getLoginSendTencentCode(BaseBean baseBean) {
                if (baseBean != null) {
                    if (baseBean.getCode() == 2003) {
                        loginView.phoneErrorText.setVisibility(View.VISIBLE);
                    } else {
                        loginView.phoneErrorText.setVisibility(View.GONE);
                        if (baseBean.getCode() == 0) {
                            countingDown = true;
                            // Uses the timer built in initData. countingDown stays true until
                            // onFinish, so a repeat phone check in that window does not reopen the
                            // captcha.
                            countDownTimer.start();
                        } else {
                            ToastHelper.showTipToast(baseBean.getMsg());
                        }
                    }

                }
            }

            @Override
            public void getLoginSendTencentCodeError(int code, String msg) {

            }
        });
    }

    /**
     * 关闭国家选择对话框
     */
    private void dismissCountryDialog(View v) {
        // The check makes a tap after dismissal, or before any dialog exists, a no-op.
        if (countryDialog != null && countryDialog.isShowing()) countryDialog.dismiss();
    }

    /**
     * 选择指定国家
     */
    private void selectCountry(int index, View v) {
        // Saves the index, shows its dial code and caps phone input length. For example, index 1
        // shows "+852  | " and limits the field to 8 characters, while index 0 limits it to 11.
        if (ActivityStack.isRapidClick()) return;
        countryIndex = index;
        String code = countryCodes[index];
        loginView.countryTv.setText(code + "  | ");
        // 香港/澳门限制8位，其他默认11位
        if (index == 1 || index == 2) {
            // setFilters replaces the whole filter array, so any earlier filters on phoneEdit are
            // dropped along with the old length cap.
            loginView.phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        } else {
            loginView.phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        }
        // Closing the dialog here makes a row tap both select the country and dismiss the sheet.
        if (countryDialog != null && countryDialog.isShowing()) countryDialog.dismiss();
    }

    /**
     * 联系客服
     */
    private void callService(View v) {
        // Reached from the hint line in the country dialog; dials the number shown there.
        if (ActivityStack.isRapidClick()) return;
        dialPhone("400 000 0000");
    }

    /* ---------- 业务方法 ---------- */
    /**
     * 切换同意协议状态
     */
    private void onAgreeClick(View v) {
        // No rapid-click guard here, so every tap flips the agreement state and its checkbox
        // image.
        toggleAgreement();
    }

    /**
     * 拨打客服电话
     */
    private void onPhoneClick(View v) {
        // Dials the service line directly through its own intent rather than through dialPhone.
        if (ActivityStack.isRapidClick()) return;
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 进入隐私协议页
     */
    private void onPrivacyClick(View v) {
        // Opens the in-app web route with a title, the privacy-policy URL and isShowRightTextBtn
        // "1". It is the same page as the third link in setupAgreementText.
        if (ActivityStack.isRapidClick()) return;
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.login_privacy_agreement));
        bundle.putString("isShowRightTextBtn", "1");
        bundle.putString("url", "https://agreements.example/sharepage/page14.html?agreementKey=XY_Privacy_Protoco_Notice");
        RouteNavigator.navigate(mInstance, "0", "/activity/x5web", bundle, "0");
    }

    /**
     * 打开国家选择对话框
     */
    private void onCountryArrowClick(View v) {
        if (ActivityStack.isRapidClick()) return;
        showCountryDialog();
    }

    /**
     * 跳转到注册页
     */
    private void onRegisterClick(View v) {
        // Opens this class's own route with type 1, so a new instance of this activity runs in
        // registration mode on top of the current one.
        if (ActivityStack.isRapidClick()) return;
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        RouteNavigator.navigate(mInstance, "0", "/activity/register", bundle, "0");
    }

    /**
     * 已有账号，返回登录
     */
    private void onGoLoginClick(View v) {
        // Finishing returns to the screen that launched this one, such as the login instance that
        // opened registration through onRegisterClick.
        if (ActivityStack.isRapidClick()) return;
        finish();
    }

    /**
     * 关闭当前登录页
     */
    private void onCloseClick(View v) {
        if (ActivityStack.isRapidClick()) return;
        finish();
    }

    /**
     * 切换教师/学生登录
     */
    private void onSwitchLoginClick(View v) {
        // In teacher mode (type 3), finishing goes back to the previous screen. Otherwise it opens
        // the "/activity/login" route with type 3, a different route from this class's own
        // "/activity/register".
        if (ActivityStack.isRapidClick()) return;
        if (type == 3) {
            finish();
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 3);
            RouteNavigator.navigate(mInstance, "0", "/activity/login", bundle, "0");
        }
    }

    /**
     * 发送验证码按钮点击
     */
    private void onSendCodeClick(View v) {
        // Validates the phone and then starts the SMS flow. An empty phone, or fewer than 11
        // characters with index 0, shows a toast: a 7-character entry is rejected for index 0, but
        // 8 characters pass for index 1.
        if (ActivityStack.isRapidClick()) return;
        String phone = loginView.phoneEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastHelper.showTipToast(getString(R.string.login_input_phone_num));
            return;
        }
        // 中国大陆手机号需11位，港澳不限
        if (countryIndex == 0 && phone.length() < 11) {
            ToastHelper.showTipToast(getString(R.string.login_input_phone_error));
            return;
        }
        if (!agreed) {
            // Without consent, the dialog's second button (index 1) ticks the agreement and sends;
            // the first button does nothing, so the user must tap send again.
            DialogUtils.showStyledDialog(mInstance, agreeTitle, agreeContent, "不同意", "同意", new DialogClickListener() {
                @Override
                public void click(int which, Dialog dialog) {
                    if (which == 1) {
                        // agreed was false when the dialog opened, so this flip sets it to true
                        // and updates the checkbox image.
                        toggleAgreement();
                        sendCode(phone);
                    }
                }
            });
            return;
        }
        sendCode(phone);
    }

    /**
     * 语音获取按钮点击
     */
    private void onVoiceCodeClick(View v) {
        // Runs the same phone checks and consent dialog as onSendCodeClick, but ends in
        // confirmVoiceCode, which asks once more before the captcha and the voice request.
        if (ActivityStack.isRapidClick()) return;
        String phone = loginView.phoneEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastHelper.showTipToast(getString(R.string.login_input_phone_num));
            return;
        }
        if (countryIndex == 0 && phone.length() < 11) {
            ToastHelper.showTipToast(getString(R.string.login_input_phone_error));
            return;
        }
        if (!agreed) {
            DialogUtils.showStyledDialog(mInstance, agreeTitle, agreeContent, "不同意", "同意", new DialogClickListener() {
                @Override
                public void click(int which, Dialog dialog) {
                    if (which == 1) {
                        toggleAgreement();
                        confirmVoiceCode(phone);
                    }
                }
            });
            return;
        }
        confirmVoiceCode(phone);
    }

    /**
     * 验证码登录请求
     */
    private void loginWithCode(String phone, String code) {
        // Logs in with phone, code and loginType (4 student, 5 teacher, set in initData). Code 0
        // with data stores the access token and login type, clears the shopping cart and moves on
        // to the main flow; any other code hides the loading indicator and toasts the server
        // message.
        LoadingUtils.show(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);

        // Both branches add the same value. submitLogin only calls this method for types 2 and 3,
        // so loginType is always added.
        if (type == 2) {
            map.put("loginType", loginType);
        } else if (type == 3) {
            map.put("loginType", loginType);
        }
        map.put("code", code);

        presenter.getLogin(map, new ILoginView() {
            @Override
            public void getLogin(BaseStringBean baseStringBean) {
                if (baseStringBean.getCode() == 0) {
                    if (baseStringBean.getData() == null) return;
                    CacheStore.saveString(CacheStore.accessTokenKey, baseStringBean.getData().getAccess_token());
                    // Saved as a string, e.g. "4" for a student login.
                    CacheStore.saveString(CacheStore.loginTypeKey, loginType + "");
                    AccountController.getInstance().setShoppingCart("");
                    if (loginType == 4) {
                        // If a student main screen is already in the stack, LoginEvent lets it
                        // refresh and everything above the root is closed. Otherwise
                        // StudentMainActivity starts as the only screen in the task.
                        if (ActivityStack.getInstance().hasStudentMain()) {
                            EventBus.getDefault().post(new LoginEvent());
                            ActivityStack.getInstance().finishAboveRoot();
                        } else {
                            Intent intent = new Intent(mInstance, StudentMainActivity.class);
                            // NEW_TASK with CLEAR_TASK clears the task's existing activities
                            // before the main screen starts; the finish() after it also covers
                            // this instance.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        }
                    } else if (loginType == 5) {
                    }
                    // Runs for every code-0 reply with data, student or teacher. It reports the
                    // device brand and model, joined by a space.
                    HttpUtils.submitInformationUsage(mInstance, "11", DeviceParams.getBrand() + " " + DeviceParams.getModel(), "保障示例学堂账号安全、服务运行安全", "示例学堂登录时");

                } else {
                    LoadingUtils.dismiss();
                    ToastHelper.showTipToast(baseStringBean.getMsg());
                }
            }

            @Override
            public void getLoginError(int code, String msg) {

            }
        });
    }

    /**
     * 提交登录
     */
    private void submitLogin(String phone, String code) {
        // Routes by mode: type 1 registers, types 2 and 3 log in, and any other value does
        // nothing.
        if (type == 1) {
            registerWithCode(phone, code);
        } else if (type == 2 || type == 3) {
            loginWithCode(phone, code);
        }
    }

    /**
     * 新用户注册
     */
    private void registerWithCode(String phone, String code) {
        // Registers with phone, code, a fixed type "1" and the region type of countryIndex. It is
        // only reached when the screen's type is 1, so the account is saved as a student login.
        LoadingUtils.show(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("type", "1");
        map.put("code", code);
        map.put("regionType", regionTypeOf(countryIndex));

        presenter.register(map, new IRegisterView() {
            @Override
            public void getRegister(BaseStringBean baseStringBean) {
                // Code 2007 only shows the code error text, with no toast. Every other reply,
                // success included, hides that text and ends with the server message as a toast.
                if (baseStringBean.getCode() == 2007) {
                    loginView.codeErrorText.setVisibility(View.VISIBLE);
                } else {
                    loginView.codeErrorText.setVisibility(View.GONE);
                    if (baseStringBean.getCode() == 0) {
                        if (baseStringBean.getData() == null) return;
                        // The login type is hard-coded to "4" because loginType is 0 in
                        // registration mode.
                        CacheStore.saveString(CacheStore.accessTokenKey, baseStringBean.getData().getAccess_token());
                        CacheStore.saveString(CacheStore.loginTypeKey, "4");
                        EventBus.getDefault().post(new LoginEvent());
                        // Assumes getShareCode returns a string and never null; an empty string
                        // means no pending invite.
                        boolean shareCode = !AccountController.getInstance().getShareCode().equals("");
                        if (shareCode) {
                            // bindInviteCode finishes the top two activities itself once its reply
                            // arrives, so this branch does not finish here.
                            bindInviteCode(AccountController.getInstance().getShareCode());
                        } else {
                            RouteNavigator.navigateSimple(mInstance, "0", "/activity/customerpage", "0");
                            ActivityStack.getInstance().finishTop(2);
                        }
                        // Tracks newUserRegisterSuccess with the phone as "mobile", then reports
                        // device usage, on both share-code branches.
                        Map<String, String> eventParams = new HashMap<>();
                        eventParams.put("mobile", phone);
                        EventTracker.trackEvent("newUserRegisterSuccess", eventParams);
                        HttpUtils.submitInformationUsage(mInstance, "11", DeviceParams.getBrand() + " " + DeviceParams.getModel(), "保障示例学堂账号安全、服务运行安全", "示例学堂登录时");
                    }
                    ToastHelper.showTipToast(baseStringBean.getMsg());
                }
            }

            @Override
            public void getRegisterError(int code, String msg) {

            }
        });
    }

    /**
     * 切换登录方式UI
     */
    private void updateStepLayout(int stepType) {
        // Resets the shared views to a baseline, then shows one layout per stepType. Step 0 shows
        // wxLoginLlay and puts agreeLlay under it; step 1 shows the phone, send, voice and action
        // views plus both error texts; step 2 hides wpltLay and shows phone entry. Any other value
        // keeps only wpltLay visible.
        loginView.wpltLay.setVisibility(View.VISIBLE);

        loginView.wxLoginLlay.setVisibility(View.GONE);

        loginView.phoneRlay.setVisibility(View.GONE);
        loginView.sendRlay.setVisibility(View.GONE);
        loginView.voiceLlay.setVisibility(View.GONE);
        loginView.textView.setVisibility(View.GONE);

        // Both params objects are changed in place without setLayoutParams; the visibility changes
        // in this same call request the layout pass that applies them.
        ConstraintLayout.LayoutParams phoneRlayParams = (ConstraintLayout.LayoutParams) loginView.phoneRlay.getLayoutParams();
        ConstraintLayout.LayoutParams textViewParams = (ConstraintLayout.LayoutParams) loginView.agreeLlay.getLayoutParams();
        switch (stepType) {
            case 0:
                loginView.wxLoginLlay.setVisibility(View.VISIBLE);

                phoneRlayParams.topMargin = TrackingCodes.dpInPixels.get(24);
                phoneRlayParams.topToBottom = loginView.wpltLay.getId();

                textViewParams.topToBottom = loginView.wxLoginLlay.getId();

                break;
            case 1:
                loginView.phoneRlay.setVisibility(View.VISIBLE);
                loginView.phoneErrorText.setVisibility(View.VISIBLE);
                loginView.sendRlay.setVisibility(View.VISIBLE);

                loginView.codeErrorText.setVisibility(View.VISIBLE);
                loginView.voiceLlay.setVisibility(View.VISIBLE);
                loginView.textView.setVisibility(View.VISIBLE);

                phoneRlayParams.topMargin = TrackingCodes.dpInPixels.get(24);
                phoneRlayParams.topToBottom = loginView.wpltLay.getId();

                // In step 1, agreeLlay is anchored below codeLoginRegistBtnTv rather than below
                // wxLoginLlay, which is GONE here.
                textViewParams.topToBottom = loginView.codeLoginRegistBtnTv.getId();

                break;
            case 2:
                loginView.wpltLay.setVisibility(View.GONE);

                loginView.phoneRlay.setVisibility(View.VISIBLE);

                loginView.sendRlay.setVisibility(View.VISIBLE);
                loginView.voiceLlay.setVisibility(View.VISIBLE);
                loginView.textView.setVisibility(View.VISIBLE);

                // With wpltLay hidden, the phone row is anchored to loginTopView with a 33-unit
                // top margin instead of 24; agreeLlay keeps whatever anchor it already had.
                phoneRlayParams.topMargin = TrackingCodes.dpInPixels.get(33);
                phoneRlayParams.topToBottom = loginView.loginTopView.getId();
                break;
        }


    }

    /**
     * 根据type更新页面头部UI
     */
    private void updateHeaderForType(int type) {
        // The parameter shadows the type field; initData passes the field's value. Type 1 sets up
        // registration and hides the switch, login and register links; type 2 sets up student
        // login with a teacher-login label and icon on rightText; type 3 sets up teacher login,
        // with rightText reading login.
        if (type == 1) {
            loginView.loginTopView.rightText.setVisibility(View.INVISIBLE);
            loginView.loginTopView.titleText.setText(getString(R.string.regist));
            loginView.loginTopView.hintText.setText(getString(R.string.regist_hint));
            loginView.textView.setText(getString(R.string.register_text));
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getString(R.string.new_register_login_hint));
            // Only the first 6 characters are greyed. The string resource must put its plain
            // prefix first, and must be at least 6 characters long or setSpan throws.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mInstance, R.color.color_8b8b8b)), 0, 6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            loginView.goLoginText.setText(spannableStringBuilder);
            loginView.codeLoginRegistBtnTv.setText(R.string.new_register_login_hint);

            loginView.goLoginLlay.setVisibility(View.GONE);
            loginView.registerLlay.setVisibility(View.GONE);

            loginView.identitylay.setVisibility(View.GONE);
            loginView.loginTopView.backImage.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            loginView.loginTopView.rightText.setVisibility(View.VISIBLE);
            loginView.loginTopView.titleText.setText(getString(R.string.login));
            loginView.loginTopView.hintText.setText(getString(R.string.login_hint));
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getString(R.string.new_login_register));
            // Same 6-character grey prefix rule as in type 1, here on the register hint string.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mInstance, R.color.color_8b8b8b)), 0, 6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            loginView.registerText.setText(spannableStringBuilder);
            loginView.codeLoginRegistBtnTv.setText(R.string.new_login_register);
            loginView.goLoginLlay.setVisibility(View.GONE);

            loginView.loginTopView.rightText.setText(getString(R.string.login_teacher));
            loginView.loginTopView.rightText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.techer_login_icon, 0, 0, 0);
            loginView.loginTopView.rightText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
            loginView.loginTopView.rightText.setGravity(Gravity.CENTER_VERTICAL);
            loginView.loginTopView.rightText.setTextSize(14);
            loginView.loginTopView.rightText.setTextColor(ContextCompat.getColor(mInstance, R.color.black));

            loginView.textView.setText(getString(R.string.login_btn));

            loginView.loginTopView.backImage.setVisibility(View.VISIBLE);
            loginView.loginTopView.rightText.setVisibility(View.INVISIBLE);
        } else if (type == 3) {
            loginView.loginTopView.rightText.setVisibility(View.VISIBLE);
            loginView.loginTopView.titleText.setText(getString(R.string.login_teacher));
            loginView.loginTopView.rightText.setText(getString(R.string.login));
            loginView.loginTopView.rightText.setTextSize(14);
            loginView.loginTopView.rightText.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
            loginView.loginTopView.hintText.setText(getString(R.string.login_hint));

            loginView.goLoginLlay.setVisibility(View.GONE);
            loginView.registerLlay.setVisibility(View.GONE);

            loginView.identitylay.setVisibility(View.GONE);
            loginView.textView.setText(getString(R.string.login_btn));

            loginView.loginTopView.backImage.setVisibility(View.VISIBLE);
        }

    }


    /**
     * 显示国家选择对话框
     */
    private void showCountryDialog() {
        // Returns early while a dialog is showing, so repeated taps can't stack sheets. Otherwise
        // it builds a new dialog each time.
        if (countryDialog != null && countryDialog.isShowing()) return;
        countryDialog = new Dialog(mInstance, R.style.BottomDialogStyle);
        // requestWindowFeature has to be called before setContentView; the framework throws if the
        // order is reversed.
        countryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        countryDialog.setContentView(createCountrySelectView());
        Window window = countryDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Bottom gravity with full width and wrapped height shows the dialog as a sheet along
            // the bottom edge.
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            // A transparent window background lets the content view's own background be the
            // visible edge of the sheet.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        countryDialog.show();
    }

    /**
     * 配置底部协议文字点击跳转
     */
    private void setupAgreementText() {
        // Turns three fixed character ranges of agreementText into links: 6–12 opens the user
        // agreement, 13–19 the login policy and 20–26 the privacy policy. The offsets are
        // hard-coded, so each linked phrase must sit at exactly those positions, and a string
        // shorter than 26 characters makes setSpan throw.
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(agreementText);

        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (ActivityStack.isRapidClick()) return;
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.login_use_agreement));
                bundle.putString("url", "https://agreements.example/sharepage/page14.html?agreementKey=XY_Register_Contracts_Notice");
                RouteNavigator.navigate(mInstance, "0", "/activity/x5web", bundle, "0");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Draws the link in the red colour without an underline, replacing the default
                // link style.
                ds.setColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
                ds.setUnderlineText(false);
            }
        };
        spanBuilder.setSpan(userAgreementSpan, 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan loginPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (ActivityStack.isRapidClick()) return;
                Bundle bundle = new Bundle();
                bundle.putString("title", "登录政策");
                bundle.putString("url", "https://agreements.example/sharepage/page14.html?agreementKey=appLiginAndRegisterPolicy");
                RouteNavigator.navigate(mInstance, "0", "/activity/x5web", bundle, "0");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
                ds.setUnderlineText(false);
            }
        };
        spanBuilder.setSpan(loginPolicySpan, 13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (ActivityStack.isRapidClick()) return;
                Bundle bundle = new Bundle();
                bundle.putString("title", "隐私政策");
                bundle.putString("isShowRightTextBtn", "1");
                bundle.putString("url", "https://agreements.example/sharepage/page14.html?agreementKey=XY_Privacy_Protoco_Notice");
                RouteNavigator.navigate(mInstance, "0", "/activity/x5web", bundle, "0");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
                ds.setUnderlineText(false);
            }
        };
        spanBuilder.setSpan(privacySpan, 20, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what sends taps on a ClickableSpan to its onClick; without it the
        // spans are only coloured.
        loginView.agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        loginView.agreementText.setText(spanBuilder);
    }

    @Override
    public View getLayoutView() {
        // Creates the LoginView root and keeps it in loginView. Every other method reaches child
        // views through this field, so it must run before them.
        loginView = new LoginView(mInstance);
        return loginView;
    }

    @Override
    public void refresh() {
    }

    @Override
    public void initData() {
        // The presenter is created only once and reused if initData runs again.
        if (presenter == null) {
            presenter = new LoginPresenter(mInstance);
        }
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // A bundle without a "type" key falls back to 2, the student-login mode.
                type = bundle.getInt("type", 2);
            }
        }

        // 根据 type 设置 loginType（1=注册,2=学生登录,3=老师登录）
        if (type == 2) {
            // Type 1 matches neither branch, so loginType stays 0.
            loginType = 4;
        } else if (type == 3) {
            loginType = 5;
        }

        // 初始化倒计时
        countDownTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                SpannableStringBuilder text = null;
                // Types 1 and 2 build the same label; in type 3 the text stays null, so the button
                // label does not change during a teacher-mode countdown.
                if (type == 2) {
                    text = new SpannableStringBuilder("重新获取(" + (millisUntilFinished / 1000) + "s)");
                } else if (type == 1) {
                    text = new SpannableStringBuilder("重新获取(" + (millisUntilFinished / 1000) + "s)");
                }
                if (text != null) {
                    // Greys the first four characters, the label before the bracketed seconds.
                    text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mInstance, R.color.color_8b8b8b)), 0, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    loginView.sendText.setText(text);
                }
            }

            @Override
            public void onFinish() {
                // Clearing the flag lets the next successful phone check open the captcha again.
                countingDown = false;
                loginView.sendText.setText(getString(R.string.login_input_send_code));
                loginView.sendText.setTextColor(ContextCompat.getColor(mInstance, R.color.color_eb4035));
            }
        };
        // 根据 type 设置页面布局步骤
        if (type == 1) {
            // Registration goes straight to step 2 (phone entry); both login modes start at step
            // 0.
            step = 2;
        } else if (type == 2) {
            step = 0;
        } else if (type == 3) {
            step = 0;
        }
        updateStepLayout(step);
        updateHeaderForType(type);

        // Reads agreementText loaded in initView. If initView has not run, the empty text is
        // shorter than the link offsets and setSpan throws.
        setupAgreementText();
    }

    @Override
    public void initListeners() {

        //返回
        loginView.loginTopView.backImage.setOnClickListener(this::onBackClick);
        //同意勾选
        loginView.agreeImage.setOnClickListener(this::onAgreeClick);
        //登录,注册按钮
        loginView.textView.setOnClickListener(this::onLoginClick);

        //选择地区
        loginView.countryArrowIv.setOnClickListener(this::onCountryArrowClick);

        //注册
        loginView.registerLlay.setOnClickListener(this::onRegisterClick);
        //已有账号
        loginView.goLoginLlay.setOnClickListener(this::onGoLoginClick);
        //关闭
        loginView.codeLoginRegistBtnTv.setOnClickListener(this::onCloseClick);

        //切换老师/学生登录
        loginView.loginTopView.rightText.setOnClickListener(this::onSwitchLoginClick);


        //获取验证码
        loginView.sendText.setOnClickListener(this::onSendCodeClick);

        //验证码输入框
        loginView.codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // At 4 or more characters the action button turns red with white text, below 4 it
                // turns grey. This is styling only: onLoginClick accepts any non-empty code.
                int length = s.toString().length();
                if (length >= 4) {
                    loginView.textView.setBackgroundResource(R.drawable.shape_round_color_eb4035_30);
                    loginView.textView.setTextColor(ContextCompat.getColor(mInstance, R.color.white));
                } else {
                    loginView.textView.setBackgroundResource(R.drawable.shape_round_color_f3f6f8_30);
                    loginView.textView.setTextColor(ContextCompat.getColor(mInstance, R.color.color_999999));
                }
            }
        });

        //语音验证码
        loginView.voiceText.setOnClickListener(this::onVoiceCodeClick);

        //联系客服
        loginView.phoneText.setOnClickListener(this::onPhoneClick);

        //隐私政策
        loginView.privacyText.setOnClickListener(this::onPrivacyClick);
    }

    /**
     * 执行发送语音验证码请求
     */
    final void sendVoiceCode(String phone, String ticket, String randstr) {
        // Last step of the voice flow, reached from AgreeWebClickListener with the captcha ticket
        // and randstr. Code 2003 shows the phone error text, 0 toasts the voice-code notice and
        // others toast the server message. It neither starts the countdown nor sends a regionType.
        LoadingUtils.show(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("type", type);
        map.put("ticket", ticket);
        map.put("randstr", randstr);

        presenter.sendTtsVoice(map, new ISendTtsVoiceView() {
            @Override
            public void getSendTtsVoice(BaseBean baseBean) {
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
     * 二次确认获取语音验证码
     */
    private void confirmVoiceCode(String phone) {
        // Asks the user to confirm before the voice call. Only the confirm button (index 1) opens
        // the captcha in AgreeConfirmListener, so cancel ends the flow.
        DialogUtils.showDialogWithTitleOption(mInstance, "提示", "系统将通过电话语音告知验证码，请注意接听", "取消", "确定", true, new AgreeConfirmListener(this, phone));
    }

    /* ---------- 通用方法 ---------- */
    private void toggleAgreement() {
        // Keeps the checkbox image in step with agreed. Called from the agree tap and after
        // consent is given in any of the three dialogs.
        if (agreed) {
            agreed = false;
            loginView.agreeImage.setImageResource(R.mipmap.login_new_check);
        } else {
            agreed = true;
            loginView.agreeImage.setImageResource(R.mipmap.login_new_checked);
        }
    }

    /**
     * 执行登录/注册
     */
    private void onLoginClick(View v) {
        // Runs the same phone checks as the send handlers and also needs a non-empty code. Without
        // consent, the dialog's second button ticks the agreement and calls submitLogin with the
        // phone and code read before the dialog opened.
        if (ActivityStack.isRapidClick()) return;
        String phone = loginView.phoneEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastHelper.showTipToast(getString(R.string.login_input_phone_num));
            return;
        }
        // 中国大陆手机号需11位，其他地区不限
        if (countryIndex == 0 && phone.length() < 11) {
            ToastHelper.showTipToast(getString(R.string.login_input_phone_error));
            return;
        }
        String code = loginView.codeEdit.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastHelper.showTipToast(getString(R.string.login_input_code));
            return;
        }
        if (!agreed) {
            DialogUtils.showStyledDialog(mInstance, agreeTitle, agreeContent, "不同意", "同意", new DialogClickListener() {
                @Override
                public void click(int which, Dialog dialog) {
                    if (which == 1) {
                        toggleAgreement();
                        submitLogin(phone, code);
                    }
                }
            });
            return;
        }
        submitLogin(phone, code);
    }


    /**
     * 发送验证码
     */
    private void sendCode(String phone) {
        // Single entry into sendSmsCode, shared by the send button and its consent dialog.
        sendSmsCode(phone);
    }

    @Override
    public void initView() {
        setTopVis(3, View.GONE);
        // LoginView supplies its own header (loginTopView), so the base view's top bar is hidden.
        baseView.topView.setVisibility(View.GONE);
        // Keyboard handling is left off and dark status-bar text is requested for the light page.
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // These strings must be loaded before setupAgreementText runs in initData and before any
        // consent dialog opens.
        agreeTitle = getResources().getString(R.string.login_rigest_agree_title_text);
        agreeContent = getResources().getString(R.string.login_rigest_agree_context_test);
        agreementText = getResources().getString(R.string.login_rigest_agree_hint_text);
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs first, and only then the rapid-click check, so a rapid second
        // press still gets the default handling.
        super.onBackPressed();
        if (ActivityStack.isRapidClick()) return;
        // Registration mode just finishes. In login mode it finishes when a student main screen
        // exists, and otherwise starts StudentMainActivity before finishing.
        if (type == 1) {
            finish();
        } else if (ActivityStack.getInstance().hasStudentMain()) {
            finish();
        } else {
            startActivity(new Intent(mInstance, StudentMainActivity.class));
            finish();
        }
    }

    private void onBackClick(View v) {
        // The top back arrow only finishes; unlike the system back key, it never starts
        // StudentMainActivity.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from writing to loginView after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
    }

    /**
     * 将 countryIndex 映射为后端 regionType
     */
    private String regionTypeOf(int index) {
        // Index 1 gives "2", index 2 gives "3", and 0 or any other value gives "1".
        return index == 1 ? "2" : (index == 2 ? "3" : "1");
    }
}
