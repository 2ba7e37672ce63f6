/*
 * Wraps the native ZegoWhiteboard core. init checks whiteboard support and version, sets the log
 * and cache folders, registers the two callback adapters and only then starts the core, reporting
 * each failure with its own code. whiteboardList is the shared state: createWhiteboardView, the
 * get-list merge and the core's onAdded add presenters, while destroy and onRemoved remove them.
 * Every canvas or board event finds its presenter there by ID. Tool settings live in fields and
 * are pushed to ZegoWhiteboardSettings per graphic type. Auth JSON is kept so that a listener set
 * later gets the current state replayed.
 */
package im.zego.zegowhiteboard

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.PointF
import android.os.Build
import android.widget.Toast
import com.zego.edu.logger.ZegoEduLogger
import com.zego.edu.whiteboard.IZegoWhiteboardCallback
import com.zego.edu.whiteboard.IZegoWhiteboardCanvasCallback
import com.zego.edu.whiteboard.ZegoWhiteboard
import com.zego.edu.whiteboard.ZegoWhiteboardCursorInfo
import com.zego.edu.whiteboard.ZegoWhiteboardGraphicProperties
import com.zego.edu.whiteboard.ZegoWhiteboardModel
import com.zego.edu.whiteboard.ZegoWhiteboardSettings
import im.zego.zegowhiteboard.callback.IZegoWhiteboardCreateListener
import im.zego.zegowhiteboard.callback.IZegoWhiteboardDestroyListener
import im.zego.zegowhiteboard.callback.IZegoWhiteboardGetListListener
import im.zego.zegowhiteboard.callback.IZegoWhiteboardInitListener
import im.zego.zegowhiteboard.callback.IZegoWhiteboardManagerListener
import im.zego.zegowhiteboard.callback.IZegoWhiteboardSwitchListener
import im.zego.zegowhiteboard.core.CreateCallback
import im.zego.zegowhiteboard.core.DestroyCallback
import im.zego.zegowhiteboard.core.ErrorCodeConverter
import im.zego.zegowhiteboard.core.GetListCallback
import im.zego.zegowhiteboard.core.GraphAnimationManager
import im.zego.zegowhiteboard.core.ScrollWhiteboardViewParent
import im.zego.zegowhiteboard.core.SwitchCallback
import im.zego.zegowhiteboard.core.WhiteboardCoreManager
import im.zego.zegowhiteboard.core.WhiteboardPresenter
import im.zego.zegowhiteboard.core.ZegoWhiteboardContentView
import im.zego.zegowhiteboard.model.ZegoWhiteboardViewModel
import im.zego.zegowhiteboard.utils.Logger
import im.zego.zegowhiteboard.utils.SharedPreferencesUtil
import im.zego.zegowhiteboard.utils.ZegoWBVersionUtil
import org.json.JSONObject
import java.io.File

/**
 * 白板功能
 */
class ZegoWhiteboardManagerImpl {

    /**
     * The tag for this class's console errors about null parameters and misuse.
     */
    private val TAG = "ZegoWhiteboardManager"

    /**
     * Returned by getVersionName. checkVersion reduces it to three parts for the SDK compatibility
     * check.
     */
    private val VERSION_NAME = "2.3.0.96"
    /**
     * Used only in the log header that init writes.
     */
    private val VERSION_INNER = "220517_124854-feature_cursor_v2.2-0-g374ae32833-bn96"

    fun getVersionName(): String {
        return VERSION_NAME
    }

    //-------------工具属性变量-----------------
    /**
     * 当前画笔颜色
     */
    private var brushColor = Color.parseColor("#f54326")

    /**
     * 画笔粗细
     */
    var brushSize = 6
        /**
         * Only setBrushSize2 assigns it, and the same call pushes the value to four graphic types.
         */
        private set

    /**
     * 字体大小
     */
    var fontSize = 24
        /**
         * Only setFontSize2 assigns it, and the same call sends it to ZegoWhiteboardSettings for
         * graphic type 2.
         */
        private set

    /**
     * 字体加粗
     */
    private var fontBold = false

    /**
     * 字体斜体
     */
    private var fontItalic = false

    /**
     * 当前正在使用的工具类型
     */
    var toolType = 1
        /**
         * Starts at 1. Only setToolType2 writes it, after every presenter has been told about the
         * change.
         */
        private set

    /**
     * Reads the same value as toolType. setToolType2 passes it to presenters as the previous type.
     */
    val currentToolType: Int
        get() = toolType

    /**
     * Null until setConfig is accepted. The folder getters and clearCacheFolder read it.
     */
    private var config: ZegoWhiteboardConfig? = null

    /**
     * Holds only the parent from the latest createView call. Earlier parents are not kept here.
     */
    private var scrollParent: ScrollWhiteboardViewParent? = null

    /**
     * Set by init and checked by setConfig. Reading it before init has assigned it, for example in
     * createView, throws.
     */
    private lateinit var appContext: Context

    /**
     * The last raw scale and scroll auth JSON. Non-null means setWhiteboardManagerListener replays
     * the scale and scroll flags, and clear never resets it.
     */
    private var scaleScrollAuth: String? = null

    /**
     * The last raw graphic auth JSON. clear sets it back to null, which stops the graphic replay.
     */
    private var graphicAuth: String? = null

    /**
     * 是否锁定白板，true锁定，不能操作白板（禁止画画、禁止图形间操作）；false不锁定，可以画画
     */
    private var locked = false

    /**
     * 是否设置只读状态，如果只读则不能操作白板;默认为可以编辑状态，false
     */
    private var readOnly = false

    /**
     * 是否相应事件，true:响应事件，可以绘画，操作image等，false:不响应事件，相当于看了一个图片
     */
    private var interactive = true

    /**
     * 是否允许绘图，true被允许通过触摸在白板中绘制；false禁止绘制
     */
    private var drawable = true

    /**
     * 白板列表
     */
    val whiteboardList = ArrayList<WhiteboardPresenter>()

    /**
     * 自定义文本
     */
    var customText = ""
        /**
         * Changed by setCustomText2, and overwritten from a string resource on each init.
         */
        private set

    /**
     * 根据白板ID获取白板实例对象
     */
    private fun findItemById(id: Long): WhiteboardPresenter? {
        // A linear search. If two presenters share an ID, the first one in the list wins.
        return whiteboardList.firstOrNull { presenter -> presenter.getViewModel().getWhiteboardID() == id }
    }

    /**
     * Uses the config's cacheFolder when non-blank, otherwise external files +
     * "/zegowhiteboard/cache". Returns null when external storage is unavailable, and init turns
     * that into 3040011.
     */
    private fun getCacheFolder(context: Context): String? {
        return if (this.config != null) {
            // A blank value such as "  " counts as unset and falls through to the default path.
            if (!this.config!!.cacheFolder.isNullOrBlank()) {
                this.config!!.cacheFolder
            } else {
                // getExternalFilesDir can return null, and then the whole result is null rather
                // than a partial path.
                context.getExternalFilesDir(null)?.let { it.absolutePath + File.separator + "zegowhiteboard" + File.separator + "cache" }
            }
        } else {
            context.getExternalFilesDir(null)?.let { it.absolutePath + File.separator + "zegowhiteboard" + File.separator + "cache" }
        }
    }

