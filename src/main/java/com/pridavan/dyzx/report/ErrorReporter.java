/*
 * Builds error records tagged with device, network, app and system details, then stores them
 * through a GreenDao session. Two entry points exist: one takes an HTTP response, the other takes
 * a plain message, and each can also take an exception. Both fill an ErrorCodeBean and pass it to
 * the shared instance for insertion. That instance is created on first use from
 * MyApplication.instance.
 */
package com.pridavan.dyzx.report;

import android.content.Context;
import android.util.Log;

import com.lzy.okgo.model.Response;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.errorlog.bean.ErrorCodeBean;
import com.pridavan.dyzx.utils.DeviceUtils;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ErrorReporter {
    private static final String TAG = "b";
    private GreenDaoManager greenDaoManager;

    private static ErrorReporter instance;

    /**
     * The context is set on the manager before any insert can use its session.
     */
    public ErrorReporter(Context context){
        greenDaoManager = GreenDaoManager.getInstance();
        greenDaoManager.setContext(context);
    }

    /**
     * Created on the first call and returned unchanged on every later call.
     */
    public static ErrorReporter getInstance(){
        if (instance == null){
            instance = new ErrorReporter(MyApplication.instance);
        }
        return instance;
    }

    public boolean insert2(ErrorCodeBean login) {
        long insert = greenDaoManager.getDaoSession().getErrorCodeBeanDao().insert(login);
        // A row id of -1 counts as failure, so an id such as 5 yields true.
        boolean flag = insert != -1;
        Log.i(TAG, "insert ErrorCodeBean :" + flag + "-->" + login.toString());
        return flag;
    }

    public void reportResponseError(String source, String url, Response<String> response, Exception e, String eMsg) {
        ErrorCodeBean errorCodeBean = new ErrorCodeBean();
        errorCodeBean.setPlatform("Android");
        errorCodeBean.setSource(source);
        errorCodeBean.setDeviceId(DeviceUtils.getDeviceId());
        errorCodeBean.setNetworkType(DeviceUtils.getNetworkType());
        errorCodeBean.setAppVersion(DeviceUtils.getAppVersion());
        errorCodeBean.setSystemVersion(DeviceUtils.getSystemVersion());
        errorCodeBean.setUrl(url);
        errorCodeBean.setErrorMessage(eMsg);
        // If response is null, neither content nor responseBody is set.
        String content = "";
        if (response != null) {
            content = response.body();
            errorCodeBean.setContent(content);
            errorCodeBean.setResponseBody(content);
        }
        // A stack trace overwrites content but leaves responseBody untouched, so a failed request
        // keeps both its body and its trace.
        if (e != null) {
            StringWriter stringWriter = new StringWriter();
            PrintWriter writer = new PrintWriter(stringWriter);
            e.printStackTrace(writer);
            StringBuffer buffer = stringWriter.getBuffer();
            if (buffer != null) {
                content = buffer.toString();
                errorCodeBean.setContent(content);
            }
        }
        // Insertion goes through the shared instance, not this object.
        getInstance().insert2(errorCodeBean);
    }

    public void reportException(String source, String message, Exception e) {
        ErrorCodeBean errorCodeBean = new ErrorCodeBean();
        errorCodeBean.setPlatform("Android");
        errorCodeBean.setSource(source);
        errorCodeBean.setDeviceId(DeviceUtils.getDeviceId());
        errorCodeBean.setNetworkType(DeviceUtils.getNetworkType());
        errorCodeBean.setAppVersion(DeviceUtils.getAppVersion());
        errorCodeBean.setSystemVersion(DeviceUtils.getSystemVersion());
        String content = message;
        errorCodeBean.setContent(content);
        // a stack trace replaces the message as content
        if (e != null) {
            StringWriter stringWriter = new StringWriter();
            PrintWriter writer = new PrintWriter(stringWriter);
            e.printStackTrace(writer);
            StringBuffer buffer = stringWriter.getBuffer();
            content = buffer.toString();
            errorCodeBean.setContent(content);
        }
        getInstance().insert2(errorCodeBean);
    }

}
