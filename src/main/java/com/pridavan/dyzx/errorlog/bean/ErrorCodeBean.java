/*
 * Holds one error record as plain mutable fields with matching getters and setters, without
 * validation or defaults. ErrorReporter creates one with the no-argument constructor, fills it
 * through setters and inserts it through the DAO session, so any field it never sets reaches the
 * database as null.
 */
package com.pridavan.dyzx.errorlog.bean;

public class ErrorCodeBean {
    /**
     * This is a boxed Long, so it can be null. ErrorReporter never sets it, so the records it
     * builds reach insert with a null id.
     */
    private Long id;
    private String platform;
    private String source;
    // device_id	是	设备ID
    private String deviceId;
    // app_version	是	app版本号
    private String appVersion;
    // system_version	是	系统版本号
    private String systemVersion;
    // content	是	报错内容
    private String content;
    /**
     * Only reportResponseError sets this, so it stays null for records built by reportException.
     */
    private String url;
    /**
     * This holds the caller's eMsg from reportResponseError; reportException never sets it.
     */
    private String errorMessage;
    /**
     * No shown caller sets params, extra or tag. They are only filled through the full constructor
     * or their setters.
     */
    private String params;
    private String extra;
    private String tag;
    //设备型号
    private String deviceModel;
    //网络类型
    private String networkType;

    /**
     * This holds the raw response body. Unlike content, it is never replaced by a stack trace, so
     * the body survives when a response and an exception are reported together.
     */
    private String responseBody;

    /**
     * The argument order differs from the field order: networkType follows deviceId, deviceModel
     * follows systemVersion, responseBody follows url, and errorMessage comes last. Because almost
     * every argument is a String, two swapped arguments still compile and silently store values in
     * the wrong fields.
     */
    public ErrorCodeBean(Long id, String platform, String source, String deviceId,
            String networkType, String appVersion, String systemVersion,
            String deviceModel, String content, String url, String responseBody,
            String params, String extra, String tag, String errorMessage) {
        this.id = id;
        this.platform = platform;
        this.source = source;
        this.deviceId = deviceId;
        this.networkType = networkType;
        this.appVersion = appVersion;
        this.systemVersion = systemVersion;
        this.deviceModel = deviceModel;
        this.content = content;
        this.url = url;
        this.responseBody = responseBody;
        this.params = params;
        this.extra = extra;
        this.tag = tag;
        this.errorMessage = errorMessage;
    }

    /**
     * This leaves every field null, including id. ErrorReporter relies on it and then fills only
     * the fields it knows.
     */
    public ErrorCodeBean() {
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setResponseBody(String responseBody) {
        this.responseBody = responseBody;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * ErrorReporter may call this twice on one record. The last call wins, so a stack trace
     * replaces an earlier body or message.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getUrl() {
        return url;
    }

    public String getResponseBody() {
        return responseBody;
    }

    public String getNetworkType() {
        return networkType;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getTag() {
        return tag;
    }

    public String getParams() {
        return params;
    }

    public String getSource() {
        return source;
    }

    public String getContent() {
        return content;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public Long getId() {
        return id;
    }

    public String getExtra() {
        return extra;
    }

    public String getPlatform() {
        return platform;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getSystemVersion() {
        return systemVersion;
    }
}
