package www.yishanxiang.ui.im.entity;

/**
 * 聊天类型枚举
 */
public enum ChatType {
    /**
     * 单聊
     */
    CHAT,
    /**
     * 群聊
     */
    GROUPCHAT

}
