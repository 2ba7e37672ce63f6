package im.zego.zegodocs;

/**
 * Description: 文档滚动、翻页完成回调 .
 * <p>
 */
public interface IZegoDocsViewScrollCompleteListener {

    /**
     * @param result 是否成功
     */
    void onScrollComplete(boolean result);
}
