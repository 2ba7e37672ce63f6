package im.zego.zegowhiteboard.callback;

/**
 * Description: 白板初始化结果回调 .
 * <p>
 */
public interface IZegoWhiteboardInitListener {

    /**
     * @param errorCode 错误码，0 为成功
     */
    void onInit(int errorCode);
}
