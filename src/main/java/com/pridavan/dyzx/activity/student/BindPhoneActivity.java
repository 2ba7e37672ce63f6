/*
 * Binds a phone number to an account and logs the user in. The user picks a region from a bottom
 * dialog, types a number, passes a captcha dialog to request an SMS code, then submits the number
 * and code to LoginPresenter. Submitting takes the pid path (loginByPhone) when pid came in the
 * intent; otherwise, when unionId is present, it takes wechatBindLogin. The unionId path first
 * checks registration status through verifyPhoneIsRegist before sending the code, and checks it
 * again on submit. The fields selectedCountryIndex, codeSent and verifyBean carry state between
 * the dialog, the send button and the submit button.
 */
package com.pridavan.dyzx.activity.student;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.EventTracker;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.bean.student.VerifyPhoneIsRegistDataBean;
import com.pridavan.dyzx.event.student.LoginEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.DialogWebClickListener;
import com.pridavan.dyzx.interfaces.ICertificationOnClickListener;
import com.pridavan.dyzx.interfaces.login.ILoginSendTencentCodeView;
import com.pridavan.dyzx.interfaces.login.ILoginView;
import com.pridavan.dyzx.interfaces.login.IVerifyPhoneIsRegistView;
import com.pridavan.dyzx.presenter.LoginPresenter;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.DeviceParams;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.student.pay.AccountController;
import com.pridavan.dyzx.view.student.set.bindPhoneView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * 绑定手机号
 */
@Route(path = "/activity/bindphone")
public class BindPhoneActivity extends BaseActivity {
    /**
     * Custom root view supplied by getLayoutView; countryTv, sendText, submitBtn, countryArrowIv
     * and the two input fields found in initView all come from it.
     */
    private bindPhoneView phoneView;
    private EditText phoneInput, codeInput;
    /**
     * Read from the launching intent in mIntent. Which of pid and unionId is non-empty decides the
     * submit path and whether a registration check runs before sending the code.
     */
    private String pid, unionId, wechatPhotoUrl, wechatNickName;//传递过来的参数
    private Bundle bundle;

    /**
     * Created in initData and started only after the send-code request returns code 0. It is
     * cancelled and nulled in onDestroy so no tick touches views after the page is gone.
     */
    private CountDownTimer countDownTimer;
    private LoginPresenter loginPresenter;
    /**
     * Last verify result that came back with code 0. It is stored before handleRegistCheck runs,
     * so submit re-applies the same flag check. It stays null if the unionId path never reached a
     * successful verify.
     */
    private VerifyPhoneIsRegistDataBean verifyBean;
    /**
     * True from a successful send until the countdown finishes. While it is true, taps on sendText
     * do not open the captcha dialog.
     */
    private boolean codeSent = false;
    /**
     * Index into countryNames and countryCodes. It also picks the input length limit, the minimum
     * length checked before sending, and the regionType sent with the code request.
     */
    private int selectedCountryIndex = 0;
    // ====== 国家/地区选择弹窗 ======
    private Dialog countrySelectDialog;
    /**
     * Parallel to countryCodes. The code hard-codes positions 0, 1 and 2 for flags, length limits
     * and regionType, so reordering these arrays changes all of those.
     */
    private final String[] countryNames = {"中国大陆", "中国香港", "中国澳门"};

    private final String[] countryCodes = {"+86", "+852", "+853"};

