/*
 * Exposes one process-wide entry point in front of two underlying SDKs, a whiteboard manager and a
 * docs-view manager, together with an internal ZegoSuperBoardManagerImpl and a ZegoSuperBoardView
 * panel. init configures and starts both SDKs; each completion callback records its result, and
 * whichever finishes second fires the single onInit. Along the way it creates the impl (on
 * whiteboard success) and the view (on overall success). Room, sub-view and cursor calls go
 * through the impl and only log an error if it doesn't exist yet, while tool, brush, font, upload
 * and cache calls go straight to the SDK singletons. unInit tears all of this down and resets the
 * flags so init can run again.
 */
package im.zego.superboard;

import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import im.zego.superboard.callback.IZegoSuperBoardApiCalledCallback;
import im.zego.superboard.callback.IZegoSuperBoardCacheFileListener;
import im.zego.superboard.callback.IZegoSuperBoardCreateCallback;
import im.zego.superboard.callback.IZegoSuperBoardDestroyCallback;
import im.zego.superboard.callback.IZegoSuperBoardInitCallback;
import im.zego.superboard.callback.IZegoSuperBoardManagerListener;
import im.zego.superboard.callback.IZegoSuperBoardQueryFileCachedListener;
import im.zego.superboard.callback.IZegoSuperBoardQueryListCallback;
import im.zego.superboard.callback.IZegoSuperBoardSwitchCallback;
import im.zego.superboard.callback.IZegoSuperBoardUploadFileListener;
import im.zego.superboard.constant.ZegoSuperBoardErrorCodeUtil;
import im.zego.superboard.enumType.ZegoSuperBoardRenderType;
import im.zego.superboard.enumType.ZegoSuperBoardTool;
import im.zego.superboard.model.ZegoCreateFileConfig;
import im.zego.superboard.model.ZegoCreateWhiteboardConfig;
import im.zego.superboard.model.ZegoSuperBoardInitConfig;
import im.zego.superboard.model.ZegoSuperBoardSubViewModel;
import im.zego.superboard.model.ZegoUploadCustomH5Config;
import im.zego.superboard.utils.ZegoSuperBoardLogger;
import im.zego.superboard.utils.ZegoSuperBoardUtils;
import im.zego.zegodocs.ZegoDocsViewConfig;
import im.zego.zegodocs.ZegoDocsViewCustomH5Config;
import im.zego.zegodocs.ZegoDocsViewManager;
import im.zego.zegowhiteboard.ZegoWhiteboardConfig;
import im.zego.zegowhiteboard.ZegoWhiteboardManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;

/**
 * ZegoSuperBoard 系统的核心管理类。
 */
public class ZegoSuperBoardManager {

    /**
     * Log tag for the non-init calls; the init, room and enable calls log under "KEY_MANAGER"
     * instead.
     */
    private final String TAG = "ZegoSuperBoardManager";

    /**
     * Created eagerly when the class loads, so getInstance never returns null and every caller
     * shares the same state below.
     */
    private final static ZegoSuperBoardManager superBoardManager = new ZegoSuperBoardManager();

    /**
     * Set at the start of init and cleared in unInit. getCustomizedConfig needs it to build the
     * default log and cache paths, and notifyOnInitIfNeeds needs it to construct the board view.
     */
    private Application application = null;

    /**
     * The finish flag and error code for each SDK are written by that SDK's init callback and read
     * together in notifyOnInitIfNeeds. A code of 0 means success.
     */
    private boolean isWhiteboardInitFinish = false;
    private int whiteboardInitCode = 0;
    private boolean isDocsInitFinish = false;
    private int docsInitCode = 0;

    /**
     * hasOnInitNotified makes sure onInit fires only once per init cycle; init and unInit reset
     * it. hasInitSucc holds whether both SDK codes were 0.
     */
    private boolean hasOnInitNotified = false;
    private boolean hasInitSucc = false;

    // 适配层与app层的交互面板
    private ZegoSuperBoardView superBoardView = null;
    // 是否可以操作本地端的superboardView，默认为true
    private boolean enableBoardView = true;
    // 首次addBoard后，SDK是否默认切换到新addBoard到board上，默认切换
    private boolean isAutoSwitch = true;

    // 适配层与zego层的交互层
    private ZegoSuperBoardManagerImpl zegoSuperBoardManagerImpl = null;

    /**
     * Holds every key set through setCustomizedConfig. init reads "logPath", "cachePath" and
     * "appToken" from it when it runs, so those keys must be set before init to take effect.
     */
    private final HashMap<String, String> customizedConfigMap = new HashMap<>();


    /**
     * Private, so the static instance above is the only one.
     */
    private ZegoSuperBoardManager() {

    }

    /**
     * 切换到下一个白板/文档视图
     */
    private void checkAndAutoSwitch(IZegoSuperBoardSwitchCallback callback) {
        // Asks the impl which sub view comes next, then has the board view switch to it. If the
        // view was never created (view disabled or init failed), nothing is switched and the
        // callback is not invoked. This assumes the impl exists, which holds in its one caller, a
        // destroy callback the impl itself runs.
        Pair<String, Integer> maxZOrderSubViewInfo = zegoSuperBoardManagerImpl.getNextSubViewInfo();
        if (superBoardView != null) {
            superBoardView.switchSuperBoardSubView(maxZOrderSubViewInfo, callback);
        }
    }

    /**
     * 管理类单例获取方法
     *
     * @return 管理类实例
     */
    public static ZegoSuperBoardManager getInstance() {
        // Returns the instance that was created once at class load.
        return superBoardManager;
    }


