package im.zego.zegodocs;

/**
 * Description: 文档视图事件监听 .
 * <p>
 */
public interface IZegoDocsViewListener {

    /**
     * @param errorCode 错误码
     */
    void onError(int errorCode);

    /**
     * @param isEnd 是否滚动到底部
     */
    default void onScroll(boolean isEnd) {
    }
}
