/*
 * Reports the error code of a request to cancel caching.
 */
package im.zego.zegodocs;

/**
 * Description: 取消缓存结果回调 .
 * <p>
 */
public interface IZegoDocsViewCancelCacheListener {

    void onCancelCache(int errorCode);
}
