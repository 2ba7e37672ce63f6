/*
 * Keeps static slots for the open chat's ChatConfig and CusChatInfo, shared across the whole
 * process. The getters never return null: both slots start as new objects, and the setters replace
 * a null argument with a fresh default.
 */
package www.yishanxiang.ui.im.config;

/**
 * Holds the settings of the chat that is open: the ChatConfig of the own chat views and the
 * CusChatInfo of the TUIKit class chat.
 */
public class ChatConfigManager {

    /**
     * Static, so these settings outlast any single chat until the next set call replaces them.
     */
    private static ChatConfig config = new ChatConfig();
    private static CusChatInfo cusChatInfo = new CusChatInfo();

    public static ChatConfig getConfig() {
        return config;
    }

    public static void setConfig(ChatConfig chatConfig) {
        config = chatConfig != null ? chatConfig : new ChatConfig();
    }

    public static CusChatInfo getCusConfig() {
        return cusChatInfo;
    }

    public static void setCusChatInfo(CusChatInfo info) {
        cusChatInfo = info != null ? info : new CusChatInfo();
    }
}
