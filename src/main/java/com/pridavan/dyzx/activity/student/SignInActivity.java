package com.pridavan.dyzx.activity.student;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.StudyOfflineClassBean;
import com.pridavan.dyzx.event.student.CourseSignInEvent;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.ISignInClickListener;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.SignInView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * @fileN : SignInActivity
 * @description : 扫码签到确认页. The extras "classesNo", "action" and "key" come from the class's
 * sign-in code; the page shows the class and signs in with the same three values.
 */
@Route(path = "/activity/signinac")
public class SignInActivity extends BaseActivity implements ISignInClickListener {

    private SignInView signInView;
    private String classesNo;
    private String action;
    private String key;

    @Override
    public View getLayoutView() {
        signInView = new SignInView(mInstance);
        signInView.setiSignInClickListener(this);
        return signInView;
    }

    @Override
    public void initView() {
        setPageTitle(R.string.sign_in_open_sign_in_btn_text);
        baseView.topView.rightText.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            classesNo = bundle.getString("classesNo");
            action = bundle.getString("action");
            key = bundle.getString("key");
        }
        UserInfoBean user = CacheStore.getUserInfo();
        if (user != null) {
            signInView.signInPersonTv.setText(TextUtils.isEmpty(user.getRealName()) ? user.getNickName() : user.getRealName());
        }
        signInView.signInTimeTv.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        loadClassInfo();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void refresh() {
        loadClassInfo();
    }

    /**
     * 课程信息
     */
    private void loadClassInfo() {
        if (TextUtils.isEmpty(classesNo)) {
            return;
        }
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("courseScheduleId", classesNo);
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.loadStudyForLoveInfoUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(msg);
            }

            @Override
            public void onSuccess(String response) {
                LoadingUtils.dismissLoading();
                new Handler().post(() -> {
                    try {
                        StudyOfflineClassBean bean = new Gson().fromJson(response, StudyOfflineClassBean.class);
                        if (bean == null || bean.getCode() != 0 || bean.getData() == null) {
                            ToastHelper.showTipToast(bean == null ? "" : bean.getMsg());
                            return;
                        }
                        StudyOfflineClassBean.DataBean data = bean.getData();
                        signInView.titleTv.setText((data.getCourseName() == null ? "" : data.getCourseName()) + (data.getScheduleNum() == null ? "" : data.getScheduleNum()));
                        signInView.addressTv.setText(data.getClassAddress());
                        signInView.timeTv.setText(data.getClassStartTime());
                        GlideImageUtils.getInstance().loadImageWithPlaceholder(mInstance, data.getListCoverImg(), signInView.headCiv, R.mipmap.people);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        });
    }

    /**
     * 确认签到
     */
    @Override
    public void onBtnClick(View view) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("classesNo", classesNo);
        params.put("action", action);
        params.put("key", key);
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.scanSignInUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(msg);
            }

            @Override
            public void onSuccess(String response) {
                LoadingUtils.dismissLoading();
                new Handler().post(() -> {
                    try {
                        BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                        if (bean == null) {
                            return;
                        }
                        ToastHelper.showTipToast(bean.getMsg());
                        if (bean.getCode() == 0) {
                            EventBus.getDefault().post(new CourseSignInEvent(true, 2));
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        });
    }
}
