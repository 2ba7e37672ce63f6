package im.zego.zegodocs;

/**
 * Description: 鉴权 token 即将过期监听 .
 * <p>
 */
public interface IZegoDocsViewSetTokenListener {

    /**
     * @param remainTimeInSecond token 剩余有效秒数
     */
    void onTokenWillExpire(int remainTimeInSecond);
}
