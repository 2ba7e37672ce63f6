package im.zego.zegowhiteboard.callback;

/**
 * Description: 切换白板结果回调 .
 * <p>
 */
public interface IZegoWhiteboardSwitchListener {

    /**
     * @param errorCode    错误码，0 为成功
     * @param whiteboardID 切换到的白板 ID
     * @param zOrder       切换后的 z 序
     */
    void onSwitch(int errorCode, long whiteboardID, long zOrder);
}
