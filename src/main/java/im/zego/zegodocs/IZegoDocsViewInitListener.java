package im.zego.zegodocs;

/**
 * Description: 文档 SDK 初始化结果回调 .
 * <p>
 */
public interface IZegoDocsViewInitListener {

    /**
     * @param errorCode 错误码，0 为成功
     */
    void onInit(int errorCode);
}