    /**
     * 回调 init 结果
     */
    private void notifyOnInitIfNeeds(IZegoSuperBoardInitCallback callback) {
        // Acts only when both SDK callbacks have arrived and no onInit has been sent yet. This
        // covers either callback order, and it stops a duplicate report if a callback runs again
        // before unInit.
        if ((isWhiteboardInitFinish && isDocsInitFinish) && !hasOnInitNotified) {
            // The whiteboard code takes precedence over the docs code. For example, whiteboard 0
            // and docs 7 reports 7; whiteboard 3 and docs 7 reports 3; both 0 reports 0.
            int callbackErrorCode = whiteboardInitCode != 0 ? whiteboardInitCode : (docsInitCode != 0 ? docsInitCode : 0);
            hasInitSucc = callbackErrorCode == 0;
            // The view is built only after full success, only while enableBoardView is true at
            // this moment, and only once. A view kept from an earlier cycle is reused; unInit
            // nulls it so a fresh one is made next time.
            if (hasInitSucc && enableBoardView && superBoardView == null) {
                superBoardView = new ZegoSuperBoardView(application);
            }

            // The raw SDK code is translated to SuperBoard codes before it reaches the caller. The
            // notified flag is set after the callback.
            callback.onInit(ZegoSuperBoardErrorCodeUtil.convertCode(callbackErrorCode));
            hasOnInitNotified = true;
        }
    }

    //******************************init start******************************

    /**
     * SuperBoard SDK 初始化
     *
     * @param application 应用程序或服务的Application的引用
     * @param config      初始化配置参数 {@link ZegoSuperBoardInitConfig}
     * @param callback    初始化结果回调 {@link IZegoSuperBoardInitCallback}
     * @attention 因部分API属于异步操作，开发者请在设置回调监听后，再进行其他操作
     */
    public void init(Application application, ZegoSuperBoardInitConfig config, IZegoSuperBoardInitCallback callback) {
        // Logs all three SDK versions before anything else starts.
        ZegoSuperBoardLogger.i("KEY_MANAGER", "init()", 114,
                String.format("super version:%s whiteboard version:%s, docs version:%s", getSDKVersion(),
                        ZegoWhiteboardManager.getInstance().getVersion(), ZegoDocsViewManager.getInstance().getVersion()));
        // Resetting here lets a second init after unInit report again.
        hasOnInitNotified = false;
        // Must come before the getCustomizedConfig calls, because the default log and cache paths
        // are derived from this application's external files directory.
        this.application = application;
        String logPath = getCustomizedConfig("logPath");
        String cachePath = getCustomizedConfig("cachePath");
        TextUtils.isEmpty(getCustomizedConfig("appToken"));

        // Both SDK cache folders stay empty, and so are left unset, when no cache path could be
        // resolved. Otherwise they become sibling subfolders. For example,
        // ".../files/zegodocs/cache" becomes ".../cache/" plus "zegowhiteboard" and ".../cache/"
        // plus "zegodocs".
        String whiteboardCachePath = "", docsViewCachePath = "";
        if (!cachePath.isEmpty()) {
            if (!cachePath.endsWith(File.separator)) {
                cachePath += File.separator;
            }
            whiteboardCachePath = cachePath + "zegowhiteboard";
            docsViewCachePath = cachePath + "zegodocs";
        }

        // Whiteboard setup comes first: setConfig runs before init so the log path and cache
        // folder apply to this init.
        ZegoWhiteboardConfig whiteboardConfig = new ZegoWhiteboardConfig();
        whiteboardConfig.setLogPath(logPath);
        if (!whiteboardCachePath.isEmpty()) {
            whiteboardConfig.setCacheFolder(whiteboardCachePath);
        }

        ZegoWhiteboardManager.getInstance().setConfig(whiteboardConfig);
        // The impl is created only when the whiteboard SDK succeeds, and before
        // notifyOnInitIfNeeds. That way, if the docs SDK already finished, onInit fires with the
        // impl in place and setManagerListener can be called from inside onInit.
        ZegoWhiteboardManager.getInstance().init(application, errorCode -> {
            ZegoSuperBoardLogger.i("KEY_MANAGER", "init()", 143, "init Whiteboard SDK, errorCode:" + errorCode);
            isWhiteboardInitFinish = true;
            whiteboardInitCode = errorCode;
            if (errorCode == 0) {
                zegoSuperBoardManagerImpl = new ZegoSuperBoardManagerImpl(application);
                zegoSuperBoardManagerImpl.setAutoSwitch(isAutoSwitch);
                zegoSuperBoardManagerImpl.setInternalWhiteboardManagerListener();
            }
            notifyOnInitIfNeeds(callback);
        });

        // The docs SDK gets its credentials from the init config, plus the same log folder as the
        // whiteboard.
        ZegoDocsViewConfig docsConfig = new ZegoDocsViewConfig();
        docsConfig.setAppID(config.appID);
        docsConfig.setAppSign(config.appSign);
        docsConfig.setToken(config.token);
        docsConfig.setLogFolder(logPath);
        docsConfig.setUserID(config.userID);
        docsConfig.setTestEnv(config.isTestEnv);
        // For the two listed app IDs, an extra customized config entry is pushed to the docs
        // manager before its init.
        if (docsConfig.getAppID() == 1803117167L || docsConfig.getAppID() == 1100697004L) {
            ZegoDocsViewManager.getInstance().setCustomizedConfig("set_alpha_env", "true");
        }
        if (!docsViewCachePath.isEmpty()) {
            docsConfig.setCacheFolder(docsViewCachePath);
        }
        // The docs callback only records its result. It creates nothing itself, so a docs failure
        // still leaves the impl from a successful whiteboard init in place, while the overall
        // result is the docs error.
        ZegoDocsViewManager.getInstance().init(application, docsConfig, errorCode -> {
            ZegoSuperBoardLogger.i("KEY_MANAGER", "init()", 168, "init Docs SDK, errorCode:" + errorCode);
            isDocsInitFinish = true;
            docsInitCode = errorCode;
            notifyOnInitIfNeeds(callback);
        });
    }

