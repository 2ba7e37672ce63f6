// Stand-in for XUpdate (com.xuexiang.xupdate, not served by Maven Central; the project holds its two
// default listeners in listener/impl): only the members this app and those listeners call.
package com.xuexiang.xupdate;

import android.app.Application;
import android.content.Context;

import com.xuexiang.xupdate.listener.OnInstallListener;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.listener.impl.DefaultInstallListener;
import com.xuexiang.xupdate.listener.impl.DefaultUpdateFailureListener;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.util.Map;
import java.util.TreeMap;

/** The global update settings. */
public class XUpdate {
    private static final XUpdate INSTANCE = new XUpdate();

    private Application context;
    private boolean debug;
    private boolean wifiOnly;
    private boolean isGet;
    private final Map<String, Object> params = new TreeMap<>();
    private IUpdateHttpService httpService;
    private OnUpdateFailureListener failureListener = new DefaultUpdateFailureListener();
    private final OnInstallListener installListener = new DefaultInstallListener();

    private XUpdate() {
    }

    public static XUpdate get() {
        return INSTANCE;
    }

    public void init(Application application) {
        context = application;
    }

    /** Starts building one update check. */
    public static UpdateManager.Builder newBuild(Context context) {
        return new UpdateManager.Builder(context);
    }

    /** Debug switch: when on, failures are logged. */
    public XUpdate debug(boolean debug) {
        this.debug = debug;
        return this;
    }

    /** Automatic mode (download and install without a prompt); this stand-in always prompts. */
    public XUpdate isAutoMode(boolean isAutoMode) {
        return this;
    }

    /** Whether the check request is a GET (else a POST). */
    public XUpdate isGet(boolean isGet) {
        this.isGet = isGet;
        return this;
    }

    /** Whether to check only on Wi-Fi. */
    public XUpdate isWifiOnly(boolean isWifiOnly) {
        this.wifiOnly = isWifiOnly;
        return this;
    }

    /** Silent install needs system rights; this stand-in always opens the system installer. */
    public XUpdate supportSilentInstall(boolean supportSilentInstall) {
        return this;
    }

    /** A parameter sent with every check request. */
    public XUpdate param(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener listener) {
        failureListener = listener;
        return this;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService service) {
        httpService = service;
        return this;
    }

    public boolean isDebug() {
        return debug;
    }

    boolean isWifiOnly() {
        return wifiOnly;
    }

    boolean isGet() {
        return isGet;
    }

    Map<String, Object> getParams() {
        return params;
    }

    IUpdateHttpService getHttpService() {
        return httpService;
    }

    OnUpdateFailureListener getOnUpdateFailureListener() {
        return failureListener;
    }

    OnInstallListener getInstallListener() {
        return installListener;
    }
}
