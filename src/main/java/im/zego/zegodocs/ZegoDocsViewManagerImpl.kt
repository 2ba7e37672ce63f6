/*
 * Wraps the SDK object from ZegoDocsSDK.getInstance() in a manager that checks caller arguments,
 * resolves storage folders and turns SDK callbacks into listener calls that carry public error
 * codes. init stores the Application and config, writes the resolved log, cache and data folders
 * back into the config and hands them to the SDK. It then starts one of three init paths, whose
 * outcome arrives later through a companion notifier. Upload and cache calls return the SDK's
 * immediate code, and progress and completion arrive through companion notifiers that share one
 * results map per request. calculateCacheSize and clearCacheFolder read the cache folder from the
 * stored config, so init must have run first.
 */
package im.zego.zegodocs

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.annotation.Keep
import androidx.documentfile.provider.DocumentFile
import im.zego.zegodocs.sdk.ErrorCodeMap
import im.zego.zegodocs.sdk.ZegoDocsSDK
import im.zego.zegodocs.sdk.log.DocsLog
import im.zego.zegodocs.sdk.model.ZegoDocsConvertInfo
import im.zego.zegodocs.sdk.model.ZegoProgress
import java.io.File
import java.util.HashMap

/**
 * Each instance keeps its own application and config, but every call is forwarded to the object
 * returned by ZegoDocsSDK.getInstance(). init must run before the cache-size and cache-clearing
 * methods are used.
 */
class ZegoDocsViewManagerImpl {

    // SDK版本号
    val version: String
        get() = sdkVersion


