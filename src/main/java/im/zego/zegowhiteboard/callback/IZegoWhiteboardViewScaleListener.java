package im.zego.zegowhiteboard.callback;

/**
 * Description: 白板缩放监听 .
 * <p>
 */
public interface IZegoWhiteboardViewScaleListener {

    /**
     * @param scaleFactor  缩放比例
     * @param scaleOffsetX 水平偏移
     * @param scaleOffsetY 垂直偏移
     */
    void onScaleChanged(float scaleFactor, float scaleOffsetX, float scaleOffsetY);
}
