package im.zego.zegodocs;

/**
 * Description: 动态 PPT 步数变化监听 .
 * <p>
 */
public interface IZegoDocsViewCurrentStepChangeListener {

    /**
     * 本端点击文档导致步数变化
     */
    void onStepChangeForClick();

    /**
     * 步数变化
     */
    default void onChanged() {
    }
}
