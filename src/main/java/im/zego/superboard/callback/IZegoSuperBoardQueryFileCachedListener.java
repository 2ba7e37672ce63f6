package im.zego.superboard.callback;

/**
 * Description: 查询文件缓存结果回调 .
 * <p>
 */
public interface IZegoSuperBoardQueryFileCachedListener {

    /**
     * @param errorCode 错误码，0 为成功
     * @param isCached  文件是否已缓存
     */
    void onQueryCached(int errorCode, boolean isCached);
}
