/*
 * Shows the user's network identity credential binding state and lets them bind it through an
 * external certification app. On start, initData calls loadNetworkCardStatus, which sets the label
 * either to "已绑定" with the masked real name or to "去绑定" with an arrow. Tapping the certification
 * row launches the external app's authorization activity, or opens an install guide when that app
 * is missing. The app's result arrives in onNewIntent, and a success code there passes the
 * returned auth data to queryNetworkCardAuth, which binds it. A BindMessageEvent from EventBus
 * also reloads the status. Both network methods show a loading indicator and dismiss it on either
 * outcome.
 */
package com.pridavan.dyzx.activity.student;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.event.student.BindMessageEvent;
import com.pridavan.dyzx.event.student.SetInfoMessageEvent;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.IAboutListener;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DataMasker;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.set.NetworkCardView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yishanxiang.R;

/**
 * 网络身份证
 */
@Route(path = "/activity/networkcard")
public class NetworkCardActivity extends BaseActivity implements IAboutListener {
    /**
     * View created in getLayoutView; the text of its client label also serves as the binding state
     * that mOnClick checks.
     */
    private NetworkCardView cardView;

    // 调用接口验证网络身份证信息
    private void queryNetworkCardAuth(String idCardAuthData) {
        LoadingUtils.show(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        // The auth data is sent exactly as the external app returned it in onNewIntent; it is null
        // when that extra was absent.
        map.put("pid", idCardAuthData);

        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.authPageBindPidUrl);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(msg);
            }

            @Override
            public void onSuccess(final String response) {
                LoadingUtils.dismiss();
                // This Handler binds to the looper of the thread running onSuccess, so parsing and
                // view updates run from that thread's queue after this callback returns.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseStringBean bean = new Gson().fromJson(response, BaseStringBean.class);
                            // A non-zero code shows the server's message and leaves the label
                            // unchanged.
                            if (bean == null || bean.getCode() != 0) {
                                ToastHelper.showTipToast(bean.getMsg());
                                return;
                            }
                            // 绑定成功、修改网络身份证名字
                            if (bean.getData().getFlag().equals("1")) {
                                // The displayed name comes from the cached user info, masked by
                                // DataMasker, and not from the response.
                                UserInfoBean infoBean = CacheStore.getUserInfo();
                                cardView.itemNameTv.setVisibility(View.VISIBLE);
                                cardView.itemNameTv.setText(DataMasker.getInstance().maskName(infoBean.getRealName()));
                                cardView.client.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                cardView.client.setText("已绑定");
                                // Only this bind path posts SetInfoMessageEvent(true); a status
                                // reload through loadNetworkCardStatus does not.
                                EventBus.getDefault().post(new SetInfoMessageEvent(true));
                            } else if (bean.getData().getFlag().equals("-1")) {
                                ToastHelper.showTipToast("获取网络身份凭证失败！");
                            } else {
                                cardView.client.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.set_arrows_bg, 0);
                                cardView.client.setText("去绑定");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    // 调用接口判断身份绑定情况（用来获取网络身份凭证名字）
    private void loadNetworkCardStatus() {
        LoadingUtils.show(mInstance);
        // The status query sends an empty parameter map.
        HashMap<String, Object> map = new HashMap<>();

        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.authPageIsBindingPidUrl);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(msg);
            }

