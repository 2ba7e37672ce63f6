/*
 * Binds a new phone number in three server steps. First a phone check and a captcha gate sending
 * an SMS code. Then the typed code is verified. After the user confirms, the change is submitted
 * with the token and region. Each response goes to a Runnable posted on a Handler (this package's
 * callback and task classes, or inline ones), which parses BaseBean and starts the next step.
 * Fields hold the state the steps share: the token, the selected region index that sets the length
 * limit and regionType, and the send flag plus countdown that throttle SMS sending.
 */
package com.pridavan.dyzx.activity.student;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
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
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.event.student.InviteCodeEvent;
import com.pridavan.dyzx.event.student.SetPhoneEvent;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.set.InputNewPhoneView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * Registered under this route path; callers can pass the isIdCardCheck and getToken extras read by
 * readIntentExtras.
 */
@Route(path = "/activity/inputnewphone")
public class InputNewPhoneActivity extends BaseActivity {

    /**
     * Created in getLayoutView; setBottomText does nothing while this is still null, and the other
     * methods use it directly.
     */
    private InputNewPhoneView inputView;
    /**
     * Created on the first successful send, restarted on later ones, and cancelled and cleared in
     * onDestroy.
     */
    private CountDownTimer countDownTimer;

    /**
     * 获取客服联系方式
     * */
    private String servicePhone = "";

    /**
     * 发送短信的手机号
     * */
    private String sendPhone;
    /**
     * 是否发送验证码，60秒内只能发一次验证码
     * */
    private boolean isSendSmsCode = false;

    /**
     * Comes from the getToken extra or from the asynchronous getToken() reply; submitPhoneChange
     * sends whatever value the field holds at that moment.
     */
    private String token;

    /**
     * Defaults to "1"; submitPhoneChange posts SetPhoneEvent only when this equals "1", and
     * InviteCodeEvent otherwise, including when it is empty.
     */
    private String isIdCardVerification = "1";

    /**
     * Index shared by areaCodes and phoneCodes (0 to 2); it drives the dialog check mark, the
     * input length limit and getRegionType.
     */
    private int selectedAreaCode = 0;

    /** 所支持的国家/地区列表 */
    private String[] areaCodes = new String[]{"中国大陆","中国香港","中国澳门"};
    /**
     * Parallel to areaCodes by position: 中国香港 at index 1 pairs with +852 here.
     */
    private String[] phoneCodes = new String[]{"+86","+852","+853"};

    /** 国家/地区选择弹窗 */
    private Dialog mPopup;

    @Override
    public View getLayoutView() {
        inputView = new InputNewPhoneView(mInstance);
        return inputView;
    }

    /**
     * 读取 Activity 启动 Intent 携带的参数。
     *
     * 提取 isIdCardCheck、getToken，为后续流程提供上下文。
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        // Without an Intent or extras, isIdCardVerification keeps "1" and token stays null, so
        // initData then fetches a token.
        if (intent == null) return;
        Bundle bundle = intent.getExtras();
        if (bundle == null) return;
        isIdCardVerification = bundle.getString("isIdCardCheck","1");
        token = bundle.getString("getToken");
    }

    /**
     * 初始化页面数据。
     *
     * 读取 Intent 携带的参数，再读取客服电话、设置底部文案，没有 token 时去获取。
     *
     * @see #readIntentExtras()
     * @see #getToken()
     */
    @Override
    public void initData() {
        // Extras must be read before the token check below; otherwise a token passed in would be
        // ignored and fetched again.
        readIntentExtras();
        // Read before setBottomText, which appends this value to the bottom prompt.
        servicePhone = CacheStore.getStringValue(CacheStore.serviceTelKey);
        setBottomText();
        if (TextUtils.isEmpty(token))
            getToken();  // 没有传Token就去获取
    }

    @Override
    public void refresh() {

    }

