/*
 * Runs the account-cancellation detail step. On start it reads the phone number passed in, shows
 * it masked with the digits in red, and loads the cancellation notice from the agreement service.
 * The cancel button opens the verification-code route with type 7. The withdrawal check itself
 * starts only when a MineCourseMessageEvent arrives with isGoBack set and tab position 1. If the
 * check returns reasons, they are listed in a LogoutTwoDialog that offers a dial action; if it
 * returns none, the user is asked to confirm, and LogoutPresenter performs the logout. A
 * successful logout ends the IM session, clears the cached user and returns to the login route.
 */
package com.pridavan.dyzx.activity.student;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.DiscountDetail;
import com.pridavan.dyzx.bean.student.wisdom.LogOffParamBean;
import com.pridavan.dyzx.event.student.MineCourseMessageEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.LogoutView;
import com.pridavan.dyzx.presenter.LogoutPresenter;
import com.pridavan.dyzx.utils.IMHelper;
import com.pridavan.dyzx.utils.HtmlImageUtil;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.student.LogoutTwoDialog;
import com.pridavan.dyzx.view.student.set.CancelDetailView;

import java.util.HashMap;
import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import www.yishanxiang.R;

/**
 * 注销账号详情
 */
@Route(path = "/activity/cancelacdetail")
public class CancelDetailActivity extends BaseActivity implements LogoutView {

    private CancelDetailView cancelDetailView;
    /**
     * Created once in getLayoutView with this activity as its view; logout results come back
     * through reqLogout or rspDataError.
     */
    private LogoutPresenter presenter;
    /**
     * Filled by mIntent from the "phoneNmb" extra; stays null when the intent or its extras are
     * missing.
     */
    private String phoneNumber;
    /**
     * Created on the first non-empty reason list and reused after that; each later check replaces
     * its text and listener before showing it again.
     */
    private LogoutTwoDialog logoutDialog;

    /**
     * Each guard returns quietly, leaving phoneNumber unchanged, when there is no intent or no
     * extras bundle.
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

        phoneNumber = bundle.getString("phoneNmb");
    }

    /**
     * 退出IM登录，清除用户信息并返回登录页
     */
    private void logoutToLogin() {
        IMHelper.logout();
        CacheStore.clearUserInfo();
        RouteNavigator.navigateSimple(mInstance, "0", "/activity/login", "0");
        finish();
    }

    /**
     * 注销接口
     */
    private void requestLogOffInfo() {
        // The loading indicator shown here is hidden at the start of both callbacks, before any
        // parsing or message.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.getWithdrawStudentUrl);
        // An encrypted GET with no parameters; the reasons that block cancellation come back in
        // the "data" array.
        request.getEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, final String errorMsg) {
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(errorMsg);
            }

