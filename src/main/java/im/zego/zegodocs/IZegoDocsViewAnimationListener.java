package im.zego.zegodocs;

/**
 * Description: 动态 PPT 动画监听 .
 * <p>
 */
public interface IZegoDocsViewAnimationListener {

    /**
     * @param animationInfo 本端播放的动画参数，需同步给其他端
     */
    void onPlayAnimation(String animationInfo);
}