    /**
     * 创建国家/地区选择弹窗内容
     */
    private View createCountrySelectView() {
        // Builds the dialog content from scratch on every showCountrySelectDialog call. This is
        // how the checkmark always reflects the current selectedCountryIndex.
        LinearLayout container = new LinearLayout(mInstance);
        container.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        container.setOrientation(LinearLayout.VERTICAL);
        // Rounds only the two top corners, matching a sheet that sits on the bottom edge of the
        // screen.
        AndroidUtilities.setRoundedBackground(container, 16, 16, 0, 0, 0xFFFFFFFF);
        container.setPadding(0, TrackingCodes.dpValues.get(20).intValue(), 0, TrackingCodes.dpValues.get(20).intValue());

        // 标题栏：左侧标题 + 右侧关闭按钮
        RelativeLayout titleBar = new RelativeLayout(mInstance);
        titleBar.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView title = new TextView(mInstance);
        RelativeLayout.LayoutParams titleLp = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        titleLp.addRule(RelativeLayout.CENTER_VERTICAL);
        titleLp.addRule(RelativeLayout.ALIGN_PARENT_START);
        titleLp.leftMargin = TrackingCodes.dpValues.get(16).intValue();
        title.setLayoutParams(titleLp);
        title.setText("选择国家/地区");
        title.setTextSize(15);
        title.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
        titleBar.addView(title);

        ImageView closeBtn = new ImageView(mInstance);
        RelativeLayout.LayoutParams closeLp = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        closeLp.addRule(RelativeLayout.ALIGN_PARENT_END);
        closeLp.addRule(RelativeLayout.CENTER_VERTICAL);
        closeBtn.setPadding(TrackingCodes.dpValues.get(10).intValue(), TrackingCodes.dpValues.get(10).intValue(),
                TrackingCodes.dpValues.get(24).intValue(), TrackingCodes.dpValues.get(10).intValue());
        closeBtn.setLayoutParams(closeLp);
        closeBtn.setImageResource(R.mipmap.close_36);
        // Dismisses the dialog without changing the selection.
        closeBtn.setOnClickListener(v -> dismissCountryDialog(v));
        titleBar.addView(closeBtn);

        container.addView(titleBar);

        // 国家/地区列表
        LinearLayout listContainer = new LinearLayout(mInstance);
        LinearLayout.LayoutParams listLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        listLp.topMargin = TrackingCodes.dpValues.get(16).intValue();
        listContainer.setLayoutParams(listLp);
        listContainer.setOrientation(LinearLayout.VERTICAL);

        // Builds one 56-unit-high row per region name, so the row count follows
        // countryNames.length.
        for (int i = 0; i < countryNames.length; i++) {
            RelativeLayout row = new RelativeLayout(mInstance);
            LinearLayout.LayoutParams rowLp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    TrackingCodes.dpValues.get(56).intValue());
            row.setLayoutParams(rowLp);
            row.setPadding(TrackingCodes.dpValues.get(16).intValue(), 0, TrackingCodes.dpValues.get(16).intValue(), 0);
            row.setGravity(Gravity.CENTER_VERTICAL);

            // 国旗图标
            ImageView flag = new ImageView(mInstance);
            // Every flag gets the same id. RIGHT_OF is resolved among the siblings of each row's
            // own RelativeLayout, so each name still lines up against the flag in its own row.
            flag.setId(R.id.login_code_btn_tv);
            RelativeLayout.LayoutParams flagLp = new RelativeLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            flagLp.addRule(RelativeLayout.ALIGN_PARENT_START);
            flagLp.addRule(RelativeLayout.CENTER_VERTICAL);
            flag.setLayoutParams(flagLp);
            flag.setScaleType(ImageView.ScaleType.FIT_XY);
            // 设置国旗图标
            if (i == 0) {
                flag.setImageResource(R.mipmap.ic_country_cn);
            } else if (i == 1) {
                flag.setImageResource(R.mipmap.ic_country_hk);
            } else {
                flag.setImageResource(R.mipmap.ic_country_mo);
            }
            row.addView(flag);

            // 地区名称
            TextView name = new TextView(mInstance);
            RelativeLayout.LayoutParams nameLp = new RelativeLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            nameLp.addRule(RelativeLayout.RIGHT_OF, flag.getId());
            nameLp.addRule(RelativeLayout.CENTER_VERTICAL);
            nameLp.leftMargin = TrackingCodes.dpValues.get(12).intValue();
            name.setLayoutParams(nameLp);
            name.setText(countryNames[i]);
            name.setTextSize(14);
            name.setTextColor(ContextCompat.getColor(mInstance, R.color.color_333333));
            row.addView(name);

            // 区号
            TextView code = new TextView(mInstance);
            RelativeLayout.LayoutParams codeLp = new RelativeLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Both the code label and the check icon align to the parent's end. The code's right
            // margin keeps it clear of the icon drawn at the edge.
            codeLp.addRule(RelativeLayout.ALIGN_PARENT_END);
            codeLp.addRule(RelativeLayout.CENTER_VERTICAL);
            codeLp.rightMargin = TrackingCodes.dpValues.get(30).intValue();
            code.setLayoutParams(codeLp);
            code.setText(countryCodes[i]);
            code.setTextSize(14);
            code.setTextColor(ContextCompat.getColor(mInstance, R.color.color_333333));
            row.addView(code);

            // 选中标记（勾选图片）
            ImageView selectIcon = new ImageView(mInstance);
            RelativeLayout.LayoutParams selectLp = new RelativeLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            selectLp.addRule(RelativeLayout.ALIGN_PARENT_END);
            selectLp.addRule(RelativeLayout.CENTER_VERTICAL);
            selectIcon.setLayoutParams(selectLp);
            // Only the selected row loads the check image. Other rows use INVISIBLE rather than
            // GONE, so they still reserve the icon's space.
            if (i == selectedCountryIndex) {
                selectIcon.setImageResource(R.mipmap.check_new_checked);
                selectIcon.setVisibility(View.VISIBLE);
            } else {
                selectIcon.setVisibility(View.INVISIBLE);
            }
            row.addView(selectIcon);

            // Copies the loop counter into a final local so each row's lambda captures its own
            // index.
            final int index = i;
            row.setOnClickListener(v -> selectCountry(index, v));

            listContainer.addView(row);

            // 分隔线
            if (i < countryNames.length - 1) {
                View divider = new View(mInstance);
                LinearLayout.LayoutParams dividerLp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpValues.get(1).intValue());
                dividerLp.leftMargin = TrackingCodes.dpValues.get(16).intValue();
                dividerLp.rightMargin = TrackingCodes.dpValues.get(16).intValue();
                divider.setLayoutParams(dividerLp);
                divider.setBackgroundColor(ContextCompat.getColor(mInstance, R.color.line));
                listContainer.addView(divider);
            }
        }

        container.addView(listContainer);

        // 底部提示
        TextView tip = new TextView(mInstance);
        LinearLayout.LayoutParams tipLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        tipLp.gravity = Gravity.CENTER;
        tipLp.topMargin = TrackingCodes.dpValues.get(20).intValue();
        tip.setLayoutParams(tipLp);
        String phone = "400 555 0100";
        SpannableStringBuilder tipSpanBd = new SpannableStringBuilder("如需要其他地区，请联系客服开通：");
        tipSpanBd.append(phone);
        // Colors only the appended number: the span starts at total length minus the number's
        // length and ends at the total length.
        tipSpanBd.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mInstance,R.color.color_eb4035)), tipSpanBd.length() - phone.length(), tipSpanBd.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tip.setText(tipSpanBd);
        tip.setTextSize(12);
        tip.setTextColor(ContextCompat.getColor(mInstance, R.color.color_8b8b8b));
        container.addView(tip);
        // Tapping anywhere on the tip line opens the dialer.
        tip.setOnClickListener(v -> callServicePhone(v));

        return container;
    }

    /**
     * 拨打电话
     */
    private void dialPhone(String number) {
        // ACTION_DIAL only fills in the dialer; the user still has to place the call. An empty
        // number is ignored.
        if (TextUtils.isEmpty(number)) return;
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        // NEW_TASK lets the dialer open as its own task rather than on this activity's stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
    /**
     * 发送验证码到用户手机
     */
    private void sendSmsCode(String phone, String ticket, String randstr) {
        // Shows a loading indicator here; every branch of the response callback except a null bean
        // hides it again.
        LoadingUtils.showLoading(mInstance);
        //获取验证码
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("phone", phone);
        hashMap.put("type", 2);
        hashMap.put("ticket", ticket);
        hashMap.put("randstr", randstr);
        // Maps the selected index to the region value the server expects, for example index 1 →
        // "2".
        hashMap.put("regionType", countryRegionType(selectedCountryIndex));
        loginPresenter.getLoginSendTencentCode(hashMap, new ILoginSendTencentCodeView() {
            @Override
            public void getLoginSendTencentCode(BaseBean baseBean) {
                if (baseBean != null) {
                    if (baseBean.getCode() == 0) {
                        LoadingUtils.hideLoading();
                        codeSent = true;
                        // Only code 0 marks the code as sent and starts the 60-second countdown
                        // that blocks another request.
                        countDownTimer.start();
                    } else if (baseBean.getCode() == 2006) {
                        LoadingUtils.hideLoading();
                        showRegisterDialog(baseBean.getMsg());
                    } else {
                        LoadingUtils.hideLoading();
                        ToastHelper.showTipToast(baseBean.getMsg());
                    }
                }
            }

            @Override
            public void getLoginSendTencentCodeError(int errCode, String errMessage) {
                // Transport errors only clear the loading indicator; no message is shown.
                LoadingUtils.hideLoading();
            }
        });
    }

    /**
     * 关闭弹窗
     */
    private void dismissCountryDialog(View v) {
        if (countrySelectDialog != null && countrySelectDialog.isShowing()) {
            countrySelectDialog.dismiss();
        }
    }

    /**
     * 国家/地区选择回调
     */
    private void selectCountry(int index, View v) {
        // Throttles repeated taps using ActivityStack.isRapidClick, the same check every click
        // handler here uses.
        if (ActivityStack.isRapidClick()) {
            return;
        }
        selectedCountryIndex = index;
        String code = countryCodes[index];
        // Shows the selected dialing code followed by a separator in the number field's prefix
        // label.
        phoneView.countryTv.setText(code + "  | ");
        // 中国香港、澳门手机号限制8位，其余限制11位
        if (index == 1 ||  index == 2) {
            // setFilters replaces the whole filter array. The limit applies to later edits and
            // does not shorten text already typed.
            phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        } else {
            phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        }
        // Closes the sheet once a row is chosen; the new checkmark appears the next time the
        // dialog is built.
        if (countrySelectDialog != null && countrySelectDialog.isShowing()) {
            countrySelectDialog.dismiss();
        }
    }

    /**
     * 拨打客服电话
     */
    private void callServicePhone(View v) {
        if (ActivityStack.isRapidClick()) return;
        dialPhone("400 555 0100");
    }

    /**
     *   手机号+验证码
     */
    private void loginByPhone() {
        // Sends pid with loginType 11 and the raw text of both fields. The space stripping on the
        // phone field has already been applied as the user typed.
        LoadingUtils.showLoading(mInstance);
        //手机号登录
        HashMap<String, Object> map = new HashMap<>();
        map.put("pid", pid);
        map.put("loginType", 11);
        map.put("phone", phoneInput.getText().toString());
        map.put("code", codeInput.getText().toString());
        loginPresenter.getLogin(map, new ILoginView() {
            @Override
            public void getLogin(BaseStringBean baseStringBean) {
                // A code-0 response with null data returns without storing anything.
                if (baseStringBean.getCode() == 0) {
                    if (baseStringBean.getData() == null) {
                        return;
                    }
                    // Stores the access token and login type "4" and clears the shopping cart
                    // before any navigation, so the next screen sees the new session.
                    CacheStore.saveString(CacheStore.accessTokenKey, baseStringBean.getData().getAccess_token());
                    CacheStore.saveString(CacheStore.loginTypeKey, "4");
                    AccountController.getInstance().setShoppingCart("");
                    // When the main activity is already on the stack, a LoginEvent is posted so it
                    // can refresh, and everything above the root is finished. Otherwise a fresh
                    // task is started with StudentMainActivity at its root.
                    if (ActivityStack.getInstance().hasStudentMain()) {
                        EventBus.getDefault().post(new LoginEvent());
                        ActivityStack.getInstance().finishAboveRoot();
                    } else {
                        Intent intent = new Intent(mInstance, StudentMainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        BindPhoneActivity.this.finish();
                    }
                    // Reports device brand and model through HttpUtils.submitInformationUsage
                    // after navigating away.
                    HttpUtils.submitInformationUsage(mInstance, "11", DeviceParams.getBrand() + " " + DeviceParams.getModel(),
                            "保障青禾课堂账号安全、服务运行安全", "青禾课堂登录时");
                } else if (baseStringBean.getCode() == 2006) {
                    LoadingUtils.hideLoading();
                    showRegisterDialog(baseStringBean.getMsg());
                } else {
                    LoadingUtils.hideLoading();
                    ToastHelper.showTipToast(baseStringBean.getMsg());
                }
            }

            @Override
            public void getLoginError(int errCode, String errMsg) {
                LoadingUtils.hideLoading();
            }
        });
    }

    /**
     * 展示去注册弹窗
     */
    private void showRegisterDialog(String msg) {
        // The click index follows button order: 0 is the cancel button and 1 is the register
        // button.
        DialogUtils.showDialog(mInstance, "", msg, "取消", "去注册", new DialogClickListener() {
            @Override
            public void click(int index, Dialog dialog) {
                if (index == 1) {
                    //跳转到手机号注册页
                    BindPhoneActivity.this.finish();
                    Bundle verifyBundle = new Bundle();
                    verifyBundle.putInt("type", 1);
                    RouteNavigator.navigate(mInstance, "0", "/activity/register", verifyBundle, "0");
                }
            }
        });
    }

    /**
     * 设置提交按钮状态
     */
    private void setSubmitEnabled(boolean enabled) {
        // Only changes the button's background and text color. The submit handler still checks
        // both fields itself, so a grey button stays clickable.
        if (enabled) {
            phoneView.submitBtn.setBackgroundResource(R.drawable.shape_cert_submit_bg);
            phoneView.submitBtn.setTextColor(getResources().getColor(R.color.white));
        } else {
            phoneView.submitBtn.setBackgroundResource(R.drawable.shape_cert_submit_default_bg);
            phoneView.submitBtn.setTextColor(getResources().getColor(R.color.color_999999));
        }
    }

    /**
     * 展示底部国家/地区选择弹窗
     */
    private void showCountrySelectDialog() {
        // Ignores the call while a dialog is already showing, which prevents stacked sheets.
        if (countrySelectDialog != null && countrySelectDialog.isShowing()) {
            return;
        }
        // Creates a new Dialog each time; the previous instance is simply replaced in the field.
        countrySelectDialog = new Dialog(mInstance, R.style.BottomDialogStyle);
        countrySelectDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View dialogView = createCountrySelectView();
        countrySelectDialog.setContentView(dialogView);

        Window window = countrySelectDialog.getWindow();
        if (window != null) {
            // Pins the window to the bottom at full width with height fitted to the content.
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            // A transparent window background lets the rounded container corners show.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        countrySelectDialog.show();
    }

    /**
     * 验证手机号是否已注册，校验通过后发送验证码
     */
    private void verifyPhoneAndSendCode(String phone, String ticket, String randstr) {
        // Loading stays up through the verify call. On success sendSmsCode calls showLoading again
        // and later hides it.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> verifyMap = new HashMap<>();
        verifyMap.put("phone", phone);
        loginPresenter.verifyPhoneIsRegist(verifyMap, new IVerifyPhoneIsRegistView() {
            @Override
            public void getVerifyPhoneIsRegistDataSucc(VerifyPhoneIsRegistDataBean verifyPhoneIsRegistDataBean) {
                if (verifyPhoneIsRegistDataBean != null) {
                    if (verifyPhoneIsRegistDataBean.getCode() == 0) {
                        // Saved before the flag check, so a blocked number is blocked again if the
                        // user presses submit later.
                        verifyBean = verifyPhoneIsRegistDataBean;
                        // flag为0或2时拦截
                        if (handleRegistCheck(verifyPhoneIsRegistDataBean)) {
                            return;
                        }
                        // 校验通过，发送验证码
                        sendSmsCode(phone, ticket, randstr);
                    } else {
                        LoadingUtils.hideLoading();
                        ToastHelper.showTipToast(verifyPhoneIsRegistDataBean.getMsg());
                    }
                }
            }

            @Override
            public void getVerifyPhoneIsRegistDataErr(int errCode, String errMessage) {
                LoadingUtils.hideLoading();
            }
        });
    }

    /**
     * 处理手机号校验结果
     * @return true 表示需拦截，false 表示可继续
     */
    private boolean handleRegistCheck(VerifyPhoneIsRegistDataBean bean) {
        // A null bean or null data counts as "continue", which is why submit proceeds when no
        // verify result was stored.
        if (bean == null || bean.getData() == null) return false;
        // The flag is compared as a string. "0" opens the register dialog, "2" shows an
        // information dialog, and any other value, such as "1", lets the flow continue.
        if (TextUtils.equals("0", bean.getData().getFlag())) {
            // flag=0：弹出去注册提示
            LoadingUtils.hideLoading();
            showRegisterDialog(bean.getMsg());
            return true;
        } else if (TextUtils.equals("2", bean.getData().getFlag())) {
            // flag=2：仅提示信息
            LoadingUtils.hideLoading();
            // Passes a null listener, so the dialog's button only closes it.
            DialogUtils.showHighlightedDialog(mInstance, "", bean.getMsg(), "确定", null);
            return true;
        }
        return false;
    }

    /**
     * 微信登录绑定手机号
     */
    private void wechatBindLogin() {
        // Uses the same request and response handling as loginByPhone. It sends unionId,
        // wechatPhotoUrl, wechatNickName and isWechat "1" instead of pid, and also records a
        // tracking event on success.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("unionId", unionId);
        map.put("wechatPhoto", wechatPhotoUrl);
        map.put("wechatNickName", wechatNickName);
        map.put("loginType", 11);
        map.put("phone", phoneInput.getText().toString());
        map.put("code", codeInput.getText().toString());
        map.put("isWechat", "1");
        loginPresenter.getLogin(map, new ILoginView() {
            @Override
            public void getLogin(BaseStringBean baseStringBean) {
                if (baseStringBean.getCode() == 0) {
                    if (baseStringBean.getData() == null) {
                        return;
                    }
                    CacheStore.saveString(CacheStore.accessTokenKey, baseStringBean.getData().getAccess_token());
                    CacheStore.saveString(CacheStore.loginTypeKey, "4");
                    AccountController.getInstance().setShoppingCart("");
                    if (ActivityStack.getInstance().hasStudentMain()) {
                        EventBus.getDefault().post(new LoginEvent());
                        ActivityStack.getInstance().finishAboveRoot();
                    } else {
                        Intent intent = new Intent(mInstance, StudentMainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        BindPhoneActivity.this.finish();
                    }

                    // Tracks success with the photo and nickname that were sent in the request.
                    Map<String, String> eventMap = new HashMap<>();
                    eventMap.put("appWechatPhoto", wechatPhotoUrl);
                    eventMap.put("appWechatNickName", wechatNickName);
                    EventTracker.trackEvent("weChatMobileBindSuccess", eventMap);
                    HttpUtils.submitInformationUsage(mInstance, "11", DeviceParams.getBrand() + " " + DeviceParams.getModel(),
                            "保障青禾课堂账号安全、服务运行安全", "青禾课堂登录时");
                } else if (baseStringBean.getCode() == 2006) {
                    LoadingUtils.hideLoading();
                    showRegisterDialog(baseStringBean.getMsg());
                } else {
                    LoadingUtils.hideLoading();
                    ToastHelper.showTipToast(baseStringBean.getMsg());
                }
            }

            @Override
            public void getLoginError(int errCode, String errMsg) {
                LoadingUtils.hideLoading();
            }
        });
    }

    /**
     * 接收页面传递的参数
     */
    private void mIntent() {
        // Reads launch parameters. A missing intent or extras leaves all four strings null, so
        // submit then does nothing after the empty checks.
        Intent intent = getIntent();
        // bundle is replaced by getExtras on the next lines and ends up null when the intent
        // carries no extras.
        bundle = new Bundle();
        if (intent == null) return;
        bundle = intent.getExtras();
        if (bundle == null) return;
        // pid is read from the "idCardAuthData" key.
        pid = bundle.getString("idCardAuthData");
        unionId = bundle.getString("unionId");      //微信登录
        wechatPhotoUrl = bundle.getString("wxHeadUrl");    //微信头像
        wechatNickName = bundle.getString("wxNickName");   //微信昵称
    }

    private void mOnClickCallBackListener(View view) {
        // Submit order: throttle, require the phone, require the code, then choose a path. If both
        // pid and unionId are empty, the click ends without a request.
        if (view.getId() == R.id.mine_set_certifica_submit_btn) {//确定 - 登录
            if (ActivityStack.isRapidClick()) {
                return;
            }
            if (TextUtils.isEmpty(phoneInput.getText().toString())) {
                ToastHelper.showTipToast("请先输入手机号");
                return;
            }
            if (TextUtils.isEmpty(codeInput.getText().toString())) {
                ToastHelper.showTipToast("请先输入验证码");
                return;
            }
            // 有pid：手机号+验证码直接登录
            if (!TextUtils.isEmpty(pid)) {
                loginByPhone();
                return;
            }
            // 无pid有unionId：微信绑定手机号，先检查手机号注册校验结果
            if (!TextUtils.isEmpty(unionId)) {
                // Re-applies the stored verify flag so a number rejected when the code was sent
                // cannot be submitted anyway.
                if (handleRegistCheck(verifyBean)) return;
                wechatBindLogin();
                return;
            }
        }
    }

    @Override
    public void refresh() {
    }

    @Override
    public View getLayoutView() {
        // Creates the root view here, so phoneView exists before initView and the listeners use
        // it.
        phoneView = new bindPhoneView(mInstance);
        return phoneView;
    }

    @Override
    public void initView() {
        setPageTitle("绑定手机号");
        // Hides the title bar's right-side text; this page has no action there.
        baseView.topView.rightText.setVisibility(View.GONE);
        // 获取输入框
        phoneInput = phoneView.parentLlay.findViewById(R.id.mine_set_certifica_input_name_edt);
        codeInput = phoneView.parentLlay.findViewById(R.id.mine_set_certifica_input_idno_edt);
    }

    @Override
    public void initData() {
        // Reads the intent and creates the presenter before anything can trigger a request. It
        // also reads phoneInput and codeInput, which must already be assigned in initView.
        mIntent();
        if (loginPresenter == null) {
            loginPresenter = new LoginPresenter(mInstance);
        }
        // 初始化提交按钮状态
        if (!TextUtils.isEmpty(phoneInput.getText().toString()) && !TextUtils.isEmpty(codeInput.getText().toString())) {
            setSubmitEnabled(true);
        } else {
            setSubmitEnabled(false);
        }
        // 倒计时
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates the remaining time: 59800 ms shows as 59s, and 400 ms
                // would show as 0s.
                String linkStr = "重新获取" + "(" + (millisUntilFinished / 1000) + "s)";
                SpannableStringBuilder linkSpanBd = new SpannableStringBuilder(linkStr);
                // Colors characters 0 to 4, which is the four-character prefix before the bracket.
                linkSpanBd.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mInstance,R.color.color_8b8b8b)), 0, 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                phoneView.sendText.setText(linkSpanBd);
            }

            @Override
            public void onFinish() {
                // Clearing codeSent is the only way the send button can open the captcha dialog
                // again.
                codeSent = false;
                phoneView.sendText.setText(getString(R.string.login_input_send_code));
                phoneView.sendText.setTextColor(ContextCompat.getColor(mInstance, R.color.color_eb4035));
            }
        };

        // Fires a page-entry tracking event once per initData call.
        EventTracker.trackEvent("enterWeChatLoginBindMobilePage");
    }

    @Override
    public void initListeners() {
        // The arrow next to the dialing code opens the region sheet, with the same rapid-click
        // throttle.
        phoneView.countryArrowIv.setOnClickListener(v -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }
            showCountrySelectDialog();
        });
        phoneView.edtInputTextListener(phoneInput, new ICertificationOnClickListener() {
            @Override
            public void mOnClickListener(View view, Editable editable) {
                // 去除用户输入的所有空格
                String text = editable.toString().trim().replaceAll(" ", "");
                // Writing back only when the text changed stops the listener's own setText from
                // recursing: the second pass finds no spaces and skips it. The cursor is moved to
                // the end.
                if (!editable.toString().equals(text)) {
                    phoneInput.setText(text);
                    phoneInput.setSelection(text.length());
                }
                // Enables the button only when both fields are non-empty, with no length check.
                if (!TextUtils.isEmpty(phoneInput.getText().toString()) && !TextUtils.isEmpty(codeInput.getText().toString())) {
                    setSubmitEnabled(true);
                } else {
                    setSubmitEnabled(false);
                }
            }
        });
        phoneView.edtInputTextListener(codeInput, new ICertificationOnClickListener() {
            @Override
            public void mOnClickListener(View view, Editable editable) {
                if (!TextUtils.isEmpty(phoneInput.getText().toString()) && !TextUtils.isEmpty(codeInput.getText().toString())) {
                    setSubmitEnabled(true);
                } else {
                    setSubmitEnabled(false);
                }
            }
        });
        // 获取验证码
        phoneView.sendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                String phone = phoneInput.getText().toString();
                // 中国香港、澳门手机号为8位
                int minLength = (selectedCountryIndex == 1 || selectedCountryIndex == 2) ? 8 : 11;
                if (TextUtils.isEmpty(phone)) {
                    ToastHelper.showTipToast(getString(R.string.login_input_phone_num));
                    return;
                } else if (phone.length() < minLength) {
                    ToastHelper.showTipToast(getString(R.string.login_input_phone_error));
                    return;
                }
                // While a code is counting down, taps do nothing at all, not even a toast.
                if (!codeSent) {
                    DialogUtils.showCaptchaDialog(mInstance, new DialogWebClickListener() {
                        @Override
                        public void click(int index, Dialog dialog, String ticket, String randstr) {
                            // 微信绑定手机号时，先校验手机号注册状态
                            if (!TextUtils.isEmpty(unionId)) {
                                verifyPhoneAndSendCode(phone, ticket, randstr);
                            } else {
                                // 非微信绑定，直接发送验证码
                                sendSmsCode(phone, ticket, randstr);
                            }
                        }
                    });
                }
            }
        });
        // 提交
        phoneView.submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnClickCallBackListener(v);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from running after destroy.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
    }


    /**
     * 区域类别
     * 1：中国大陆
     * 2：中国香港
     * 3：中国澳门
     */
    private String countryRegionType(int index) {
        // Starts as "1", so any index outside 0 to 2 falls back to the first region's value.
        String regionType = "1";
        if (index == 0) {
            regionType = "1";
        } else if (index == 1) {
            regionType = "2";
        }else if(index == 2){
            regionType = "3";
        }
        return regionType;
    }
}