    /**
     * The companion holds the pure callback translators. They take the manager, listener and
     * results map as arguments instead of reading instance state, so the lambdas passed to the SDK
     * capture only what each request needs.
     */
    @Keep
    companion object {
        private const val sdkVersion = "2.3.0.260"

        /**
         * 标记SDK的版本属性
         */
        const val isFinalReleaseVersion = true

        /**
         * sdk初始化回调
         */
        private fun notifyInitRoomkit(manager: ZegoDocsViewManagerImpl, listener: IZegoDocsViewInitListener, seq: Int, errorCode: Int) {
            // The three init notifiers map codes the same way. -122 is logged and reported as 0.
            // -124 skips ErrorCodeMap and reports 2030013. Any other nonzero code is mapped and
            // logged. Example: errorCode -122 becomes 0, so onInit receives
            // ErrorCodeMap.toPublicCode(0). The seq argument is not used.
            var errorCode = errorCode
            if (errorCode == -122) {
                // 多次重复调用
                errorCode = 0
                DocsLog.logMessage(manager.logTag, "Please avoid call init() repeated")
            }
            // The mapped code is computed before the -124 test, so for -124 it is overwritten on
            // the next line rather than passed on.
            var code = ErrorCodeMap.toPublicCode(errorCode)
            if (errorCode == -124) {
                code = 2030013
                DocsLog.logMessage(manager.logTag, "init() call failed, invalid parameter: create dataFolder failed")
            } else if (errorCode != 0) {
                DocsLog.logMessage(manager.logTag, "init() call failed:$code")
            }

            // onInit is reached once per SDK callback. This is the only place where a successful
            // init is reported to the caller.
            listener.onInit(code)
        }

        /***
         * token 回调
         */
        private fun notifyInitToken(manager: ZegoDocsViewManagerImpl, listener: IZegoDocsViewInitListener, seq: Int, errorCode: Int) {
            // Same mapping as notifyInitRoomkit, used for the appID-plus-token init path.
            var errorCode = errorCode
            if (errorCode == -122) {
                // 多次重复调用
                errorCode = 0
                DocsLog.logMessage(manager.logTag, "Please avoid call init() repeated")
            }
            var code = ErrorCodeMap.toPublicCode(errorCode)
            if (errorCode == -124) {
                code = 2030013
                DocsLog.logMessage(manager.logTag, "init() call failed, invalid parameter: create dataFolder failed")
            } else if (errorCode != 0) {
                DocsLog.logMessage(manager.logTag, "init() call failed:$code")
            }

            listener.onInit(code)
        }

        /**
         * appsign回调
         */
        private fun notifyInitAppSign(manager: ZegoDocsViewManagerImpl, listener: IZegoDocsViewInitListener, seq: Int, errorCode: Int) {
            // Same mapping as notifyInitRoomkit, used for the appID-plus-appSign init path.
            var errorCode = errorCode
            if (errorCode == -122) {
                // 多次重复调用
                errorCode = 0
                DocsLog.logMessage(manager.logTag, "Please avoid call init() repeated")
            }
            var code = ErrorCodeMap.toPublicCode(errorCode)
            if (errorCode == -124) {
                code = 2030013
                DocsLog.logMessage(manager.logTag, "init() call failed, invalid parameter: create dataFolder failed")
            } else if (errorCode != 0) {
                DocsLog.logMessage(manager.logTag, "init() call failed:$code")
            }

            listener.onInit(code)
        }

        /**
         * 文件缓存回调
         */
        private fun notifyCacheResult(results: HashMap<String, Any>, listener: IZegoDocsViewCacheListener, seq: Int, errorCode: Int) {
            // The map is shared with notifyCacheProgress for the same request. Clearing it drops
            // cache_percent, so the final report carries only request_seq.
            results.clear()
            results["request_seq"] = seq
            var code = 0
            if (errorCode != 0) {
                DocsLog.logError("KEY_ERROR", "cacheFile()", 456, "", "cache error:$errorCode")
                code = ErrorCodeMap.toPublicCode(errorCode)
            }

            // State 2 is the completion report. code is 0 on success, otherwise the mapped SDK
            // error.
            listener.onCache(2, code, results)
        }

        /**
         * 文件缓存进度回调
         */
        private fun notifyCacheProgress(results: HashMap<String, Any>, listener: IZegoDocsViewCacheListener,seq: Int, errorCode: Int, progressPercent: ZegoProgress?) {
            // Three outcomes. An SDK error gives the mapped code with no percent. A null progress
            // gives 2000001 with no percent. Otherwise code is 0 and cache_percent is set from
            // progressPercent.percent.
            results.clear()
            results["request_seq"] = seq
            var code = 0
            if (errorCode != 0) {
                DocsLog.logError("KEY_ERROR", "cacheFile()", 439, "", "caching error:$errorCode")
                code = ErrorCodeMap.toPublicCode(errorCode)
            } else if (progressPercent == null) {
                code = 2000001
                DocsLog.logWarning("KEY_ERROR", "cacheFile()", 443, "", "caching error:progress null")
            } else {
                results["cache_percent"] = progressPercent.percent
            }

            // State 1 is used for every progress report in this class. The listener gets the same
            // map instance each time, and the next callback clears it, so values must be read or
            // copied during the call.
            listener.onCache(1, code, results)
        }

        /**
         * 上传文件 进度回调
         *
         */
        private fun notifyUploadProgress(results: HashMap<String, Any>, listener: IZegoDocsViewUploadListener, seq: Int, errorCode: Int, fileId: String?, progressPercent: ZegoProgress?) {
            // Same three outcomes as notifyCacheProgress, but the percent is stored under
            // upload_percent.
            results.clear()
            results["request_seq"] = seq
            var code = 0
            if (errorCode != 0) {
                DocsLog.logError("KEY_ERROR", "uploadFileInner()", 392, "", "upload seq:$seq error:$errorCode")
                code = ErrorCodeMap.toPublicCode(errorCode)
            } else if (progressPercent == null) {
                code = 2000001
                DocsLog.logWarning("KEY_ERROR", "uploadFileInner()", 396, "", "upload seq:$seq error:progress null")
            } else {
                results["upload_percent"] = progressPercent.percent
            }

            listener.onUpload(1, code, results)
        }

        /**
         * 上传文件 转换回调
         *
         */
        private fun notifyUploadConvert(results: HashMap<String, Any>,
                                        listener: IZegoDocsViewUploadListener,
                                        seq: Int,
                                        errorCode: Int,
                                        infoModel: ZegoDocsConvertInfo?) {
            // There are five outcomes. An SDK error gives the mapped code. A null infoModel
            // reports 2000001 and returns. Status 16 gives code 0 plus upload_fileid. Statuses 8,
            // 4, 2 and 1 are only logged. Any other status is mapped through toPublicCode.
            results.clear()
            results["request_seq"] = seq
            var code = 0
            if (errorCode != 0) {
                DocsLog.logError("KEY_ERROR", "uploadFileInner()", 413, "", "convert seq:$seq error:$errorCode")
                code = ErrorCodeMap.toPublicCode(errorCode)
            } else if (infoModel == null) {
                code = 2000001
                DocsLog.logWarning("KEY_ERROR", "uploadFileInner()", 417, "", "convert seq:$seq error:infoModel == null")
                // This early return keeps the trailing onUpload call from firing a second time for
                // the same callback.
                listener.onUpload(2, code, results)
                return
            } else if (infoModel.fileStatus == 16) {
                val fileId = infoModel.fileId
                // A null fileId is stored as an empty string, so upload_fileid always holds a
                // String for this status.
                results["upload_fileid"] = fileId ?: ""
            } else if (infoModel.fileStatus == 8 ||
                infoModel.fileStatus == 4 ||
                infoModel.fileStatus == 2 ||
                infoModel.fileStatus == 1) {
                DocsLog.logWarning("KEY_ERROR",
                    "uploadFileInner()",
                    429,
                    "",
                    "seq:" + seq + " errorCode:" + errorCode + " convertStatus:" + infoModel.fileStatus)
                // For these four statuses nothing reaches the listener from this callback, and
                // results keeps only request_seq.
                return
            } else {
                DocsLog.logWarning("KEY_ERROR",
                    "uploadFileInner()",
                    432,
                    "",
                    "seq:" + seq + " errorCode:" + errorCode + " convertStatus:" + infoModel.fileStatus)
                // The status value itself is passed to toPublicCode, with 2000001 as the second
                // argument. Example: status 32 takes this branch and is reported with onUpload(2,
                // mapped, results).
                code = ErrorCodeMap.toPublicCode(infoModel.fileStatus, 2000001)
            }

            listener.onUpload(2, code, results)
        }

        /**
         * Same outcomes as notifyUploadProgress, used by the H5 upload path. Only the logged
         * method names differ.
         */
        private fun notifyUploadH5Progress(results: HashMap<String, Any>,
                                           listener: IZegoDocsViewUploadListener,
                                           seq: Int,
                                           errorCode: Int,
                                           fileId: String?,
                                           progressPercent: ZegoProgress?) {
            results.clear()
            results["request_seq"] = seq
            var code = 0
            if (errorCode != 0) {
                DocsLog.logError("KEY_ERROR", "uploadFile()", 266, "", "upload error:$errorCode")
                code = ErrorCodeMap.toPublicCode(errorCode)
            } else if (progressPercent == null) {
                code = 2000001
                DocsLog.logWarning("KEY_ERROR", "uploadFile()", 270, "", "upload error:progress null")
            } else {
                results["upload_percent"] = progressPercent.percent
            }

            listener.onUpload(1, code, results)
        }

        /**
         * Same branch structure as notifyUploadConvert: error, null info, status 16, statuses
         * 8/4/2/1 logged only, and any other status mapped with 2000001 as the second argument.
         */
        private fun notifyUploadH5Convert(results: HashMap<String, Any>,
                                          listener: IZegoDocsViewUploadListener,
                                          seq: Int,
                                          errorCode: Int,
                                          infoModel: ZegoDocsConvertInfo?) {
            results.clear()
            results["request_seq"] = seq
            var code = 0
            if (errorCode != 0) {
                DocsLog.logError("KEY_ERROR", "uploadFile()", 286, "", "convert error:$errorCode")
                code = ErrorCodeMap.toPublicCode(errorCode)
            } else if (infoModel == null) {
                code = 2000001
                DocsLog.logWarning("KEY_ERROR", "uploadFile()", 290, "", "convert error:infoModel == null")
                listener.onUpload(2, code, results)
                return
            } else if (infoModel.fileStatus == 16) {
                val fileId = infoModel.fileId
                // As in the plain upload path, a null fileId becomes an empty string.
                results["upload_fileid"] = fileId ?: ""
            } else if (infoModel.fileStatus == 8 ||
                infoModel.fileStatus == 4 ||
                infoModel.fileStatus == 2 ||
                infoModel.fileStatus == 1) {
                DocsLog.logWarning("KEY_ERROR",
                    "uploadFile()",
                    301,
                    "",
                    "errorCode:" + errorCode + " convertStatus:" + infoModel.fileStatus)
                // No onUpload is sent for these statuses, so the caller sees no completion from
                // this callback.
                return
            } else {
                DocsLog.logWarning("KEY_ERROR",
                    "uploadFile()",
                    304,
                    "",
                    "errorCode:" + errorCode + " convertStatus:" + infoModel.fileStatus)
                // Any unlisted status is turned into a failure code via toPublicCode.
                code = ErrorCodeMap.toPublicCode(infoModel.fileStatus, 2000001)
            }

            listener.onUpload(2, code, results)
        }

        /**
         * After treating -2 as 0, the code goes through ErrorCodeMap like any other result. seq is
         * not used.
         */
        private fun notifyCancelCache(listener: IZegoDocsViewCancelCacheListener?, seq: Int, errorCode: Int) {
            var errorCode = errorCode
            if (errorCode == -2) {
                // 错误码-2按成功处理
                errorCode = 0
            }

            // The listener is nullable here, so cancelCacheFile may pass null and the outcome is
            // then not reported.
            listener?.onCancelCache(ErrorCodeMap.toPublicCode(errorCode))
        }

        /**
         * Mirrors notifyCancelCache for upload tasks: -2 counts as success and a null listener
         * receives nothing.
         */
        private fun notifyCancelUpload(listener: IZegoDocsViewCancelUploadListener?,
                                       seq: Int,
                                       errorCode: Int) {
            var errorCode = errorCode
            if (errorCode == -2) {
                // 错误码-2按成功处理
                errorCode = 0
            }

            listener?.onCancelUpload(ErrorCodeMap.toPublicCode(errorCode))
        }

        private fun notifyQueryCached(listener: IZegoDocsViewQueryCachedListener, seq: Int, errorCode: Int, isCached: Boolean) {
            // isCached is forwarded unchanged even when errorCode is nonzero. The caller should
            // check the code before trusting the flag.
            listener.onQueryCached(ErrorCodeMap.toPublicCode(errorCode), isCached)
        }

    }

