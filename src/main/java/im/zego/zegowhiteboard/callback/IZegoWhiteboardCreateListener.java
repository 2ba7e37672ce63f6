package im.zego.zegowhiteboard.callback;

import androidx.annotation.Nullable;

import im.zego.zegowhiteboard.ZegoWhiteboardView;

/**
 * Description: 创建白板结果回调 .
 * <p>
 */
public interface IZegoWhiteboardCreateListener {

    /**
     * @param errorCode      错误码，0 为成功
     * @param whiteboardView 创建的白板视图，失败时为 null
     */
    void onCreate(int errorCode, @Nullable ZegoWhiteboardView whiteboardView);
}
