package im.zego.zegowhiteboard.callback;

/**
 * Description: 白板滚动监听 .
 * <p>
 */
public interface IZegoWhiteboardViewScrollListener {

    /**
     * @param horizontalPercent 水平滚动百分比
     * @param verticalPercent   垂直滚动百分比
     */
    void onScroll(float horizontalPercent, float verticalPercent);
}