            @Override
            public void onSuccess(final String response) {
                LoadingUtils.dismiss();
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseStringBean bean = new Gson().fromJson(response, BaseStringBean.class);
                            if (bean == null || bean.getCode() != 0) {
                                ToastHelper.showTipToast(bean.getMsg());
                                return;
                            }
                            // 已绑定、修改网络身份证名字
                            if (bean.getData().getFlag().equals("1")) {
                                UserInfoBean infoBean = CacheStore.getUserInfo();
                                cardView.itemNameTv.setVisibility(View.VISIBLE);
                                cardView.itemNameTv.setText(DataMasker.getInstance().maskName(infoBean.getRealName()));

                                cardView.client.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                cardView.client.setText("已绑定");
                            } else {
                                cardView.client.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.set_arrows_bg, 0);
                                cardView.client.setText("去绑定");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    @Override
    public View getLayoutView() {
        cardView = new NetworkCardView(mInstance);
        // Registers this activity as the view's IAboutListener.
        cardView.setiAboutListener(this);
        return cardView;
    }

    // 调用接口判断身份绑定情况（用来获取网络身份凭证名字）
    @Override
    public void initData() {
        loadNetworkCardStatus();
    }

    @Override
    public void initView() {
        setPageTitle(R.string.set_information);
        baseView.topView.lineView.setVisibility(View.GONE);
        baseView.topView.rightText.setVisibility(View.GONE);
    }

    @Override
    public void mOnClick(View v) {
        // Taps that come within the rapid-click window are dropped, so the external app is not
        // launched twice.
        if (ActivityStack.isRapidClick()) return;
        switch (v.getId()) {
            case R.id.set_cert_rlay:
                // 已绑定不可去绑定
                if (cardView.client.getText().equals("已绑定")) {
                    return;
                }
                // Binding needs the external certification app; without it, the user is sent to
                // its install guide page instead.
                if (CommonUtils.isPackageInstalled(mInstance, "cn.cyberIdentity.certification")) {
                    ComponentName componentName = new ComponentName("cn.cyberIdentity.certification",
                            "cn.wh.project.view.v.authorization.WAuthActivity");
                    Intent intent = new Intent();
                    intent.setComponent(componentName);
                    intent.putExtra("extras", "");        // 扩展域
                    intent.putExtra("orgID", "YOUR_ORG_ID");               // 商户号
                    intent.putExtra("appID", "YOUR_APP_ID");                   // 应用号
                    intent.putExtra("bizSeq", "YOUR_BIZ_SEQ");     // 流水号
                    intent.putExtra("type", "0");                       // 服务类型 0：绑定
                    intent.putExtra("clsT", mInstance.getClass().getName());    // 当前Activity = this.getClass().getName()
                    intent.putExtra("packageName", getPackageName());  // 包名 = getPackageName()

                    // The external app returns its result as a new intent to this activity, and
                    // onNewIntent reads it.
                    Intent in = new Intent(intent);
                    mInstance.startActivity(in);
                } else {
                    // Opens the install guide through CommonUtils.openUrl; nothing is bound on
                    // this path.
                    CommonUtils.openUrl(mInstance, "https://cdnrefresh.ctdidcii.cn/w1/WHClient_H5/Install/InstallGuide.html");
                }
                break;
            case R.id.about_app_tv:
                Bundle data = new Bundle();
                // The agreement page is opened through the in-app web route, with its address
                // passed in the bundle under "url".
                data.putString("url", "https://agreement.example/sharepage/page14.html?agreementKey=identity_uthentication");
                RouteNavigator.navigate(mInstance, "0", "/activity/x5web", data, "0");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void refresh() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BindMessageEvent event) {
        // Events that arrive before the view exists are ignored.
        if (event != null && cardView != null) {
            if (event.isGoBack()) {
                // 设置我的网络身份界面的网络身份凭证绑定状态更新
                loadNetworkCardStatus();
            }
            event.setGoBack(false);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            String resultCode = intent.getStringExtra("resultCode");         // 调用结果码
            String resultDesc = intent.getStringExtra("resultDesc");         // 调用描述
            String idCardAuthData = intent.getStringExtra("idCardAuthData");
            String extrasData = intent.getStringExtra("extrasData");
            // Only result code "C0000000" starts the bind request; with any other code the extras
            // are only printed.
            if (resultCode != null && resultCode.equals("C0000000")) {
                queryNetworkCardAuth(idCardAuthData);
            }
            // Prints the returned fields to standard output for every returning intent, whatever
            // the result code.
            System.out.println("========resultCode========="+resultCode);
            System.out.println("========resultDesc========="+resultDesc);
            System.out.println("========extrasData========="+extrasData);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initListeners() {

    }
}
