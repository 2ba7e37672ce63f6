// Stand-in for the ZEGO docs core (im.zego.zegodocs.sdk, shipped inside the ZegoDocsView SDK with a native core that fetches converted documents from ZEGO's servers; not served by Maven Central): only the members this app calls.
package im.zego.zegodocs.sdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import im.zego.zegodocs.IZegoDocsViewListener;
import im.zego.zegodocs.IZegoDocsViewSetTokenListener;
import im.zego.zegodocs.ZegoDocsViewCustomH5Config;
import im.zego.zegodocs.sdk.model.ZegoDocsConvertInfo;
import im.zego.zegodocs.sdk.model.ZegoDocsPageReply;
import im.zego.zegodocs.sdk.model.ZegoDocsSubFile;
import im.zego.zegodocs.sdk.model.ZegoProgress;

/**
 * The docs core's entry point. The native core keeps credentials and folders, and loads, caches,
 * uploads and converts documents through ZEGO's servers. This stand-in keeps credentials, folders
 * and settings in memory; as no server can be reached, every request that needs one reports
 * ERROR_NETWORK through its callback. Requests return a sequence number (greater than 0) at once
 * and report on the main thread, as the core does.
 */
public final class ZegoDocsSDK {

    private static final String TAG = "ZegoDocsSDK";

    /** The core's code for a repeated init. */
    private static final int ERROR_REPEATED_INIT = -122;
    /** The core's code for a folder that cannot be created. */
    private static final int ERROR_FOLDER_CREATE = -124;
    /** The core's code for a request that could not reach the server. */
    private static final int ERROR_NETWORK = -102;

    private static final ZegoDocsSDK INSTANCE = new ZegoDocsSDK();
    private static final Logger LOGGER = new Logger();

    public interface InitCallback {
        void onInit(int seq, int errorCode);
    }

    public interface ResultCallback {
        void onResult(int seq, int errorCode);
    }

    public interface ProgressCallback {
        void onProgress(int seq, int errorCode, ZegoProgress progress);
    }

    public interface UploadProgressCallback {
        void onProgress(int seq, int errorCode, String fileId, ZegoProgress progress);
    }

    public interface ConvertCallback {
        void onConvert(int seq, int errorCode, ZegoDocsConvertInfo info);
    }

    public interface QueryCachedCallback {
        void onQueryCached(int seq, int errorCode, boolean isCached);
    }

    public interface LoadCallback {
        void onLoad(int seq, int errorCode, int docType, String fileName, ZegoDocsSubFile[] subFiles);
    }

    public interface PageImageCallback {
        void onPageImage(int seq, int errorCode, int status, int source, ZegoDocsPageReply reply, Object userData);
    }

    /**
     * The core's log: levels 1 info, 2 debug, 3 warning, 4 error; here written to the Android log.
     */
    public static final class Logger {
        public void log(int level, String content) {
            switch (level) {
                case 4:
                    Log.e(TAG, content);
                    break;
                case 3:
                    Log.w(TAG, content);
                    break;
                case 2:
                    Log.d(TAG, content);
                    break;
                default:
                    Log.i(TAG, content);
                    break;
            }
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> customizedConfig = new HashMap<>();
    private final Map<String, List<IZegoDocsViewListener>> docsViewListeners = new HashMap<>();

    private int nextSeq = 1;
    private boolean initialized;
    private String logFolder;
    private String cacheFolder;
    private ZegoSize splitSize = new ZegoSize(0, 0);

    private ZegoDocsSDK() {
    }

    public static ZegoDocsSDK getInstance() {
        return INSTANCE;
    }

    public static Logger getLogger() {
        return LOGGER;
    }

    public void logSystemInfo(String info) {
        LOGGER.log(1, info);
    }

    /**
     * Returns 0 when the folder exists or was created.
     */
    public int setLogFolder(String folder, int logLevel) {
        if (!makeFolder(folder)) {
            return ERROR_FOLDER_CREATE;
        }
        logFolder = folder;
        return 0;
    }

    /**
     * Returns 0 when the folder exists or was created.
     */
    public int setCacheFolder(String folder) {
        if (!makeFolder(folder)) {
            return ERROR_FOLDER_CREATE;
        }
        cacheFolder = folder;
        return 0;
    }

    public void setTestEnv(boolean testEnv) {
    }

    public int initWithRoomkitToken(String roomkitToken, String dataFolder, InitCallback callback) {
        return init(dataFolder, callback);
    }

    public int initWithToken(long appID, String token, String userID, String dataFolder, InitCallback callback) {
        return init(dataFolder, callback);
    }

    public int initWithAppSign(long appID, byte[] appSign, String dataFolder, InitCallback callback) {
        return init(dataFolder, callback);
    }

    /**
     * Credentials are only checked by the server, so init succeeds once the data folder can be
     * used; a second init is reported as repeated.
     */
    private synchronized int init(String dataFolder, final InitCallback callback) {
        final int seq = nextSeq++;
        final int error;
        if (initialized) {
            error = ERROR_REPEATED_INIT;
        } else if (!makeFolder(dataFolder)) {
            error = ERROR_FOLDER_CREATE;
        } else {
            initialized = true;
            error = 0;
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onInit(seq, error);
            }
        });
        return seq;
    }