    /**
     * SuperBoard SDK 反初始化
     */
    public void unInit() {
        // Teardown order matters: clear() runs the logout handling on the impl and the view while
        // they still exist, and only then are they released and the SDKs uninitialised.
        ZegoSuperBoardLogger.i("KEY_MANAGER", "unInit()", 199, "");
        // 登出房间触发销毁
        clear();

        // Listeners and sub-view lists are detached before the impl reference is dropped, so later
        // calls see null and take their logging or no-op paths.
        if (zegoSuperBoardManagerImpl != null) {
            zegoSuperBoardManagerImpl.clearInternalWhiteboardManagerListener();
            zegoSuperBoardManagerImpl.clearSuperBoardViewList();
            zegoSuperBoardManagerImpl = null;
        }

        // Both SDKs have their flags and codes reset so the next init starts from a clean "not
        // finished" state.
        ZegoWhiteboardManager.getInstance().clear();
        ZegoWhiteboardManager.getInstance().uninit();
        isWhiteboardInitFinish = false;
        whiteboardInitCode = 0;

        ZegoDocsViewManager.getInstance().uninit();
        isDocsInitFinish = false;
        docsInitCode = 0;

        // Resetting the notified flag and the view means the next successful init notifies again
        // and builds a fresh view. enableBoardView and the customized config map survive unInit.
        hasOnInitNotified = false;
        hasInitSucc = false;
        superBoardView = null;
        application = null;
    }
    //******************************init end******************************


    //******************************Manager start******************************

    /**
     * 获取SuperBoard版本号
     *
     * @return SuperBoard版本号
     */
    public String getSDKVersion() {
        // A fixed string, independent of the two SDK versions logged in init.
        return "2.3.0.330";
    }

    /**
     * 清空已初始化的superBoard，触发登出房间处理
     */
    public void clear() {
        // Nothing is destroyed here: this only runs the logout handling, and the impl and SDKs
        // stay initialised.
        ZegoSuperBoardLogger.i(TAG, "clear()", 527, "");
        onLogoutRoom();
    }

    /**
     * 清理缓存资料目录
     */
    public void clearCache() {
        // Wipes both SDKs' cache folders, in docs then whiteboard order.
        ZegoSuperBoardLogger.i(TAG, "clearCache()", 537, "");
        ZegoDocsViewManager.getInstance().clearCacheFolder();
        ZegoWhiteboardManager.getInstance().clearCacheFolder();
    }

    /**
     * 更新SDK调用所使用的token
     *
     * @param appToken 鉴权token
     */
    public void renewToken(@NonNull String appToken) {
        // Goes straight to the impl with no null check, so it must only be called after a
        // successful whiteboard init.
        zegoSuperBoardManagerImpl.renewToken(appToken);
    }

    /**
     * 设置自定义配置
     *
     * @param key   配置key
     * @param value 配置value
     */
    public void setCustomizedConfig(@NonNull String key, @NonNull String value) {
        // Each value is both stored locally, for the path and token lookups in init, and forwarded
        // to the docs manager immediately. A later put with the same key overwrites the earlier
        // one.
        ZegoSuperBoardLogger.i(TAG, "setCustomizedConfig", 480, "key = [" + key + "], value = [" + value + "]");

        customizedConfigMap.put(key, value);
        ZegoDocsViewManager.getInstance().setCustomizedConfig(key, value);
    }

    /**
     * 获取自定义配置
     *
     * @param key 配置key
     * @return 配置value
     * @see {@link ZegoSuperBoardManager#setCustomizedConfig(String, String)}
     */
    @NonNull
    public String getCustomizedConfig(@NonNull String key) {
        // Missing keys read as "" rather than null. "logPath" and "cachePath" fall back to
        // defaults under the app's external files directory, and to "" when the application isn't
        // set yet or that directory is unavailable.
        String value = customizedConfigMap.get(key);
        if ("logPath".equals(key)
                && value == null) {
            if (application != null) {
                File externalFilesDir = application.getExternalFilesDir(null);
                if (externalFilesDir != null) {
                    // For example, an external files directory of "/sdcard/Android/data/app/files"
                    // gives "/sdcard/Android/data/app/files/zegologs".
                    return externalFilesDir.getAbsolutePath() + File.separator + "zegologs";
                }
            }

            return "";
        } else if ("cachePath".equals(key)
                && value == null) {
            if (application != null) {
                File externalFilesDir = application.getExternalFilesDir(null);
                if (externalFilesDir != null) {
                    // For example, the same directory gives ".../files/zegodocs/cache", which init
                    // then splits into two SDK folders.
                    return externalFilesDir.getAbsolutePath() + File.separator +
                            "zegodocs" + File.separator + "cache";
                }
            }

            return "";
        }

        return value == null ? "" : value;
    }