    /**
     * Stops at the first child that fails to delete, leaving the rest in place. A directory whose
     * listing returns null reports true without being deleted.
     */
    private fun deleteRecursively(file: File): Boolean {
        if (file.isDirectory) {
            // listFiles can return null even for a directory, and that case goes to the early
            // return below.
            val files = file.listFiles()
            if (files != null) {
                for (item in files) {
                    // Depth-first, so a directory's contents are handled before the directory
                    // itself.
                    val res = deleteRecursively(item)
                    if (!res) {
                        return false
                    }
                }
            } else {
                return true
            }
        }
        // Deletes a plain file, or a directory once every child has been removed.
        return file.delete()
    }

    /**
     * Uses the config's logPath when non-blank, otherwise external files + "/zegologs". A null
     * result makes init fail with 3040010.
     */
    private fun getLogFolder(context: Context): String? {
        return if (this.config != null) {
            // A blank logPath falls back in the same way as a blank cacheFolder, to external files
            // + "/zegologs".
            if (!this.config!!.logPath.isNullOrBlank()) {
                this.config!!.logPath
            } else {
                context.getExternalFilesDir(null)?.let { it.absolutePath + File.separator + "zegologs" }
            }
        } else {
            context.getExternalFilesDir(null)?.let { it.absolutePath + File.separator + "zegologs" }
        }
    }

    /**
     * Returns 0 when the SDK accepts this whiteboard build, otherwise an error code for init to
     * report. The reflection probe runs first because calling checkWhiteboardViewVersion on an SDK
     * that lacks it would fail at runtime instead of returning a code.
     */
    private fun checkVersion(): Int {
        // 检查 SDK版本
        val whiteboardClass = ZegoWhiteboard.getInstance().javaClass
        val mCheckVersionMethod = "checkWhiteboardViewVersion"
        // The method is looked up by name on the runtime class of the core singleton.
        val exist = ZegoWBVersionUtil.checkMethodSupported(whiteboardClass, mCheckVersionMethod)
        if (!exist) {
            Logger.e(
                Logger.KEY_MANAGER,
                "init()",
                201,
                "",
                "",
                "can't find checkWhiteboardViewVersion method in ZegoWhiteboard"
            )
            // 请使用与白板匹配的版本的 ZegoExpress SDK
            return 3000007
        }

        // An empty result means getVersionName() could not be reduced to three parts, and that is
        // reported as the same mismatch code as a missing method.
        val threeStagesVersion = ZegoWBVersionUtil.convertToThreeStagesVersion(getVersionName())
        if (threeStagesVersion.isEmpty()) {
            Logger.w(
                Logger.KEY_MANAGER,
                "init()",
                170,
                "",
                "",
                "invalid four stages version: ${getVersionName()}"
            )
            // 请使用与白板匹配的版本的 ZegoExpress SDK
            return 3000007
        } else {
            Logger.i(
                Logger.KEY_MANAGER,
                "init()",
                179,
                "",
                "",
                "three stage version: $threeStagesVersion"
            )
            // 调用 SDK 接口进行版本检查
            val errorCode = ZegoWhiteboard.checkWhiteboardViewVersion(threeStagesVersion)

            // The SDK's result is passed through ErrorCodeConverter, and init then treats any
            // non-zero value as a version mismatch.
            return ErrorCodeConverter.convertCode(errorCode)
        }
    }

    /**
     * Builds one line of device facts for the log header that init sets. Most fields end with a
     * comma.
     */
    private fun buildSystemInfo(): String {
        val builder = StringBuilder()
        // 手机品牌
        builder.append(" brand : ").append(Build.BRAND).append(",")
        // 安卓版本
        val androidVersion: Int = Build.VERSION.SDK_INT
        // SDK_INT is the numeric API level, so this prints a number such as 24 rather than a
        // release name.
        builder.append(" android version: ").append(androidVersion).append(",")
        // Build.VERSION.BASE_OS exists from API 23. This check includes it only above M, that is,
        // from API 24.
        if (androidVersion > Build.VERSION_CODES.M) {
            builder.append(" Base OS: ").append(Build.VERSION.BASE_OS).append(",")
        }
        // 手机制造商
        builder.append(" manufacturer : ").append(Build.MANUFACTURER).append(",")
        // 手机型号
        builder.append(" model : ").append(Build.MODEL).append(",")
        // 手机系统
        builder.append(" product : ").append(Build.PRODUCT).append(",")
        // 手机设备
        builder.append(" device : ").append(Build.DEVICE).append(",")
        // 主板
        builder.append(" board : ").append(Build.BOARD).append(",")
        // ABIs are joined by spaces rather than commas, e.g. "support abi: arm64-v8a support abi:
        // armeabi-v7a ".
        val abis = Build.SUPPORTED_ABIS
        for (item in abis) {
            builder.append("support abi: ").append(item).append(" ")
        }
        // A fixed closing field, so the string always ends with a comma.
        builder.append(" unknown : unknown,")
        return builder.toString()
    }

    /**
     * 释放白板，将销毁所有白板对象
     */
    fun uninit() {
        Logger.i(Logger.KEY_MANAGER, "unInitManager()", 56, "", "", "")
        // Local presenters and permission flags are reset before the core is uninitialized.
        this.clear()
        // Runs after clear, so no local presenter is still listed when the core goes down.
        WhiteboardCoreManager.unInit()
    }

    /**
     * 创建白板对象
     * @param whiteboardViewModel 白板页面相关数据
     */
    fun createView(whiteboardViewModel: ZegoWhiteboardViewModel): ZegoWhiteboardView {
        // Requires init to have set appContext. scrollParent only keeps the most recently created
        // parent. The presenter must already be in whiteboardList to receive that parent.
        val view = ZegoWhiteboardContentView(this.appContext, whiteboardViewModel)
        // The content view is wrapped in a scroll parent, which the returned ZegoWhiteboardView
        // wraps in turn.
        val parent = ScrollWhiteboardViewParent(this.appContext, view)
        this.scrollParent = parent
        val wrapper = ZegoWhiteboardView(parent)
        // If no presenter has this ID, the view is still returned, but no presenter holds its
        // parent.
        this.findItemById(whiteboardViewModel.whiteboardID)?.setParent(parent)
        return wrapper
    }

    /**
     * 设置画笔的颜色
     *
     * @param color RGB颜色
     */
    fun setBrushColor(color: Int) {
        Logger.i(Logger.KEY_MANAGER, "setBrushColor()", 160, "", "", "color = $color")
        // Stored for getBrushColor, and pushed to the SDK again on every init.
        brushColor = color
        // The same color is applied to each of these graphic types. A type not listed keeps its
        // previous color.
        ZegoWhiteboardSettings.setGraphicColor(2, color)
        ZegoWhiteboardSettings.setGraphicColor(1, color)
        ZegoWhiteboardSettings.setGraphicColor(8, color)
        ZegoWhiteboardSettings.setGraphicColor(4, color)
        ZegoWhiteboardSettings.setGraphicColor(16, color)
        ZegoWhiteboardSettings.setGraphicColor(128, color)
    }

