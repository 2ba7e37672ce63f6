/*
 * Holds the settings the docs SDK reads at init: app ID, app sign or token, user ID, the log,
 * cache and data folders, and a test-environment flag. Every field starts as 0, empty or false.
 * Each setter stores its argument as given, with no check, so a null or blank value reaches init
 * unchanged.
 */
package im.zego.zegodocs;

/**
 * Description: 文档 SDK 初始化配置 .
 * <p>
 */
public class ZegoDocsViewConfig {

    /**
     * Stays 0 until setAppID is called.
     */
    private long appID = 0;
    private String appSign = "";
    private String token = "";
    private String userID = "";
    private String logFolder = "";
    private String cacheFolder = "";
    private String dataFolder = "";
    /**
     * False by default. setTestEnv assigns it directly.
     */
    private boolean isTestEnv = false;

    public long getAppID() {
        return appID;
    }

    public void setAppID(long appID) {
        this.appID = appID;
    }

    public String getAppSign() {
        return appSign;
    }

    public void setAppSign(String appSign) {
        this.appSign = appSign;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getLogFolder() {
        return logFolder;
    }

    public void setLogFolder(String logFolder) {
        this.logFolder = logFolder;
    }

    public String getCacheFolder() {
        return cacheFolder;
    }

    public void setCacheFolder(String cacheFolder) {
        this.cacheFolder = cacheFolder;
    }

    public String getDataFolder() {
        return dataFolder;
    }

    public void setDataFolder(String dataFolder) {
        this.dataFolder = dataFolder;
    }

    public boolean isTestEnv() {
        return isTestEnv;
    }

    public void setTestEnv(boolean testEnv) {
        isTestEnv = testEnv;
    }
}