    /**
     * 激活有效白板/文档视图
     *
     * @param uniqueID 白板/文档视图的唯一 ID
     * @param callback 切换激活有效白板结果回调 {@link IZegoSuperBoardSwitchCallback}
     */
    void switchSuperBoardSubView(String uniqueID, IZegoSuperBoardSwitchCallback callback) {
        // Before init succeeds, this only logs an error and the callback is never invoked.
        if (zegoSuperBoardManagerImpl != null) {
            zegoSuperBoardManagerImpl.switchSuperBoardSubView(uniqueID, callback);
        } else {
            ZegoSuperBoardLogger.e(TAG, "switchSuperBoardSubView", 1020, "error, please check Manager has init success");
        }
    }

    /**
     * 获取UniqueID唯一标记的白板/文档视图对象
     *
     * @param uniqueID 白板/文档视图的唯一 ID
     * @return 返回 UniqueID 标记的白板/文档视图对象
     */
    public ZegoSuperBoardSubView getSuperBoardSubView(String uniqueID) {
        // Returns a sub view only while the board view is disabled; with it enabled this public
        // getter returns null. Internal callers use getSuperBoardSubViewInner, which has no such
        // gate.
        if (!enableBoardView) {
            return getSuperBoardSubViewInner(uniqueID);
        }

        return null;
    }

    /**
     * 获取UniqueID唯一标记的白板/文档视图对象
     *
     * @param uniqueID 白板/文档视图的唯一 ID
     * @return 返回 UniqueID 标记的白板/文档视图对象
     */
    ZegoSuperBoardSubView getSuperBoardSubViewInner(String uniqueID) {
        // Returns null before the whiteboard init succeeds or after unInit.
        if (zegoSuperBoardManagerImpl != null) {
            return zegoSuperBoardManagerImpl.getSuperBoardSubView(uniqueID);
        }

        return null;
    }

    /**
     * 获取Z序高的白板/文档视图信息
     *
     * @return 返回 Z 序高的白板/文档视图信息
     */
    @Nullable
    Pair<String, Integer> getMaxZOrderSubViewInfo() {
        // Returns the same next-sub-view info that checkAndAutoSwitch switches to, or null without
        // an impl.
        if (zegoSuperBoardManagerImpl != null) {
            return zegoSuperBoardManagerImpl.getNextSubViewInfo();
        } else {
            return null;
        }
    }

    /**
     * 激活有效白板/文档视图
     *
     * @param uniqueID 白板/文档视图的唯一 ID
     * @param position 白板/文档视图的 Z 序
     * @param callback 切换激活有效白板结果回调 {@link IZegoSuperBoardSwitchCallback}
     */
    void switchSuperBoardSubView(String uniqueID, int position, IZegoSuperBoardSwitchCallback callback) {
        // Same as the two-argument overload, with an explicit Z-order position passed through to
        // the impl.
        if (zegoSuperBoardManagerImpl != null) {
            zegoSuperBoardManagerImpl.switchSuperBoardSubView(uniqueID, position, callback);
        } else {
            ZegoSuperBoardLogger.e(TAG, "switchSuperBoardSubView", 1028, "error, please check Manager has init success");
        }
    }

    /**
     * Null until a fully successful init with the view enabled, and again after unInit.
     */
    @Nullable
    public ZegoSuperBoardView getSuperBoardView() {
        return superBoardView;
    }

    /**
     * 设置是否可以操作本地端的superboardView，默认为true。 <p>
     * 设置为false后superboardView不再生成
     *
     * @param enable 是否启用
     */
    public void enableSuperBoardView(boolean enable) {
        ZegoSuperBoardLogger.i("KEY_MANAGER", "enableSuperBoardView()", 232, "enable=" + enable);
        // Read when it is used rather than when it is set: at init notification time, to decide
        // whether to build the view, and in each create or destroy callback, to decide whether to
        // switch views.
        this.enableBoardView = enable;
    }

    /**
     * 设置 SuperBoard 相关监听
     *
     * @param listener 回调 {@link IZegoSuperBoardManagerListener} 的子类实例
     */
    public void setManagerListener(IZegoSuperBoardManagerListener listener) {
        // The listener lives in the impl, so it must be set after a successful init and set again
        // after each unInit and init cycle; before that, it is only logged and dropped.
        if (zegoSuperBoardManagerImpl != null) {
            zegoSuperBoardManagerImpl.setSuperBoardManagerListener(listener);
        } else {
            ZegoSuperBoardLogger.e(TAG, "setManagerListener", 289, "error, please check Manager has init success");
        }
    }

    /**
     * Unlike setManagerListener, a missing impl is ignored silently here.
     */
    void setSuperBoardViewDelegate(IZegoSuperBoardManagerListener delegate) {
        if (zegoSuperBoardManagerImpl != null) {
            zegoSuperBoardManagerImpl.setStageDelegate(delegate);
        }
    }

    /**
     * 收到登录房间回调，提供给业务层调用，
     */
    void onLoginRoom() {
        // The impl is notified before the view, the same order that onLogoutRoom uses.
        ZegoSuperBoardLogger.i("KEY_MANAGER", "onLoginRoom()", 266, "");
        if (zegoSuperBoardManagerImpl != null) {
            zegoSuperBoardManagerImpl.didLoginRoom();
        }

        if (superBoardView != null) {
            superBoardView.didLoginRoom();
        }
    }

    /**
     * 收到登出房间回调，提供给业务层调用，
     */
    void onLogoutRoom() {
        ZegoSuperBoardLogger.i("KEY_MANAGER", "onLogoutRoom()", 276, "");
        // Both receivers are optional, so this is a safe no-op before init. unInit relies on it
        // via clear().
        if (zegoSuperBoardManagerImpl != null) {
            zegoSuperBoardManagerImpl.didLogoutRoom();
        }

        if (superBoardView != null) {
            superBoardView.didLogoutRoom();
        }
    }

