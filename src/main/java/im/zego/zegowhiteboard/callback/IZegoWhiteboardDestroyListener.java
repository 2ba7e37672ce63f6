package im.zego.zegowhiteboard.callback;

/**
 * Description: 销毁白板结果回调 .
 * <p>
 */
public interface IZegoWhiteboardDestroyListener {

    /**
     * @param errorCode    错误码，0 为成功
     * @param whiteboardID 被销毁的白板 ID
     */
    void onDestroy(int errorCode, long whiteboardID);
}
