// Stand-in for XUpdate (com.xuexiang.xupdate, not served by Maven Central; the project holds its two
// default listeners in listener/a): only the members this app and those listeners call, under the
// obfuscated names they use.
package com.xuexiang.xupdate;

import android.app.Application;

import com.xuexiang.xupdate.listener.OnInstallListener;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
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
    private OnUpdateFailureListener failureListener = new com.xuexiang.xupdate.listener.a.b();
    private final OnInstallListener installListener = new com.xuexiang.xupdate.listener.a.a_2();

    private XUpdate() {
    }

    public static XUpdate get() {
        return INSTANCE;
    }

    public void init(Application application) {
        context = application;
    }

    /** Debug switch: when on, failures are logged. */
    public XUpdate a(boolean debug) {
        this.debug = debug;
        return this;
    }

    /** Automatic mode (download and install without a prompt); this stand-in always prompts. */
    public XUpdate f(boolean isAutoMode) {
        return this;
    }

    /** Whether the check request is a GET (else a POST). */
    public XUpdate g(boolean isGet) {
        this.isGet = isGet;
        return this;
    }

    /** Whether to check only on Wi-Fi. */
    public XUpdate h(boolean isWifiOnly) {
        this.wifiOnly = isWifiOnly;
        return this;
    }

    /** Silent install needs system rights; this stand-in always opens the system installer. */
    public XUpdate m(boolean supportSilentInstall) {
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
