/*
 * Lets a student confirm their current phone before going on to enter a new one. The phone comes
 * from an intent extra. A number starting with "800" turns the screen into an identity-card check.
 * Any other number gets an SMS-code check, with the number shown masked and a hint that ends in
 * the service phone. Sending a code first passes through a verification dialog whose ticket and
 * random string go out with the phone, and a successful send starts a 60-second countdown that
 * blocks resending. A passed check routes to "/activity/inputnewphone", and a SetPhoneEvent with
 * goBack set closes this screen after posting InviteCodeEvent.
 */
package com.pridavan.dyzx.activity.student;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.event.student.InviteCodeEvent;
import com.pridavan.dyzx.event.student.SetPhoneEvent;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.DataMasker;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.set.SetPhoneView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yishanxiang.R;

@Route(path = "/activity/setphone")
public class SetPhoneActivity extends BaseActivity {

    /**
     * Built in getLayoutView; setData and every click handler read its child views, so it must
     * exist before initData runs.
     */
    private SetPhoneView setPhoneView;
    /**
     * Filled from the "phoneNmb" extra and left null when the intent or its extras are missing,
     * which the send-code click checks for.
     */
    private String phoneNumber;
    /**
     * Loaded from CacheStore in initData; when empty, the bottom hint shows no number and tapping
     * it dials nothing.
     */
    private String servicePhone = "";
    /**
     * True when the phone begins with "800"; it picks the identity-card layout in setData and the
     * identity-card request in the confirm click.
     */
    public boolean isVirtualNumber = false;

    /**
     * Created on the first successful send and restarted on later ones, so at most one timer
     * exists; it is cancelled in onDestroy.
     */
    private CountDownTimer smsTimer;
    /**
     * Set only after a send succeeds and cleared when the countdown finishes, so the send button
     * refuses a second request for 60 seconds.
     */
    private boolean codeSent = false;

    /**
     * Reads the phone extra and classifies it by its first three characters. Example:
     * "80012345678" gives "800" and sets isVirtualNumber, while "13800000000" gives "138" and
     * leaves it false. setData depends on this running first.
     */
    private void mIntent() {
        Intent mIntent = getIntent();
        if (mIntent == null)
            return;
        Bundle bundle = mIntent.getExtras();
        if (bundle == null)
            return;
        phoneNumber = bundle.getString("phoneNmb");

        if (!TextUtils.isEmpty(phoneNumber)) {
            String numberStr = phoneNumber.substring(0, 3);
            if ("800".equals(numberStr))
                isVirtualNumber = true;
        }
    }


    @Override
    public View getLayoutView() {
        setPhoneView = new SetPhoneView(mInstance);
        return setPhoneView;
    }

    @Override
    public void initData() {
        // The order matters: phone and service number must be loaded before setData builds text
        // and picks the layout from them.
        mIntent();
        servicePhone = CacheStore.getString(CacheStore.SERVICE_PHONE);
        setData();
    }

    @Override
    public void initView() {
        setPageTitle(R.string.set_phone_title_text);
        baseView.topView.rightText.setVisibility(View.GONE);
    }

