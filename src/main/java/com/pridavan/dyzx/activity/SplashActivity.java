/*
 * Startup screen that decides whether the app may start its SDKs and then moves on to the student
 * main screen. onCreate initialises MMKV, reads the extras, builds the dp-to-pixel list and runs
 * the agreement check. When the agreement dialog is due, agreeing starts the SDKs and getData;
 * otherwise getData runs straight away. getData fetches the RSA public key, fetchAdvertise caches
 * the splash image, and the 500 ms timer then calls jumpToMain. The jumped flag makes that final
 * navigation happen only once, whichever path reaches it first.
 */
package com.pridavan.dyzx.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.pridavan.dyzx.activity.student.StudentMainActivity;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.AppManager;
import com.pridavan.dyzx.base.AppState;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.BaseRSABean;
import com.pridavan.dyzx.bean.GuildBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DeviceUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.OemDeviceUtils;
import com.pridavan.dyzx.utils.RsaUtils2;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.view.SplashView;
import com.pridavan.dyzx.view.student.AgreementDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SplashActivity extends AppCompatActivity {

    /**
     * Launch extras, forwarded to StudentMainActivity; onNewIntent refreshes them.
     */
    private Bundle intentExtras;
    private SplashView splashView;
    private AgreementDialog agreementDialog;
    /**
     * Guard set by the first jumpToMain call, so later timer or first-launch calls return at once.
     */
    private boolean jumped = false;
    private CountDownTimer countDownTimer;
    private boolean isHuawei = true;


    /**
     * 初始化数据
     */
    private void initData() {
        mIntent();
        initDensity();
        checkAgreement();

        // Acts as a single 500 ms delay before navigation. It is only created here and started by
        // the advert or disagree paths, so nothing moves until one of them runs.
        countDownTimer = new CountDownTimer(500, 500) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                jumpToMain();
            }
        };
    }


    /**
     * 意图
     */
    private void mIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        intentExtras = extras;
    }

    private void initAppServices() {
        MyApplication.getInstance().initAllSdks();
    }

    private void initDensity() {
        // Fills the shared pixel list that later screens index, such as ReportWebViewActiity with
        // get(8); it must run before those screens open.
        TrackingCodes.dpInPixels = ScreenUtils2.buildPixelList(MyApplication.getInstance());
    }

    private void checkAgreement() {

        // When the stored flag says the dialog is due, it is shown and the flag is cleared right
        // away, so it appears once. A refusal with isHuawei set stores the flag again, so the
        // dialog returns on the next launch.
        boolean isShowAgreeNext = CacheStore.isShowAgreeDialog();

        //判断是否是华为设备
        if (OemDeviceUtils.isOemDevice()) {
            //是华为
            isHuawei = true;
            Logger2.error("SplashActivity","----------是华为----------");
        }

        if (isShowAgreeNext) {
            if (agreementDialog == null) {
                agreementDialog = new AgreementDialog(SplashActivity.this,isHuawei);
            }
            agreementDialog.setOnAgreementListener(new AgreementDialog.OnAgreementListener() {
                @Override
                public void onAgree() {
                    //初始化基础SDK
                    initAppServices();

                    AppManager appManager = AppManager.getInstance();
                    appManager.setContext(SplashActivity.this);
                    appManager.reportIntoApp();

                    getData();
                }

                @Override
                public void onNoAgree() {
                    //如果是华为手机，点击不同意直接退出，不再弹窗提示
                    if (isHuawei){
                        CacheStore.saveShowAgreeDialog(true);
                        finish();
                        return;
                    }

                    MyApplication.getInstance().initBaseServices();

                    if (countDownTimer != null) {
                        countDownTimer.start();
                    }

                }

                @Override
                public void onClickAgreement() {

                }
            });
            agreementDialog.show();

            // Cleared right after show(), so the dialog is not shown again even if the user leaves
            // without answering.
            CacheStore.saveShowAgreeDialog(false);
            String version = DeviceUtils.getSystemVersion();
            // An unparseable system version falls back to 6, which is above the threshold, so no
            // warning toast is shown.
            int temp = 6;
            temp = TextHelper.parseIntOrDefault(version, temp);
            if (temp <= 5) {
                ToastUtil.toastLongMessage("您的手机系统当前版本过低，安装之后可能存在卡顿、闪退等风险，建议使用5.0版本以上安卓系统的手机");
            }
        } else {
            //判断是否存在同意政策和隐私政策
            boolean isAgree = CommonUtils.checkAgreements();
            // Without the dialog, SDKs start only if the agreements were accepted earlier, but
            // getData runs either way, so startup always goes on.
            if (isAgree) {
                initAppServices();
            }
            getData();
        }


    }

    private void jumpToMain() {
        if (jumped) {
            return;
        }
        jumped = true;
        // The isIntoPermSet cache value, or "" when unset, is always forwarded to the main screen.
        if (null == intentExtras) {
            intentExtras = new Bundle();
        }
        String string = "";
        if (!TextUtils.isEmpty(CacheStore.getStringValue("isIntoPermSet"))) {
            string = CacheStore.getStringValue("isIntoPermSet");
        }
        intentExtras.putString("isIntoPermSet", string);
        AppState.getInstance().setState(1);
        // Opens the student main screen when there is no token, or when loginType is "4". With a
        // token and any other login type it only finishes, leaving no screen started here.
        if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
            Intent intent = new Intent(this, StudentMainActivity.class);
            intent.putExtras(intentExtras);
            startActivity(intent);
        } else {
            if (TextUtils.equals("4", CacheStore.getStringValue("loginType"))) {
                Intent intent = new Intent(this, StudentMainActivity.class);
                intent.putExtras(intentExtras);
                startActivity(intent);
            }
        }

        Logger2.error("SplashJump","------isIntoPermSet---------"+string);

        finish();
    }


    /**
     * 设置字体大小默认不跟随系统
     */
    @Override
    public Resources getResources() {
        // Every call resets the resources' configuration to defaults with font scale 1, so text
        // size does not follow the system font setting.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.fontScale = 1.0f;
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        splashView = new SplashView(this);
        //初始化mmkv
        MMKV.initialize(MyApplication.getInstance());
        setContentView(splashView);
        initData();
        initListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling and nulling the timer stops a late network callback from starting navigation
        // after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
        if (agreementDialog != null) {
            agreementDialog.dismiss();
            agreementDialog = null;
        }
    }

    /**
     * 加载启动页广告
     */
    public void fetchAdvertise() {

        //第一次启动直接跳转
        if (CacheStore.isFirstLaunch()) {
            jumpToMain();
        } else {
            Map<String, Object> paramMap = new HashMap<>();
            //启动页
            paramMap.put("advertiseType", "1");
            ApiRequest apiRequest = ApiRequest.newInstance(this);
            apiRequest.setUrl(ApiUrls.splashScreenOrLoadPageUrl);
            apiRequest.postEncrypted(paramMap, new HttpStringCallBack() {
                @Override
                public void onSuccess(String res) {
                    try {
                        GuildBean guildBean = new Gson().fromJson(res, GuildBean.class);
                        // Code 0 with at least one entry caches the first entry's cover image; an
                        // empty list removes the cached key. On a parse failure the cached value
                        // is left as it was.
                        if (guildBean.getCode() == 0) {
                            List<GuildBean.DataBean> dataBeans = guildBean.getData();
                            if (dataBeans != null && dataBeans.size() > 0) {
                                CacheStore.saveString(CacheStore.startImageKey,
                                        dataBeans.get(0).getCoverImg());
                            } else {
                                CacheStore.removeKey(CacheStore.startImageKey);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The timer starts after success or failure, so a failed request still reaches
                    // jumpToMain.
                    if (countDownTimer != null) {
                        countDownTimer.start();
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    if (countDownTimer != null) {
                        countDownTimer.start();
                    }

                }
            });
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first so that mIntent reads the new extras rather than the old ones.
        setIntent(intent);
        mIntent();
    }

    public void getData() {
        Map<String, Object> paramMap = new HashMap<>();
        // The "@1" placeholder in the key URL is replaced with an empty string before the request
        // is sent.
        String[] old = {"@1"};
        String[] news = {""};
        String url = TextUtils.replace(ApiUrls.getRsaPublicKeyUrl, old, news).toString();
        ApiRequest request = ApiRequest.newInstance(SplashActivity.this);
        request.setUrl(url);
        request.getEncrypted(paramMap, new HttpStringCallBack() {
            @Override
            public void onSuccess(String res) {
                // The response is handled in a posted Runnable. Codes 200 and 0 both count as
                // success, and only a non-empty key replaces RsaUtils2.publicKey. fetchAdvertise
                // follows on every path, so a failed key fetch does not stop startup.
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseRSABean data = new Gson().fromJson(res, BaseRSABean.class);
                            if (data.getCode() == 200 || data.getCode() == 0) {
                                if (!TextUtils.isEmpty(data.getData())) {
                                    RsaUtils2.publicKey = data.getData();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        fetchAdvertise();
                    }
                });
            }

            @Override
            public void onFailure(int code, String msg) {
                fetchAdvertise();
            }
        });
    }

    private void initListeners() {

    }
}
