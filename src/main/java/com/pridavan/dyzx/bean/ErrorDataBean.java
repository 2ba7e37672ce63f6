/*
 * Holds one error report as a set of strings, plus an id and a page array. Every String getter and
 * setter maps null to the empty string. Once a setter has run, that field is never null, and a
 * field that was never set still reads as "" through its getter. The id and pageIdentification
 * fields get no such handling.
 */
package com.pridavan.dyzx.bean;

public class ErrorDataBean {

    /**
     * A boxed Long, so it can be null; getId returns null rather than 0 when the id was never set.
     */
    private Long id;
    private String apiIdentification;
    private String apiInputParam;
    private String apiOutParam;
    private String clientId;
    private String controlIdentification;
    private String customMsg;
    private String errorCode;
    private String errorContent;
    private String errorTime;
    private String studentId;
    private String phoneType;
    private String phoneVersion;
    private String appVersion;
    private String[] pageIdentification;

    public String getApiIdentification() {
        // Only null is replaced. An empty or blank string is returned as is, unlike the
        // TextUtils.isEmpty checks in DictionBean, which also replace the empty string.
        return apiIdentification == null ? "" : apiIdentification;
    }

    public String getApiInputParam() {
        return apiInputParam == null ? "" : apiInputParam;
    }

    public String getApiOutParam() {
        return apiOutParam == null ? "" : apiOutParam;
    }

    public String getAppVersion() {
        return appVersion == null ? "" : appVersion;
    }

    public String getClientId() {
        return clientId == null ? "" : clientId;
    }

    public String getControlIdentification() {
        return controlIdentification == null ? "" : controlIdentification;
    }

    public String getCustomMsg() {
        return customMsg == null ? "" : customMsg;
    }

    public String getErrorCode() {
        return errorCode == null ? "" : errorCode;
    }

    public String getErrorContent() {
        return errorContent == null ? "" : errorContent;
    }

    public String getErrorTime() {
        return errorTime == null ? "" : errorTime;
    }

    public Long getId() {
        return id;
    }

    public String[] getPageIdentification() {
        // Returns the stored array itself, not a copy, so a caller writing into it changes this
        // object. The result may be null.
        return pageIdentification;
    }

    public String getPhoneType() {
        return phoneType == null ? "" : phoneType;
    }

    public String getPhoneVersion() {
        return phoneVersion == null ? "" : phoneVersion;
    }

    public String getStudentId() {
        return studentId == null ? "" : studentId;
    }

    public void setApiIdentification(String apiIdentification) {
        // Mapping null to "" here as well as in the getter means the field holds "" after this
        // call. A field-based serializer such as Gson, which skips null fields by default, then
        // writes "" for it instead of leaving the key out.
        this.apiIdentification = apiIdentification == null ? "" : apiIdentification;
    }

    public void setApiInputParam(String apiInputParam) {
        this.apiInputParam = apiInputParam == null ? "" : apiInputParam;
    }

    public void setApiOutParam(String apiOutParam) {
        this.apiOutParam = apiOutParam == null ? "" : apiOutParam;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion == null ? "" : appVersion;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId == null ? "" : clientId;
    }

    public void setControlIdentification(String controlIdentification) {
        this.controlIdentification = controlIdentification == null ? "" : controlIdentification;
    }

    public void setCustomMsg(String customMsg) {
        this.customMsg = customMsg == null ? "" : customMsg;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode == null ? "" : errorCode;
    }

    public void setErrorContent(String errorContent) {
        this.errorContent = errorContent == null ? "" : errorContent;
    }

    public void setErrorTime(String errorTime) {
        this.errorTime = errorTime == null ? "" : errorTime;
    }

    public void setId(Long id) {
        // Accepts null with no substitution, unlike the String setters.
        this.id = id;
    }

    public void setPageIdentification(String[] pageIdentification) {
        // Stores the caller's array reference directly with no null mapping, so later changes the
        // caller makes to that array show here.
        this.pageIdentification = pageIdentification;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType == null ? "" : phoneType;
    }

    public void setPhoneVersion(String phoneVersion) {
        this.phoneVersion = phoneVersion == null ? "" : phoneVersion;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId == null ? "" : studentId;
    }
}
