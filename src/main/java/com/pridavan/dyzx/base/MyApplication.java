/*
 * Application subclass that does only basic setup in onCreate, and only in the main process,
 * leaving SDK setup to public init methods such as initAllSdks and initBaseServices, which
 * onCreate does not call. It keeps a list of activities registered through addActivity so they can
 * be finished all at once, by class name, or all but one. A lifecycle tracker counts started
 * activities to flip the static appInBackground flag and report entry and exit through AppManager.
 * Static fields like instance, mainHandler and locationManager are set during these steps, and
 * most init methods read instance through getInstance, so they depend on onCreate having run
 * first.
 */
package com.pridavan.dyzx.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.ImageView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autotrack.AutotrackConfiguration;
import com.growingio.android.sdk.autotrack.GrowingAutotracker;
import com.hpplay.sdk.source.api.IBindSdkListener;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.lzy.ninegrid.NineGridView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.SPCookieStore;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.mob.MobSDK;
import com.mob.moblink.MobLink;
import com.mob.moblink.RestoreSceneListener;
import com.mob.moblink.Scene;
import com.mob.tools.utils.DeviceHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.mmkv.MMKV;
import com.tencent.ocr.sdk.common.OcrModeType;
import com.tencent.ocr.sdk.common.OcrSDKConfig;
import com.tencent.ocr.sdk.common.OcrSDKKit;
import com.tencent.ocr.sdk.common.OcrType;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.rtmp.TXLiveBase;
import com.tencent.rtmp.TXLiveBaseListener;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.pridavan.dyzx.update.UpdateHttpService;
import com.pridavan.dyzx.event.student.AppActivityStoppedEvent;
import com.pridavan.dyzx.interfaces.IAppIntoBackGroundListener;
import com.pridavan.dyzx.notifcation.NotificationReceiver;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.AudioTimingManageUtils;
import com.pridavan.dyzx.utils.VideoTimingManageUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.DeviceParams;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.PlayerViewManager;
import com.pridavan.dyzx.utils.GlideOptions;
import com.pridavan.dyzx.utils.TencentX5.TbsInitializer;
import com.pridavan.dyzx.view.student.pay.AccountController;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.constants.ZegoOrientation;
import im.zego.zegoexpress.constants.ZegoRoomMode;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.constants.ZegoVideoMirrorMode;
import im.zego.zegoexpress.entity.ZegoEngineConfig;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import im.zego.zegoexpress.entity.ZegoLogConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

import www.yishanxiang.R;