    /**
     * Describes the upload source in one of two forms. When isUri is true, uriString and fileName
     * are used. When it is false, filePath is used. The inner upload methods validate only the
     * fields of the chosen form.
     */
    data class UploadFileConfig(
        var isUri: Boolean = false,
        var filePath: String? = null,
        var uriString: String? = null,
        var fileName: String? = null)

    /**
     * Set by init and read by getFileNameFromUri. While it is null, Uri uploads resolve no file
     * name and fail with 2000002.
     */
    private var application: Application? = null
    /**
     * Set by init even when it fails validation. On success its three folder fields hold the
     * resolved paths.
     */
    private var config: ZegoDocsViewConfig? = null

    // LOG TAG
    private val logTag = "ZegoDocsViewManager"

    /**
     * Fetched once at construction; every public method forwards to this object.
     */
    private val sdk: ZegoDocsSDK

    init {
        // Assigned in the init block, so the val is ready before any method runs.
        sdk = ZegoDocsSDK.getInstance()
    }

    /**
     * 获取SDK设备信息
     */
    private fun buildDeviceInfo(): String {
        // Builds a single comma-separated line of device fields, which init appends to the system
        // info passed to sdk.logSystemInfo.
        val stringBuilder = StringBuilder()
        stringBuilder.append(" brand : " + Build.BRAND + ",")
        val version = Build.VERSION.SDK_INT
        stringBuilder.append(" android version: $version,")
        // Build.VERSION.BASE_OS exists from API 23. The strict > test means API 23 itself omits it
        // and only 24 and later include it.
        if (version > Build.VERSION_CODES.M) {
            stringBuilder.append(" Base OS: " + Build.VERSION.BASE_OS + ",")
        }
        stringBuilder.append(" manufacturer : " + Build.MANUFACTURER + ",")
        stringBuilder.append(" model : " + Build.MODEL + ",")
        stringBuilder.append(" product : " + Build.PRODUCT + ",")
        stringBuilder.append(" device : " + Build.DEVICE + ",")
        stringBuilder.append(" board : " + Build.BOARD + ",")

        // Every supported ABI is appended, space-separated, for example "support abi: arm64-v8a
        // support abi: armeabi-v7a ".
        for (abi in Build.SUPPORTED_ABIS) {
            stringBuilder.append("support abi: $abi ")
        }
        stringBuilder.append(" unknown : unknown,")
        return stringBuilder.toString()
    }

