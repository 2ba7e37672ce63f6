package im.zego.zegodocs;

import java.util.HashMap;

/**
 * Description: 文件缓存监听 .
 * <p>
 */
public interface IZegoDocsViewCacheListener {

    /**
     * @param state     1 缓存中，2 缓存完成
     * @param errorCode 错误码，0 为成功
     * @param infoMap   request_seq、cache_percent 等信息
     */
    void onCache(int state, int errorCode, HashMap<String, Object> infoMap);
}
