package www.yishanxiang.ui.im.entity;

/**
 * 发送结果
 */
public enum SendStatus {
    /**
     * 成功
     */
    SUCCESS,
    /**
     * 失败
     */
    FAILD,
    /**
     * 发送中
     */
    SENDING
}
