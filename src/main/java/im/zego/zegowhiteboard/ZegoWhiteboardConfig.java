/*
 * Carries the log and cache folder paths that ZegoWhiteboardManagerImpl reads during init. Both
 * start empty, and an empty or blank value makes init use a folder under the app's external files
 * directory instead.
 */
package im.zego.zegowhiteboard;

/**
 * Description: 白板初始化配置，需在 init() 之前设置 .
 * <p>
 */
public class ZegoWhiteboardConfig {

    /**
     * 日志目录，为空时使用应用外部文件目录下的 zegologs
     */
    private String logPath = "";

    /**
     * 缓存目录，为空时使用应用外部文件目录下的 zegowhiteboard/cache
     */
    private String cacheFolder = "";

    public String getLogPath() {
        return logPath;
    }

    public void setLogPath(String logPath) {
        this.logPath = logPath;
    }

    public String getCacheFolder() {
        return cacheFolder;
    }

    public void setCacheFolder(String cacheFolder) {
        this.cacheFolder = cacheFolder;
    }
}
