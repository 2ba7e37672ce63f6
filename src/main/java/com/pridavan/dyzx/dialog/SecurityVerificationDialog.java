/*
 * Shows a bottom sheet that verifies the logged-in user's mobile number with an SMS code. Tapping
 * the code button first opens a captcha. The captcha's ticket and random string are then posted
 * with the cached phone number to request a code, and a successful reply starts a 60-second
 * countdown on that button. CodeView reports the finished code into the code field, and the
 * confirm button posts it for validation; on success the listener receives "1" and the dialog
 * closes. phone, code and countDownTimer are filled in onCreateView or by view callbacks, so the
 * request methods depend on the view having been created first.
 */
package com.pridavan.dyzx.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.interfaces.DialogInputStringListener;
import com.pridavan.dyzx.interfaces.DialogWebClickListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.DataMasker;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.SpannableBuilderUtil;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.CodeView;
import com.pridavan.dyzx.view.student.SecurityVerificationView;

import java.util.HashMap;

import www.yishanxiang.R;

public class SecurityVerificationDialog extends DialogFragment {
    /**
     * Copied from CacheStore in onCreateView and sent when a code is requested.
     */
    private String phone;
    /**
     * Built in onCreateView and started only after the server accepts a send request. It is
     * cancelled and cleared in onDestroy.
     */
    private CountDownTimer countDownTimer;
    private DialogInputStringListener inputListener;
    /**
     * The last complete code reported by CodeView's onSucess. It stays null until the user
     * finishes typing and is sent as is by submitVerificationCode.
     */
    private String code;

    /**
     * Requests an SMS code using the ticket and random string returned by the captcha dialog. The
     * loading indicator shown here is dismissed by both callbacks.
     */
    private void sendVerificationCode(String ticket, String randStr) {
        LoadingUtils.show(getActivity());
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", 4);
        params.put("ticket", ticket);
        params.put("randstr", randStr);
        UserInfoBean userInfoBean = CacheStore.getUserInfo();
        // regionType is added only when a cached user exists and has a non-empty value, so
        // otherwise the key is left out rather than sent as null or "".
        if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getRegionType())) {
            params.put("regionType", userInfoBean.getRegionType());
        }

        ApiRequest request = ApiRequest.newInstance(getActivity());
        request.setUrl(ApiUrls.sendTencentCodeUrl);
        // onFailure shows the transport message. onSuccess still parses a BaseBean, because a
        // delivered reply can carry a non-zero business code whose msg is shown instead.
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String message) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(message);
            }

            @Override
            public void onSuccess(String response) {
                LoadingUtils.dismiss();
                try {
                    BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                    if (baseBean.getCode() == 0) {
                        // The countdown starts only on code 0, so the button text changes only
                        // after the server confirms that a code was sent.
                        countDownTimer.start();
                    } else {
                        ToastHelper.showTipToast(baseBean.getMsg());
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Validates the entered code against the mobile number read fresh from CacheStore, not against
     * the phone field.
     */
    private void submitVerificationCode() {
        LoadingUtils.show(getActivity());
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", CacheStore.getUserInfo().getMobile());
        params.put("code", code);

        ApiRequest request = ApiRequest.newInstance(getActivity());
        request.setUrl(ApiUrls.validateTencentCodeUrl);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String message) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(message);
            }

            @Override
            public void onSuccess(String response) {
                LoadingUtils.dismiss();
                try {
                    BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                    // On code 0 the listener gets "1" and the dialog closes. If no listener is
                    // set, the dialog stays open even after a successful check.
                    if (baseBean.getCode() == 0) {
                        if (inputListener != null) {
                            inputListener.click("1");
                            dismiss();
                        }
                    } else {
                        ToastHelper.showTipToast(baseBean.getMsg());
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME drops the default dialog frame, so the custom view and style decide the
        // appearance.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.question_ask_dialog_style);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        SecurityVerificationView view = new SecurityVerificationView(getActivity());
        phone = CacheStore.getUserInfo().getMobile();
        TextView phoneText = view.phoneText;
        // The your_phone_number prefix and the number masked by maskIdCard are given separate
        // foreground colours before the text is built into phoneText.
        SpannableBuilderUtil.SpannableBuilder builder = SpannableBuilderUtil.newBuilder(getContext(), getString(R.string.your_phone_number));
        builder.setForegroundColor(0xFF999999);
        builder.setText(DataMasker.getInstance().maskIdCard(phone));
        builder.setForegroundColor(0xFF333333);
        phoneText.setText(builder.build());
        // Runs for 60000 ms with 1000 ms ticks. onTick shows whole seconds left, e.g. 59999 / 1000
        // gives "59S后获取". onFinish restores the send-code label.
        countDownTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                view.codeText.setText(millisUntilFinished / 1000 + "S后获取");
            }

            public void onFinish() {
                view.codeText.setText(getString(R.string.login_send_code));
            }
        };
        view.codeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is reported to the GrowingIO injector before the rapid-click check, so
                // dropped taps are recorded too.
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                // A code is requested only after the captcha dialog hands back a ticket and random
                // string; the type and dialog arguments are not used here.
                DialogUtils.showCaptchaDialog(getActivity(), new DialogWebClickListener() {
                    @Override
                    public void click(int type, Dialog dialog, String ticket, String randStr) {
                        sendVerificationCode(ticket, randStr);
                    }
                });
            }
        });
        view.closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                dismiss();
            }
        });
        view.sureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                // Sends whatever code currently holds, which is the last value reported by the
                // code view's onSucess.
                submitVerificationCode();
            }
        });
        // CodeView drives the confirm button's look. onInput switches it to the grey background
        // while typing, and onSucess stores the full code and switches it to the active background
        // with white text.
        view.codeView.setOnInputListener(new CodeView.OnInputListener() {
            @Override
            public void onInput() {
                view.sureText.setBackgroundResource(R.drawable.shape_round_color_f7f7f7_50);
                view.sureText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
            }

            @Override
            public void onSucess(String code) {
                SecurityVerificationDialog.this.code = code;
                view.sureText.setBackgroundResource(R.drawable.shape_round_color_f92c1b_50);
                view.sureText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorWhite));
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from writing to codeText once the fragment is being
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
    }

    @Override
    public void onStart() {
        // Runs once the dialog window exists. It makes the sheet full width and wrap height, pins
        // it to the bottom with the share animation, and lets back or an outside touch close it.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().getAttributes().windowAnimations = R.style.window_share_anim;
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    /**
     * Must be set before validation succeeds, or the "1" result is never delivered.
     */
    public void setInputListener(DialogInputStringListener inputListener) {
        this.inputListener = inputListener;
    }
}