    /**
     * 写白板日志，可以作为排查问题的证据
     */
    fun writeLog(level: Int, content: String) {
        // Passes the level and content straight to the logger without checking either.
        ZegoEduLogger.writeLog(level, content)
    }
    
    /**
     * 销毁白板操作列表中指定ID的白板实例
     * @param whiteboardId 指定指定ID
     */
    fun destroyWhiteboardView(
        whiteboardId: Long,
        listener: IZegoWhiteboardDestroyListener?
    ) {
        // A null listener means no destroy request is sent.
        if (listener == null) {
            Logger.consoleError(
                TAG,
                "destroyWhiteboardView() call failed, invalid parameter: listener is NULL"
            )
            return
        }

        // The adapter keeps a reference to this manager so that a successful destroy can remove
        // the presenter from whiteboardList.
        WhiteboardCoreManager.destroyWhiteboardView(
            whiteboardId,
            DestroyCallbackAdapter(listener, this)
        )
    }

    /**
     * 将指定ID白板切换到顶层
     * @param whiteboardId 指定指定ID
     */
    fun switchWhiteboardView(
        whiteboardId: Long,
        listener: IZegoWhiteboardSwitchListener?
    ) {
        // Unlike getWhiteboardList, a null listener stops the switch here, before any request is
        // sent.
        if (listener == null) {
            Logger.consoleError(
                TAG,
                "switchWhiteboardView() call failed, invalid parameter: listener is NULL"
            )
            return
        }
        WhiteboardCoreManager.switchWhiteboardView(whiteboardId, object : SwitchCallback {
            override fun onSwitch(errorCode: Int, status: Int, whiteboardId: Long, zOrder: Long) {
                // The z-order is applied locally even when status reports a failure.
                findItemById(whiteboardId)?.setZOrder(zOrder)
                // Status 0 is reported as 0 without going through the converter. Create and
                // get-list send status 0 through the converter instead.
                var error = 0
                if (status == 0) {
                    error = 0
                } else {
                    // When the converter gives back the raw status unchanged, the switch-specific
                    // code 3040012 is reported instead.
                    error = ErrorCodeConverter.convertCode(status)
                    if (error == status) {
                        error = 3040012
                    }
                }
                // The whiteboardId reported is the one from the callback, which is also the one
                // used for the z-order lookup.
                listener.onSwitch(
                    error,
                    whiteboardId,
                    zOrder
                )
            }
        })
    }