    /**
     * 获取标记为SuperBoard的白板/文档视图模型列表
     *
     * @return 返回标记为SuperBoard的白板/文档视图模型列表
     * @see {@link ZegoSuperBoardSubViewModel}
     */
    public List<ZegoSuperBoardSubViewModel> getSuperBoardSubViewModelList() {
        // Returns the impl's list after init; otherwise logs an error and returns a new empty
        // list, never null.
        if (zegoSuperBoardManagerImpl != null) {
            return zegoSuperBoardManagerImpl.getSuperBoardSubViewModelList();
        } else {
            ZegoSuperBoardLogger.e(TAG, "getSuperBoardSubViewModelList", 893, "error, please check Manager has init success");
        }

        return new ArrayList<>();
    }

    /**
     * 关闭指定白板/文档视图
     *
     * @param uniqueID 指定白板/文档视图的唯一 ID
     * @param callback 关闭白板/文档视图结果回调 {@link IZegoSuperBoardDestroyCallback}
     */
    public void destroySuperBoardSubView(String uniqueID, IZegoSuperBoardDestroyCallback callback) {
        // Without an impl, the destroy request is only logged and the callback never fires.
        if (zegoSuperBoardManagerImpl != null) {
            zegoSuperBoardManagerImpl.destroySuperBoardSubView(uniqueID, new IZegoSuperBoardDestroyCallback() {
                @Override
                public void onViewDestroyed(int errorCode) {
                    // After a successful destroy with the view enabled, the board moves to
                    // whatever sub view the impl reports next, so the destroyed one isn't left on
                    // screen. Failures, or a disabled view, go straight to the caller with the
                    // converted code.
                    if (enableBoardView && errorCode == 0) {
                        // The switch may not call back (no board view, or the next sub view is
                        // already shown), so the caller is told once here.
                        checkAndAutoSwitch(null);

                        if (callback != null) {
                            callback.onViewDestroyed(ZegoSuperBoardErrorCodeUtil.convertCode(errorCode));
                        }
                    } else {
                        if (callback != null) {
                            callback.onViewDestroyed(ZegoSuperBoardErrorCodeUtil.convertCode(errorCode));
                        }
                    }
                }
            });
        } else {
            ZegoSuperBoardLogger.e(TAG, "destroySuperBoardSubView", 997, "error, please check Manager has init success");
        }
    }

    /**
     * 创建白板视图
     *
     * @param config 创建白板的配置 {@link ZegoCreateWhiteboardConfig}
     * @param callback 创建白板结果回调
     */
    public void createWhiteboardView(ZegoCreateWhiteboardConfig config, IZegoSuperBoardCreateCallback callback) {
        // Wraps the caller's callback so that, with the view enabled, creation is reported only
        // after the new sub view has been switched in.
        if (zegoSuperBoardManagerImpl != null) {
            zegoSuperBoardManagerImpl.createWhiteboardView(config, new IZegoSuperBoardCreateCallback() {
                @Override
                public void onViewCreated(int errorCode, @Nullable ZegoSuperBoardSubViewModel model) {
                    // A failed creation, or a disabled view, reports at once with the creation
                    // code and whatever model came back.
                    if (!enableBoardView || errorCode != 0) {
                        if (callback != null) {
                            callback.onViewCreated(ZegoSuperBoardErrorCodeUtil.convertCode(errorCode), model);
                        }
                    } else {
                        // On success, the code reported to the caller is the switch result, not
                        // the creation code. A failed switch therefore surfaces as a creation
                        // error, even though the model was created.
                        superBoardView.switchSuperBoardSubView(model.uniqueID, new IZegoSuperBoardSwitchCallback() {
                            @Override
                            public void onViewSwitched(int errorCode) {
                                if (callback != null) {
                                    callback.onViewCreated(ZegoSuperBoardErrorCodeUtil.convertCode(errorCode), model);
                                }
                            }
                        });
                    }
                }
            });

        } else {
            ZegoSuperBoardLogger.e(TAG, "createWhiteboardView", 929, "error, please check Manager has init success");
        }
    }

    /**
     * 创建文件视图
     *
     * @param config 创建文件视图的配置 {@link ZegoCreateFileConfig}
     * @param callback 创建文件视图结果回调
     */
    public void createFileView(ZegoCreateFileConfig config, IZegoSuperBoardCreateCallback callback) {
        // Only the file ID is taken from the config. The callback flow mirrors
        // createWhiteboardView: immediate report on failure or a disabled view, otherwise a report
        // after the switch to the new sub view.
        if (zegoSuperBoardManagerImpl != null) {
            zegoSuperBoardManagerImpl.createFileView(config.fileID, (errorCode, model) -> {
                if (!enableBoardView || errorCode != 0) {
                    if (callback != null) {
                        callback.onViewCreated(ZegoSuperBoardErrorCodeUtil.convertCode(errorCode), model);
                    }
                } else {
                    superBoardView.switchSuperBoardSubView(model.uniqueID, new IZegoSuperBoardSwitchCallback() {
                        @Override
                        public void onViewSwitched(int errorCode) {
                            if (callback != null) {
                                callback.onViewCreated(ZegoSuperBoardErrorCodeUtil.convertCode(errorCode), model);
                            }
                        }
                    });
                }
            });
        } else {
            ZegoSuperBoardLogger.e(TAG, "createFileView", 961, "error, please check Manager has init success");
        }
    }