    @Override
    public void initListeners() {
        // All three clickable views share mOnClick, which dispatches on the view id.
        setPhoneView.btnTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnClick(v);
            }
        });
        setPhoneView.sendSmsCodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnClick(v);
            }
        });
        setPhoneView.bottomPrTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnClick(v);
            }
        });
    }

    private void mOnClick(View v) {
        // Drops a tap that follows the previous one too quickly, so a double tap cannot fire two
        // requests.
        if (ActivityStack.isFastClick())
            return;

        switch (v.getId()) {
            case R.id.set_phone_btn_tv:
                if (isVirtualNumber) {
                    // The ID number is upper-cased before it is checked and sent.
                    String code = setPhoneView.idCodeTv.getText().toString().toUpperCase();
                    if (code == null || code.isEmpty()) {
                        ToastHelper.show("\u8eab\u4efd\u8bc1\u53f7\u7801\u4e0d\u80fd\u4e3a\u7a7a");
                        return;
                    }
                    verifyIdentityCard(phoneNumber, code);
                } else {
                    String code = setPhoneView.smsCodeTv.getText().toString();
                    if (code == null || code.isEmpty()) {
                        ToastHelper.show("\u9a8c\u8bc1\u7801\u4e0d\u80fd\u4e3a\u7a7a");
                        return;
                    }
                    verifySmsCode(phoneNumber, code);
                }
                break;
            case R.id.set_phone_send_smscode_tv:
                // Without a phone from the intent there is nothing to send to, so only a message
                // is shown.
                if (TextUtils.isEmpty(phoneNumber)) {
                    ToastHelper.show("\u6570\u636e\u4e22\u5931\uff0c\u8bf7\u8fd4\u56de\u91cd\u65b0\u8fdb\u5165");
                    return;
                }
                // While the countdown from the last successful send is running, a new request is
                // refused with a message.
                if (codeSent) {
                    ToastHelper.show("\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001\uff0c\u8bf7\u8010\u5fc3\u7b49\u5f85\uff01");
                    return;
                }
                // The verification dialog returns a ticket and random string needed to request the code
                DialogUtils.showVerifyDialog(mInstance, (index, dialog, ticket, randStr) -> sendSmsCode(phoneNumber, ticket, randStr));
                break;
            case R.id.set_phone_callphone_tv:
                // An empty cached service number means there is nothing to dial.
                if (TextUtils.isEmpty(servicePhone))
                    return;
                callPhone(servicePhone);
                break;
        }
    }

    private void setData() {
        if (setPhoneView == null)
            return;

        // Virtual numbers hide the phone row, the SMS row and the bottom hint, and show the
        // identity-card row instead.
        if (isVirtualNumber) {
            setPhoneView.phoneTv.setVisibility(View.GONE);
            setPhoneView.smsCodeLlay.setVisibility(View.GONE);
            setPhoneView.VirtualLlay.setVisibility(View.VISIBLE);
            setPhoneView.prTv.setText("\u8bf7\u8f93\u5165\u60a8\u7684\u8eab\u4efd\u8bc1\u53f7\u8fdb\u884c\u9a8c\u8bc1\uff0c\u4ee5\u8fdb\u884c\u4e0b\u4e00\u6b65\u64cd\u4f5c");
            setPhoneView.bottomPrTv.setVisibility(View.GONE);

        } else {
            // The masked form of the phone is displayed, never the full number.
            setPhoneView.phoneTv.setText(DataMasker.getInstance().maskPhone(phoneNumber));
            String inputBefore = mInstance.getResources().getString(R.string.set_phone_bottom_pr_text);
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(inputBefore);
            stringBuffer.append(servicePhone);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(stringBuffer.toString());
            ForegroundColorSpan specialColorSpan = new ForegroundColorSpan(mInstance.getResources().getColor(R.color.color_4e9fff));
            // The span covers only the appended service number. Example: with a 10-character
            // prefix and an 11-digit number, characters 10 to 21 are colored.
            spannableStringBuilder.setSpan(specialColorSpan, inputBefore.length(), stringBuffer.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            setPhoneView.bottomPrTv.setText(spannableStringBuilder);

        }
    }

    @Override
    public void refresh() {

    }

    private void callPhone(String phone) {
       dialPhone(phone);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick from writing into the view after the screen is destroyed.
        if (smsTimer != null) {
            smsTimer.cancel();
        }
        smsTimer = null;
    }


    /**
     * Starts the 60 second resend countdown on the send button
     */
    private void startCountDown() {
        // Runs 60000 ms in 1000 ms ticks, and the label shows whole seconds left by integer
        // division. Example: 59500 ms left shows "(59)".
        smsTimer = new CountDownTimer(60000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                setPhoneView.sendSmsCodeTv.setText(getString(R.string.set_phone_send_code) + "(" + millisUntilFinished / 1000 + ")");
            }

            @Override
            public void onFinish() {
                // Clearing the flag re-enables sending, and the label drops its seconds suffix.
                codeSent = false;
                setPhoneView.sendSmsCodeTv.setText(getString(R.string.set_phone_send_code));
            }
        }.start();
    }


    /**
     * ACTION_DIAL opens the dialer with the number filled in rather than placing the call; an
     * empty number returns without starting anything.
     */
    private void dialPhone(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber))
            return;
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    /**
     * Posts the phone with type "6" together with the dialog's ticket and random string.
     * regionType is added only when the cached user exists and has a non-empty value. The request
     * is encrypted by postEncrypted.
     */
    private void sendSmsCode(String phoneNumber, String ticket, String randStr) {
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> param = new HashMap<>();
        param.put("phone", phoneNumber);
        param.put("type", "6");
        param.put("ticket", ticket);
        param.put("randstr", randStr);

        UserInfoBean mUserInfoBean = CacheStore.getUserInfo();
        if (mUserInfoBean != null && !TextUtils.isEmpty(mUserInfoBean.getRegionType()))
            param.put("regionType", mUserInfoBean.getRegionType());

        ApiRequest apiRequest = ApiRequest.with(mInstance);
        apiRequest.setUrl(ApiUrls.SEND_SMS_CODE);
        apiRequest.postEncrypted(param, new HttpStringCallBack() {
            @Override
            public void onSuccess(String response) {
                LoadingUtils.dismissLoading();
                // Parsing and the UI updates run in a Runnable posted to a Handler bound to the
                // looper of the thread this callback runs on.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                            // Only code 0 counts as a sent code; any other code shows the server
                            // message and leaves codeSent false.
                            if (null == bean || 0 != bean.getCode()) {
                                ToastHelper.show(bean.getMsg());
                            } else {
                                ToastHelper.show("\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001");
                                codeSent = true;
                                // The first success creates the timer, and later successes restart
                                // the existing instance from 60 seconds.
                                if (smsTimer == null) {
                                    startCountDown();
                                } else {
                                    smsTimer.start();
                                }
                            }
                        } catch (Exception e) {
                            // A parse failure is only logged; loading was already dismissed before
                            // parsing.
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onFailure(int requestCode, String errorMessage) {
                LoadingUtils.dismissLoading();
                ToastHelper.show(errorMessage);
            }
        });
    }

    /**
     * Posts the phone and ID number. On success it opens the new-phone screen with no token extra,
     * unlike the SMS path.
     */
    private void verifyIdentityCard(String phoneNmb, String identityCardStr) {
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> param = new HashMap<>();
        param.put("studentPhone", phoneNmb);
        param.put("identityCardNo", identityCardStr);

        ApiRequest apiRequest = ApiRequest.with(mInstance);
        apiRequest.setUrl(ApiUrls.CHECK_IDENTITY_CARD);
        apiRequest.postEncrypted(param, new HttpStringCallBack() {
            @Override
            public void onSuccess(String response) {
                // Loading is dismissed here only on error paths; on success it stays up while the
                // next screen opens.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                            // Both 200 and 0 are accepted as success here, while the SMS checks
                            // accept only 0.
                            if (baseBean.getCode() != 200 && baseBean.getCode() != 0) {
                                LoadingUtils.dismissLoading();
                                ToastHelper.show(baseBean.getMsg());
                                return;
                            }
                            RouteNavigator.navigateSimple(mInstance, "0", "/activity/inputnewphone", "0");
                        } catch (Exception e) {
                            LoadingUtils.dismissLoading();
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onFailure(int requestCode, String errorMessage) {
                LoadingUtils.dismissLoading();
                ToastHelper.show(errorMessage);
            }
        });

    }

    /**
     * Posts the phone and code with type "1". On code 0 it passes the returned token, when
     * present, to the new-phone screen under "getToken".
     */
    private void verifySmsCode(String phoneNmb, String codeStr) {
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> param = new HashMap<>();
        param.put("phone", phoneNmb);
        param.put("code", codeStr);
        param.put("type", "1");
        ApiRequest apiRequest = ApiRequest.with(mInstance);
        apiRequest.setUrl(ApiUrls.CHECK_SMS_CODE);
        apiRequest.postEncrypted(param, new HttpStringCallBack() {
            @Override
            public void onSuccess(String response) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseStringBean baseStringBean = new Gson().fromJson(response, BaseStringBean.class);
                            if (baseStringBean.getCode() != 0) {
                                LoadingUtils.dismissLoading();
                                ToastHelper.show(baseStringBean.getMsg());
                                return;
                            }
                            Bundle bundle = new Bundle();
                            // With null data the new-phone screen still opens, but with an empty
                            // bundle.
                            if (baseStringBean.getData() != null) {
                                bundle.putString("getToken", baseStringBean.getData().getToken());
                            }
                            RouteNavigator.navigate(mInstance, "0", "/activity/inputnewphone", bundle, "0");
                        } catch (Exception e) {
                            LoadingUtils.dismissLoading();
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onFailure(int requestCode, String errorMessage) {
                LoadingUtils.dismissLoading();
                ToastHelper.show(errorMessage);
            }
        });
    }

    /**
     * Handled on the main thread. When goBack is true it posts InviteCodeEvent(true), clears the
     * flag on the received event, and finishes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SetPhoneEvent setPhoneEvent) {
        if (setPhoneEvent == null)
            return;
        boolean goBack = setPhoneEvent.isGoBack();
        if (goBack) {
            EventBus.getDefault().post(new InviteCodeEvent(true));
            setPhoneEvent.setGoBack(false);
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only forwards to the base class; this screen adds no handling of its own.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
