/*
 * Connects the OpenInstall SDK to the app through one listener type. Install data is parsed from
 * JSON into an OpenInstallInfo, while wake-up data is wrapped whole in one. init starts the SDK
 * only in the app's main process. getInstallInfo reports to the listener passed to it, whereas the
 * wake-up path reports to the one stored by setOnOpenResultListener, which must be set before
 * wake-up data arrives.
 */
package www.yishanxiang.core;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

import org.json.JSONException;
import org.json.JSONObject;

import www.yishanxiang.model.OpenInstallInfo;
import www.yishanxiang.utils.LogUtils;

public class OpenInstallController {
    private static OpenInstallController instance;
    private OnOpenResultListener resultListener;

    public static OpenInstallController getIntance() {
        if (instance == null) {
            synchronized (OpenInstallController.class) {
                if (instance == null) {
                    instance = new OpenInstallController();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        if (isMainProcess(context)) {
            OpenInstall.init(context);
        }
    }

    /**
     * Finds this process's entry among the running processes by pid and compares its name with the
     * package name, which is the main process's name by default. If no entry matches, it returns
     * false and init does nothing.
     */
    private boolean isMainProcess(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                return context.getApplicationInfo().packageName.equals(process.processName);
            }
        }
        return false;
    }

    public void setOnOpenResultListener(OnOpenResultListener listener) {
        resultListener = listener;
    }

    /**
     * The parameter shadows the field, so install data goes to this listener and not to the one
     * set with setOnOpenResultListener.
     */
    public void getInstallInfo(OnOpenResultListener resultListener) {
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                //获取绑定数据
                String bindData = appData.getData();
                LogUtils.d("OpenInstallController", "bind:" + bindData);
                // Null or empty bind data ends here without calling the listener.
                if (bindData != null && !TextUtils.isEmpty(bindData)) {
                    try {
                        JSONObject jsonObject = new JSONObject(bindData);
                        OpenInstallInfo info = new OpenInstallInfo();
                        // Each key is optional, and absent ones leave the info's defaults; for
                        // example, {"pageType":2} sets only the page type.
                        if (jsonObject.has("inviterCode")) {
                            info.setInviterCode(jsonObject.getString("inviterCode"));
                        }
                        if (jsonObject.has("pageType")) {
                            info.setPageType(jsonObject.getInt("pageType"));
                        }
                        if (jsonObject.has("pageNo")) {
                            info.setPageNo(jsonObject.getInt("pageNo"));
                        }
                        if (resultListener != null) {
                            resultListener.onResult(info);
                        }
                    } catch (JSONException e) {
                        LogUtils.e("OpenInstall", e);
                    }
                }
            }
        });
    }

    //唤醒监听
    private AppWakeUpAdapter wakeUpListener = new AppWakeUpAdapter() {
        //当获取到还原数据时调用该方法
        @Override
        public void onWakeUp(AppData appData) {
            // Reads the field when the SDK calls back, so whichever listener is set at that moment
            // receives the data; with none set, the data is dropped.
            if (resultListener != null) {
                OpenInstallInfo info = new OpenInstallInfo();
                info.setAppData(appData);
                resultListener.onResult(info);
            }
        }
    };


    //初始化唤醒
    public void WakeUpInit(Intent intent) {
        // Identical to WakeUpNewIntent: both hand the intent to the SDK together with the shared
        // wake-up adapter.
        OpenInstall.getWakeUp(intent, wakeUpListener);
    }

    //应用已启动
    public void WakeUpNewIntent(Intent intent) {
        OpenInstall.getWakeUp(intent, wakeUpListener);
    }


    public interface OnOpenResultListener {
        void onResult(OpenInstallInfo openInstallInfo);
    }
}