    /**
     * 查询白板/文档视图列表及列表中所有标记 UniqueID
     *
     * @param callback 查看白板/文档视图列表结果回调 {@link IZegoSuperBoardQueryListCallback}
     */
    public void querySuperBoardSubViewList(IZegoSuperBoardQueryListCallback callback) {
        // The callback is passed through unchanged, so its error codes are whatever the impl
        // supplies. Without an impl, it is never called.
        if (zegoSuperBoardManagerImpl != null) {
            zegoSuperBoardManagerImpl.querySuperBoardSubViewList(callback);
        } else {
            ZegoSuperBoardLogger.e(TAG, "querySuperBoardSubViewList", 1012, "error, please check Manager has init success");
        }
    }

    /**
     * 上传本地文件
     *
     * @param uri      文件Uri
     * @param renderType 渲染类型
     * @param listener 上传文件回调 {@link IZegoSuperBoardUploadFileListener}
     * @return 该接口的任务 ID 标识
     */
    public int uploadFile(@NonNull Uri uri, ZegoSuperBoardRenderType renderType, @NonNull IZegoSuperBoardUploadFileListener listener) {
        // Needs no impl, since it talks to the docs SDK directly. The returned task ID is the
        // handle cancelUploadFile takes. Each progress callback has its state and error code
        // translated to SuperBoard types; params pass through untouched.
        return ZegoDocsViewManager.getInstance().uploadFile(uri, renderType.getRenderType(), (state, errorCode, params) -> {
            listener.onUpload(ZegoSuperBoardUtils.getSuperBoardUploadFileState(state), ZegoSuperBoardErrorCodeUtil.convertCode(errorCode),
                    params);
        });
    }

    /**
     * 上传本地文件
     *
     * @param filePath 文件路径
     * @param renderType 渲染类型
     * @param listener 上传文件回调 {@link IZegoSuperBoardUploadFileListener}
     * @return 该接口的任务 ID 标识
     * @deprecated
     */
    @SuppressWarnings("DeprecatedIsStillUsed")
    @Deprecated
    public int uploadFile(@NonNull String filePath, ZegoSuperBoardRenderType renderType, @NonNull IZegoSuperBoardUploadFileListener listener) {
        // Path-based variant of the Uri upload, with the same translation of state and codes.
        return ZegoDocsViewManager.getInstance().uploadFile(filePath, renderType.getRenderType(), (state, errorCode, params) -> {
            listener.onUpload(ZegoSuperBoardUtils.getSuperBoardUploadFileState(state), ZegoSuperBoardErrorCodeUtil.convertCode(errorCode),
                    params);
        });
    }

    /**
     * 此功能用于第三方 H5 文档上传
     *
     * @param uri      文件Uri
     * @param config   上传 H5 文件的自定义参数 {@link ZegoUploadCustomH5Config}
     * @param listener 上传文件回调 {@link IZegoSuperBoardUploadFileListener}
     * @return 该接口的任务 ID 标识
     */
    public int uploadH5File(@NonNull Uri uri, @NonNull ZegoUploadCustomH5Config config, @NonNull IZegoSuperBoardUploadFileListener listener) {
        // Only width, height, page count and the thumbnail list are copied into the docs-level
        // config.
        ZegoDocsViewCustomH5Config docsViewCustomH5Config = new ZegoDocsViewCustomH5Config();

        docsViewCustomH5Config.width = config.width;
        docsViewCustomH5Config.height = config.height;
        docsViewCustomH5Config.pageCount = config.pageCount;
        docsViewCustomH5Config.thumbnailList = config.thumbnailList;

        return ZegoDocsViewManager.getInstance().uploadH5File(uri, docsViewCustomH5Config, (state, errorCode, params) -> {
            listener.onUpload(ZegoSuperBoardUtils.getSuperBoardUploadFileState(state), ZegoSuperBoardErrorCodeUtil.convertCode(errorCode), params);
        });
    }

    /**
     * 此功能用于第三方 H5 文档上传
     *
     * @param filePath 文件路径
     * @param config   上传 H5 文件的自定义参数 {@link ZegoUploadCustomH5Config}
     * @param listener 上传文件回调 {@link IZegoSuperBoardUploadFileListener}
     * @return 该接口的任务 ID 标识
     * @deprecated
     */
    @SuppressWarnings("DeprecatedIsStillUsed")
    @Deprecated
    public int uploadH5File(@NonNull String filePath, @NonNull ZegoUploadCustomH5Config config, @NonNull IZegoSuperBoardUploadFileListener listener) {
        // Path-based variant of the Uri H5 upload, copying the same four fields.
        ZegoDocsViewCustomH5Config docsViewCustomH5Config = new ZegoDocsViewCustomH5Config();

        docsViewCustomH5Config.width = config.width;
        docsViewCustomH5Config.height = config.height;
        docsViewCustomH5Config.pageCount = config.pageCount;
        docsViewCustomH5Config.thumbnailList = config.thumbnailList;

        return ZegoDocsViewManager.getInstance().uploadH5File(filePath, docsViewCustomH5Config, (state, errorCode, params) -> {
            listener.onUpload(ZegoSuperBoardUtils.getSuperBoardUploadFileState(state), ZegoSuperBoardErrorCodeUtil.convertCode(errorCode), params);
        });
    }