    public synchronized void uninit() {
        initialized = false;
        docsViewListeners.clear();
    }

    public void renewToken(String token) {
    }

    /**
     * Tokens never expire here, so the listener is not called.
     */
    public void setTokenListener(IZegoDocsViewSetTokenListener listener) {
    }

    public synchronized boolean setCustomizedConfig(String key, String value) {
        if (key == null || key.isEmpty()) {
            return false;
        }
        customizedConfig.put(key, value);
        return true;
    }

    public synchronized String getCustomizedConfig(String key) {
        String value = customizedConfig.get(key);
        return value == null ? "" : value;
    }

    @NonNull
    public synchronized ZegoSize getSplitSize() {
        return splitSize;
    }

    public synchronized void setSplitSize(int width, int height) {
        splitSize = new ZegoSize(width, height);
    }

    /**
     * Size limit, in bytes, of resumable page downloads; nothing is downloaded here.
     */
    public long getDocsConfig() {
        return 0;
    }

    public synchronized void addDocsViewListener(String fileID, IZegoDocsViewListener listener) {
        List<IZegoDocsViewListener> listeners = docsViewListeners.get(fileID);
        if (listeners == null) {
            listeners = new ArrayList<>();
            docsViewListeners.put(fileID, listeners);
        }
        listeners.add(listener);
    }

    public synchronized void removeDocsViewListener(String fileID, IZegoDocsViewListener listener) {
        List<IZegoDocsViewListener> listeners = docsViewListeners.get(fileID);
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    public int load(String fileID, String authKey, final LoadCallback callback) {
        final int seq = seq();
        post(new Runnable() {
            @Override
            public void run() {
                callback.onLoad(seq, ERROR_NETWORK, 0, null, null);
            }
        });
        return seq;
    }

    public int loadFile(String fileID, String authKey, LoadCallback callback) {
        return load(fileID, authKey, callback);
    }

    public void unloadFile(String fileID) {
    }

    public int getPageImage(String fileID, int virtualPageNumber, float rate, final Object userData,
                            final PageImageCallback callback) {
        final int seq = seq();
        post(new Runnable() {
            @Override
            public void run() {
                callback.onPageImage(seq, ERROR_NETWORK, 0, 0, null, userData);
            }
        });
        return seq;
    }

    public int cacheFile(String fileID, String authKey, ProgressCallback progress, final ResultCallback result) {
        return fail(result);
    }

    /**
     * Nothing is ever cached here, so there is no task to cancel; that counts as done.
     */
    public void cancelCacheFile(final int seq, final ResultCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(seq, 0);
            }
        });
    }

    public void cancelUploadFile(final int seq, final ResultCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(seq, 0);
            }
        });
    }

    /**
     * Nothing can be fetched, so no file is ever cached.
     */
    public void queryFileCached(String fileID, String authKey, final QueryCachedCallback callback) {
        final int seq = seq();
        post(new Runnable() {
            @Override
            public void run() {
                callback.onQueryCached(seq, 0, false);
            }
        });
    }

    public int uploadFile(String uriString, String fileName, int renderType, String authKey,
                          UploadProgressCallback progress, ConvertCallback convert) {
        return failUpload(progress);
    }

    public int uploadFile(String filePath, int renderType, String authKey,
                          UploadProgressCallback progress, ConvertCallback convert) {
        return failUpload(progress);
    }

    public int uploadH5File(String uriString, String fileName, ZegoDocsViewCustomH5Config config,
                            UploadProgressCallback progress, ConvertCallback convert) {
        return failUpload(progress);
    }

    public int uploadH5File(String filePath, ZegoDocsViewCustomH5Config config,
                            UploadProgressCallback progress, ConvertCallback convert) {
        return failUpload(progress);
    }

    private int fail(final ResultCallback callback) {
        final int seq = seq();
        post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(seq, ERROR_NETWORK);
            }
        });
        return seq;
    }

    private int failUpload(final UploadProgressCallback progress) {
        final int seq = seq();
        post(new Runnable() {
            @Override
            public void run() {
                progress.onProgress(seq, ERROR_NETWORK, null, null);
            }
        });
        return seq;
    }

    private synchronized int seq() {
        return nextSeq++;
    }

    private static boolean makeFolder(String folder) {
        if (folder == null || folder.isEmpty()) {
            return false;
        }
        File dir = new File(folder);
        return dir.isDirectory() || dir.mkdirs();
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
