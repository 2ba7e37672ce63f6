/*
 * Reports whether a file is cached, plus the query's error code.
 */
package im.zego.zegodocs;

/**
 * Description: 查询文件缓存结果回调 .
 * <p>
 */
public interface IZegoDocsViewQueryCachedListener {

    void onQueryCached(int errorCode, boolean isCached);
}