    /**
     * 取消上传文件，调用 {@link ZegoSuperBoardManager#uploadFile(Uri, ZegoSuperBoardRenderType, IZegoSuperBoardUploadFileListener)} 接口时会返回一个任务 ID
     *
     * @param taskID   需要取消的任务 ID
     */
    public void cancelUploadFile(int taskID, @NonNull IZegoSuperBoardApiCalledCallback callback) {
        // Cancels by the task ID an upload call returned. The docs SDK's result code is converted
        // before it reaches the callback.
        ZegoDocsViewManager.getInstance().cancelUploadFile(taskID, errorCode -> {
            callback.onApiCalledResult(ZegoSuperBoardErrorCodeUtil.convertCode(errorCode));
        });
    }

    /**
     * 缓存文件
     *
     * @param fileID           文件 ID
     * @param cacheFileListener 缓存文件回调 {@link IZegoSuperBoardCacheFileListener}
     */
    public int cacheFile(@NonNull String fileID, @NonNull IZegoSuperBoardCacheFileListener cacheFileListener) {
        // Returns a task ID for cancelCacheFile. Cache progress states and codes are translated
        // the same way as for uploads.
        return ZegoDocsViewManager.getInstance().cacheFile(fileID, (state, errorCode, params) -> {
            cacheFileListener.onCache(ZegoSuperBoardUtils.getSuperBoardCacheFileState(state), ZegoSuperBoardErrorCodeUtil.convertCode(errorCode),
                    params);
        });
    }

    /**
     * 取消缓存文件
     *
     * @param taskID   需要取消缓存的任务 ID
     */
    public void cancelCacheFile(int taskID, @NonNull IZegoSuperBoardApiCalledCallback callback) {
        ZegoDocsViewManager.getInstance().cancelCacheFile(taskID, errorCode -> {
            callback.onApiCalledResult(ZegoSuperBoardErrorCodeUtil.convertCode(errorCode));
        });
    }

    /**
     * 查询缓存文件情况
     *
     * @param fileID              文件 ID
     * @param queryFileCachedListener 查询缓存文件回调 {@link IZegoSuperBoardQueryFileCachedListener}
     */
    public void queryFileCached(@NonNull String fileID, @NonNull IZegoSuperBoardQueryFileCachedListener queryFileCachedListener) {
        // Passes the cached flag through as is, converting only the error code.
        ZegoDocsViewManager.getInstance().queryFileCached(fileID, (errorCode, isCached) -> {
            queryFileCachedListener.onQueryCached(ZegoSuperBoardErrorCodeUtil.convertCode(errorCode), isCached);
        });
    }

    /**
     * 设置是否开启自定义光标
     *
     * @param enable true:开启 false:关闭
     */
    public void enableCustomCursor(boolean enable) {
        // Before the whiteboard init succeeds, this only logs an error and the setting is lost.
        if (zegoSuperBoardManagerImpl != null) {
            zegoSuperBoardManagerImpl.enableCustomCursor(enable);
        } else {
            ZegoSuperBoardLogger.e(TAG, "enableCustomCursor", 0, "error, please check Manager has init success");
        }
    }

    /**
     * 获取当前自定义光标配置情况
     *
     * @return true:自定义
     */
    public boolean isCustomCursorEnabled() {
        // Reads false before init or after unInit, whatever was set earlier.
        if (zegoSuperBoardManagerImpl != null) {
            return zegoSuperBoardManagerImpl.isCustomCursorEnabled();
        }
        return false;
    }

    /**
     * 设置是否开启远端光标可见
     *
     * @param visible true:开启 false:关闭
     */
    public void enableRemoteCursorVisible(boolean visible) {
        // Like enableCustomCursor, this needs the impl and is only logged without it.
        if (zegoSuperBoardManagerImpl != null) {
            zegoSuperBoardManagerImpl.enableRemoteCursorVisible(visible);
        } else {
            ZegoSuperBoardLogger.e(TAG, "enableRemoteCursorVisible", 0, "error, please check Manager has init success");
        }
    }

    /**
     * 获取当前是否开启远端光标可见的配置情况
     *
     * @return true:开启
     */
    public boolean isRemoteCursorVisibleEnabled() {
        // Reads false whenever no impl exists.
        if (zegoSuperBoardManagerImpl != null) {
            return zegoSuperBoardManagerImpl.isRemoteCursorVisibleEnabled();
        }
        return false;
    }


    //******************************Manager end******************************

    //******************************Whiteboard start******************************

    /**
     * 是否开启笔迹平滑初理功能
     */
    public void enableHandwriting(boolean enabled) {
        // This and the other whiteboard settings below go straight to the whiteboard SDK singleton
        // and don't depend on the impl.
        ZegoWhiteboardManager.getInstance().enableHandwriting(enabled);
    }

    /**
     * 获取笔迹平滑初理功能开启情况
     *
     * @return 是否开启
     */
    public boolean isHandwritingEnabled() {
        return ZegoWhiteboardManager.getInstance().isHandwritingEnabled();
    }

    /**
     * 是否开启响应缩放功能
     *
     * @param enable true：开启 false：关闭
     */
    public void enableResponseScale(boolean enable) {
        // Response scaling and sync scaling are separate switches with separate getters.
        ZegoWhiteboardManager.getInstance().enableResponseScale(enable);
    }

    /**
     * 是否开启涂鸦同步缩放功能
     *
     * @param enable true：开启 false：关闭
     */
    public void enableSyncScale(boolean enable) {
        ZegoWhiteboardManager.getInstance().enableSyncScale(enable);
    }