    private fun resolveFolder(application: Application?, folderInConfig: String?, append: String): String? {
        // A non-empty folder from the config is used as given. Otherwise the app's external files
        // directory plus the suffix is used, for example "<ext>/zegodocs/cache". The result is
        // null if there is no application or getExternalFilesDir returns null.
        if (!folderInConfig.isNullOrEmpty()) {
            return folderInConfig
        }
        if (application == null) {
            return null
        }
        return application.getExternalFilesDir(null)?.let { it.absolutePath + append }
    }

    /**
     * 初始化SDK
     *
     * @param application   the application instance, eg: application
     * @param config        the sdk config
     * @param listener      ZegoDocsViewInitListener callback listener
     */
    fun init(application: Application?, config: ZegoDocsViewConfig?, listener: IZegoDocsViewInitListener?) {
        // Passing a null roomkitToken selects the appID path, which then requires either a token
        // or an appSign in the config.
        init(application, config, null, listener)
    }

    fun init(application: Application?, config: ZegoDocsViewConfig?, roomkitToken: String?, listener: IZegoDocsViewInitListener?) {
        // Both fields are replaced before any validation, so a failed init still overwrites the
        // previously stored application and config.
        this.application = application
        this.config = config

        // 初始化记录SDK版本号&sdk系统信息
        sdk.logSystemInfo(("SDK Version: $version" + ", System info: " + Build.BRAND + " " + Build.VERSION.SDK_INT) + " \n " + buildDeviceInfo())

        // The roomkit token is logged only as "***" or null, never in clear text.
        DocsLog.logApi("KEY_MANAGER", "init()", 65, "", "roomkitToken = ${if (roomkitToken == null) null else "***"}, externalFilesDir:${application?.getExternalFilesDir(null)},cacheFolder = ${config?.getCacheFolder()},logFolder:${config?.getLogFolder()},dataFolder:${config?.getDataFolder()},listener = $listener")

        // A null listener leaves nobody to notify, so init only logs and returns.
        if (listener == null) {
            DocsLog.logMessage(logTag, "init() call failed, invalid parameter: listener")
            return
        }

        // A missing application is only a warning. init can still succeed if the config supplies
        // all three folders explicitly.
        if (application == null) {
            DocsLog.logMessage(logTag, "init() call warning, invalid parameter: application")
        }

        // Every later step reads the config, so a null config is reported as 2000002 right away.
        if (config == null) {
            DocsLog.logMessage(logTag, "init() call failed, invalid parameter: config")
            listener.onInit(2000002)
            return
        }

        // Without a roomkit token, init needs a nonzero appID and at least one of appSign or
        // token. With one, only its emptiness is checked here, and appID and appSign are not
        // required.
        if (roomkitToken == null) {
            if (config.getAppID() == 0L) {
                DocsLog.logMessage(logTag, "init() call failed, invalid parameter: appID in config")
                listener.onInit(2000002)
                return
            }

            if (config.getAppSign().isNullOrEmpty() && config.getToken().isNullOrEmpty()) {
                DocsLog.logMessage(logTag, "init() call failed, token is invalid")
                listener.onInit(2030020)
                return
            }
        } else {
            if (roomkitToken.isEmpty()) {
                DocsLog.logMessage(logTag, "init() call failed, invalid parameter: roomkitToken is empty")
                listener.onInit(2000002)
                return
            }
        }

        // 本地日志创建
        val checkedLogFolder = resolveFolder(application, config.getLogFolder(), "${File.separator}zegologs")

        // The log folder is resolved first. If it cannot be resolved, the cache and data folders
        // are never computed.
        if (checkedLogFolder.isNullOrEmpty()) {
            DocsLog.logMessage(logTag, "init() call failed, invalid parameter: logFolder in config")
            listener.onInit(2000002)
            return
        }

        // 缓存文件存储文件夹创建
        val checkedCacheFolder = resolveFolder(application, config.getCacheFolder(), "${File.separator}zegodocs${File.separator}cache")

        // The cache folder follows the same fallback rule, with the suffix zegodocs/cache under
        // the external files directory.
        if (checkedCacheFolder.isNullOrEmpty()) {
            DocsLog.logMessage(logTag, "init() call failed, invalid parameter: cacheFolder in config")
            listener.onInit(2000002)
            return
        }
        // 数据存储文件夹创建
        val checkedDataFolder = resolveFolder(application, config.getDataFolder(), "${File.separator}zegodocs${File.separator}data")

        // The data folder is not checked by the SDK here. It is passed to the init call, where a
        // folder-creation failure (-124) comes back through the notifiers as 2030013.
        if (checkedDataFolder.isNullOrEmpty()) {
            DocsLog.logMessage(logTag, "init() call failed, invalid parameter: dataFolder in config")
            listener.onInit(2000002)
            return
        }

        // 设置本地日志文件目录
        config.setLogFolder(checkedLogFolder)
        // 设置缓存文件夹
        config.setCacheFolder(checkedCacheFolder)
        // 设置数据文件夹
        config.setDataFolder(checkedDataFolder)

        // 调用sdk配置日志路径
        val ret = sdk.setLogFolder(config.getLogFolder(), if (DocsLog.isEnabled()) 3 else 4)
        // setLogFolder gets level 3 when DocsLog is enabled and 4 otherwise. -124 and any other
        // nonzero result both report 2030011, and only the log message differs.
        if (ret != 0) {
            if (ret == -124) {
                DocsLog.logMessage(logTag, "init() call failed, invalid parameter: create logFolder failed")
            } else {
                DocsLog.logMessage(logTag, "init() call failed, invalid parameter: logFolder in config")
            }
            listener.onInit(2030011)
            return
        }
        DocsLog.logApi("KEY_MANAGER", "init()", 95, "", "checkedLogFolder: $checkedLogFolder")
        DocsLog.logApi("KEY_MANAGER", "init()", 96, "", "checkedCacheFolder: $checkedCacheFolder")
        DocsLog.logApi("KEY_MANAGER", "init()", 97, "", "checkedDataFolder: $checkedDataFolder")

        // 调用sdk配置缓存路径
        val ret1 = sdk.setCacheFolder(config.getCacheFolder())
        // Same pattern as the log folder, with 2030012 as the reported failure.
        if (ret1 != 0) {
            if (ret1 == -124) {
                DocsLog.logMessage(logTag, "init() call failed, invalid parameter: create cacheFolder failed")
            } else {
                DocsLog.logMessage(logTag, "init() call failed, invalid parameter: cacheFolder in config")
            }
            listener.onInit(2030012)
            return
        }

        // The environment flag is set before the init call so that the chosen init path sees it.
        sdk.setTestEnv(config.isTestEnv())

        // 调用sdk初始化
        var result = 0

        // Precedence is roomkit token, then token, then appSign. When a config has both a token
        // and an appSign, the token path is used.
        if (!roomkitToken.isNullOrEmpty()) {
            result = sdk.initWithRoomkitToken(roomkitToken,
                config.getDataFolder()) { seq, errorCode -> notifyInitRoomkit(this@ZegoDocsViewManagerImpl, listener, seq, errorCode) }
        } else if (!config.getToken().isNullOrEmpty()) {
            result = sdk.initWithToken(config.getAppID(),
                config.getToken(),
                config.getUserID(),
                config.getDataFolder()) { seq, errorCode -> notifyInitToken(this@ZegoDocsViewManagerImpl, listener, seq, errorCode) }
        } else if (!config.getAppSign().isNullOrEmpty()) {
            // The appSign string is turned into bytes by parseSignKey. The non-null assertion
            // holds because this branch just checked the string.
            val signKey = parseSignKey(config.getAppSign()!!)
            result = sdk.initWithAppSign(config.getAppID(), signKey, config.getDataFolder()) { seq, errorCode -> notifyInitAppSign(this@ZegoDocsViewManagerImpl, listener, seq, errorCode) }
        }

        // A zero return from the SDK init call counts as failure and is reported at once as
        // 2030001. A nonzero return leaves the outcome to the async notifier. The checks above
        // guarantee that one branch runs, so result is not left at its initial 0.
        if (result == 0) {
            DocsLog.logError("KEY_ERROR", "init()", 145, "", "init result = 0")
            DocsLog.logMessage(logTag, "init() call failed")
            listener.onInit(2030001)
        }
    }

