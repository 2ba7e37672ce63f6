/*
 * A process-wide singleton front for the docs SDK, built when the class loads. Every method
 * forwards to one ZegoDocsViewManagerImpl, so init, token, upload and cache calls all work on its
 * shared state. Upload and cache calls return a seq number, which the matching cancel method takes
 * to name the task. Results of init, upload, cache, cancel and query arrive through the listeners
 * passed in, not through return values.
 */
package im.zego.zegodocs;

import android.app.Application;
import android.net.Uri;

/**
 * Description: 文档 SDK 管理类，文档功能的入口；参数检查与结果转换由 ZegoDocsViewManagerImpl 完成 .
 * <p>
 */
public class ZegoDocsViewManager {

    /**
     * Built in the static initializer, so getInstance never returns null and needs no locking.
     */
    private static final ZegoDocsViewManager instance = new ZegoDocsViewManager();

    /**
     * The only impl, and final, so whatever init sets up is seen by every later call made through
     * this manager.
     */
    private final ZegoDocsViewManagerImpl impl = new ZegoDocsViewManagerImpl();

    /**
     * Private, so getInstance is the only way to reach the shared impl.
     */
    private ZegoDocsViewManager() {
    }

    public static ZegoDocsViewManager getInstance() {
        return instance;
    }

    public String getVersion() {
        return impl.getVersion();
    }

    public void init(Application application, ZegoDocsViewConfig config, IZegoDocsViewInitListener listener) {
        // Init results come back through the listener. IZegoDocsViewInitListener treats 0 as
        // success.
        impl.init(application, config, listener);
    }

    public void uninit() {
        impl.uninit();
    }

    public void renewToken(String token) {
        // Hands a new token to the impl. IZegoDocsViewSetTokenListener gives the seconds left
        // before the current one expires.
        impl.renewToken(token);
    }

    public void setTokenListener(IZegoDocsViewSetTokenListener listener) {
        impl.setTokenListener(listener);
    }

    public boolean setCustomizedConfig(String key, String value) {
        return impl.setCustomizedConfig(key, value);
    }

    public String getCustomizedConfig(String key) {
        return impl.getCustomizedConfig(key);
    }

    public long calculateCacheSize() {
        return impl.calculateCacheSize();
    }

    public void clearCacheFolder() {
        impl.clearCacheFolder();
    }

    /**
     * @return 上传任务的 seq，可用于取消上传
     */
    public int uploadFile(Uri fileUri, int renderType, IZegoDocsViewUploadListener listener) {
        // The returned seq is the value cancelUploadFile takes to cancel this upload. Progress and
        // conversion come through the listener as states 1 and 2.
        return impl.uploadFile(fileUri, renderType, listener);
    }

    public int uploadFile(String filePath, int renderType, IZegoDocsViewUploadListener listener) {
        return impl.uploadFile(filePath, renderType, listener);
    }

    public int uploadH5File(Uri fileUri, ZegoDocsViewCustomH5Config h5Config, IZegoDocsViewUploadListener listener) {
        // Uploads a third-party H5 document. The config's thumbnail list may be null, but if it is
        // set it must hold one entry per page.
        return impl.uploadH5File(fileUri, h5Config, listener);
    }

    public int uploadH5File(String filePath, ZegoDocsViewCustomH5Config h5Config, IZegoDocsViewUploadListener listener) {
        return impl.uploadH5File(filePath, h5Config, listener);
    }

    public void cancelUploadFile(int seq, IZegoDocsViewCancelUploadListener listener) {
        impl.cancelUploadFile(seq, listener);
    }

    /**
     * @return 缓存任务的 seq，可用于取消缓存
     */
    public int cacheFile(String fileID, IZegoDocsViewCacheListener listener) {
        // The returned seq is the value cancelCacheFile expects for this task. Progress comes
        // through the listener's info map.
        return impl.cacheFile(fileID, listener);
    }

    public void cancelCacheFile(int seq, IZegoDocsViewCancelCacheListener listener) {
        impl.cancelCacheFile(seq, listener);
    }

    public void queryFileCached(String fileID, IZegoDocsViewQueryCachedListener listener) {
        // Answers through the listener and returns nothing, even when the file is already cached.
        impl.queryFileCached(fileID, listener);
    }
}
