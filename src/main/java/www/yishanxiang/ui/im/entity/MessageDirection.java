package www.yishanxiang.ui.im.entity;

/**
 * 消息方向
 */
public enum MessageDirection {
    /**
     * 接收
     */
    RECIVER,
    /**
     * 发送
     */
    SEND
}
