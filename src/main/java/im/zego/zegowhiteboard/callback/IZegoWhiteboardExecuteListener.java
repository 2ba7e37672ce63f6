package im.zego.zegowhiteboard.callback;

/**
 * Description: 白板操作执行结果回调 .
 * <p>
 */
public interface IZegoWhiteboardExecuteListener {

    /**
     * @param errorCode 错误码，0 为成功
     */
    void onExecute(int errorCode);
}
