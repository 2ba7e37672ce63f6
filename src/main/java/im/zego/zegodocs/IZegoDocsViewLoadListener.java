package im.zego.zegodocs;

/**
 * Description: 文档加载结果回调 .
 * <p>
 */
public interface IZegoDocsViewLoadListener {

    /**
     * @param errorCode 错误码，0 为成功
     */
    void onLoadFile(int errorCode);
}
