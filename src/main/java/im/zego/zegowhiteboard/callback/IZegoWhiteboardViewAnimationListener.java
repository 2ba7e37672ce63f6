package im.zego.zegowhiteboard.callback;

/**
 * Description: 白板动画（H5 讲义动画）监听 .
 * <p>
 */
public interface IZegoWhiteboardViewAnimationListener {

    /**
     * @param animationInfo 远端发来的动画参数
     */
    void onPlayAnimation(String animationInfo);
}