    fun renewToken(token: String?) {
        
        // A null or empty token is logged and ignored, and no callback reports the rejection.
        if (token.isNullOrEmpty()) {
            DocsLog.logMessage(logTag, "renewToken() call failed, invalid parameter: token")
            return
        }

        sdk.renewToken(token)
    }

    /**
     * 设置token回调监听器
     */
    fun setTokenListener(listener: IZegoDocsViewSetTokenListener) {
        // The listener goes straight to the SDK, so its callbacks are not translated by this
        // class.
        sdk.setTokenListener(listener)
    }

    /**
     * 反初始化SDK
     */
    fun uninit() {
        DocsLog.logApi("KEY_MANAGER", "uninit()", 119, "", "")
        // Only the SDK is uninitialized. application and config stay stored, so the cache methods
        // still use the last config afterwards.
        sdk.uninit()
    }

    /**
     * 设置SDK配置信息
     * @param key ZegoDocsViewCustomizedConfigKey配置项
     * @param value 要配置的信息
     * @return 设置结果
     * true:设置成功, false:设置失败
     */
    fun setCustomizedConfig(key: String?, value: String?): Boolean {
        DocsLog.logApi("KEY_MANAGER", "setCustomizedConfig()", 101, "", "key = $key, value = $value")
        // The SDK's boolean is returned unchanged. This method does not check the key or value
        // itself.
        return sdk.setCustomizedConfig(key, value)
    }

    /**
     * 获取SDK自定义配置信息
     * @param key ZegoDocsViewCustomizedConfigKey配置项
     * @return 配置信息
     */
    fun getCustomizedConfig(key: String?): String? {
        DocsLog.logApi("KEY_MANAGER", "getCustomizedConfig()", 111, "", "key = $key")
        return sdk.getCustomizedConfig(key)
    }

    /**
     * 计算缓存目录下的所有文档占用总空间大小
     * @return Long 缓存占用的字节数大小
     */
    fun calculateCacheSize(): Long {
        DocsLog.logApi("KEY_MANAGER", "calculateCacheSize()", 128, "", "")
        // config!! throws NullPointerException if init was never called. getFileSizeChecked throws
        // IllegalArgumentException if the cache folder does not exist, for example right after
        // clearCacheFolder.
        val config = config!!
        return getFileSizeChecked(File(config.getCacheFolder()))
    }

    /**
     * 清空缓存目录下的所有文档
     *
     */
    fun clearCacheFolder() {
        DocsLog.logApi("KEY_MANAGER", "clearCacheFolder()", 137, "", "")
        val config = config!!
        // deleteRecursively also removes the cache folder itself. The path is then passed to
        // sdk.setCacheFolder again so the SDK is pointed back at it.
        deleteRecursively(File(config.getCacheFolder()))
        sdk.setCacheFolder(config.getCacheFolder())
    }

    /**
     * 通过fileUri上传文件
     * @param fileUri        上传文件Uri
     * @param renderType    ZegoDocsViewRenderType渲染模式
     * @param listener      上传任务进度监听器
     * @return result 调用方法的函数返回码
     */
    fun uploadFile(fileUri: Uri, renderType: Int, listener: IZegoDocsViewUploadListener?): Int {
        // The URI string carries the source to the SDK, and the display name read through
        // DocumentFile is sent alongside it.
        var uriString = fileUri.toString()
        // This is null when init has not stored an application or the URI cannot be resolved.
        // uploadFileInner then rejects the request with 2000002.
        val fileName = getFileNameFromUri(application, uriString)
        DocsLog.logApi("KEY_MANAGER", "uploadFile()", 354, "", "fileUri = " + fileUri + ", uriString = " + uriString + ", fileName = " + fileName + ", renderType = " + renderType + ", listener = " + listener)
        return uploadFileInner(UploadFileConfig(true, null, uriString, fileName), renderType, listener)
    }

