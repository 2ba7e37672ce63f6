package im.zego.zegowhiteboard.callback;

/**
 * Description: 添加图片结果回调 .
 * <p>
 */
public interface IZegoWhiteboardAddImageListener {

    /**
     * @param errorCode 错误码，0 为成功
     */
    void onAddImage(int errorCode);
}
