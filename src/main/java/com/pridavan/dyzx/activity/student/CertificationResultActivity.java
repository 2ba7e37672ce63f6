/*
 * Shows the masked real name and ID number of the cached student and starts an external
 * identity-authentication app, whose result comes back through onNewIntent. The identitylay click
 * starts that app with this activity's class name and package, which the app uses to start this
 * activity again. When the returned intent carries result code "C0000000", its pid is posted to
 * the pid-binding endpoint by queryAuthResult. setData reloads the cached user on every onResume,
 * so values saved on the write-info screen, which the submit button opens, appear on return.
 * initData creates the LoginPresenter lazily.
 */
package com.pridavan.dyzx.activity.student;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.presenter.LoginPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DataMasker;
import com.pridavan.dyzx.utils.IdCardUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.set.CertificationResultView;

import java.util.HashMap;

import www.yishanxiang.R;

/**
 * 身份认证完成
 */
@Route(path = "/activity/certificationresult")
public class CertificationResultActivity extends BaseActivity {


    private CertificationResultView resultView;
    private TextView nameTv;
    private TextView idCardTv;
    private UserInfoBean userInfo;
    private LoginPresenter loginPresenter;

    @Override
    public View getLayoutView() {
        resultView = new CertificationResultView(mInstance);
        return resultView;
    }


    @Override
    public void initData() {
        // The null check means a repeated initData call reuses the existing presenter.
        if(loginPresenter==null){
            loginPresenter = new LoginPresenter(mInstance);
        }
    }
    @Override
    protected void onNewIntent(Intent intent) {
        // Extras are read only from the intent delivered here, and a null intent is ignored.
        super.onNewIntent(intent); if(intent!=null){
            String resultCode = intent.getStringExtra("resultCode");//认证结果（错误码） 返回参数
            String resultDesc = intent.getStringExtra("resultDesc");//认证结果描述 返回参数
            String idCardAuthData = intent.getStringExtra("idCardAuthData");//用户pid 返回参数
            String verifyData = intent.getStringExtra("verifyData");//独立验证数据 返回参数
            String extrasData = intent.getStringExtra("extrasData");//用户自定义数据（原样返回）
            // Only the exact code "C0000000" triggers the pid query. A null code or any other code
            // is only logged.
            if(resultCode!=null){
                if(resultCode.equals("C0000000")){
                    queryAuthResult(idCardAuthData);
                }
            }
            // idCardAuthData and verifyData are logged only as presence booleans, so their
            // contents are not written to standard output.
            System.out.println("========resultCode========="+resultCode);
            System.out.println("========resultDesc========="+resultDesc);
            System.out.println("========idCardAuthData========="+(idCardAuthData!=null));
            System.out.println("========verifyData========="+(verifyData!=null));
            System.out.println("========extrasData========="+extrasData);
        }

    }
    /**
     * 获取认证结果
     * @param pid
     */
    private void queryAuthResult(String pid) {
        // This follows the same pattern as the other requests: the loading indicator is shown, and
        // each callback dismisses it first.
        LoadingUtils.show(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("pid", pid);
        final ApiRequest request = ApiRequest.newInstance(mInstance);
        // The pid from the returned intent is the only parameter posted to authPageBindPidUrl.
        request.setUrl(ApiUrls.authPageBindPidUrl);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int statusCode, final String errorResponse) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(errorResponse);
            }

            @Override
            public void onSuccess(final String responseBody) {
                LoadingUtils.dismiss();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The response is parsed as BaseStringBean, and a non-zero code shows
                            // the server message as a toast.
                            BaseStringBean baseBoolBean = new Gson().fromJson(responseBody, BaseStringBean.class);
                            if (baseBoolBean != null && baseBoolBean.getCode() == 0) {
                                // the flag is read but not acted on
                                baseBoolBean.getData().getFlag().equals("1");
                            } else {
                                ToastHelper.showTipToast(baseBoolBean.getMsg());
                            }
                        }catch (Exception e){
                            // Any exception while parsing the response or reading its data is
                            // printed and swallowed, without a toast.
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * 设置实名信息
     */
    private void setData() {
        // The cache is read on every call and used without a null check, so a cached user must
        // exist whenever the page resumes.
        userInfo = CacheStore.getUserInfo();
        baseView.topView.rightText.setVisibility(View.VISIBLE);
        // Only masked forms are displayed: the name through DataMasker.maskName and the ID through
        // IdCardUtils.maskIdCard.
        nameTv.setText(DataMasker.getInstance().maskName(userInfo.getRealName()));
        idCardTv.setText(IdCardUtils.maskIdCard(userInfo.getIdentityCardNo()));

        if (!TextUtils.isEmpty(userInfo.getIsFaceDetect())) {
            if ("1".equals(userInfo.getIsFaceDetect())) {
            }
        }

    }

    @Override
    public void initListeners() {
        resultView.identitylay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isRapidClick()){
                    return;
                }
                // If the external package is installed, its authorization activity is started;
                // otherwise an install guide page is opened.
                if (CommonUtils.isPackageInstalled(mInstance, "cn.cyberIdentity.certification")) {
                    // The explicit ComponentName targets one activity inside the external package,
                    // so no intent resolution is involved.
                    ComponentName componentName = new ComponentName("cn.cyberIdentity.certification", "cn.wh.project.view.v.authorization.WAuthActivity");
                    Intent intent = new Intent();
                    intent.setComponent(componentName);
                    intent.putExtra("extras", ""); //用户自定义数据（原样返回）
                    intent.putExtra("orgID", "YOUR_ORG_ID"); //第三方服务提供商编号，由统一身份认证平台分配
                    intent.putExtra("appID", "YOUR_APP_ID"); //第三方APP ID,由统一身份认证平台分配
                    intent.putExtra("bizSeq", "YOUR_BIZ_SEQ");//用户申请ID
                    intent.putExtra("type", "0");
                    // The app uses this class name to start this activity again, which delivers
                    // the result to onNewIntent.
                    intent.putExtra("clsT", mInstance.getClass().getName());//返回参数，第三方APP凭此类的全名启动
                    intent.putExtra("packageName", getPackageName());
                    // A copy of the built intent is started from mInstance.
                    Intent jumpIntent2 = new Intent(intent);
                    mInstance.startActivity(jumpIntent2);
                } else {
                    CommonUtils.openUrl(mInstance, "https://cdnrefresh.ctdidcii.cn/w1/WHClient_H5/Install/InstallGuide.html");
                }
            }
        });
    }

    @Override
    public void refresh() {
    }

    @Override
    public void initView() {
        // nameTv and idCardTv point at the result view's two text views; setData writes into them,
        // so they must be assigned before onResume calls setData.
        nameTv = resultView.contextTv;
        idCardTv = resultView.contextTv2;
        // The base top bar is removed, and the result view's own centerText shows the page title.
        removeTopView();
        resultView.centerText.setText("实名认证");
        baseView.topView.rightText.setVisibility(View.VISIBLE);
        baseView.topView.rightText.setText(R.string.certification_write_end);
        baseView.topView.rightText.setTextColor(getResources().getColor(R.color.color_f92c1b));
        // setTextSize(float) uses scaled-pixel units, so 14 here means 14sp.
        baseView.topView.rightText.setTextSize(14);
        resultView.submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                // Opens the write-info screen through its route path.
                RouteNavigator.navigateSimple(mInstance,"0","/activity/certifwriteinfo","0");
            }
        });
        resultView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                // The back image ignores rapid repeat taps and otherwise just finishes the
                // activity.
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because setData runs on every resume, returning from the write-info screen shows the
        // values it saved to the cache.
        setData();
    }
}