    /**
     * 通过本地路径上传文件
     * @param filePath      上传文件路径
     * @param renderType    ZegoDocsViewRenderType渲染模式
     * @param listener      上传任务进度监听器
     * @return result 调用方法的函数返回码
     */
    fun uploadFile(filePath: String?, renderType: Int, listener: IZegoDocsViewUploadListener?): Int {
        DocsLog.logApi("KEY_MANAGER", "uploadFile()", 359, "", "filePath = $filePath, renderType = $renderType, listener = $listener")
        // The named argument leaves isUri false, so uploadFileInner validates and uses filePath.
        return uploadFileInner(UploadFileConfig(filePath = filePath), renderType, listener)
    }

    /**
     * 通过fileUri上传动态H5文件
     * @param fileUri        上传文件路径
     * @param h5Config      自定义动态H5配置
     * @param listener      上传任务进度监听器
     * @return result 调用方法的函数返回码
     */
    fun uploadH5File(fileUri: Uri, h5Config: ZegoDocsViewCustomH5Config?, listener: IZegoDocsViewUploadListener?): Int {
        val uriString = fileUri.toString()
        val fileName = getFileNameFromUri(application, uriString)
        DocsLog.logApi("KEY_MANAGER", "uploadH5File()", 597, "", "fileUri = " + fileUri + ", uriString = " + uriString + ", fileName = " + fileName + ", h5Config = " + h5Config + ", listener = " + listener)
        // Same URI handling as uploadFile, but routed to the H5 path, which also validates
        // h5Config.
        return uploadH5FileInner(UploadFileConfig(true, null, uriString, fileName), h5Config, listener)
    }

    /**
     * 通过filePath上传动态H5文件
     * @param filePath      上传文件路径
     * @param h5Config      自定义动态H5配置
     * @param listener      上传任务进度监听器
     * @return result 调用方法的函数返回码
     */
    fun uploadH5File(filePath: String?, h5Config: ZegoDocsViewCustomH5Config?, listener: IZegoDocsViewUploadListener?): Int {
        DocsLog.logApi("KEY_MANAGER", "uploadH5File()", 602, "", "filePath = $filePath, h5Config = $h5Config, listener = $listener")
        // Path-based H5 upload. isUri stays false, so only filePath and h5Config are checked.
        return uploadH5FileInner(UploadFileConfig(filePath = filePath), h5Config, listener)
    }

    /**
     * 通过fileID缓存文档
     * @param fileID    文档的fileID
     * @param listener  缓存状态监听器
     * @return result 调用方法的函数返回码
     */
    fun cacheFile(fileID: String?, listener: IZegoDocsViewCacheListener?): Int {
        DocsLog.logApi("KEY_MANAGER", "cacheFile()", 420, fileID, "listener = $listener")
        // The map is created before validation so that a bad fileID can be reported through
        // onCache with an empty map.
        val results = HashMap<String, Any>()
        if (listener == null) {
            DocsLog.logMessage(logTag, "cacheFile() call failed, invalid parameter: listener")
            // With no listener the failure is reported only through the return value.
            return 2000002
        }
        if (fileID.isNullOrEmpty()) {
            DocsLog.logMessage(logTag, "cacheFile() call failed, invalid parameter: fileID")
            listener.onCache(1, 2000002, results)
            return 2000002
        }

        // Both lambdas capture the same results map, so progress and final reports for one request
        // reuse it. The return value is the SDK's immediate code.
        val result = sdk.cacheFile(fileID
            , "", { seq, errorCode, progressPercent -> notifyCacheProgress(results, listener, seq, errorCode, progressPercent) },
            { seq, errorCode -> notifyCacheResult(results, listener, seq, errorCode) })


        return result
    }

    /**
     * 取消正在缓存的文档, 回调 onCancelCache 表示取消缓存文档是否成功
     * @param seq         缓存fileID调用的seq
     * @param listener      取消缓存监听器
     */
    fun cancelCacheFile(seq: Int, listener: IZegoDocsViewCancelCacheListener?) {
        DocsLog.logApi("KEY_MANAGER", "cancelCacheFile()", 473, seq.toString(), "listener = $listener")
        // The lambda's seq parameter shadows the method's seq. The notifier receives whatever seq
        // the SDK passes back.
        sdk.cancelCacheFile(seq) { seq, errorCode -> notifyCancelCache(listener, seq, errorCode) }
    }

    /**
     * 取消文档上传任务
     * @param seq         上传文件调用的seq
     * @param listener      取消上传监听器
     */
    fun cancelUploadFile(seq: Int, listener: IZegoDocsViewCancelUploadListener?) {
        DocsLog.logApi("KEY_MANAGER", "cancelUploadFile()", 407, "", "seq = $seq, listener = $listener")
        // As in cancelCacheFile, the callback's seq comes from the SDK, and the listener may be
        // null.
        sdk.cancelUploadFile(seq) { seq, errorCode -> notifyCancelUpload(listener, seq, errorCode) }
    }

