/*
 * Shows the phone number passed in from the previous screen and, after the user confirms in a
 * dialog, sends that number and the received code to the modify-mobile endpoint. A response with
 * code 0 shows the server message, posts SetPhoneEvent(true) and closes the page. Any other code,
 * a failure or a parse error leaves the page open with a toast or a printed stack trace. Its
 * onEvent handler reacts to SetPhoneEvent by posting InviteCodeEvent and finishing when goBack is
 * true.
 */
package com.pridavan.dyzx.activity.student;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.event.student.InviteCodeEvent;
import com.pridavan.dyzx.event.student.SetPhoneEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.set.VerifyPhoneView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yishanxiang.R;

/**
 * Describe: 验证手机号页面
 */
@Route(path = "/activity/verifyphone")
public class VerifyPhoneActivity extends BaseActivity {

    private VerifyPhoneView phoneView;
    /**
     * Both fields come from the extras "code" and "phone"; the user does not type them here, and
     * they stay null if the extras are missing.
     */
    private String verifyCode;
    private String phoneNumber;

    /**
     * 修改手机号
     */
    private void changeLoginPhone(String phoneNumber, String verifyCode) {
        HashMap<String, Object> params = new HashMap<>();
        // The server reads the parameters "studentPhone" and "code".
        params.put("studentPhone", phoneNumber);
        params.put("code", verifyCode);
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.modifyMobileUrl);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(errorMsg);
            }

            @Override
            public void onSuccess(String response) {
                LoadingUtils.dismissLoading();
                // The Handler is bound to the Looper of the thread running onSuccess, so parsing
                // and the UI steps run in a task posted there.
                Handler handler = new Handler();
                String finalResponse = response;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean baseBean = new Gson().fromJson(finalResponse, BaseBean.class);
                            // A non-zero code shows the server message and keeps the page open for
                            // another try.
                            if (baseBean.getCode() != 0) {
                                ToastHelper.showTipToast(baseBean.getMsg());
                                return;
                            }
                            ToastHelper.showTipToast(baseBean.getMsg());
                            // Lets other screens know the phone was changed before this page
                            // closes.
                            EventBus.getDefault().post(new SetPhoneEvent(true));
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * 接收参数
     */
    private void mIntent() {
        Intent intent = getIntent();
        if (intent == null) return;
        Bundle bundle = intent.getExtras();
        if (bundle == null) return;
        phoneNumber = bundle.getString("phone");
        verifyCode = bundle.getString("code");
    }

    /**
     * 设置数据
     */
    private void setData() {
        if (phoneView == null) return;
        // A missing "phone" extra passes null, which shows empty text.
        phoneView.contextTv2.setText(phoneNumber);
        phoneView.btnTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("onClick: ", "1111111");
                // The callback ignores tag and dialog, so any click DialogUtils reports through
                // click sends the request.
                DialogUtils.showCancelDismissDialog(mInstance, "提示", "确定将登录账号更换为" + phoneNumber + "更换后，原手机号将不能用于登录", "取消", "清除", getResources().getColor(R.color.color_999999), getResources().getColor(R.color.white), new DialogClickListener() {
                    @Override
                    public void click(int tag, Dialog dialog) {
                        changeLoginPhone(phoneNumber, verifyCode);
                    }
                });
            }
        });
    }

    @Override
    public View getLayoutView() {
        phoneView = new VerifyPhoneView(mInstance);
        return phoneView;
    }

    @Override
    public void initData() {
        mIntent();
        setData();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void initView() {
        setPageTitle(R.string.set_phone_title_text);
        baseView.topView.rightText.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SetPhoneEvent event) {
        if (event == null) return;
        if (event.isGoBack()) {
            EventBus.getDefault().post(new InviteCodeEvent(true));
            // Changes the shared event instance, so a subscriber that handles it after this one
            // sees goBack as false.
            event.setGoBack(false);
            finish();
        }
    }

}