    @Override
    public void initListeners() {
        // The three views share onButtonClick, which dispatches on the view id.
        inputView.btnTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                onButtonClick(view);
            }
        });

        inputView.sendSmsCodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                onButtonClick(view);
            }
        });
        inputView.bottomPrTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                onButtonClick(view);
            }
        });

        // 国家/地区向下箭头事件
        inputView.countryArrowIv.setOnClickListener(view -> {
            onCountryArrowClick(view);
        });

    }

    private void onButtonClick(View v){
        // One rapid-click guard covers every id, so a quick second tap on any of these views is
        // dropped.
        if (ActivityStack.isRapidClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.input_new_phone_send_smscode_tv:
                // Kept in sendPhone, but the send flow carries the number itself through
                // SmsSendCallback to the captcha step.
                sendPhone = inputView.phoneTv.getText().toString().trim();
                if (TextUtils.isEmpty(sendPhone)) {
                    ToastHelper.showTipToast("请先输入手机号");
                    return;
                }
                // isSendSmsCode turns true only after an SMS was actually sent and false when the
                // 60-second countdown ends. A failed check or an abandoned captcha therefore
                // leaves sending open.
                if (isSendSmsCode){
                    ToastHelper.showTipToast("验证码已发送，请耐心等待！");
                    return;
                }
                sendSmsCode(sendPhone);
                break;

            case R.id.input_new_phone_btn_tv:
                // Both inputs are only checked for emptiness; length comes from the input filter,
                // and everything else is left to the server.
                if (TextUtils.isEmpty(inputView.phoneTv.getText().toString().trim())) {
                    ToastHelper.showTipToast("请先输入新的手机号");
                    return;
                }
                if (TextUtils.isEmpty(inputView.smsCodeTv.getText().toString().trim())){
                    ToastHelper.showTipToast("请先输入验证码");
                    return;
                }

                // This only verifies the code; the change itself is submitted after the user
                // confirms the dialog that ChangePhoneConfirmTask shows.
                verifyAndBind(inputView.phoneTv.getText().toString().trim(),
                        inputView.smsCodeTv.getText().toString().trim());
                break;
            case R.id.input_new_phone_callphone_tv:
                //联系客服
                if (TextUtils.isEmpty(servicePhone)) return;
                callPhoneNumber(servicePhone);
                break;
        }
    }

    /**
     * 设置底部客服电话文案。
     *
     * 拼接底部提示文案与客服电话，并将电话部分着色。
     *
     * @see #getString(int)
     * @see android.text.style.ForegroundColorSpan
     */
    private void setBottomText(){
        if (inputView == null) return;
        String bottomPrompt = getString(R.string.set_phone_bottom_pr_text);
        StringBuffer buffer = new StringBuffer();
        buffer.append(bottomPrompt);
        buffer.append(servicePhone);
        SpannableStringBuilder builder = new SpannableStringBuilder(buffer.toString());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(mInstance.getResources().getColor(R.color.color_4e9fff));
        // Colours only the appended phone. With a 10-character prompt and a 12-character number,
        // the span covers 10 to 22; an empty number gives an empty span.
        builder.setSpan(colorSpan,bottomPrompt.length(),buffer.toString().length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        inputView.bottomPrTv.setText(builder);
    }

    /**
     * 关闭国家/地区选择弹窗。
     *
     * 点击关闭图标或选中列表项后调用。
     */
    private void dismissCountryDialog(View v){
        // Does nothing if the dialog was never created or is already closed; the View argument is
        // not used.
        if (mPopup != null && mPopup.isShowing()) {
            mPopup.dismiss();
        }
    }

    /**
     * 点击国家/地区列表项。
     *
     * 按 index 更新当前选中国家/地区，切换区号显示和手机号长度限制，然后关闭弹窗。
     *
     * @see #buildCountrySelectView()
     * @see #dismissCountryDialog(android.view.View)
     */
    private void selectCountry(int index, View v){
      // Has its own guard, so a double tap on a row applies the selection once.
      if (ActivityStack.isRapidClick()) return;
      selectedAreaCode = index;
      // index comes from the row position in buildCountrySelectView, so it is always 0 to 2 and
      // valid for both arrays.
      String code = phoneCodes[index];
      inputView.countryTv.setText(code + "  | ");

      // Rows 1 and 2 (中国香港, 中国澳门) get an 8-character limit and row 0 gets 11. For example, picking
      // row 1 shows "+852  | ", caps input at 8 and makes getRegionType return "2".
      if (index == 1 || index == 2){
          inputView.phoneTv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
      } else {
          inputView.phoneTv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});

      }
      // The open dialog keeps its old check mark; the next showCountrySelectDialog rebuilds it
      // from the new index.
      dismissCountryDialog(v);
    }

    /**
     * 点击客服开通
     *
     * 拨打客服电话开通其他地区。
     *
     * @see #buildCountrySelectView()
     */
    private void callService(View v) {
        if (ActivityStack.isRapidClick()) return;
        // Dials the fixed number highlighted in the dialog footer, not servicePhone.
        callPhoneNumber("400 555 0100");
    }

    /**
     * 触发外部电话拨打。
     *
     * 将 `phone` 组装为 `tel:` Uri，并以系统拨号 Intent 调起对应联系电话的拨号界面。
     *
     * @see #callService(android.view.View)
     */
    private void callPhoneNumber(String phone) {
        if (TextUtils.isEmpty(phone)) return;
        // ACTION_DIAL only opens the dialer with the number filled in and the user places the
        // call, so no call permission is involved.
        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(dialIntent);
    }

    /**
     * 请求并解析服务端返回的 token。
     *
     * 成功后把 token 缓存到 this.token，失败时不做处理。
     *
     * @see ApiUrls#getTokenUrl
     */
    private void getToken() {
        // Sent with an empty body; the token is read from the response's data.
        HashMap<String,Object> params = new HashMap<>();
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.getTokenUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {}

            @Override
            public void onSuccess(String response) {
                final String json = response;
                // As with every request here, parsing runs in a Runnable posted to a Handler on
                // the calling thread's Looper.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Gson gson = new Gson();
                            BaseStringBean token = gson.fromJson(json,BaseStringBean.class);
                            // Both 200 and 0 count as success; any other code, or any exception
                            // while parsing, leaves the field unchanged.
                            if ((token.getCode() != 200 && token.getCode() != 0)) {
                                return;
                            }
                            // Qualified with the outer class because the local variable named
                            // token shadows the field.
                            InputNewPhoneActivity.this.token = token.getData().getToken();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * 携带图形验证结果发送短信验证码。
     *
     * 成功后提示已发送，并开始或重新开始倒计时。
     *
     * @see ApiUrls#sendSmsCodeUrl
     */
    final void sendSmsWithCaptcha(String phone, String ticket, String randstr) {
        // Reached only from CaptchaConfirmListener, after the phone check passed and the captcha
        // returned.
        LoadingUtils.showLoading(mInstance);
        HashMap<String,Object> params = new HashMap<>();
        params.put("phone",phone);
        params.put("type","1");
        params.put("ticket",ticket);
        params.put("randstr",randstr);
        // regionType is read now, so the region selected at send time is the one sent, whatever it
        // was during the phone check.
        params.put("regionType",getRegionType());
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.sendSmsCodeUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(msg);
            }

            @Override
            public void onSuccess(String response) {
                LoadingUtils.dismissLoading();
                final String json = response;
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Gson gson = new Gson();
                            BaseBean baseBean = gson.fromJson(json, BaseBean.class);
                            // Only code 0 is success here; other codes toast the server message
                            // and leave the flag and timer untouched.
                            if (baseBean.getCode() != 0) {
                                ToastHelper.showTipToast(baseBean.getMsg());
                                return;
                            }
                            ToastHelper.showTipToast("验证码已发送");
                            // Set only on success; it blocks further sends until the countdown's
                            // onFinish clears it.
                            isSendSmsCode = true;
                            // The first success builds and starts the timer. Later sends are
                            // possible only after onFinish, and they restart the existing timer
                            // from 60 seconds.
                            if (countDownTimer == null) {
                                startCountDown();
                            } else {
                                countDownTimer.start();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * 提交验证码并触发手机号更换。
     *
     * 提交新手机号和验证码更换绑定手机号，成功后发送对应事件并关闭页面。
     */
    final void submitPhoneChange(String phone, String smscode){
        // Called from ChangePhoneConfirmListener once the user confirms the dialog; phone and
        // smscode are the values verified in verifyAndBind.
        HashMap<String,Object> params = new HashMap<>();
        params.put("studentPhone",phone);
        params.put("code",smscode);
        // The token comes from the extra or from getToken's reply, whichever value the field holds
        // now.
        params.put("token",token);
        params.put("regionType",getRegionType());
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.modifyMobileUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(msg);
            }

            @Override
            public void onSuccess(String response) {
                LoadingUtils.dismissLoading();
                final String json = response;
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Gson gson = new Gson();
                            BaseBean baseBean = gson.fromJson(json, BaseBean.class);

                           if (baseBean.getCode() != 0) {
                               ToastHelper.showTipToast(baseBean.getMsg());
                                return;
                            }
                            // On success the server message is shown as well, then one event is
                            // posted and the screen finishes; on failure codes the screen stays
                            // open.
                            ToastHelper.showTipToast(baseBean.getMsg());
                            //按 isIdCardCheck 参数决定发送的事件
                            if (TextUtils.isEmpty(isIdCardVerification) || !TextUtils.equals("1",isIdCardVerification)){
                                EventBus.getDefault().post(new InviteCodeEvent(true));
                            }else {
                                EventBus.getDefault().post(new SetPhoneEvent(true));
                            }
                            finish();

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * 发送短信验证码前的手机号校验。
     *
     * 构造请求 Body 后发起请求，成功后在回调中弹出图形验证。
     * 调用上下文：点击按钮调用 sendSmsCode() 发送短信验证码。
     *
     * @param phone 用户手机号
     * @see ApiRequest
     * @see ApiUrls#checkPhoneUrl
     */
    private void sendSmsCode(String phone) {
        // SmsSendCallback dismisses this loading indicator on either outcome.
        LoadingUtils.showLoading(mInstance);
        HashMap<String,Object> params = new HashMap<>();
        // Only phone and type go to the phone check; regionType is added later in
        // sendSmsWithCaptcha.
        params.put("phone",phone);
        params.put("type","1");
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.checkPhoneUrl);
        // SmsSendCallback keeps the phone, so the captcha step sends the same number that was
        // checked here.
        apiRequest.postEncrypted(params,new SmsSendCallback(this, phone));
    }

    /**
     * 启动倒计时逻辑，用于验证码发送后的计时。
     *
     * 创建 CountDownTimer(60*1000, 1000)，每次 onTick 更新按钮文字，onFinish 恢复按钮文字并允许再次发送。
     *
     * @see #onButtonClick(android.view.View)
     */
    private void startCountDown() {
        // Runs 60000 ms in total with 1000 ms ticks. onTick shows whole seconds left by integer
        // division; for example, 59600 ms left shows "(59)".
        countDownTimer = new CountDownTimer(60*1000,1000) {
            @Override
            public void onFinish() {
                // Clearing the flag here is the only path that reopens SMS sending after a
                // success.
                isSendSmsCode =false;
                inputView.sendSmsCodeTv.setText(getString(R.string.set_phone_send_code));
            }

            @Override
            public void onTick(long time) {
                inputView.sendSmsCodeTv.setText(getString(R.string.set_phone_send_code)+"("+time/1000+")");
            }
        };
        countDownTimer.start();
    }

    /**
     * 展示国家/地区选择弹窗。
     *
     * 弹窗已显示时不重复创建；从底部弹出，宽度铺满。
     */
    private void showCountrySelectDialog() {
        // A dialog that is already showing is kept. Otherwise a new Dialog and view are built, so
        // the check mark matches the current selectedAreaCode.
        if (mPopup != null && mPopup.isShowing()) return;

        mPopup = new Dialog(mInstance, R.style.BottomDialogStyle);
        mPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mPopup.setContentView(buildCountrySelectView());

        Window window = mPopup.getWindow();
        if (window != null){
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            // The transparent window background lets the content's own background show at the
            // edges.
            window.setBackgroundDrawableResource(android.R.color.transparent);

        }
        mPopup.show();
    }

    /**
     * 校验短信验证码。
     *
     * 校验通过后在回调中弹出更换手机号的确认框。
     *
     * @see ApiUrls#checkSmsCodeUrl
     */
    private void verifyAndBind(String phone, String smscode) {
        // Dismissed by VerifyCodeCallback on either outcome.
        LoadingUtils.showLoading(mInstance);
        HashMap<String,Object> params = new HashMap<>();
        params.put("phone",phone);
        params.put("code",smscode);
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.checkSmsCodeUrl);
        // VerifyCodeCallback carries phone and code on to the confirm dialog and to
        // submitPhoneChange, so later edits to the inputs do not change what is submitted.
        apiRequest.postEncrypted(params, new VerifyCodeCallback(this, phone, smscode));
    }

    /**
     * 点击国家/地区向下箭头，展开选择弹窗。
     *
     * @see #showCountrySelectDialog()
     */
    private void onCountryArrowClick(View v) {
        if (ActivityStack.isRapidClick()) return;
        showCountrySelectDialog();
    }

    /**
     * 创建国家/地区选择弹窗视图。
     *
     * 包含标题栏、关闭按钮、国家/地区列表和底部客服提示。
     *
     * @see #selectCountry(int, android.view.View)
     */
    private View buildCountrySelectView() {
        LinearLayout rootLayout = new LinearLayout(mInstance);
        rootLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        AndroidUtilities.setRoundedBackground(rootLayout, 16, 16, 0, 0, Color.WHITE);
        rootLayout.setPadding(0,TrackingCodes.dpInPixels.get(20),
                0,TrackingCodes.dpInPixels.get(20));

        RelativeLayout titleLayout = new RelativeLayout(mInstance);
        titleLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView titleTxt = new TextView(mInstance);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_VERTICAL);
        titleParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        titleParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        titleTxt.setLayoutParams(titleParams);
        titleTxt.setText("选择国家/地区");
        titleTxt.setTextSize(15f);
        titleTxt.setTextColor(ContextCompat.getColor(mInstance,R.color.black));
        titleLayout.addView(titleTxt);

        ImageView closeBtn = new ImageView(mInstance);
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        closeParams.addRule(RelativeLayout.CENTER_VERTICAL);
        closeBtn.setPadding(TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(10),
                TrackingCodes.dpInPixels.get(24),TrackingCodes.dpInPixels.get(10));
        closeBtn.setLayoutParams(closeParams);

        closeBtn.setImageResource(R.mipmap.close_36);
        closeBtn.setOnClickListener(view -> {
            dismissCountryDialog(view);
        });
        titleLayout.addView(closeBtn);
        rootLayout.addView(titleLayout);

        LinearLayout listLayout = new LinearLayout(mInstance);
        LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        listParams.topMargin = TrackingCodes.dpInPixels.get(16);
        listLayout.setLayoutParams(listParams);
        listLayout.setOrientation(LinearLayout.VERTICAL);

        // Builds one row per areaCodes entry with flag, name, dial code and check mark, plus a
        // divider between rows but not after the last.
        for (int i = 0; i < areaCodes.length; i++){
            RelativeLayout itemLayout = new RelativeLayout(mInstance);
            itemLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    TrackingCodes.dpInPixels.get(56)));

            itemLayout.setPadding(TrackingCodes.dpInPixels.get(16),0,TrackingCodes.dpInPixels.get(16),0);
            itemLayout.setGravity(Gravity.CENTER_VERTICAL);

            ImageView imageView = new ImageView(mInstance);
            // Every row's flag reuses this existing id so that the name can be placed RIGHT_OF it.
            // Rules resolve inside each row's own RelativeLayout, so the repeated id does not mix
            // rows.
            imageView.setId(R.id.login_code_btn_tv);
            RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            imageParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            imageParams.addRule(RelativeLayout.CENTER_VERTICAL);
            imageView.setLayoutParams(imageParams);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            // Flags are chosen by position, so they follow the 0/1/2 order of areaCodes; any index
            // past 1 gets the last flag.
            if (i == 0){
                imageView.setImageResource(R.mipmap.ic_country_cn);
            } else if (i == 1){
                imageView.setImageResource(R.mipmap.ic_country_hk);

            }else {
                imageView.setImageResource(R.mipmap.ic_country_mo);
            }
            itemLayout.addView(imageView);

            TextView textView = new TextView(mInstance);
            RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            );
            textParams.addRule(RelativeLayout.RIGHT_OF, imageView.getId());
            textParams.addRule(RelativeLayout.CENTER_VERTICAL);
            textParams.leftMargin = TrackingCodes.dpInPixels.get(12);
            textView.setLayoutParams(textParams);
            textView.setText(areaCodes[i]);
            textView.setTextSize(14);
            textView.setTextColor(ContextCompat.getColor(mInstance,R.color.color_333333));
            itemLayout.addView(textView);

            TextView codeTextView = new TextView(mInstance);
            RelativeLayout.LayoutParams codeParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            );
            codeParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            codeParams.addRule(RelativeLayout.CENTER_VERTICAL);
            // The end margin keeps the dial code clear of the check image, which also aligns to
            // the parent end.
            codeParams.rightMargin = TrackingCodes.dpInPixels.get(30);
            codeTextView.setLayoutParams(codeParams);
            codeTextView.setText(phoneCodes[i]);
            codeTextView.setTextSize(14);
            codeTextView.setTextColor(ContextCompat.getColor(mInstance, R.color.color_333333));
            itemLayout.addView(codeTextView);

            ImageView checkImage = new ImageView(mInstance);
            RelativeLayout.LayoutParams checkParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            );
            checkParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            checkParams.addRule(RelativeLayout.CENTER_VERTICAL);
            checkImage.setLayoutParams(checkParams);

            // Only the row matching selectedAreaCode at build time shows the check.
            if (i == selectedAreaCode){
                checkImage.setImageResource(R.mipmap.check_new_checked);
                checkImage.setVisibility(View.VISIBLE);
            } else {
                checkImage.setVisibility(View.INVISIBLE);
            }

            itemLayout.addView(checkImage);

            // Copied into an effectively final local so the lambda captures this row's index and
            // not the loop variable.
            int index = i;
            itemLayout.setOnClickListener(view -> {
                selectCountry(index, view);
            });
            listLayout.addView(itemLayout);

            // The divider is skipped after the last row, so three entries give two dividers.
            if (i < areaCodes.length - 1 ){
                View view = new View(mInstance);
                LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        TrackingCodes.dpInPixels.get(1));
                lineParams.leftMargin = TrackingCodes.dpInPixels.get(16);
                lineParams.rightMargin = TrackingCodes.dpInPixels.get(16);
                view.setLayoutParams(lineParams);
                view.setBackgroundColor(ContextCompat.getColor(mInstance, R.color.line));
                listLayout.addView(view);
            }

        }
        rootLayout.addView(listLayout);

        TextView textView = new TextView(mInstance);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        textParams.gravity = Gravity.CENTER;
        textParams.topMargin = TrackingCodes.dpInPixels.get(20);
        textView.setLayoutParams(textParams);

        String content = "如需要其他地区，请联系客服开通：";
        String highText = "400 555 0100";
        SpannableStringBuilder stylestr = new SpannableStringBuilder(content);
        stylestr.append(highText);
        // Spans the last highText.length() characters, so only the appended number is coloured.
        stylestr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mInstance, R.color.color_eb4035)),
                stylestr.length() - highText.length(),stylestr.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(stylestr);
        textView.setTextSize(12);
        textView.setTextColor(ContextCompat.getColor(mInstance,R.color.color_8b8b8b));
        rootLayout.addView(textView);

        // Tapping the footer dials the same fixed number through callService, behind its
        // rapid-click guard.
        textView.setOnClickListener(view -> {
            callService(view);
        });


        return rootLayout;
    }

    /**
     * 初始化界面视图。
     *
     * 设置页面标题并隐藏标题栏右侧文字。
     */
    @Override
    public void initView() {
        setPageTitle(R.string.set_input_new_phone_title_text);
        baseView.topView.rightText.setVisibility(View.GONE);
    }

    /**
     * Activity 销毁时取消倒计时 Timer。
     */
    @Override protected void onDestroy(){
        super.onDestroy();
        // Cancelling stops later onTick/onFinish calls from writing to the destroyed view, and the
        // null means a later success would build a new timer.
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 将选中的国家/地区下标转换为接口使用的 regionType。
     */
    private String getRegionType() {
        // Indexes 0, 1 and 2 map to "1", "2" and "3"; any other value falls back to "1".
        String type = "1";
        if (selectedAreaCode == 0) {
            type = "1";
        } else if (selectedAreaCode == 1) {
            type = "2";
        } else if (selectedAreaCode == 2) {
            type = "3";
        }
        return type;
    }
}