            @Override
            public void onSuccess(final String json) {
                LoadingUtils.hideLoading();
                // A no-argument Handler binds to the looper of the thread running onSuccess, so
                // parsing and the dialogs run in a later message on that thread.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Gson gson = new Gson();
                            LogOffParamBean bean = gson.fromJson(json, LogOffParamBean.class);
                            // A non-zero code shows the server's message and stops before any
                            // dialog.
                            if (bean == null || bean.getCode() != 0) {
                                ToastHelper.showTipToast(bean.getMsg());
                                return;
                            }

                            // The JSON is parsed again as raw JSON because the reasons are read as
                            // objects with arbitrary keys, not through the bean.
                            JSONObject object = new JSONObject(json);
                            JSONArray jsonArray = object.getJSONArray("data");
                            //进行判断data下的内容是否为空，为空直接跳到提醒布局，不为空就先提示根据文本提示然后拨打电话
                            if (jsonArray.toString().equals("[]")) {
                                showCancelConfirm();
                            } else {
                                // Every value under every key is numbered in one running sequence
                                // across all objects. Example: [{"a":"x"},{"b":"y","c":"z"}] gives
                                // "1.x\n2.y\n3.z\n".
                                StringBuilder aa = new StringBuilder();
                                int countNumberAbc = 0;
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonArrayReason = jsonArray.getJSONObject(i);
                                    Iterator<String> iterator = jsonArrayReason.keys();
                                    while (iterator.hasNext()) {
                                        String value = jsonArrayReason.getString(iterator.next());
                                        countNumberAbc++;
                                        aa.append(countNumberAbc + "." + value + "\n");
                                    }
                                }
                                if (logoutDialog == null) {
                                    logoutDialog = new LogoutTwoDialog(mInstance);
                                }
                                logoutDialog.title.setText(aa.toString());
                                logoutDialog.setOnAgreementListener(new LogoutTwoDialog.OnAgreementListener() {
                                    @Override
                                    public void onClickAgreement() {
                                    }

                                    @Override
                                    public void onAgree() {

                                    }

                                    // onNoAgree is the only handler here that acts. ACTION_DIAL
                                    // opens the dialer with the number filled in and does not
                                    // place the call.
                                    @Override
                                    public void onNoAgree() {
                                        if (ActivityStack.isRapidClick()) {
                                            return;
                                        }
                                        Intent intent = new Intent(android.content.Intent.ACTION_DIAL,
                                                Uri.parse("tel:4000000000"));
                                        // NEW_TASK lets the dialer start in its own task from
                                        // inside this callback.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                    }
                                });
                                logoutDialog.show();
                            }
                        } catch (Exception e) {
                            // Any JSON error, such as a missing "data" or an element that is not
                            // an object, is only printed; the screen stays as it was.
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    private void requestLogout() {
        // With no presenter, nothing is requested and no loading indicator appears.
        if (presenter != null) {
            LoadingUtils.showLoading(mInstance);
            presenter.reqLogout();
        }
    }

    private void showCancelConfirm() {
        DialogUtils.showDialog(this, "提示", "注销后，您在云帆课堂过往留下的数据都将清空，确认注销？",
                "确认注销", "再想想", new DialogClickListener() {
                    @Override
                    public void click(int position, Dialog dialog) {
                        // Only position 0 sends the logout request; every other position leaves
                        // the account as it is.
                        if (position == 0) {
                            requestLogout();
                        }
                    }
                });
    }

    @Override
    public View getLayoutView() {
        cancelDetailView = new CancelDetailView(mInstance);
        // The guard keeps a single presenter even if getLayoutView runs again.
        if (presenter == null) {
            presenter = new LogoutPresenter(mInstance);
            presenter.setView(this);
        }
        return cancelDetailView;
    }

    @Override
    public void initData() {
        // Only the notice text loads on start; the withdrawal check waits for the event handled in
        // onEvent.
        loadAgreement();
    }

    @Override
    public void initListeners() {
        // Sends the phone number under "phone" together with type 7 to the code route; this page
        // makes no request itself.
        cancelDetailView.clearAccRlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("phone", phoneNumber);
                bundle.putInt("type", 7);//7-注销账号
                RouteNavigator.navigate(mInstance, "0", "/activity/codeac", bundle, "0");
            }
        });

        cancelDetailView.quxrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                finish();
            }
        });
    }

    @Override
    public void initView() {
        mIntent();
        setPageTitle("注销账号");
        baseView.topView.rightText.setVisibility(View.GONE);
        // The first 3 and last 4 of 11 digits are kept. Example: 12345678901 becomes 123****8901;
        // a string that does not match the pattern is shown unchanged.
        String phoneNum = "注销账号：" + phoneNumber.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        SpannableStringBuilder ssb = new SpannableStringBuilder(phoneNum);
        // Index 5 is the length of the prefix "注销账号：", so only the number after it is colored.
        ssb.setSpan(new ForegroundColorSpan(mInstance.getResources().getColor(R.color.color_cf1322)),
                5, phoneNum.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        cancelDetailView.topTitleTv.setText(ssb);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MineCourseMessageEvent event) {
        // Both checks must pass: the event exists and the layout is built. Only tab position 1
        // starts the check, and the flag is then cleared on the event object.
        if (event != null && cancelDetailView != null) {
            if (event.isGoBack()) {
                if (1 == event.getCurrTabPosition()) {
                    requestLogOffInfo();
                    event.setGoBack(false);
                }
            }
        }
    }

    @Override
    public void reqLogout(BaseBean t) {
        // On failure the loading indicator is hidden here, because logoutToLogin is reached only
        // on success.
        if (t == null || t.getCode() != 0) {
            LoadingUtils.hideLoading();
            ToastHelper.showTipToast(t.getMsg());
            return;
        }
        // On success the server's message is shown first, then logoutToLogin runs.
        ToastHelper.showTipToast(t.getMsg());
        logoutToLogin();
    }

    @Override
    public void rspDataError(int errorno, String message) {
        // An empty error message is replaced with a network-check hint before the toast.
        if (TextUtils.isEmpty(message)) {
            message = "请检查您的网络是否正常";
        }
        LoadingUtils.hideLoading();
        ToastHelper.showTipToast(message);
    }

    /**
     * Posts the agreement key encrypted. On code 0 the notice HTML, with its images, is rendered
     * into cancelDetailView.content.
     */
    public void loadAgreement() {
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("agreementKey", "XY_Account_Cancel_Notice");
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.agreementInfoUrl);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, final String errorMsg) {
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(errorMsg);
            }

            @Override
            public void onSuccess(final String json) {
                LoadingUtils.hideLoading();
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Gson gson = new Gson();
                            DiscountDetail bean = gson.fromJson(json, DiscountDetail.class);
                            if (bean == null || bean.getCode() != 0) {
                                ToastHelper.showTipToast(bean.getMsg());
                                return;
                            }

                            // getAgreementContent is passed as HTML, and HtmlImageUtil fills the
                            // content view from it, images included.
                            HtmlImageUtil.setHtmlTextWithImages(mInstance, cancelDetailView.content, bean.getData().getAgreementContent());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void refresh() {

    }

}