public class MyApplication
        extends Application {
    /**
     * Set in onCreate only when running in the main process; in any other process it stays null,
     * and getInstance then returns null.
     */
    public volatile static Context instance;

    /**
     * Posts work to the main thread; set in onCreate together with instance.
     */
    public volatile static Handler mainHandler;
    public AudioTimingManageUtils audioTimingManager;
    public VideoTimingManageUtils videoTimingManager;
    /**
     * A single background thread, so tasks submitted to it run one at a time in submission order.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public NotificationReceiver notificationReceiver;

    /**
     * Null until the first addActivity and again after finishAllActivities; every method here that
     * reads it checks for null first.
     */
    private List<Activity> activityStack;

    /**
     * Set back to true on the main thread when an update fails with any error code other than
     * 2004.
     */
    public boolean updateRequired = true;

    /**
     * Becomes true only at the end of initTuiKit, which initAllSdks runs only when an access token
     * is cached.
     */
    public boolean tuiKitReady = false;
    private IAppIntoBackGroundListener backGroundListener;

    public volatile static TencentLocationManager locationManager;

    private WindowManager.LayoutParams floatLayoutParams = new WindowManager.LayoutParams();

    /**
     * initOkGo reads it once when building the client, so setting it afterwards does not change
     * HTTP logging.
     */
    public static boolean debugMode = false;

    public static String defaultText = "";

    public static String channelName = "";

    /**
     * Written by ActivityLifecycleTracker: true once the started-activity count drops to zero,
     * false again when it rises back to one.
     */
    public static boolean appInBackground = false;

    /**
     * Holds the success flag from the last Lelink bind callback; isDisabled returns it unchanged.
     */
    private boolean lelinkBound = false;

    public static String userId = "";
    public static String userPhone = "";

    /**
     * Set by initAllSdks: true when either TrackingCodes value the OCR config needs is empty, in
     * which case initOcr is skipped.
     */
    public boolean ocrDisabled = false;

    // 处于前台(已启动)的Activity数量
    private int startedActivityCount;
    /**
     * Null until initZegoEngine runs, then the engine it created and configured.
     */
    public ZegoExpressEngine zegoEngine = null;
    public String pushToken;

    public boolean ocrEnabled = false;

    static {

        // Registers class-wide default header and footer creators for SmartRefreshLayout when this
        // class loads, before any layout asks for them.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(
                    Context context,
                    RefreshLayout layout
            ) {
                //指定为经典Header
                layout.setPrimaryColorsId(R.color.white, R.color.color_666666);
                return new ClassicsHeader(context);
            }

        });

        //设置全局默认配置
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });

    }

    /**
     * Casts the static context; returns null before onCreate has run in the main process, and
     * always in other processes.
     */
    public static MyApplication getInstance() {
        return (MyApplication) instance;
    }

    private void initImageLoader() {
        NineGridView.setImageLoader(new NineGridImageLoader());
    }

    private void initTimingManagers() {
        audioTimingManager = AudioTimingManageUtils.getInstance();
        videoTimingManager = VideoTimingManageUtils.getInstance();
    }

    /**
     * Returns the stored Lelink bind result, false until a bind callback reports success.
     */
    public boolean isDisabled() {
        return lelinkBound;
    }

    /**
     * Starts the GrowingIO autotracker that EventTracker sends its custom events through, with
     * debug logging, Android ID collection and data collection on, and the web view bridge off.
     */
    private void initGrowingIO() {
        // 初始化 SDK
        GrowingAutotracker.startWithConfiguration(this, new AutotrackConfiguration("YOUR_PROJECT_ID", "YOUR_URL_SCHEME").setDataCollectionServerHost("https://napi.growingio.com").setDataSourceId("YOUR_DATA_SOURCE_ID").setDebugEnabled(true).setAndroidIdEnabled(true).setWebViewBridgeEnabled(false).setRequireAppProcessesEnabled(true).setDataCollectionEnabled(true));
    }

    /**
     * 初始化服务
     */
    public void initBaseServices() {

        // initARouter, initLitePal and initUpdate all read getInstance, so this has to run after
        // onCreate; initAllSdks runs these same four steps as well.
        initARouter();

        initLitePal();

        initImageLoader();

        initUpdate();


    }

    /**
     * Does nothing before the first addActivity, or after finishAllActivities has set the list
     * back to null.
     */
    public void removeActivity(Activity activity) {
        if(activityStack==null){
            return;
        }
        activityStack.remove(activity);
    }

    public void setBackGroundListener(IAppIntoBackGroundListener backGroundListener) {
        this.backGroundListener = backGroundListener;
    }

    /**
     * Handles MobLink scene restores: the share_code path stores the invite code, and the classTab
     * path opens a course detail screen three seconds later. willRestoreScene returns null in
     * every case, so any navigation happens through RouteNavigator rather than a returned activity
     * class.
     */
    class MobLinkRestoreListener implements RestoreSceneListener {

        @Override
        public Class<? extends Activity> willRestoreScene(Scene scene) {
            System.out.println("===========mobLink接受参数===============" + scene.getParams().toString());
            if (scene.path.equals("share_code")) {
                AccountController.getInstance().setShareCode(scene.getParams().get("inviteCode").toString());
            } else if (scene.path.equals("classTab")) {
                // The Handler binds to the looper of the thread running willRestoreScene; any
                // exception while reading the params, such as an absent key, is printed and the
                // navigation skipped.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Bundle mBundle = new Bundle();
                            // courseType 1 opens the offline course detail with id, 2 or 3 open
                            // the welfare detail with charityId, 6 opens the rca detail with id
                            // and goodsType 8; any other value navigates nowhere.
                            if (scene.getParams().get("courseType").toString().equals("1")) {//线下课
                                mBundle.putString("id", scene.getParams().get("scheduleId").toString());
                                RouteNavigator.navigate(getInstance(), "0", "/activity/stuofflinedetails", mBundle, "0");
                            } else if (scene.getParams().get("courseType").toString().equals("2") || scene.getParams().get("courseType").toString().equals("3")) {
                                mBundle.putString("charityId", scene.getParams().get("scheduleId").toString());
                                RouteNavigator.navigate(getInstance(), "0", "/activity/welfaredetail", mBundle, "0");
                            } else if (scene.getParams().get("courseType").toString().equals("6")) {
                                mBundle.putString("id", scene.getParams().get("scheduleId").toString());
                                mBundle.putString("goodsType", "8");
                                RouteNavigator.navigate(getInstance(), "0", "/activity/rcadetails", mBundle, "0");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, 3000);
            }
            return null;
        }

        @Override
        public void notFoundScene(Scene scene) {

        }

        @Override
        public void completeRestore(Scene scene) {

        }
    }

    private void initLitePal() {
        LitePal.initialize(getInstance());
    }

    /**
     * With the system property app.server set (e.g. http://127.0.0.1:8080), requests to the app's
     * own server go to that scheme, host and port instead; unset, they go as given. OkGo's client
     * and SseHttpClient's carry it.
     */
    public static final Interceptor SERVER_REWRITE = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // The property is read on every request, so setting or clearing it affects the next
            // request without rebuilding the client.
            HttpUrl server = HttpUrl.parse(System.getProperty("app.server", ""));
            // Hosts that don't end in .learning-app.example pass through untouched, as do all
            // requests when the property doesn't parse as a URL.
            if (server == null || !request.url().host().endsWith(".learning-app.example")) {
                return chain.proceed(request);
            }
            HttpUrl url = request.url().newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
            return chain.proceed(request.newBuilder().url(url).build());
        }
    };

    private void initOkGo() {
        // The first init gives OkGo its context; if building the custom client below throws, OkGo
        // keeps only this setup.
        OkGo.getInstance().init(this);
        try {


            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Added before the logging interceptor, so the log shows the rewritten URL.
            builder.addInterceptor(SERVER_REWRITE);
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
            // BODY logs full request and response bodies, so it is used only in debug mode.
            loggingInterceptor.setPrintLevel(debugMode ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
            loggingInterceptor.setColorLevel(Level.INFO);
            builder.addInterceptor(loggingInterceptor);

            // Read, write and connect timeouts are each 20000 ms, or 20 seconds.
            builder.readTimeout(20000, TimeUnit.MILLISECONDS);
            builder.writeTimeout(20000, TimeUnit.MILLISECONDS);
            builder.connectTimeout(20000, TimeUnit.MILLISECONDS);
            builder.cookieJar(new CookieJarImpl(new SPCookieStore(this)));     //使用sp保持cookie，如果cookie不过期,则一直有效

            // No response cache and zero retries, so a failed request reaches its callback once
            // without being repeated.
            OkGo.getInstance().setCacheMode(CacheMode.NO_CACHE)
                    .setOkHttpClient(builder.build())
                    .setCacheTime(-1)
                    .setRetryCount(0)
                    .init(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initUpdate() {

        // Configures XUpdate globally: manual mode, non-GET checks, any network type, no silent
        // install, versionCode and the package name as common request parameters, and requests
        // sent through UpdateHttpService.
        XUpdate updater = XUpdate.get();
        updater.debug(true);
        updater.isWifiOnly(false);
        updater.isGet(false);
        updater.isAutoMode(false);
        updater.param("versionCode", com.xuexiang.xupdate.utils.UpdateUtils.getVersionCode(this)); // 设置默认公共请求参数
        updater.param("appKey", getPackageName());
        updater.setOnUpdateFailureListener(new OnUpdateFailureListener() {
                    @Override
                    public void onFailure(UpdateError error) {
                        try {
                            error.printStackTrace();
                            // Code 2004 is ignored; any other failure shows a download-failed
                            // toast on the main thread and sets updateRequired back to true.
                            if (error != null && error.getCode() != 2004) {

                                AndroidUtilities.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        String msg = "下载失败";
                                        ToastHelper.showTipToast(msg);
                                        updateRequired = true;
                                    }
                                });

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        updater.supportSilentInstall(false);
        updater.setIUpdateHttpService(new UpdateHttpService(this));
        updater.init(getInstance());
    }

    public void initOcr() {
        // Bank-card OCR with automatic or manual detection; TrackingCodes.pageSource and referrer
        // are the first two builder arguments, and initAllSdks calls this only when both are
        // non-empty. Any exception is printed and swallowed.
        try {

            OcrModeType modeType = OcrModeType.OCR_DETECT_AUTO_MANUAL;
            OcrType ocrType = OcrType.BankCardOCR;

            OcrSDKConfig config = OcrSDKConfig
                    .newBuilder(TrackingCodes.pageSource, TrackingCodes.referrer, null)
                    .ocrType(ocrType)
                    .setModeType(modeType)
                    .build();
            OcrSDKKit.getInstance().initWithConfig(getInstance(), config);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * Appends without a duplicate check, so an activity added twice is finished twice and
     * removeActivity drops only its first copy.
     */
    public void addActivity(Activity activity) {

        if (activityStack == null) {
            activityStack = new ArrayList<>();
        }

        activityStack.add(activity);
    }


    /**
     * Finishes each non-null tracked activity, then drops the list to null, so later
     * removeActivity calls return at once and the next addActivity starts a new list.
     */
    public void finishAllActivities() {
        if (activityStack != null && activityStack.size() > 0) {
            for (Activity activity : activityStack) {
                if (activity != null) {
                    activity.finish();
                }
            }
            activityStack.clear();
            activityStack = null;
        }
    }


    /**
     * Finishes each tracked activity whose class name differs from exceptClassName, then rebuilds
     * the list from those not finishing. For example, with A, B and C tracked and exceptClassName
     * B, A and C are finished and only B stays; activities already finishing for other reasons are
     * dropped too.
     */
    public void finishActivitiesExcept(String exceptClassName) {
        if (activityStack != null && activityStack.size() > 0) {

            try {
                for (Activity activity : activityStack) {
                    String className = activity.getComponentName().getClassName();
                    // A null or empty exceptClassName finishes nothing, and the list below then
                    // keeps every activity.
                    if (!TextUtils.isEmpty(exceptClassName) && !exceptClassName.equals(className)) {
                        if (activity != null) {
                            activity.finish();

                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (activityStack.size() <= 0) {
                activityStack.clear();
            }
            // Only activities that are not finishing stay tracked.
            List<Activity> kept = new ArrayList<>();
            for (Activity activity : activityStack) {
                if (activity != null && !activity.isFinishing()) {
                    kept.add(activity);
                }
            }
            this.activityStack = kept;
        }
    }

    /**
     * Finishes each tracked activity with exactly this class name but leaves it in the list; it
     * leaves only through removeActivity or a later rebuild.
     */
    public void finishActivity(String className) {
        if (activityStack != null) {
            for (Activity activity : activityStack) {
                if (activity != null && className.equals(activity.getComponentName().getClassName())) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * Each call pushes a default Configuration with font scale 1 into the resources, so text size
     * does not follow the system font setting; onConfigurationChanged calls this whenever the new
     * font scale is not 1.
     */
    @Override
    public Resources getResources() {

        Resources sysResources = super.getResources();
        Configuration configuration = new Configuration();
        //设置按系统字体大小显示
        configuration.fontScale = 1;
        configuration.setToDefaults();

        sysResources.updateConfiguration(configuration, sysResources.getDisplayMetrics());

        return sysResources;
    }

    /**
     * Returns the same shared object each time, so one caller's changes are seen by the next.
     */
    public WindowManager.LayoutParams getFloatLayoutParams() {
        return floatLayoutParams;
    }


    public void setLelinkBound(boolean lelinkBound) {
        this.lelinkBound = lelinkBound;
    }

    /**
     * Binds the Lelink casting SDK with debug mode on; the callback stores the bind result, so
     * isDisabled reads false until a bind succeeds.
     */
    public void initLelink() {
        LelinkSourceSDK.getInstance().bindSdk(getInstance(), "YOUR_APP_ID", "YOUR_APP_SECRET", new IBindSdkListener() {
            @Override
            public void onBindCallback(boolean success) {
                setLelinkBound(success);
            }
        });
        LelinkSourceSDK.getInstance().setDebugMode(true);
    }

    /** The Zego app ID the engine and the live room's super board use. */
    public static final long ZEGO_APP_ID = 3993525708L;

    /**
     * Applies engine and log settings through static calls, creates the engine without an event
     * handler, then sets single-room mode, mirroring for both modes, orientation 0, and finally
     * stores it in zegoEngine.
     */
    public void initZegoEngine() {
        ZegoEngineProfile profile = new ZegoEngineProfile();
        profile.appID = ZEGO_APP_ID;

        profile.appSign = "YOUR_APP_SIGN";

        profile.scenario = ZegoScenario.GENERAL;

        profile.application = getInstance();


        ZegoEngineConfig engineConfig = new ZegoEngineConfig();
        // Sets the play buffer's maximum cache interval to 10000 ms, passed as a string through
        // the advanced config map.
        engineConfig.advancedConfig.put("play_buffer_max_cache_interval_ms", "10000");
        ZegoExpressEngine.setEngineConfig(engineConfig);

        ZegoExpressEngine engine = ZegoExpressEngine.createEngine(profile, null);

        // 【可选】设置日志路径
        ZegoLogConfig logConfig = new ZegoLogConfig();
        logConfig.logPath = this.getFilesDir().getPath() + getPackageName() + "/zego/dyzx";
        ZegoExpressEngine.setLogConfig(logConfig);
        //单房间模式
        ZegoExpressEngine.setRoomMode(ZegoRoomMode.SINGLE_ROOM);
        //媒体设置
        engine.setVideoMirrorMode(ZegoVideoMirrorMode.BOTH_MIRROR);
        engine.setAppOrientation(ZegoOrientation.ORIENTATION_0);


        // Assigned last, after mode, mirroring and orientation are set.
        zegoEngine = engine;
    }


    public void initUtils() {
        // Called only for its side effect; the returned instance is discarded.
        PlayerViewManager.getInstance();

    }

    /**
     * Only a non-default font scale reapplies the fixed configuration, before the framework
     * handles the change.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale != 1)//非默认值
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Runs in every process of the app but returns early unless the current process name equals
     * the package name, so other processes get none of the setup below.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        if (!getPackageName().equals(DeviceHelper.getInstance(this).getCurrentProcessName())) {

            return;
        }

        // Must be set before the steps below: MMKV.initialize reads it through getInstance, as do
        // the public init methods.
        instance = this;
        mainHandler = new Handler(Looper.getMainLooper());
        // The earlier generation's screens read their application state from ApplicationLoader.
        www.yishanxiang.ApplicationLoader.init(this);

        initOkGo();


        // Turned off here, so initARouter, run later, leaves ARouter logging and debug mode off
        // unless something turns Logger2 back on first.
        Logger2.enabled = false;

        MMKV.initialize(getInstance());

        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());

        initTimingManagers();

    }

    /**
     * Submits a granted privacy result right after init, then installs MobLinkRestoreListener to
     * handle incoming scenes.
     */
    public void initMobSdk() {
        MobSDK.init(this);
//隐私合规
        MobSDK.submitPolicyGrantResult(true);
        // 设置魔蛋的监听 在监听中获取传递的参数
        MobLink.setRestoreSceneListener(new MobLinkRestoreListener());
    }
    /**
     * Tencent X5
     */
    public void initX5() {
        // TbsInitializer runs first, X5 core downloads need Wi-Fi, the listener only logs download
        // and install progress, and initX5Environment ends with the pre-init callback below.
        TbsInitializer tbsInitializer = new TbsInitializer();
        tbsInitializer.initTbs();
        QbSdk.setDownloadWithoutWifi(false);

        QbSdk.setTbsListener(new TbsListener() {
            @Override
            public void onDownloadFinish(int i) {
                Logger2.debug("QbSdk", "onDownloadFinish -->下载X5内核完成：" + i);

            }

            @Override
            public void onDownloadProgress(int i) {
                Logger2.debug("QbSdk", "onDownloadProgress -->下载X5内核进度：" + i);
            }

            @Override
            public void onInstallFinish(int i) {

                Logger2.debug("QbSdk", "onInstallFinish -->安装X5内核进度：" + i);
            }
        });
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {
                // x5內核初始化完成的回调
                Map<String, Object> map = new HashMap<String, Object>();

                map.put("use_speedy_classloader", true);
                map.put("use_dexloader_service", true);
                map.put("multi_process_type_default", 1);
                QbSdk.initTbsSettings(map);

                Logger2.debug("dyzx", " onViewInitFinished is " + arg0);

                onX5InitFinished(arg0);

            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        //x5内核初始化接口
        QbSdk.initX5Environment(getInstance(), cb);

    }

    public void onX5InitFinished(boolean success) {

    }

    public void initARouter() {

        // Logger2.enabled is false after onCreate, so this block runs only if something enables
        // Logger2 before this call.
        if (Logger2.enabled) {
            ARouter.openLog();
            ARouter.openDebug(); // 开启调试模式
        }

        // No build plugin registers the generated route groups here: hand them to ARouter by name,
        // before its init looks up its own interceptor service in the "arouter" group.
        for (String group : new String[]{"arouter", "activity"}) {
            try {
                // Each group class is loaded by name and instantiated; one that can't be found or
                // instantiated is logged and skipped, and ARouter still initialises with the
                // groups that loaded.
                LogisticsCenter.addRouteGroupDynamic(group, (IRouteGroup) Class.forName("com.alibaba.android.arouter.routes.ARouter$$Group$$" + group).newInstance());
            } catch (ReflectiveOperationException e) {
                Logger2.error("MyApplication", "route group not found: " + e);
            }
        }
        ARouter.init(getInstance());

    }

    public void initAllSdks() {

        // Runs most SDK setup in one pass: TUIKit starts only when an access token is cached, and
        // OCR only when both TrackingCodes values are non-empty, with ocrDisabled recording that
        // choice. initUpdate, initARouter, initLitePal and initImageLoader are the same steps
        // initBaseServices runs, so calling both repeats them.
        if (!TextUtils.isEmpty(CacheStore.getAccessToken())) {
            initTuiKit();
        }
        CrashReport.initCrashReport(getInstance(), "YOUR_BUGLY_APP_ID", true);
        CrashReport.setAppVersion(getInstance(), DeviceParams.getVersionName(getInstance()));
        boolean enableOcr = !TextUtils.isEmpty(TrackingCodes.referrer) && !TextUtils.isEmpty(TrackingCodes.pageSource);

        if (enableOcr) {
            ocrDisabled = false;
            initOcr();
        } else {
            ocrDisabled = true;
        }

        initUtils();
        initUpdate();
        initX5();
        initZegoEngine();
        initTXLive();
        initARouter();
        initTencentLocation();
        initLitePal();
        initImageLoader();
        initGrowingIO();
        initMobSdk();
    }

    public void initTuiKit() {
        //tuikit配置参数

        TUIKitConfigs configs = TUIKit.getConfigs();
        // Uses default SDK, custom face and general configs; tuiKitReady is set only after
        // TUIKit.init returns.
        configs.setSdkConfig(new V2TIMSDKConfig());
        configs.setCustomFaceConfig(new CustomFaceConfig());
        configs.setGeneralConfig(new GeneralConfig());

        TUIKit.init(getInstance(), 1400341701, configs);
        tuiKitReady = true;

    }

    public void initTencentLocation() {
        // Marks privacy as agreed, then creates the shared location manager kept in the static
        // locationManager.
        TencentLocationManager.setUserAgreePrivacy(true);
        locationManager = TencentLocationManager.getInstance(this);

    }

    /**
     * Sets the live SDK licence and a listener whose two callbacks just call the base
     * implementation.
     */
    public void initTXLive() {
        //腾讯视频云直播SDK
        TXLiveBase.getInstance().setLicence(this, "YOUR_LICENSE_URL", "YOUR_LICENSE_KEY");
        TXLiveBase.setListener(new TXLiveBaseListener() {
            @Override
            public void onLog(int level, String tag, String log) {
                super.onLog(level, tag, log);
            }

            @Override
            public void onUpdateNetworkTime(int errorCode, String errorMsg) {
                super.onUpdateNetworkTime(errorCode, errorMsg);
            }
        });


    }

    public static boolean firstLaunch = true;

    public String tenantId = "0";

    public String schoolId = "0";

    public String newCustomerFlag;

    public boolean audioPageClosed = false;

    public void onInitFinished() {

    }

    /**
     * Counts started activities. The 0-to-1 step marks the app foreground and, when
     * CacheStore.isAgreed is true, reports entry; the 1-to-0 step marks it background, notifies
     * backGroundListener, reports exit and posts AppActivityStoppedEvent. Moving between
     * activities keeps the count above zero, because the next activity starts before the previous
     * one stops.
     */
    private class ActivityLifecycleTracker
            implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

            startedActivityCount++;
            if (startedActivityCount == 1) {
                // At least one activity is visible, so the app is in foreground
                MyApplication.appInBackground = false;
                Logger2.error("chenke","----onActivityStopped--前台--:"+startedActivityCount);
                if(CacheStore.isAgreed()){
                    // 上报进入
                    AppManager appManager = AppManager.getInstance();
                    appManager.setContext(getInstance());
                    appManager.reportIntoApp();

                }
            }


        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Unlike entry, this path reports exit without checking CacheStore.isAgreed.
            startedActivityCount--;
            if (startedActivityCount == 0) {
                MyApplication.appInBackground = true;
                Logger2.error("chenke","----onActivityStopped--后台--:"+startedActivityCount);
                // 通知是否进入后台
                if (backGroundListener != null) {
                    backGroundListener.intoBackGroundListener(true);
                }
                // 上报退出
                AppManager appManager = AppManager.getInstance();
                appManager.setContext(getInstance());
                appManager.reportExit();
                // The event carries true and the activity whose stop brought the count to zero.
                EventBus.getDefault().post(new AppActivityStoppedEvent(true,activity));
                // All activities have gone, app in background
            }

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }

    /**
     * Loads grid thumbnails and large images with Glide through the application context, so loads
     * follow the app's lifecycle rather than an activity's; getCacheImage returns null, so no
     * cached bitmap is offered.
     */
    private class NineGridImageLoader
            implements NineGridView.ImageLoader {

        @Override
        public void onDisplayImage(Context context, ImageView imageView, String url) {
            Glide.with(context.getApplicationContext()).load(url).apply(GlideOptions.displayImageOptions()).into(imageView);
        }

        @Override
        public Bitmap getCacheImage(String url) {
            return null;
        }

        @Override
        public void onBigImage(Context context, ImageView imageView, String url) {
            Glide.with(context.getApplicationContext()).load(url).apply(GlideOptions.bigImageOptions()).into(imageView);
        }
    }

}