    /**
     * 获取是否开启响应缩放功能的配置情况
     */
    public boolean isEnableResponseScale() {
        return ZegoWhiteboardManager.getInstance().isEnableResponseScale();
    }

    /**
     * 获取是否开启涂鸦同步缩放功能的配置情况
     */
    public boolean isEnableSyncScale() {
        return ZegoWhiteboardManager.getInstance().isEnableSyncScale();
    }


    /**
     * 设置工具类型
     *
     * @param toolType 工具类型 {@link ZegoSuperBoardTool}
     */
    public void setToolType(ZegoSuperBoardTool toolType) {
        // Nothing is set unless a board view exists and has a current sub view; otherwise the call
        // only logs.
        ZegoSuperBoardLogger.i(TAG, "setToolType()", 567, "tool = [" + toolType + "]");

        if (superBoardView != null) {
            ZegoSuperBoardSubView subView = superBoardView.getCurrentSuperBoardSubView();
            if (subView != null) {
                if (toolType == ZegoSuperBoardTool.Click) {
                    // Click enables document scaling only when the sub view isn't rendered by a
                    // WebView.
                    subView.setDocsScaleEnable(!subView.isDisplayedByWebView());
                } else if (toolType == ZegoSuperBoardTool.Text) {
                    // Text is never passed through as is: the SDK receives the Selector tool, and
                    // the sub view is told to start text input with null.
                    toolType = ZegoSuperBoardTool.Selector;
                    subView.inputText(null);
                } else if (toolType == ZegoSuperBoardTool.Eraser) {
                    // Choosing the eraser first clears the current selection. The result of that
                    // clear is ignored.
                    subView.clearSelected(errorCode -> {});
                }
                // Applied after the per-tool side effects, using the possibly remapped tool.
                ZegoWhiteboardManager.getInstance().setToolType(toolType.getToolType());
            }
        }
    }

    /**
     * 获取当前生效工具的类型
     *
     * @return 工具类型 {@link ZegoSuperBoardTool}
     */
    public ZegoSuperBoardTool getToolType() {
        // Reads the SDK's tool and maps it back, so after a Text request this reflects the
        // Selector tool the SDK actually holds.
        return ZegoSuperBoardUtils.getSuperBoardTool(ZegoWhiteboardManager.getInstance().getToolType());
    }

    /**
     * 设置画笔大小
     *
     * @param width 画笔粗细
     */
    public void setBrushSize(int width) {
        ZegoWhiteboardManager.getInstance().setBrushSize(width);
    }

    /**
     * 返回画笔大小
     *
     * @return 画笔粗细
     */
    public int getBrushSize() {
        return ZegoWhiteboardManager.getInstance().getBrushSize();
    }

    /**
     * 设置自定义文本内容
     *
     * @param text 文本内容
     */
    public void setCustomText(@NonNull String text) {
        ZegoWhiteboardManager.getInstance().setCustomText(text);
    }

    /**
     * 返回自定义文本内容
     *
     * @return 文本内容
     */
    public String getCustomText() {
        return ZegoWhiteboardManager.getInstance().getCustomText();
    }

    /**
     * 设置文本是否为粗体
     *
     * @param isBold true：开启 false：关闭
     */
    public void setFontBold(boolean isBold) {
        ZegoWhiteboardManager.getInstance().setFontBold(isBold);
    }

    /**
     * 判断文本是否为粗体
     *
     * @return true：粗体 false：非粗体
     */
    public boolean isFontBold() {
        return ZegoWhiteboardManager.getInstance().isFontBold();
    }

    /**
     * 设置文本是否为斜体
     *
     * @param isItalic true：开启 false：关闭
     */
    public void setFontItalic(boolean isItalic) {
        ZegoWhiteboardManager.getInstance().setFontItalic(isItalic);
    }

    /**
     * 判断文本是否为斜体
     *
     * @return true：斜体 false：非斜体
     */
    public boolean isFontItalic() {
        return ZegoWhiteboardManager.getInstance().isFontItalic();
    }

    /**
     * 设置字体大小
     *
     * @param fontSize 字号
     */
    public void setFontSize(int fontSize) {
        ZegoWhiteboardManager.getInstance().setFontSize(fontSize);
    }

    /**
     * 获取当前字号配置
     *
     * @return 字号
     */
    public int getFontSize() {
        return ZegoWhiteboardManager.getInstance().getFontSize();
    }

    /**
     * 设置画笔颜色
     *
     * @param color 画笔颜色（0xffff0000 红色）
     */
    public void setBrushColor(int color) {
        ZegoWhiteboardManager.getInstance().setBrushColor(color);
    }

    /**
     * 返回画笔颜色
     *
     * @return 画笔颜色
     */
    public int getBrushColor() {
        return ZegoWhiteboardManager.getInstance().getBrushColor();
    }

    /**
     * 设置自定义字体
     *
     * @param fontPath 字体资源路径
     * @param name     自定义字体名称
     */
    public void setCustomFontFromAsset(String fontPath, String name) {
        ZegoWhiteboardManager.getInstance().setCustomFontFromAsset(fontPath, name);
    }

    //******************************Whiteboard end******************************

    //******************************ZegoSuperBoardViewDelegate start******************************

    /**
     * 主动调用的内部接口
     */
    void onInternalError(int errorCode) {
        // Errors reported from inside the package are forwarded to the impl, and dropped when it
        // doesn't exist.
        if (zegoSuperBoardManagerImpl != null) {
            zegoSuperBoardManagerImpl.onInternalError(errorCode);
        }
    }

    //******************************ZegoSuperBoardViewDelegate end******************************

}