    /**
     * 初始化 zego 白板
     * @param context 要调用的 wrapper
     * @param listener 初始化回调
     */
    fun init(
        context: Context,
        listener: IZegoWhiteboardInitListener?
    ) {
        // This check comes first and reports 3000008 even when appContext is still uninitialized.
        val support = ZegoWBVersionUtil.checkWhiteboardSupported()
        // Reached before appContext is set, so after this failure setConfig still accepts a
        // config.
        if (!support) {
            Toast.makeText(
                context,
                "初始化失败，请使用包含白板功能的 ZegoExpress SDK",
                Toast.LENGTH_LONG
            ).show()
            // Uses the safe call, so a null listener simply gets nothing. The same holds for the
            // version failure below.
            listener?.onInit(3000008)
            return
        }

        // Once appContext is set, setConfig refuses new configs, even if init fails further
        // down.
        appContext = context.applicationContext
        // The application context, not the one passed in, is kept and handed to
        // SharedPreferencesUtil.
        SharedPreferencesUtil.setApplicationContext(appContext)

        // 0 means the whiteboard build and the SDK match. Any other code is shown in a toast and
        // passed to the listener.
        val checkVersionError = checkVersion()
        if (checkVersionError != 0) {
            Toast.makeText(
                context,
                "初始化失败，请使用与白板匹配版本的 ZegoExpress SDK",
                Toast.LENGTH_LONG
            ).show()
            Logger.consoleError(
                Logger.KEY_ERROR,
                "init() call failed: whiteboard version and rtc version mismatch"
            )
            listener?.onInit(checkVersionError)
            return
        }

        // The log header is set before the listener check, so it is written even when init stops
        // for a null listener.
        ZegoEduLogger.setHeadinfo("SDK Version: versionName = $VERSION_NAME,versionInner = $VERSION_INNER, \n  System info: ${buildSystemInfo()} ")

        // A null listener ends init here without any callback. The support and version checks
        // above still report through listener?.
        if (listener == null) {
            Logger.consoleError(TAG, "init() call failed, invalid parameter: listener is NULL")
            return
        }

        // 设置日志路径
        val logPath = getLogFolder(context)
        // Null and blank are treated alike. In practice this is the null result that getLogFolder
        // returns when external storage is unavailable.
        if (logPath.isNullOrBlank()) {
            Logger.consoleError(Logger.KEY_ERROR, "init() call failed: logPath can't access")
            listener.onInit(3040010)
            return
        }

        // Each log file holds up to 5 MiB (5 * 1024 * 1024 = 5,242,880 bytes). With 3 or 4 files,
        // the log folder is capped near 15 or 20 MiB.
        val maxFileSize = 1024 * 1024 * 5
        val maxFileCount = if (Logger.isFinalReleaseVersion) 3 else 4
        // Returns 0 on success. The branches below split the non-zero codes into access failures
        // and everything else.
        val logErrorCode = ZegoEduLogger.setFolder(logPath, maxFileCount, maxFileSize)
        // These two codes mean the folder cannot be accessed and map to 3040010. Any other
        // non-zero code is reported as an invalid parameter (3000002).
        if (logErrorCode == 11000007
            || logErrorCode == 11000008) {
            Logger.consoleError(Logger.KEY_ERROR, "init() call failed: logPath can't access,logErrorCode：$logErrorCode")
            listener.onInit(3040010)
            return
        } else if (logErrorCode != 0) {
            Logger.consoleError(
                Logger.KEY_ERROR,
                "init() call failed, invalid parameter: logPath，logErrorCode：$logErrorCode"
            )
            listener.onInit(3000002)
            return
        } else {
            // Looked up again here because the default folder is registered separately from the
            // folder set above.
            val externalFilesDir = context.getExternalFilesDir(null)
            if (externalFilesDir != null) {
                // The default folder is always external files + "zegologs", even when the config
                // supplies a different logPath.
                ZegoEduLogger.setDefaultFolder(externalFilesDir.absolutePath + File.separator + "zegologs")
            }
        }

        // 设置缓存路径
        val cacheFolder = getCacheFolder(context)
        // As with the log path, a null from getCacheFolder means external storage was unavailable.
        if (cacheFolder.isNullOrBlank()) {
            Logger.consoleError(Logger.KEY_ERROR, "init() call failed: cacheFolder can't access")
            listener.onInit(3040011)
            return
        }
        // Returns 0 on success, with non-zero codes split the same way as the log folder's.
        val cacheErrorCode = WhiteboardCoreManager.setCacheDirectory(cacheFolder)
        // Cache errors follow the same split as the log folder, but access failures map to
        // 3040011.
        if (cacheErrorCode == 11000007
            || cacheErrorCode == 11000008) {
            Logger.consoleError(Logger.KEY_ERROR, "init() call failed: cacheFolder can't access，logErrorCode：$cacheErrorCode")
            listener.onInit(3040011)
            return
        } else if (cacheErrorCode != 0) {
            Logger.consoleError(
                Logger.KEY_ERROR,
                "init() call failed, invalid parameter: cacheFolder，logErrorCode：$cacheErrorCode"
            )
            listener.onInit(3000002)
            return
        }

        // The logged folders are the configured values. They can be empty or null even when
        // defaults were actually used.
        Logger.i(
            Logger.KEY_MANAGER,
            "initManager()",
            64,
            "",
            "",
            "externalFilesDir = ${context.getExternalFilesDir(
                null
            )},cacheFolder = ${this.config?.cacheFolder ?: null.toString()},logFolder:${this.config?.logPath}, listener = $listener"
        )

        // customText is reloaded from the string resource on every init, so a value set through
        // setCustomText2 before init is overwritten.
        customText = context.getString(R.string.text)
        // New adapters are registered on every init. As inner classes they work on this manager's
        // whiteboardList and auth fields.
        WhiteboardCoreManager.setCallback(WhiteboardCallbackImpl())
        WhiteboardCoreManager.setCanvasCallback(CanvasCallbackImpl())
        // The current tool state is pushed into ZegoWhiteboardSettings before the core starts.
        // Color and sizes keep their earlier values, but bold and italic are always reset to
        // false.
        brushColor.let { setBrushColor(it) }
        // Re-sends the stored brush and font sizes, so values set before init reach the SDK.
        setBrushSize2(brushSize)
        setFontSize2(fontSize)
        setFontBold(false)
        setFontItalic(false)
        // Core init runs last, after the callbacks are registered, so no early core event finds
        // them missing.
        WhiteboardCoreManager.init(listener)
    }

    /**
     * 设置初始化参数，该方法必须在 init() 方法初始化之前调用
     * @param config 初始化配置
     */
    fun setConfig(config: ZegoWhiteboardConfig?) {
        // A null config is ignored. Logging here and below is skipped when the whiteboard feature
        // is not supported.
        if (config == null) {
            // The support check only decides whether to log. A null config is ignored either way.
            if (ZegoWBVersionUtil.checkWhiteboardSupported()) {
                Logger.consoleError(
                    TAG,
                    "setConfig() call failed, invalid parameter: config is NULL"
                )
            }
            return
        }

        if (ZegoWBVersionUtil.checkWhiteboardSupported()) {
            Logger.i(
                Logger.KEY_MANAGER,
                "setConfig()",
                409,
                "",
                "",
                "cacheFolder = ${config.cacheFolder},logFolder:${config.logPath}"
            )
        }
        // The config is only accepted before init has set appContext. After that it is logged and
        // dropped, because the log and cache folders are already fixed.
        if (!this::appContext.isInitialized) {
            // Replaces any earlier config, so the last call made before init wins.
            this.config = config
        } else {
            if (ZegoWBVersionUtil.checkWhiteboardSupported()) {
                Logger.consoleError(
                    TAG,
                    "setConfig: Please call this method before initializing the init() method"
                )
            }
        }
    }

    /**
     * The adapter merges the result into whiteboardList whether or not a listener is given.
     */
    fun getWhiteboardList(listener: IZegoWhiteboardGetListListener?) {
        // A null listener is allowed. The local list is still synchronized with the result.
        WhiteboardCoreManager.getWhiteboardViewList(GetListCallbackAdapter(listener, this))
    }

    fun setWhiteboardManagerListener(listener: IZegoWhiteboardManagerListener?) {
        Logger.i(
            Logger.KEY_MANAGER,
            "setWhiteboardManagerListener()",
            63,
            "",
            "",
            "listener = $listener"
        )
        // Stored in the core manager. Every callback below fetches it from there through
        // getManagerListener.
        WhiteboardCoreManager.setManagerListener(listener)
        // A newly set listener gets the last known permission state replayed at once. The flags
        // come from WhiteboardCoreManager, and only an auth message received earlier triggers the
        // replay.
        if (scaleScrollAuth != null) {
            val authMap = hashMapOf<String, Int>()
            // Each flag becomes 1 or 0, the same encoding that onWhiteboardAuthChanged sends.
            authMap[ScaleKey] = if (WhiteboardCoreManager.isScaleEnabled()) 1 else 0
            authMap[ScrollKey] = if (WhiteboardCoreManager.isScrollEnabled()) 1 else 0
            // A null listener gets no replay. The map is still built.
            listener?.onWhiteboardAuthChanged(authMap)
        }
        // clear resets graphicAuth but not scaleScrollAuth, so after clear only the scale/scroll
        // state is replayed.
        if (graphicAuth != null) {
            val authMap = hashMapOf<String, Int>()
            authMap[ClearKey] = if (WhiteboardCoreManager.isClearEnabled()) 1 else 0
            authMap[CreateKey] = if (WhiteboardCoreManager.isCreateEnabled()) 1 else 0
            authMap[DeleteKey] = if (WhiteboardCoreManager.isDeleteEnabled()) 1 else 0
            authMap[UpdateKey] = if (WhiteboardCoreManager.isUpdateEnabled()) 1 else 0
            authMap[MoveKey] = if (WhiteboardCoreManager.isMoveEnabled()) 1 else 0
            listener?.onWhiteboardGraphicAuthChanged(authMap)
        }
    }

    /**
     * 创建指定配置的白板对象
     * @param whiteboardViewModel 创建白板对象数据
     * @param listener 创建回调
     */
    fun createWhiteboardView(
        whiteboardViewModel: ZegoWhiteboardViewModel?,
        listener: IZegoWhiteboardCreateListener?
    ) {
        // A null model returns before the listener check and gives no callback at all.
        if (whiteboardViewModel == null) {
            Logger.consoleError(
                TAG,
                "createWhiteboardView() call failed, invalid parameter: whiteboardViewModel is NULL"
            )
            return
        }
        // A null listener also stops the request before anything is sent.
        if (listener == null) {
            Logger.consoleError(
                TAG,
                "createWhiteboardView() call failed, invalid parameter: listener is NULL"
            )
            return
        }
        // The limit is 128 bytes in the default charset (UTF-8 on Android). For example, 42
        // three-byte CJK characters (126 bytes) pass, while 43 (129 bytes) return 3020004.
        if (whiteboardViewModel.name.toByteArray().size > 128) {
            Logger.e(
                Logger.KEY_ERROR,
                "createWhiteboardView()",
                229,
                "",
                "",
                "createWhiteboardView failed:3020004, name is too long"
            )
            listener.onCreate(3020004, null)
            return
        }
        // The model is filled in from the view model's name, aspect ratio and encoded content.
        val inputModel = WhiteboardCoreManager.createWhiteboardModel(1)
        inputModel.setName(whiteboardViewModel.name)
        inputModel.setAspectRatio(
            whiteboardViewModel.aspectWidth,
            whiteboardViewModel.aspectHeight
        )
        // The whole view model is encoded into the content string through the presenter's shared
        // codec.
        inputModel.setContent(WhiteboardPresenter.contentCodec.encode(whiteboardViewModel))
        // The ratio is read back from inputModel, not from whiteboardViewModel, so the core gets
        // whatever the model stored.
        WhiteboardCoreManager.createWhiteboardView(
            inputModel,
            true,
            inputModel.aspectRatioWidth(),
            inputModel.aspectRatioHeight(),
            object : CreateCallback {
                override fun onCreate(
                    errorCode: Int,
                    status: Int,
                    whiteboardModel: ZegoWhiteboardModel?
                ) {
                    // The presenter is added to whiteboardList before createView so that
                    // createView finds it by ID and attaches the new scroll parent.
                    // whiteboardModel is assumed non-null whenever status is 0.
                    if (status == 0) {

                        // A new presenter is made even if one with this ID is already listed.
                        // onAdded is the path that skips duplicates.
                        val presenter = WhiteboardPresenter(whiteboardModel!!)
                        whiteboardList.add(presenter)
                        val view = createView(presenter.getViewModel())
                        // Sends the converted code of status 0 together with the new view.
                        listener.onCreate(
                            ErrorCodeConverter.convertCode(status),
                            view
                        )
                    } else {
                        // When the converter gives back the raw status unchanged, the
                        // create-specific code 3040003 is reported instead.
                        var error = ErrorCodeConverter.convertCode(status)
                        if (error == status) {
                            error = 3040003
                        }
                        // Failures always get a null view.
                        listener.onCreate(
                            error,
                            null
                        )
                    }
                }
            })
    }

    /**
     * 设置白板文本资源
     * @param text 白板文本资源
     */
    fun setCustomText2(text: String?) {
        Logger.i(Logger.KEY_MANAGER, "setCustomText()", 102, "", "", "text:$text")
        // A null text keeps the previous customText.
        if (text == null) {
            Logger.consoleError(
                TAG,
                "setCustomText() call failed, invalid parameter: text is NULL"
            )
            return
        }
        customText = text
    }

    /**
     * 设置自定义字体
     * @param regularAssetPath 正常字体的资源路径
     * @param boldAssetPath 加粗字体的资源路径
     */
    fun setCustomFontFromAsset(regularAssetPath: String?, boldAssetPath: String?) {
        Logger.i(
            Logger.KEY_MANAGER,
            "setCustomFontFromAsset()",
            247,
            "",
            "",
            "regularAssetPath = $regularAssetPath, boldAssetPath = $boldAssetPath"
        )
        // Null paths are stored as empty strings.
        SharedPreferencesUtil.setCustomFontFromAsset(
            regularAssetPath ?: "",
            boldAssetPath ?: ""
        )
    }

    /**
     * 设置白板是否可以交互（滑动、放大、缩小等事件）
     * @param value 是否可交互
     */
    fun setInteractive(value: Boolean) {
        // Presenters created later are not given this value by this method.
        interactive = value
        // Only presenters already in the list are updated. The flag itself is kept for
        // isInteractive().
        for (item in whiteboardList) {
            item.setInteractive(value)
        }
    }

    /**
     * 画笔宽度
     * @param width 宽度
     */
    fun setBrushSize2(width: Int) {
        Logger.i(Logger.KEY_MANAGER, "setBrushSize()", 180, "", "", "width = $width")
        // Stored first, so the four SDK calls below use the same value that the getter returns.
        brushSize = width
        // Brush size goes to these four types. Type 2 is sized by setFontSize2, which bold and
        // italic also target.
        ZegoWhiteboardSettings.setGraphicSize(1, brushSize)
        ZegoWhiteboardSettings.setGraphicSize(8, brushSize)
        ZegoWhiteboardSettings.setGraphicSize(4, brushSize)
        ZegoWhiteboardSettings.setGraphicSize(16, brushSize)
    }

    /**
     * 勾边
     * @param value true为开启 false关闭
     */
    fun setStrokeEnabled(value: Boolean) {
        // Only graphic type 1 gets the stroke setting, and strokeEnabled reads the same type back.
        ZegoWhiteboardSettings.setGraphicStroke(1, value)
    }

    /**
     * 设置字体大小
     * @param size 字体大小
     */
    fun setFontSize2(size: Int) {
        Logger.i(Logger.KEY_MANAGER, "setFontSize()", 205, "", "", "size = $size")
        fontSize = size
        // Graphic type 2 is the only type that takes the font size.
        ZegoWhiteboardSettings.setGraphicSize(2, fontSize)
    }

    /**
     * 设置是否允许在加载的白板中可以为绘画状态
     * @param value 是否允许绘制
     */
    fun setDrawable(value: Boolean) {
        // Only presenters already in the list are updated.
        drawable = value
        // Presenters added afterwards are not updated by this loop.
        for (item in whiteboardList) {
            item.setDrawingEnabled(value)
        }
    }

    /**
     * 设置绘图状态，包括画笔、矩形、椭圆、文字、激光笔（默认为画笔）
     * @param type 绘图状态
     */
    fun setToolType2(type: Int) {
        // Presenters get the old and the new type before toolType changes, so currentToolType
        // still reads the previous tool during this loop.
        Logger.i(Logger.KEY_MANAGER, "setToolType()", 138, "", "", "toolType = $type")
        for (item in whiteboardList) {
            item.onPageSizeChanged(this.currentToolType, type)
        }
        // Assigned only after the loop, as the comment above requires.
        toolType = type
    }

    /**
     * 是否设置只读状态，如果只读则不能操作白板
     * @param value 是否设置只读状态。默认为可以编辑状态，false
     */
    fun setReadOnly(value: Boolean) {
        // Stored for isReadOnly, whichever way the value goes.
        readOnly = value
        // Only switching on triggers a canvas reset. Switching off just stores the flag.
        if (value) {
            for (item in whiteboardList) {
                item.onCanvasReset()
            }
        }
    }

    /**
     * 锁定白板，如果设置锁定不能操作白板
     * @param value true锁定白板，不能操作白板；false解锁白板，可以操作白板
     */
    fun setLocked(value: Boolean) {
        // Stored for isLocked, whichever way the value goes.
        locked = value
        // Only locking calls onCanvasReady on each presenter. Unlocking just stores the flag.
        if (value) {
            for (item in whiteboardList) {
                item.onCanvasReady()
            }
        }
    }

    /**
     * 设置字体加粗
     * @param bold 是否加粗
     */
    fun setFontBold(bold: Boolean) {
        Logger.i(Logger.KEY_MANAGER, "setFontBold()", 218, "", "", "bold = $bold")
        fontBold = bold
        // Bold applies to graphic type 2 only, the type that setFontSize2 sizes.
        ZegoWhiteboardSettings.setGraphicBold(2, bold)
    }

    /**
     * 设置是否文字斜体
     * @param italic 是否斜体
     */
    fun setFontItalic(italic: Boolean) {
        Logger.i(Logger.KEY_MANAGER, "setFontItalic()", 231, "", "", "italic = $italic")
        fontItalic = italic
        // Italic is set on graphic type 2, the same type as bold and font size.
        ZegoWhiteboardSettings.setGraphicItalic(2, italic)
    }

    /**
     * 移除所有白板操作列表中实例对象
     */
    fun clear() {
        Logger.i(Logger.KEY_MANAGER, "clear()", 75, "", "", "")
        // Presenters are refreshed while still listed, then dropped. Afterwards every permission
        // flag is re-enabled locally and graphicAuth is cleared, so no graphic auth is replayed to
        // a new listener.
        for (item in whiteboardList) {
            // Each presenter is refreshed while it is still in the list, before the list is
            // emptied.
            item.refresh()
        }
        whiteboardList.clear()
        // Animation and cursor state are reset too, so nothing carries over to boards added after
        // clear.
        GraphAnimationManager.reset()
        ZegoWhiteboardContentView.clearCursorInfos()
        graphicAuth = null
        // Every permission is switched back on. A later auth message is needed to restrict them
        // again.
        WhiteboardCoreManager.setScaleEnabled(true)
        WhiteboardCoreManager.setScrollEnabled(true)
        WhiteboardCoreManager.setClearEnabled(true)
        WhiteboardCoreManager.setCreateEnabled(true)
        WhiteboardCoreManager.setDeleteEnabled(true)
        WhiteboardCoreManager.setMoveEnabled(true)
        WhiteboardCoreManager.setUpdateEnabled(true)
    }

    /**
     * 清空缓存目录
     */
    fun clearCacheFolder() {
        Logger.i(Logger.KEY_MANAGER, "clearCacheFolder()", 135, "", "", "")
        // Only a folder given through setConfig is removed. The default cache under external
        // files is left alone, and a failed delete is not reported.
        if (this.config != null) {
            // The path is taken exactly as stored in the config, without the blank check that
            // getCacheFolder applies.
            deleteRecursively(File(this.config!!.cacheFolder))
        }
    }

    /**
     * 获取当前画笔颜色
     */
    fun getBrushColor(): Int {
        return brushColor
    }

    /**
     * 获取当前白板是否为只读状态
     * @return true is read-only
     */
    fun isReadOnly(): Boolean {
        return readOnly
    }

    /**
     * 获取是否锁定或解锁白板
     * @return boolean  true锁定白板，不能操作白板；false解锁白板，可以操作白板
     */
    fun isLocked(): Boolean {
        return locked
    }

    /**
     * Read from ZegoWhiteboardSettings for type 1 on every access, not from a local field.
     */
    val strokeEnabled: Boolean
        get() = ZegoWhiteboardSettings.getGraphicStroke(1)

    /**
     * 获取字体加粗设置
     * @return boolean  true已经设置粗体；false没有设置粗体
     */
    fun isFontBold(): Boolean {
        return fontBold
    }

    /**
     * 获取文字斜体的设置
     * @return boolean  true已经设置文字斜体；false没有设置文字斜体
     */
    fun isFontItalic(): Boolean {
        return fontItalic
    }

    /**
     * 获取当前是否为可交互
     */
    fun isInteractive(): Boolean {
        return interactive
    }

    /**
     * 获取当前是否允许绘画
     */
    fun isDrawable(): Boolean {
        return drawable
    }

    /**
     * Adapts the core destroy callback. On success the listener is called before the presenter is
     * detached and removed, so findItemById still finds it during the callback.
     */
    class DestroyCallbackAdapter internal constructor(
        private val listener: IZegoWhiteboardDestroyListener,
        private val manager: ZegoWhiteboardManagerImpl
    ) : DestroyCallback {
        override fun onDestroy(errorCode: Int, status: Int, whiteboardId: Long) {
            // Only status 0 counts as success here. errorCode is not consulted.
            if (status == 0) {
                listener.onDestroy(0, whiteboardId)
                val item = manager.findItemById(whiteboardId)
                if (item != null) {
                    // The parent is detached while the presenter is still listed, and then the
                    // presenter is removed.
                    item.detachParent()
                    manager.whiteboardList.remove(item)
                }
            } else {
                // An unmapped status falls back to the destroy-specific code 3040004.
                var error = ErrorCodeConverter.convertCode(status)
                if (error == status) {
                    error = 3040004
                }
                // Failures leave whiteboardList unchanged.
                listener.onDestroy(
                    error,
                    whiteboardId
                )
            }
        }

    }

    /**
     * Merges the core's board list into whiteboardList. Known IDs reuse their existing view,
     * unknown ones get a new presenter and view. Local presenters missing from the result are
     * kept.
     */
    class GetListCallbackAdapter internal constructor(
        private val listener: IZegoWhiteboardGetListListener?,
        private val manager: ZegoWhiteboardManagerImpl
    ) : GetListCallback {
        override fun onGetList(
            errorCode: Int,
            status: Int,
            whiteboardListModel: Array<ZegoWhiteboardModel>?
        ) {
            // A success status with a null array takes the failure branch, and the listener gets
            // an empty array.
            if (status == 0 && whiteboardListModel != null) {
                val viewList = mutableListOf<ZegoWhiteboardView>()
                for (model in whiteboardListModel) {
                    // Matches by whiteboard ID, the same test that findItemById uses.
                    var presenter =
                        manager.whiteboardList.firstOrNull { presenter -> presenter.getViewModel().getWhiteboardID() == model.id() }
                    val wrapper: ZegoWhiteboardView?
                    if (presenter == null) {
                        // Example: with A already listed and A and B returned, A reuses its view,
                        // B gets a new presenter and view, and the listener receives [A, B].
                        presenter = WhiteboardPresenter(model)
                        manager.whiteboardList.add(presenter)
                        wrapper = manager.createView(presenter.getViewModel())
                    } else {
                        // Reuses the view the presenter already holds rather than building a new
                        // one.
                        wrapper = presenter.getWhiteboardView()
                    }
                    // Every returned model must yield a view. A known presenter whose
                    // whiteboardView is null throws here.
                    viewList.add(wrapper!!)
                }

                if (listener != null) {
                    // The array keeps the order of the core's result.
                    listener.onGetList(
                            ErrorCodeConverter.convertCode(status),
                            viewList.toTypedArray()
                        )
                }

                // After the listener runs, every presenter in the list is reset, including ones
                // not returned by this call.
                for (item in manager.whiteboardList) {
                    // Runs even when the listener is null.
                    item.onCanvasReset()
                }
            } else {
                // Failures leave whiteboardList untouched.
                var error = ErrorCodeConverter.convertCode(status)
                if (error == status) {
                    // An unmapped status falls back to 3040002.
                    error = 3040002
                }
                listener?.onGetList(
                    error,
                    emptyArray()
                )
            }
        }

    }

    /**
     * Routes canvas events to the presenter with the matching whiteboard ID. Events for IDs not in
     * whiteboardList are dropped.
     */
    inner class CanvasCallbackImpl : IZegoWhiteboardCanvasCallback {
        override fun onBackGroundUpdated(
            whiteboardId: Long,
            graphicId: Long,
            graphicProperties: ZegoWhiteboardGraphicProperties,
            url: String?,
            hash: String?,
            permission: Int
        ) {
            // url and hash may be null and are passed on as they arrive.
            findItemById(whiteboardId)?.onFileAdded(whiteboardId, graphicId, graphicProperties, url, hash, permission)
        }

        override fun onClear(whiteboardId: Long, userId: String, userName: String) {
            findItemById(whiteboardId)?.onBoardCleared(whiteboardId, userId, userName)
        }

        override fun onCursorUpdated(
            whiteboardId: Long,
            graphicId: Long,
            graphicProperties: ZegoWhiteboardGraphicProperties,
            positions: Array<Point>,
            info: ZegoWhiteboardCursorInfo?
        ) {
            // info may be null and is forwarded unchanged.
            findItemById(whiteboardId)?.onStrokeUpdated(
                whiteboardId,
                graphicId,
                graphicProperties,
                positions,
                info
            )
        }

        override fun onEllipseUpdated(
            whiteboardId: Long,
            graphicId: Long,
            graphicProperties: ZegoWhiteboardGraphicProperties,
            ptLeft: Point,
            ptRight: Point
        ) {
            findItemById(whiteboardId)?.onGraphicAdded(
                whiteboardId,
                graphicId,
                graphicProperties,
                ptLeft,
                ptRight
            )
        }

        override fun onImageUpdated(
            whiteboardId: Long,
            graphicId: Long,
            graphicProperties: ZegoWhiteboardGraphicProperties,
            ptLeft: Point,
            ptRight: Point,
            url: String,
            hash: String
        ) {
            findItemById(whiteboardId)?.onImageAdded(
                whiteboardId,
                graphicId,
                graphicProperties,
                ptLeft,
                ptRight,
                url,
                hash
            )
        }

        override fun onItemDeleted(whiteboardId: Long, graphicId: Long, userId: String, userName: String) {
            findItemById(whiteboardId)?.onUserJoined(whiteboardId, graphicId, userId, userName)
        }

        override fun onItemMoved(
            whiteboardId: Long,
            graphicId: Long,
            newPos: Point,
            userId: String,
            userName: String
        ) {
            findItemById(whiteboardId)?.onCursorMoved(
                whiteboardId,
                graphicId,
                newPos,
                userId,
                userName
            )
        }

        override fun onItemZOrderChanged(whiteboardId: Long, graphicId: Long, zOrder: Long) {
            findItemById(whiteboardId)?.onGraphicDeleted(whiteboardId, graphicId, zOrder)
        }

        override fun onLaserUpdated(
            whiteboardId: Long,
            graphicId: Long,
            graphicProperties: ZegoWhiteboardGraphicProperties,
            positions: Point
        ) {
            // Only the graphic ID, properties and point are passed on. The whiteboard ID is used
            // just for the lookup.
            findItemById(whiteboardId)?.onGraphicMoved(
                graphicId,
                graphicProperties,
                positions
            )
        }

        override fun onLineUpdated(
            whiteboardId: Long,
            graphicId: Long,
            graphicProperties: ZegoWhiteboardGraphicProperties,
            ptBegin: Point,
            ptEnd: Point
        ) {
            findItemById(whiteboardId)?.onGraphicResized(
                whiteboardId,
                graphicId,
                graphicProperties,
                ptBegin,
                ptEnd
            )
        }

        /**
         * Only the float-point path variant below is forwarded to presenters.
         */
        override fun onPathUpdated(
            whiteboardId: Long,
            graphicId: Long,
            graphicProperties: ZegoWhiteboardGraphicProperties,
            positions: Array<Point>
        ) {
        }

        override fun onPathUpdatedF(
            whiteboardId: Long,
            graphicId: Long,
            graphicProperties: ZegoWhiteboardGraphicProperties,
            positions: Array<PointF>
        ) {
            // The positions stay as PointF, so fractional coordinates reach the presenter.
            findItemById(whiteboardId)?.onStrokeAppended(
                whiteboardId,
                graphicId,
                graphicProperties,
                positions
            )
        }

        override fun onRectUpdated(
            whiteboardId: Long,
            graphicId: Long,
            graphicProperties: ZegoWhiteboardGraphicProperties,
            ptLeft: Point,
            ptRight: Point
        ) {
            findItemById(whiteboardId)?.onGraphicUpdated(
                whiteboardId,
                graphicId,
                graphicProperties,
                ptLeft,
                ptRight
            )
        }

        override fun onTextUpdated(
            whiteboardId: Long,
            graphicId: Long,
            graphicProperties: ZegoWhiteboardGraphicProperties,
            pt: Point,
            text: String
        ) {
            findItemById(whiteboardId)?.onTextAdded(
                whiteboardId,
                graphicId,
                graphicProperties,
                pt,
                text
            )
        }

    }

    //回调封装适配
    inner class WhiteboardCallbackImpl : IZegoWhiteboardCallback {
        override fun onAddOperator(
            errorCode: Int,
            status: Int,
            whiteboardId: Long,
            userId: String,
            permission: Int
        ) {
        }

        /**
         * Boards already in whiteboardList, for example one added by createWhiteboardView, are
         * logged and skipped. Only a new board creates a view and notifies the manager listener.
         */
        override fun onAdded(whiteboard: ZegoWhiteboardModel) {
            // Set by any match, so one duplicate is enough to skip the board.
            var isRepeat = false
            for (item in whiteboardList) {
                if (whiteboard.id() == item.getWhiteboardId()) {
                    isRepeat = true
                }
            }
            if (isRepeat) {
                Logger.i(
                    Logger.KEY_MODULE,
                    "onAdded()",
                    648,
                    "${whiteboard.id()}",
                    "",
                    "ignore duplicate whiteboard = ${whiteboard.id()},${whiteboard.name()}"
                )
            } else {
                val presenter = WhiteboardPresenter(whiteboard)
                whiteboardList.add(presenter)
                // createView finds the presenter just added and attaches the new scroll parent to
                // it.
                val view = createView(presenter.getViewModel())
                // The manager listener hears only about boards that were not already listed.
                WhiteboardCoreManager.getManagerListener()
                    ?.onWhiteboardAdded(view)
            }
        }

        override fun onAppendH5Extra(errorCode: Int, status: Int, whiteboardId: Long) {
        }

        override fun onAppendH5Extra2(
            errorCode: Int,
            status: Int,
            whiteboardId: Long,
            h5Extra: String
        ) {
            // On a failing status nothing is updated and nothing is reported.
            if (status == 0) {
                findItemById(whiteboardId)?.onFileIdChanged(whiteboardId, h5Extra)
            }
        }

        override fun onCanvasScaled(
            whiteboardId: Long,
            ratio: Float,
            centerX: Float,
            centerY: Float
        ) {
            findItemById(whiteboardId)?.onScaleChanged(ratio, centerX, centerY)
        }

        override fun onCanvasScrolled(whiteboardId: Long, offsetX: Float, offsetY: Float, orientation: Int) {
            findItemById(whiteboardId)?.onCanvasScrolled(offsetX, offsetY, orientation)
        }

        override fun onContentChanged(whiteboardId: Long, content: String?) {
        }

        override fun onCreate(
            errorCode: Int,
            status: Int,
            whiteboard: ZegoWhiteboardModel
        ) {
        }

        override fun onDestroy(errorCode: Int, status: Int, whiteboardId: Long) {
        }

        override fun onDownloadFile(
            errorCode: Int,
            status: Int,
            finished: Boolean,
            progress: Float,
            path: String?
        ) {
        }

        override fun onExtraChanged(whiteboardId: Long, extra: String?) {
        }

        override fun onGetList(
            errorCode: Int,
            status: Int,
            whiteboardList: Array<ZegoWhiteboardModel>
        ) {
        }

        override fun onH5ExtraAppended(whiteboardId: Long, h5Extra: String?) {
            // Unlike onAppendH5Extra2, there is no status check here, and h5Extra may be null.
            findItemById(whiteboardId)?.onFileIdChanged(whiteboardId, h5Extra)
        }

        override fun onInit(errorCode: Int, status: Int) {
        }

        override fun onOperatorAdded(whiteboardId: Long, userId: String, permission: Int) {
        }

        override fun onOperatorRemoved(whiteboardId: Long, userId: String) {
        }

        override fun onPermissionsChanged(whiteboardId: Long, userId: String, permission: Int) {
        }

        override fun onRemoveOperator(errorCode: Int, status: Int, whiteboardId: Long, userId: String) {
        }

        /**
         * The manager listener is notified even when the ID is not in the local list.
         */
        override fun onRemoved(whiteboardId: Long) {
            val presenter = findItemById(whiteboardId)
            if (presenter != null) {
                // Detached while it can still be found, then removed, as in
                // DestroyCallbackAdapter.
                presenter.detachParent()
                whiteboardList.remove(presenter)
            }
            WhiteboardCoreManager.getManagerListener()
                ?.onWhiteboardRemoved(whiteboardId)
        }

        override fun onRoomStatusChanged(roomId: String, state: Int) {
            // Passed straight to the manager listener, with no local state involved.
            WhiteboardCoreManager.getManagerListener()
                ?.onRoomStatusChanged(roomId, state)
        }

        override fun onScaleCanvas(
            errorCode: Int,
            status: Int,
            whiteboardId: Long,
            ratio: Float,
            centerX: Float,
            centerY: Float
        ) {
            // The status is passed on, so the presenter decides what a failure means.
            findItemById(whiteboardId)?.onCanvasScaled(status, ratio, centerX, centerY)
        }

        override fun onScrollCanvas(errorCode: Int, status: Int, whiteboardId: Long, offsetX: Float, offsetY: Float, orientation: Int) {
            // As with scaling, the status goes to the presenter unchanged.
            findItemById(whiteboardId)?.onScrollCanvas(status, offsetX, offsetY, orientation)
        }

        override fun onSetContent(errorCode: Int, status: Int, whiteboardId: Long) {
        }

        override fun onSetExtra(errorCode: Int, status: Int, whiteboardId: Long) {
        }

        override fun onSetPermissions(errorCode: Int, status: Int, whiteboardId: Long, userId: String, permission: Int) {
        }

        override fun onSetWhiteBoardZOrder(errorCode: Int, status: Int, whiteboardId: Long, zOrder: Long) {
        }

        override fun onUploadFile(
            errorCode: Int,
            status: Int,
            finished: Boolean,
            progress: Float,
            file_id: String,
            url: String,
            hash: String
        ) {
        }

        /**
         * The local z-order is updated before the listener hears about the switch.
         */
        override fun onWhiteBoardZOrderChanged(whiteboardId: Long, zOrder: Long) {
            findItemById(whiteboardId)?.setZOrder(zOrder)
            WhiteboardCoreManager.getManagerListener()
                ?.onWhiteboardSwitched(whiteboardId, zOrder)
        }

        /**
         * The raw JSON is stored first so a later listener gets the replay in
         * setWhiteboardManagerListener. Malformed JSON makes JSONObject throw, after the string
         * is already stored.
         */
        override fun onWhiteboardAuthChanged(functionJson: String) {
            scaleScrollAuth = functionJson
            // Parsed after the string is stored, so the replay uses the same JSON as this call.
            val authJson = JSONObject(functionJson)
            // Only a value of exactly 1 counts as enabled, and a missing key or any other number
            // gives 0. For example, {"scale":1,"scroll":2} yields scale=1, scroll=0.
            val scale = if (authJson.has(ScaleKey) && authJson.getInt(ScaleKey)==1) 1 else 0
            val scroll = if (authJson.has(ScrollKey) && authJson.getInt(ScrollKey)==1) 1 else 0
            val flagsMap = hashMapOf<String,Int>()
            flagsMap[ScaleKey] = scale
            flagsMap[ScrollKey] = scroll
            // These flags come from the JSON, while the replay in setWhiteboardManagerListener
            // reads WhiteboardCoreManager's stored state.
            WhiteboardCoreManager.getManagerListener()
                ?.onWhiteboardAuthChanged(flagsMap)
        }

        override fun onWhiteboardGraphicAuthChanged(functionJson: String) {
            // Same rules as onWhiteboardAuthChanged, applied to the five graphic keys.
            graphicAuth = functionJson
            // A parse failure throws here, after graphicAuth already holds the string.
            val authJson = JSONObject(functionJson)
            val clear = if (authJson.has(ClearKey) && authJson.getInt(ClearKey)==1) 1 else 0
            val create = if (authJson.has(CreateKey) && authJson.getInt(CreateKey)==1) 1 else 0
            val delete = if (authJson.has(DeleteKey) && authJson.getInt(DeleteKey)==1) 1 else 0
            val move = if (authJson.has(MoveKey) && authJson.getInt(MoveKey)==1) 1 else 0
            val update = if (authJson.has(UpdateKey) && authJson.getInt(UpdateKey)==1) 1 else 0
            val flagsMap = hashMapOf<String,Int>()
            flagsMap[CreateKey] = create
            flagsMap[ClearKey] = clear
            flagsMap[DeleteKey] = delete
            flagsMap[MoveKey] = move
            flagsMap[UpdateKey] = update
            // Every key is always present in the map, set to 0 when the JSON lacks it.
            WhiteboardCoreManager.getManagerListener()
                ?.onWhiteboardGraphicAuthChanged(flagsMap)
        }
    }

    /**
     * These keys are read from the auth JSON and reused as the keys of the maps passed to the
     * manager listener.
     */
    companion object {
        /**
         * These keys are read from the JSON and also used in the maps given to listeners, so the
         * two must stay in step.
         */
        val ScaleKey = "scale"
        val ScrollKey = "scroll"
        val ClearKey = "clear"
        val CreateKey = "create"
        val DeleteKey = "delete"
        val MoveKey = "move"
        val UpdateKey = "update"
    }
}