    /**
     * 查询文件是否已缓存
     * @param fileID 文件ID
     * @param listener 查询文件缓存监听器
     */
    fun queryFileCached(fileID: String?, listener: IZegoDocsViewQueryCachedListener?) {
        DocsLog.logApi("KEY_MANAGER", "queryFileCached()", 486, fileID, "listener = $listener")
        // A null listener makes the query a no-op apart from logging.
        if (listener == null) {
            DocsLog.logMessage(logTag, "queryFileCached() call failed, invalid parameter: listener")
            return
        }

        if (fileID.isNullOrEmpty()) {
            DocsLog.logMessage(logTag, "queryFileCached() call failed, invalid parameter: fileID")
            // An empty fileID is answered synchronously with 2000002 and isCached false.
            listener.onQueryCached(2000002, false)
            return
        }

        // The result arrives asynchronously through notifyQueryCached.
        sdk.queryFileCached(fileID, "") { seq, errorCode, isCached -> notifyQueryCached(listener, seq, errorCode, isCached) }
    }

    /**
     * Checks run in order: listener, then the fields of the chosen source form. Every failure
     * after the listener check is reported both through onUpload(1, 2000002) and as the return
     * value.
     */
    private fun uploadFileInner(uploadFileConfig: UploadFileConfig, renderType: Int, listener: IZegoDocsViewUploadListener?): Int {
        DocsLog.logApi("KEY_MANAGER", "uploadFileInner()", 364, "", "uploadFileConfig = $uploadFileConfig, renderType = $renderType, listener = $listener")
        if (listener == null) {
            DocsLog.logMessage(logTag, "uploadFileInner() call failed, invalid parameter: listener")
            return 2000002
        }

        // One map per upload request, shared by its progress and convert callbacks.
        val results = HashMap<String, Any>()

        if (uploadFileConfig.isUri) {
            val uriString = uploadFileConfig.uriString
            // uriString and fileName are both required for URI uploads, and each failure logs the
            // same message.
            if (uriString.isNullOrEmpty()) {
                DocsLog.logMessage(logTag, "uploadFileInner() call failed, invalid parameter: uriString or fileName")
                listener.onUpload(1, 2000002, results)
                return 2000002
            }
            val fileName = uploadFileConfig.fileName
            if (fileName.isNullOrEmpty()) {
                DocsLog.logMessage(logTag, "uploadFileInner() call failed, invalid parameter: uriString or fileName")
                listener.onUpload(1, 2000002, results)
                return 2000002
            }
        } else {
            val filePath = uploadFileConfig.filePath
            if (filePath.isNullOrEmpty()) {
                DocsLog.logMessage(logTag, "uploadFileInner() call failed, invalid parameter: filePath")
                listener.onUpload(1, 2000002, results)
                return 2000002
            }
        }

        val ret: Int

        // The URI form passes both the URI string and the resolved file name. The path form passes
        // only the path.
        if (uploadFileConfig.isUri) {
            ret = sdk.uploadFile(uploadFileConfig.uriString,
                uploadFileConfig.fileName,
                renderType, "",
                { seq, errorCode, fileId, progressPercent -> notifyUploadProgress(results, listener, seq, errorCode, fileId, progressPercent) },
                { seq, errorCode, infoModel -> notifyUploadConvert(results, listener, seq, errorCode, infoModel) })
        } else {
            // filePath was checked non-empty above, so the path form always reaches the SDK with
            // that path.
            ret = sdk.uploadFile(uploadFileConfig.filePath ?: "",
                renderType,
                "",
                { seq, errorCode, fileId, progressPercent -> notifyUploadProgress(results, listener, seq, errorCode, fileId, progressPercent) },
                { seq, errorCode, infoModel -> notifyUploadConvert(results, listener, seq, errorCode, infoModel) })
        }

        // This is the SDK's immediate return code. Progress and conversion results arrive through
        // the notifiers.
        return ret
    }

    /**
     * Uses the same source validation as uploadFileInner, then adds checks on the H5 config before
     * calling the SDK.
     */
    private fun uploadH5FileInner(uploadFileConfig: UploadFileConfig, pH5Config: ZegoDocsViewCustomH5Config?, listener: IZegoDocsViewUploadListener?): Int {
        DocsLog.logApi("KEY_MANAGER", "uploadH5FileInner()", 444, "", "uploadFileConfig = $uploadFileConfig, h5Config = $pH5Config, listener = $listener")

        if (listener == null) {
            DocsLog.logMessage(logTag, "uploadH5FileInner() call failed, invalid parameter: listener")
            return 2000002
        }

        val results = HashMap<String, Any>()

        if (uploadFileConfig.isUri) {
            val uriString = uploadFileConfig.uriString
            if (uriString.isNullOrEmpty()) {
                DocsLog.logMessage(logTag, "uploadH5FileInner() call failed, invalid parameter: uriString or fileName")
                listener.onUpload(1, 2000002, results)
                return 2000002
            }
            val fileName = uploadFileConfig.fileName
            if (fileName.isNullOrEmpty()) {
                DocsLog.logMessage(logTag, "uploadH5FileInner() call failed, invalid parameter: uriString or fileName")
                listener.onUpload(1, 2000002, results)
                return 2000002
            }
        } else {
            val filePath = uploadFileConfig.filePath
            if (filePath.isNullOrEmpty()) {
                DocsLog.logMessage(logTag, "uploadH5FileInner() call failed, invalid parameter: filePath")
                listener.onUpload(1, 2000002, results)
                return 2000002
            }
        }

        // The H5 path requires a config. A null one is reported through onUpload(1) and the return
        // value.
        if (pH5Config == null) {
            DocsLog.logMessage(logTag, "uploadH5File() call failed, invalid parameter: h5Config")
            listener.onUpload(1, 2000002, results)
            return 2000002
        }

        // width, height and pageCount must all be positive. For example, a height of 0 fails with
        // 2000002.
        if (pH5Config.width <= 0 || pH5Config.height <= 0 || pH5Config.pageCount <= 0) {
            DocsLog.logMessage(logTag, "uploadH5File() call failed, invalid parameter: h5Config field error")
            listener.onUpload(1, 2000002, results)
            return 2000002
        }

        // A null or empty thumbnailList is accepted. A non-empty one must have exactly pageCount
        // entries, so 3 thumbnails for pageCount 5 fails.
        if (pH5Config.thumbnailList != null && !pH5Config.thumbnailList.isNullOrEmpty() && pH5Config.thumbnailList.size != pH5Config.pageCount) {
            DocsLog.logMessage(logTag, "uploadH5File() call failed, invalid parameter: h5Config thumbnailList size error")
            listener.onUpload(1, 2000002, results)
            return 2000002
        }

        var ret: Int

        // Like uploadFileInner, the URI form also passes the file name and the path form passes
        // only the path.
        if (uploadFileConfig.isUri) {
            ret = sdk.uploadH5File(uploadFileConfig.uriString,
                uploadFileConfig.fileName,
                pH5Config,
                { seq, errorCode, fileId, progressPercent -> notifyUploadH5Progress(results, listener, seq, errorCode, fileId, progressPercent) },
                { seq, errorCode, infoModel -> notifyUploadH5Convert(results, listener, seq, errorCode, infoModel) })
        } else {
            ret = sdk.uploadH5File(uploadFileConfig.filePath,
                pH5Config,
                { seq, errorCode, fileId, progressPercent -> notifyUploadH5Progress(results, listener, seq, errorCode, fileId, progressPercent) },
                { seq, errorCode, infoModel -> notifyUploadH5Convert(results, listener, seq, errorCode, infoModel) })
        }

        // This is the SDK's immediate code. The final file id, if any, comes later in
        // upload_fileid.
        return ret
    }

    /**
     * Returns null when ctx is null or DocumentFile.fromSingleUri returns null. DocumentFile.name
     * may also be null, and callers treat that as a missing name.
     */
    private fun getFileNameFromUri(ctx: Context?, uriString: String): String? {
        var fileName: String? = null
        if (ctx != null) {
            val documentFile = DocumentFile.fromSingleUri(ctx, Uri.parse(uriString))
            fileName = if (documentFile != null) {
                documentFile.name
            } else {
                null
            }
        }
        return fileName
    }

    /**
     * Deletes depth-first, children before their parent. The first failed delete stops the walk
     * and returns false, and entries already removed stay removed.
     */
    private fun deleteRecursively(root: File): Boolean {
        if (root.isDirectory) {
            val children = root.listFiles()
            if (children != null) {
                for (child in children) {
                    if (!deleteRecursively(child)) {
                        return false
                    }
                }
            } else {
                // When listFiles returns null for a directory, the directory itself is left in
                // place and true is returned.
                return true
            }
        }
        return root.delete()
    }

    /**
     * Accepts either a plain hex string or a comma-separated list of 0x values, optionally
     * prefixed with (byte), and returns one byte per entry.
     */
    private fun parseSignKey(strsign: String): ByteArray {
        var strSignKeyOrg = strsign
        // Without any "0x", the string is split into pairs, each prefixed with 0x and joined by
        // commas. Example: "a1b2" becomes "0xa1,0xb2". An odd length leaves a single-digit last
        // entry: "abc" becomes "0xab,0xc".
        if (!strSignKeyOrg.contains("0x")) {
            val strSignKey = StringBuilder()
            var i = 0

            val chs = strSignKeyOrg.toCharArray()
            while (i < chs.size) {
                if (i % 2 == 0) {
                    if (i == 0) {
                        strSignKey.append("0x")
                    } else {
                        strSignKey.append(",0x")
                    }
                }
                strSignKey.append(chs[i])
                ++i
            }
            strSignKeyOrg = strSignKey.toString()
        }
        // Removes every "(byte)" cast and splits on commas. For example, "(byte)0x1f, (byte)0x2a"
        // yields two entries.
        val strs = strSignKeyOrg.replace("\\(byte\\)".toRegex(), "").split(",").toTypedArray()
        val signKey = ByteArray(strs.size)

        for (i in strs.indices) {
            try {
                // trim drops spaces and control characters. After "0x" is removed, the rest is
                // read as base 16.
                val s = strs[i].trim { it <= ' ' }.replace("0x", "")
                // toByte keeps the low 8 bits, so "ff" parses to 255 and is stored as -1. An entry
                // that fails to parse leaves that byte at 0.
                signKey[i] = Integer.parseInt(s, 16).toByte()
            } catch (e: NumberFormatException) {
            }
        }

        return signKey
    }

    /**
     * Recursive helper for getDirectorySize. A directory is summed, and anything else reports
     * File.length().
     */
    private fun getFileSize(file: File): Long {
        return if (file.isDirectory) {
            getDirectorySize(file)
        } else {
            file.length()
        }
    }

    /**
     * Both require checks throw IllegalArgumentException. A child that disappears during the walk
     * makes its own nested call throw, and that exception is caught by the loop below.
     */
    private fun getDirectorySize(directory: File): Long {
        require(directory.exists()) { "$directory does not exist" }
        require(directory.isDirectory) { "$directory is not a directory" }

        // listFiles returns null on an I/O error, and the directory then counts as 0 bytes.
        val files = directory.listFiles() ?: return 0L
        var total = 0L
        for (file in files) {
            // A child that throws is skipped, so the total covers only the entries that could be
            // measured.
            try {
                total += getFileSize(file)
            } catch (e: Exception) {
                continue
            }
            // If the Long sum wraps below zero, the loop stops and the negative total is returned.
            if (total < 0) {
                break
            }
        }
        return total
    }

    /**
     * Unlike getFileSize, this entry point requires the file to exist. It throws
     * IllegalArgumentException for a missing cache folder instead of returning 0.
     */
    private fun getFileSizeChecked(file: File): Long {
        require(file.exists()) { "$file does not exist" }

        return if (file.isDirectory) {
            getDirectorySize(file)
        } else {
            file.length()
        }
    }
}
