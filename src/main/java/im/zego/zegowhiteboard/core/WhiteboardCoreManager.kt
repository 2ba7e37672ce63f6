/*
 * Bridges the app to the ZegoWhiteboard engine through one process-wide object. Request methods
 * call the engine, which returns a sequence number. A positive number stores the caller's listener
 * in the SparseArray for that request type, and zero or less reports error 3000001 to it at once.
 * Events arrive only after init has installed two engine listeners, which log each event, forward
 * it to the replaceable global or canvas callback and complete pending listeners by sequence.
 * Auth-change events also rewrite the local permission flags. unInit drops pending listeners and
 * detaches both engine listeners before shutting the engine down.
 */
package im.zego.zegowhiteboard.core

import android.graphics.Point
import android.graphics.PointF
import android.util.SparseArray
import com.zego.edu.whiteboard.IZegoWhiteboardCallback
import com.zego.edu.whiteboard.IZegoWhiteboardCanvasCallback
import com.zego.edu.whiteboard.ZegoWhiteboard
import com.zego.edu.whiteboard.ZegoWhiteboardCanvas
import com.zego.edu.whiteboard.ZegoWhiteboardCursorInfo
import com.zego.edu.whiteboard.ZegoWhiteboardGraphicProperties
import com.zego.edu.whiteboard.ZegoWhiteboardModel
import com.zego.edu.whiteboard.ZegoWhiteboardScale
import im.zego.zegowhiteboard.callback.IZegoWhiteboardInitListener
import im.zego.zegowhiteboard.callback.IZegoWhiteboardManagerListener
import im.zego.zegowhiteboard.utils.Logger
import org.json.JSONObject

/**
 * As a Kotlin object there is exactly one instance, so every map, flag and callback below is
 * shared by all callers and outlives unInit except where unInit clears it.
 */
object WhiteboardCoreManager {
    /**
     * Written by init and nulled by unInit. onInit looks it up when the event fires, so a result
     * arriving after unInit is dropped.
     */
    private var initListener: IZegoWhiteboardInitListener? = null
    /**
     * Global receiver for every non-canvas engine event. It is notified alongside, not instead of,
     * any per-request listener for the same sequence.
     */
    private var callback: IZegoWhiteboardCallback? = null
    /**
     * Receiver for graphic events. When it is null, those events are still logged and then
     * discarded.
     */
    private var canvasCallback: IZegoWhiteboardCanvasCallback? = null

    /**
     * Each map holds pending per-request listeners keyed by the positive sequence number returned
     * by the engine call. An entry is added only when that number is greater than 0, and it is
     * removed by the matching callback.
     */
    private val createListeners = SparseArray<CreateCallback>()
    private val destroyListeners = SparseArray<DestroyCallback>()
    private val switchListeners = SparseArray<SwitchCallback>()
    private val uploadListeners = SparseArray<FileUploadListener>()
    private val listListeners = SparseArray<GetListCallback>()
    private val downloadListeners = SparseArray<DownloadListener>()
    /**
     * Values may be null here. A null listener still occupies its sequence slot until
     * onScrollCanvas removes it.
     */
    private val scrollListeners = SparseArray<ScrollListener?>()

    private var managerListener: IZegoWhiteboardManagerListener? = null

    private val scaleFactor = ZegoWhiteboardScale()

    /**
     * The shared scale object starts at factor 1.0. scaleCanvas is the only place that overwrites
     * it afterwards.
     */
    init {
        scaleFactor.mScaleFactor = 1.0f
    }

    /**
     * Every permission flag starts as true and changes only through its setter or the auth-changed
     * events. unInit does not reset these flags, so they keep their last values across
     * re-initialisation.
     */
    private var scaleEnabled = true
    private var scrollEnabled = true
    private var clearEnabled = true
    private var createEnabled = true
    private var deleteEnabled = true
    /**
     * This move flag is separate from OperationMode's move flag. It follows setMoveEnabled and the
     * move key of graphic auth events.
     */
    private var moveEnabled = true
    private var updateEnabled = true

    fun getCanvasCallback(): IZegoWhiteboardCanvasCallback? {
        return canvasCallback
    }

    /**
     * The getters return the live maps themselves, not copies. Any change a caller makes affects
     * which listeners the callbacks will find.
     */
    fun getCreateListeners(): SparseArray<CreateCallback> {
        return createListeners
    }

    fun getDestroyListeners(): SparseArray<DestroyCallback> {
        return destroyListeners
    }

    fun getDownloadListeners(): SparseArray<DownloadListener> {
        return downloadListeners
    }

    fun getInitListener(): IZegoWhiteboardInitListener? {
        return initListener
    }

    fun getListListeners(): SparseArray<GetListCallback> {
        return listListeners
    }

    fun getScrollListeners(): SparseArray<ScrollListener?> {
        return scrollListeners
    }

    fun getSwitchListeners(): SparseArray<SwitchCallback> {
        return switchListeners
    }

    fun getUploadListeners(): SparseArray<FileUploadListener> {
        return uploadListeners
    }

    fun getCallback(): IZegoWhiteboardCallback? {
        return callback
    }

    fun resize(whiteboardId: Long, width: Int, height: Int): Int {
        Logger.i(
            Logger.KEY_MANAGER,
            "resize()",
            115,
            "",
            "",
            " whiteboardId = $whiteboardId, width = $width, height = $height"
        )
        // The engine's return code is passed through unchanged, and nothing is registered for a
        // callback.
        return ZegoWhiteboard.getInstance().resize(whiteboardId, width, height)
    }

    fun appendH5Extra(whiteboardId: Long, h5Extra: String?): Int {
        Logger.i(
            Logger.KEY_MANAGER,
            "appendH5Extra()",
            215,
            "",
            "",
            "whiteboardId = $whiteboardId, h5Extra = $h5Extra"
        )
        // The engine reports the outcome later through onAppendH5Extra or onAppendH5Extra2, which
        // reach only the global callback.
        return ZegoWhiteboard.getInstance().appendH5Extra(whiteboardId, h5Extra)
    }

    /**
     * Nothing is registered and nothing is checked here. The directory string goes to the engine
     * as given, and its return code comes straight back.
     */
    fun setCacheDirectory(directory: String): Int {
        Logger.i(
            Logger.KEY_MANAGER,
            "setCacheDirectory()",
            243,
            "",
            "",
            "directory:$directory"
        )
        return ZegoWhiteboard.getInstance().setCacheDirectory(directory)
    }

    /**
     * Progress arrives later through onDownloadFile under the returned sequence. Example: the
     * engine returns 7 and the listener is stored at key 7. Events with seq 7 and error 0 reach it
     * repeatedly, and the event with finish true or a non-zero error is the last one it gets.
     */
    fun downloadFile(
        url: String,
        hash: String,
        type: Int,
        listener: DownloadListener
    ): Int {
        Logger.i(
            Logger.KEY_MANAGER,
            "downloadFile()",
            191,
            "",
            "",
            "url = $url，type:$type ,hash:$hash"
        )
        val seq = ZegoWhiteboard.getInstance().downloadFile(url, hash, type)
        // A sequence of 0 or less means the request was never started. The listener is told
        // immediately with error 3000001 and is never stored, so it will not receive a later
        // callback for this call.
        if (seq <= 0) {
            Logger.e(
                Logger.KEY_ERROR,
                "downloadFile()",
                194,
                "",
                "",
                "downloadFile error,url = $url，type:$type ,hash:$hash"
            )
            // finished false, progress 0 and an empty path go out with the error, so a listener
            // that checks only finished does not treat this as a completed download.
            listener.onDownloadFile(seq, 3000001, false, 0f, "")
        } else {
            // The entry stays until an event for this sequence reports a non-zero error or finish,
            // or until cancelDownloadFile or unInit removes it.
            downloadListeners.put(seq, listener)
        }
        // The sequence number is returned so that the caller can pass it to cancelDownloadFile
        // later.
        return seq
    }

    /**
     * Read straight from the engine with no logging. Unlike getScaleFactor, the return type here
     * is declared non-null.
     */
    fun getCanvas(whiteboardId: Long): ZegoWhiteboardCanvas {
        return ZegoWhiteboard.getInstance().getCanvas(whiteboardId)
    }

    /**
     * This is used only to build log text. The label isHandWriting carries the value of stroke().
     */
    fun describeGraphicProperties(graphicProperties: ZegoWhiteboardGraphicProperties): String {
        // The caller builds this string eagerly before Logger receives it, so every accessor runs
        // on each logged graphic event.
        return "graphicProperties = pos:" + graphicProperties.pos() + ",size:" + graphicProperties.size() + ",color:" +
                graphicProperties.color() + ", zorder:" + graphicProperties.zOrder() + ",operatorName:" + graphicProperties.operatorName() + ",isEndDraw:" + graphicProperties.isEndDraw() +
                ",isHandWriting:" + graphicProperties.stroke()
    }

    fun cancelDownloadFile(type: Int) {
        Logger.i(
            Logger.KEY_MANAGER,
            "cancelDownloadFile()",
            294,
            "",
            "",
            ""
        )
        // The argument is used as the key into downloadListeners, so it has to be the sequence
        // number returned by downloadFile. The listener is removed before the cancel call, which
        // means no callback after this point reaches it.
        downloadListeners.remove(type)
        ZegoWhiteboard.getInstance().cancelDownloadFile(type)
    }

    /**
     * Passes straight through to the engine with no logging and no return value.
     */
    fun loadCurrentGraphics(whiteboardId: Long, x: Float, y: Float) {
        ZegoWhiteboard.getInstance().loadCurrentGraphics(whiteboardId, x, y)
    }

    /**
     * Nothing is registered for a later result, and the shown onScaleCanvas handler forwards only
     * to the global callback, so a caller learns the outcome only there.
     */
    fun scaleCanvas(whiteboardId: Long, scaleFactor: Float, x: Float, y: Float) {

        Logger.i(
            Logger.KEY_MANAGER,
            "scaleCanvas()",
            390,
            whiteboardId.toString(),
            "",
            "scaleFactor = $scaleFactor, xOffsetPercent = $x, yOffsetPercent = $y"
        )
        // Every call overwrites the fields of the single shared ZegoWhiteboardScale instance
        // rather than creating a new one. The values from the previous call remain in that object
        // until the next call.
        val factor = this.scaleFactor
        factor.mXOffsetPercent = x
        factor.mYOffsetPercent = y
        factor.mScaleFactor = scaleFactor
        // The engine receives the shared object itself. Example: scaleCanvas(1L, 2.0f, 0.5f,
        // 0.25f) leaves factor 2.0 with offsets 0.5 and 0.25 in it until the next call writes over
        // them.
        ZegoWhiteboard.getInstance().scaleCanvas(whiteboardId, factor)
    }

    /**
     * Example: the engine returns 12, so the listener is stored at key 12. The onScrollCanvas
     * event with seq 12 delivers to it, removes key 12 and then notifies the global callback.
     */
    fun scrollCanvas(
        whiteboardId: Long,
        horizontalPercent: Float,
        verticalPercent: Float,
        pptStep: Int,
        scrollListener: ScrollListener?
    ) {
        Logger.i(
            Logger.KEY_VIEW,
            "scrollCanvas()",
            228,
            whiteboardId.toString(),
            "",
            "whiteboardId = $whiteboardId, horizontalPercent = $horizontalPercent, verticalPercent = $verticalPercent, pptStep = $pptStep"
        )

        // The percents and step go to the engine as given. Nothing here clamps or checks them.
        val res = ZegoWhiteboard.getInstance().scrollCanvas(whiteboardId, horizontalPercent,verticalPercent, pptStep)
        // On immediate failure the returned value is passed as the sequence, along with error
        // 3000001 and the original arguments. A null listener simply receives nothing.
        if (res <= 0) {
            scrollListener?.onScrollCanvas(res, 3000001, whiteboardId, horizontalPercent, verticalPercent, pptStep)
        } else {
            // The listener is stored even when it is null, so the matching onScrollCanvas removes
            // a slot rather than finding nothing.
            scrollListeners.put(res, scrollListener)
        }
    }


    // destroy
    fun destroyWhiteboardView(whiteboardId: Long, listener: DestroyCallback) {
        Logger.i(
            Logger.KEY_MANAGER,
            "destroyWhiteboardView()",
            92,
            "",
            "",
            "whiteboardId = $whiteboardId, listener = $listener"
        )
        val seq = ZegoWhiteboard.getInstance().destroy(whiteboardId)
        // Immediate failure follows the same contract: error 3000001 is reported synchronously and
        // nothing is stored for a later onDestroy.
        if (seq <= 0) {
            // Here the failure is logged before the listener runs, which is the reverse of
            // createWhiteboardView's order.
            Logger.e(Logger.KEY_ERROR, "destroy()", 100, "", "", "seq <= 0")
            listener.onDestroy(seq, 3000001, whiteboardId)
        } else {
            // The entry is removed by the matching onDestroy or by unInit, whichever comes first.
            destroyListeners.put(seq, listener)
        }
    }

    /**
     * Example: switchModel returns 5 and the listener waits at key 5. The later
     * onSetWhiteBoardZOrder event with seq 5 hands it that event's zOrder and removes it.
     */
    fun switchWhiteboardView(whiteboardId: Long, listener: SwitchCallback) {
        Logger.i(
            Logger.KEY_MANAGER,
            "switchWhiteboardView()",
            172,
            "",
            "",
            "whiteboardId = $whiteboardId, listener = $listener"
        )
        val seq = ZegoWhiteboard.getInstance().switchModel(whiteboardId)
        if (seq <= 0) {
            Logger.e(Logger.KEY_ERROR, "switchModel()", 182, "", "", "seq <= 0")
            // On immediate failure, zOrder is reported as 0 because no z-order result exists.
            listener.onSwitch(seq, 3000001, whiteboardId, 0)
        } else {
            // Removed only by the z-order result with this sequence or by unInit. A switch whose
            // z-order event never arrives stays in the map.
            switchListeners.put(seq, listener)
        }
    }

    /**
     * This can be replaced or cleared at any time. The engine-side listener set in init reads the
     * current value on every event.
     */
    fun setCallback(callback: IZegoWhiteboardCallback?) {
        this.callback = callback
    }

    /**
     * Canvas events read this field per event, so setting it after init still takes effect.
     */
    fun setCanvasCallback(callback: IZegoWhiteboardCanvasCallback?) {
        this.canvasCallback = callback
    }

    /**
     * The model, the permission flag and the size go to the engine unchanged. The model's name is
     * read only for the log line.
     */
    fun createWhiteboardView(
        whiteboard: ZegoWhiteboardModel,
        permission: Boolean,
        width: Int,
        height: Int,
        listener: CreateCallback
    ) {
        Logger.i(
            Logger.KEY_MANAGER,
            "createWhiteboardView()",
            90,
            "",
            "",
            "whiteboardViewModel = " + whiteboard.name() + ", listener = " + listener
        )

        val seq: Int = ZegoWhiteboard.getInstance().create(whiteboard, permission,width,height)
        // The listener receives a null model on immediate failure. Listeners therefore have to
        // accept null even though the async onCreate always supplies a model.
        if (seq <= 0) {
            // The listener runs before the failure is logged, so an exception thrown from it skips
            // the log line.
            listener.onCreate(seq, 3000001, null)
            Logger.e(Logger.KEY_ERROR, "create()", 83, "", "", "seq <= 0")
        } else {
            // Removed by the matching onCreate, whatever its error code, or by unInit.
            createListeners.put(seq, listener)
        }
    }

    /**
     * The init listener is stored before the engine is initialised, so onInit can find it.
     */
    fun init(listener: IZegoWhiteboardInitListener?) {
        Logger.i(
            Logger.KEY_MANAGER,
            "init()",
            32,
            "",
            "",
            "init() called with: initListener = $listener"
        )
        // Calling init again replaces the init listener and installs new engine listeners, but it
        // does not clear pending maps or reset flags.
        initListener = listener
        // Both callbacks are registered before ZegoWhiteboard.init() is called. This ensures
        // onInit and any events raised during initialisation have a receiver.
        ZegoWhiteboard.getInstance().setCallback(object : IZegoWhiteboardCallback {
            override fun onAdded(whiteboard: ZegoWhiteboardModel) {
                Logger.i(
                    Logger.KEY_MODULE,
                    "onAdded()", 537, "" + whiteboard.id(), "",
                    "whiteboard = " + whiteboard.id() + "," + whiteboard.name()
                )
                // The listener objects read the callback field through getCallback() each time an
                // event fires. This means setCallback takes effect whether it is called before or
                // after init, and passing null simply drops those events.
                getCallback()?.onAdded(whiteboard)
            }

            // Every z-order result reaches the global callback. Only sequences that
            // switchWhiteboardView stored also reach a switch listener.
            override fun onSetWhiteBoardZOrder(
                seq: Int,
                error_code: Int,
                whiteboardId: Long,
                zOrder: Long
            ) {
                Logger.i(
                    Logger.KEY_MODULE,
                    "onSetWhiteBoardZOrder()",
                    613,
                    "" + whiteboardId,
                    "",
                    "seq = " + seq + ", errorCode = " + error_code + ", whiteboardId = " + whiteboardId + ", zOrder = " + zOrder
                )
                // If the global callback throws, the switch listener below is never called and its
                // entry stays in the map.
                getCallback()?.onSetWhiteBoardZOrder(seq, error_code, whiteboardId, zOrder)
                // The result of switchModel arrives through this z-order callback, so this is
                // where pending switch listeners complete. The zOrder reported here is passed on
                // as the switch result.
                getSwitchListeners().get(seq)?.onSwitch(seq, error_code, whiteboardId, zOrder)
                getSwitchListeners().remove(seq)
            }

            override fun onGetList(
                seq: Int,
                error_code: Int,
                whiteboardList: Array<ZegoWhiteboardModel>
            ) {

                Logger.i(
                    Logger.KEY_MODULE,
                    "onGetList()",
                    295,
                    "",
                    "",
                    "seq = " + seq + ", errorCode = " + error_code + ", whiteboardList = " + whiteboardList.size
                )
                // A non-zero error is only logged. The list is still forwarded to both receivers.
                if (0 != error_code) {
                    Logger.e(Logger.KEY_ERROR, "onGetList()", 302, "", "", "")
                }
                getCallback()?.onGetList(seq, error_code, whiteboardList)

                // The global callback is notified first, then the one-shot listener, which is
                // removed whether the error code is zero or not.
                getListListeners().get(seq)?.onGetList(seq, error_code, whiteboardList)
                getListListeners().remove(seq)
            }

            // Room status changes touch no pending map, and the global callback is their only
            // receiver.
            override fun onRoomStatusChanged(room_id: String, state: Int) {
                Logger.i(
                    Logger.KEY_MODULE,
                    "onRoomStatusChanged()",
                    756,
                    "",
                    "",
                    "roomId = $room_id, status = $state"
                )
                getCallback()?.onRoomStatusChanged(room_id, state)
            }

            // This and the other result events without a map (set content, operators, permissions,
            // H5 extras, scale) carry a sequence that only the global callback can match, since
            // nothing is stored for them here.
            override fun onSetExtra(sequence: Int, error_code: Int, whiteboard_id: Long) {
                getCallback()?.onSetExtra(sequence, error_code, whiteboard_id)
            }


            override fun onCreate(
                seq: Int,
                error_code: Int,
                whiteboard: ZegoWhiteboardModel
            ) {
                Logger.i(
                    Logger.KEY_MODULE,
                    "onCreate()",
                    333,
                    "" + whiteboard.id(),
                    "",
                    "seq = " + seq + ", errorCode = " + error_code + ", whiteboard = " + whiteboard.id() + "," + whiteboard.name()
                )
                // A non-zero error is only logged, and both the global callback and the one-shot
                // listener still receive the model.
                if (0 != error_code) {
                    Logger.e(Logger.KEY_ERROR, "onCreate()", 216, "", "", "")
                }
                getCallback()?.onCreate(seq, error_code, whiteboard)
                // SparseArray.get returns null for an unknown sequence, and remove is a no-op in
                // that case. Events for requests started elsewhere, or after unInit, only reach
                // the global callback.
                getCreateListeners().get(seq)?.onCreate(seq, error_code, whiteboard)
                getCreateListeners().remove(seq)
            }

            // Content changes are forwarded without logging. The content may be null and is passed
            // on as it is.
            override fun onContentChanged(whiteboardId: Long, content: String?) {
                getCallback()?.onContentChanged(whiteboardId, content)
            }

            override fun onRemoveOperator(
                sequence: Int,
                error_code: Int,
                whiteboard_id: Long,
                operator: String
            ) {
                getCallback()?.onRemoveOperator(sequence, error_code, whiteboard_id, operator)
            }

            // Operator and permission notifications in this group are neither logged nor stored,
            // and go straight to the global callback.
            override fun onOperatorRemoved(whiteboard_id: Long, operator: String) {
                getCallback()?.onOperatorRemoved(whiteboard_id, operator)
            }

            // Removal events never touch destroyListeners. Only onDestroy completes a pending
            // destroy request.
            override fun onRemoved(whiteboardId: Long) {
                Logger.i(
                    Logger.KEY_MODULE,
                    "onRemoved()",
                    559,
                    "" + whiteboardId,
                    "",
                    "whiteboardId = $whiteboardId"
                )
                getCallback()?.onRemoved(whiteboardId)
            }

            override fun onScrollCanvas(
                seq: Int,
                error_code: Int,
                whiteboardId: Long,
                horizontalPercent: Float,
                verticalPercent: Float,
                currentStep: Int
            ) {
                Logger.i(
                    Logger.KEY_MODULE,
                    "onScrollCanvas()",
                    379,
                    "" + whiteboardId,
                    "",
                    "seq = " + seq + ", errorCode = " + error_code + ", whiteboardId = " + whiteboardId + ", horizontalPercent = " + horizontalPercent + ", verticalPercent = " + verticalPercent + ", currentStep = " + currentStep
                )
                // A non-zero error is logged without changing how the event is delivered.
                if (0 != error_code) {
                    Logger.e(Logger.KEY_ERROR, "onScrollCanvas()", 386, "", "", "")
                }
                // Unlike the other request callbacks, the per-request scroll listener is notified
                // before the global callback. If the listener throws, the global callback is not
                // reached.
                getScrollListeners().get(seq)?.onScrollCanvas(
                    seq,
                    error_code,
                    whiteboardId,
                    horizontalPercent,
                    verticalPercent,
                    currentStep
                )
                getScrollListeners().remove(seq)

                getCallback()?.onScrollCanvas(
                    seq,
                    error_code,
                    whiteboardId,
                    horizontalPercent,
                    verticalPercent,
                    currentStep
                )
            }

            // Scroll notifications without a sequence look up no listener. The log line also
            // prints the current global callback, which shows whether anyone will receive the
            // event.
            override fun onCanvasScrolled(
                whiteboardId: Long,
                horizontalPercent: Float,
                verticalPercent: Float,
                currentStep: Int
            ) {
                Logger.i(
                    Logger.KEY_MODULE,
                    "onCanvasScrolled()",
                    641,
                    "" + whiteboardId,
                    "",
                    "whiteboardId = " + whiteboardId + ", horizontalPercent = " + horizontalPercent + ", verticalPercent = " + verticalPercent + ", currentStep = " + currentStep + ", whiteboardCallback= " + getCallback()
                )
                getCallback()?.onCanvasScrolled(
                    whiteboardId,
                    horizontalPercent,
                    verticalPercent,
                    currentStep
                )
            }

            override fun onOperatorAdded(whiteboardId: Long, operator: String, permission: Int) {
                getCallback()?.onOperatorAdded(whiteboardId, operator, permission)
            }

            // This is only logged and forwarded, because no pending map exists for appended
            // extras.
            override fun onH5ExtraAppended(whiteboardId: Long, extra: String?) {
                Logger.i(
                    Logger.KEY_MODULE,
                    "onH5ExtraAppended()",
                    590,
                    "" + whiteboardId,
                    "",
                    "extra = $extra"
                )
                getCallback()?.onH5ExtraAppended(whiteboardId, extra)
            }

            // The sequence is neither logged nor passed on, and the init listener receives only
            // the converted code.
            override fun onInit(seq: Int, error_code: Int) {
                Logger.i(
                    Logger.KEY_MANAGER,
                    "onInit()",
                    359,
                    "",
                    "",
                    "errorCode = $error_code"
                )
                // The raw error code is converted by ErrorCodeConverter before it reaches the init
                // listener. Other callbacks pass raw codes through unchanged.
                getInitListener()?.onInit(ErrorCodeConverter.convertCode(error_code))
            }

            override fun onPermissionsChanged(
                whiteboardId: Long,
                operator: String,
                permission: Int
            ) {
                getCallback()?.onPermissionsChanged(whiteboardId, operator, permission)
            }

            // The shared scale object is not updated from these values, so it keeps whatever
            // scaleCanvas last wrote, whatever the engine reports here.
            override fun onScaleCanvas(
                seq: Int,
                error_code: Int,
                whiteboardId: Long,
                x_offset: Float,
                y_offset: Float,
                scale_factor: Float
            ) {
                Logger.i(
                    Logger.KEY_MODULE,
                    "onScaleCanvas()",
                    579,
                    "" + whiteboardId,
                    "",
                    "seq = " + seq + ", errorCode = " + error_code + ", whiteboardId = " + whiteboardId + ", offset_x_Percent = " + x_offset + ", offset_y_Percent = " + y_offset + ", scale_Factor = " + scale_factor
                )
                getCallback()?.onScaleCanvas(
                    seq,
                    error_code,
                    whiteboardId,
                    x_offset,
                    y_offset,
                    scale_factor
                )
            }

            override fun onAddOperator(
                seq: Int,
                error_code: Int,
                whiteboardId: Long,
                operator: String,
                permission: Int
            ) {
                getCallback()?.onAddOperator(seq, error_code, whiteboardId, operator, permission)
            }

            override fun onDownloadFile(
                seq: Int,
                error: Int,
                finish: Boolean,
                rate: Float,
                address: String
            ) {
                Logger.i(
                    Logger.KEY_MODULE,
                    "onDownloadFile()",
                    481,
                    "",
                    "",
                    "onDownloadFile() called with: seq = $seq, error = $error, finish = $finish, rate = $rate, address = $address"
                )
                // The global callback sees every download event, including those for sequences
                // with no stored listener.
                getCallback()?.onDownloadFile(seq, error, finish, rate, address)
                // Example: after cancelDownloadFile(9) has removed key 9, any later event with seq
                // 9 finds no listener here and reaches only the global callback.
                getDownloadListeners().get(seq)
                    ?.onDownloadFile(seq, error, finish, rate, address)
                // A download listener stays registered while callbacks arrive with error 0, so it
                // can receive repeated progress updates. It is removed when a non-zero error
                // is reported or the download finishes.
                if (0 != error || finish) {
                    getDownloadListeners().remove(seq)
                }
            }

            // The permission JSON is parsed only after the global callback has already received
            // the raw string. A malformed string, or a non-numeric value under a known key, throws
            // from JSONObject or getInt before any flag is updated. Keys that are absent leave
            // their flags unchanged.
            override fun onExtraChanged(whiteboardId: Long, extra: String?) {
                Logger.i(
                    Logger.KEY_MODULE,
                    "onExtraChanged()",
                    569,
                    "" + whiteboardId,
                    "",
                    "extra = $extra"
                )

                getCallback()?.onExtraChanged(whiteboardId, extra)
            }

            override fun onSetContent(sequence: Int, error_code: Int, whiteboard_id: Long) {
                getCallback()?.onSetContent(sequence, error_code, whiteboard_id)
            }

            // Scale notifications carry no sequence, and scaleEnabled is not consulted before
            // forwarding.
            override fun onCanvasScaled(
                whiteboardId: Long,
                x_offset_Percent: Float,
                y_offset_Percent: Float,
                scaleFactor: Float
            ) {
                Logger.i(
                    Logger.KEY_MODULE,
                    "onCanvasScaled()",
                    830,
                    "" + whiteboardId,
                    "",
                    "whiteboardId = " + whiteboardId + ", offset_x_Percent = " + x_offset_Percent + ", offset_y_Percent = " + y_offset_Percent + ", scale_Factor = " + scaleFactor
                )

                getCallback()?.onCanvasScaled(
                    whiteboardId,
                    x_offset_Percent,
                    y_offset_Percent,
                    scaleFactor
                )
            }

            // Unlike onSetWhiteBoardZOrder, this event has no sequence and never completes a
            // switch listener.
            override fun onWhiteBoardZOrderChanged(whiteboardId: Long, zOrder: Long) {
                Logger.i(
                    Logger.KEY_MODULE,
                    "onWhiteBoardZOrderChanged()",
                    878,
                    "$whiteboardId",
                    "",
                    "whiteboardId = $whiteboardId, zOrder = $zOrder"
                )
                getCallback()?.onWhiteBoardZOrderChanged(whiteboardId, zOrder)
            }

            override fun onSetPermissions(
                sequence: Int,
                error_code: Int,
                whiteboard_id: Long,
                operator: String,
                permission: Int
            ) {
                getCallback()?.onSetPermissions(
                    sequence,
                    error_code,
                    whiteboard_id,
                    operator,
                    permission
                )
            }

            override fun onUploadFile(
                seq: Int,
                error: Int,
                bFinsh: Boolean,
                rate: Float,
                file_id: String,
                url: String,
                hash: String
            ) {
                Logger.i(
                    Logger.KEY_MODULE,
                    "onUploadFile()",
                    461,
                    "",
                    "",
                    "onUploadFile() called with: seq = " + seq + ", error = " + error + ", bFinsh = " + bFinsh + ", rate = " + rate + ", file_id = " + file_id + ", url = " + url + ", hash = " + hash
                )
                getCallback()?.onUploadFile(
                    seq,
                    error,
                    bFinsh,
                    rate,
                    file_id,
                    url,
                    hash
                )
                // Example: an event for seq 3 with error 0 and finished false, followed by one
                // with error 0 and finished true, both reach the listener, and the second one
                // removes it.
                getUploadListeners().get(seq)
                    ?.onUploadFile(seq, error, bFinsh, rate, file_id, url, hash)
                // This uses the same rule as downloads: the upload listener is kept across error-0
                // progress callbacks and removed on a non-zero error or when the upload finishes.
                if (0 != error || bFinsh) {
                    getUploadListeners().remove(seq)
                }
            }

            override fun onWhiteboardAuthChanged(permission: String) {
                Logger.i(
                    Logger.KEY_MODULE,
                    "onWhiteboardAuthChanged()",
                    570,
                    "",
                    "",
                    " called with: json = $permission"
                )
                getCallback()?.onWhiteboardAuthChanged(permission)
                // JSONObject throws on malformed text here, after the global callback has already
                // seen it, so no flag changes for that event.
                val obj = JSONObject(permission)
                // A value of exactly 1 enables the action and any other integer disables it. For
                // example, {"scale":0} turns scaling off and leaves scrolling as it was.
                if (obj.has("scale")) {
                    val scaleAuth = obj.getInt("scale")
                    setScaleEnabled(scaleAuth == 1)
                }

                if (obj.has("scroll")) {
                    // Example: {"scroll":1} enables scrolling, and {"scale":1,"scroll":3} enables
                    // scaling and disables scrolling.
                    val scrollAuth = obj.getInt("scroll")
                    setScrollEnabled(scrollAuth == 1)
                }
            }

            // This is logged and forwarded only, because no per-request listener is kept for
            // appendH5Extra.
            override fun onAppendH5Extra(seq: Int, error_code: Int, whiteboard_id: Long) {
                Logger.i(
                    Logger.KEY_MODULE,
                    "onAppendH5Extra()",
                    576,
                    "$whiteboard_id",
                    "",
                    "seq = $seq, errorCode = $error_code whiteboardId = $whiteboard_id"
                )
                getCallback()?.onAppendH5Extra(seq, error_code, whiteboard_id)
            }

            override fun onWhiteboardGraphicAuthChanged(permission: String) {
                Logger.i(
                    Logger.KEY_MODULE,
                    "onWhiteboardGraphicAuthChanged()",
                    582,
                    "",
                    "",
                    " called with: json = $permission"
                )
                getCallback()?.onWhiteboardGraphicAuthChanged(permission)
                // The same parsing rules apply here: an absent key leaves its flag alone, 1
                // enables, any other integer disables, and bad JSON throws after the global
                // callback has run. For example, {"clear":1,"move":2} enables clearing, disables
                // moving, and leaves create, delete and update unchanged.
                val obj = JSONObject(permission)

                if (obj.has("clear")) {
                    val clearAuth = obj.getInt("clear")
                    setClearEnabled(clearAuth == 1)
                }

                if (obj.has("create")) {
                    val createAuth = obj.getInt("create")
                    setCreateEnabled(createAuth == 1)
                }

                if (obj.has("delete")) {
                    val deleteAuth = obj.getInt("delete")
                    setDeleteEnabled(deleteAuth == 1)
                }

                if (obj.has("move")) {
                    val moveAuth = obj.getInt("move")
                    setMoveEnabled(moveAuth == 1)
                }

                if (obj.has("update")) {
                    val updateAuth = obj.getInt("update")
                    setUpdateEnabled(updateAuth == 1)
                }
            }

            override fun onDestroy(sequence: Int, error_code: Int, whiteboard_id: Long) {

                Logger.i(
                    Logger.KEY_MODULE,
                    "onDestroy()",
                    377,
                    "" + whiteboard_id,
                    "",
                    "seq = " + sequence + ", errorCode = " + error_code + ", whiteboardId = " + whiteboard_id
                )
                // A non-zero error is logged, but delivery and removal proceed exactly as on
                // success.
                if (0 != error_code) {
                    Logger.e(Logger.KEY_ERROR, "onDestroy()", 244, "", "", "")
                }
                getCallback()?.onDestroy(sequence, error_code, whiteboard_id)

                // The one-shot destroy listener is removed even on error. A given sequence is
                // delivered to it at most once.
                getDestroyListeners().get(sequence)
                    ?.onDestroy(sequence, error_code, whiteboard_id)
                getDestroyListeners().remove(sequence)
            }

            // This event carries the appended text as well as the ids, and it likewise reaches
            // only the global callback.
            override fun onAppendH5Extra2(
                seq: Int,
                error_code: Int,
                whiteboardId: Long,
                h5Extra: String
            ) {
                Logger.i(
                    Logger.KEY_MODULE,
                    "onAppendH5Extra2()",
                    583,
                    "$whiteboardId",
                    "",
                    "seq = $seq, errorCode = $error_code whiteboardId = $whiteboardId,h5Extra:$h5Extra"
                )
                getCallback()?.onAppendH5Extra2(seq, error_code, whiteboardId, h5Extra)
            }
        })
        // Each canvas handler below logs the event and then forwards it to whatever canvas
        // callback is current. None of them touches the pending maps or the permission flags.
        ZegoWhiteboard.getInstance().setCanvasCallback(object : IZegoWhiteboardCanvasCallback {
            override fun onCursorUpdated(
                whiteboard_id: Long,
                graphic_id: Long,
                properties: ZegoWhiteboardGraphicProperties,
                points: Array<Point>,
                cursor_info: ZegoWhiteboardCursorInfo?
            ) {
                // The log line reads the last element of points. An empty array therefore throws
                // here, before the event reaches the canvas callback.
                Logger.i(
                    Logger.KEY_GRAPHIC,
                    "onCursorUpdated()",
                    1176,
                    whiteboard_id.toString(),
                    graphic_id.toString(),
                    "whiteboardId = " + whiteboard_id + ", graphicId = " + graphic_id + ", points = " + points[points.size - 1] + " cursorInfo.mUrl = " + (cursor_info?.mUrl) + ",mCursorType:" + (cursor_info?.mCursorType) + ",mPos:" + (cursor_info?.mPos)
                )

                // The canvas callback receives the same points array reference that the engine
                // passed in.
                getCanvasCallback()?.onCursorUpdated(
                    whiteboard_id,
                    graphic_id,
                    properties,
                    points,
                    cursor_info
                )
            }

            override fun onBackGroundUpdated(
                whiteboard_id: Long,
                graphic_id: Long,
                properties: ZegoWhiteboardGraphicProperties?,
                urlBackground: String?,
                hash: String?,
                viewImageFitMode: Int
            ) {
                // The properties value may be null for background updates, so it is described only
                // when present.
                Logger.i(
                    Logger.KEY_GRAPHIC,
                    "onBackGroundUpdated()",
                    822,
                    whiteboard_id.toString(),
                    graphic_id.toString(),
                    "whiteboardId = " + whiteboard_id + ", graphicId = " + graphic_id +
                            ", graphicProperties = " + (if (properties == null) null else describeGraphicProperties(
                        properties
                    )) + ",url:$urlBackground,hash:$hash" +
                            ", whiteboardViewImageFitMode = " + viewImageFitMode
                )
                getCanvasCallback()?.onBackGroundUpdated(
                    whiteboard_id,
                    graphic_id,
                    properties,
                    urlBackground,
                    hash,
                    viewImageFitMode
                )
            }

            // A clear names no graphic, so its log line leaves the graphic id empty.
            override fun onClear(
                whiteboard_id: Long,
                operatorID: String,
                operatorName: String
            ) {
                Logger.i(
                    Logger.KEY_GRAPHIC,
                    "onClear()",
                    881,
                    whiteboard_id.toString(),
                    "",
                    "whiteboardId = " + whiteboard_id + ", userId = " + operatorID + ", userName = " + operatorName
                )
                getCanvasCallback()?.onClear(whiteboard_id, operatorID, operatorName)
            }

            // The begin and end points are forwarded as given, and nothing here orders or
            // validates them.
            override fun onEllipseUpdated(
                whiteboard_id: Long,
                graphic_id: Long,
                properties: ZegoWhiteboardGraphicProperties,
                pointBegin: Point,
                pointEnd: Point
            ) {

                Logger.i(
                    Logger.KEY_GRAPHIC,
                    "onEllipseUpdated()",
                    797,
                    whiteboard_id.toString(),
                    graphic_id.toString(),
                    "whiteboardId = $whiteboard_id, graphicId = $graphic_id, graphicProperties = ${describeGraphicProperties(properties)}, pointBegin = $pointBegin, pointEnd = $pointEnd"
                )
                getCanvasCallback()?.onEllipseUpdated(
                    whiteboard_id,
                    graphic_id,
                    properties,
                    pointBegin,
                    pointEnd
                )
            }

            // Here the url and hash are declared non-null, unlike onBackGroundUpdated, where they
            // may be null.
            override fun onImageUpdated(
                whiteboard_id: Long,
                graphic_id: Long,
                properties: ZegoWhiteboardGraphicProperties,
                pointBegin: Point,
                pointEnd: Point,
                urlBackground: String,
                hash: String
            ) {
                Logger.i(
                    Logger.KEY_GRAPHIC,
                    "onImageUpdated()",
                    822,
                    whiteboard_id.toString(),
                    graphic_id.toString(),
                    "whiteboardId = $whiteboard_id, graphicId = $graphic_id, graphicProperties = ${describeGraphicProperties(properties)}, pointBegin = $pointBegin, pointEnd = $pointEnd,url:$urlBackground,hash:$hash"
                )
                getCanvasCallback()?.onImageUpdated(
                    whiteboard_id,
                    graphic_id,
                    properties,
                    pointBegin,
                    pointEnd,
                    urlBackground,
                    hash
                )
            }

            // Deletions carry the operator's id and name rather than properties, so no property
            // description is logged.
            override fun onItemDeleted(
                whiteboard_id: Long,
                graphic_id: Long,
                operatorID: String,
                operatorName: String
            ) {
                Logger.i(
                    Logger.KEY_GRAPHIC,
                    "onItemDeleted()",
                    857,
                    whiteboard_id.toString(),
                    graphic_id.toString(),
                    "whiteboardId = " + whiteboard_id + ", graphicId = " + graphic_id + ", userId = " + operatorID + ", userName = " + operatorName
                )

                getCanvasCallback()?.onItemDeleted(
                    whiteboard_id,
                    graphic_id,
                    operatorID,
                    operatorName
                )
            }

            // Only the destination point is sent, and there is no properties object to describe.
            override fun onItemMoved(
                whiteboard_id: Long,
                graphic_id: Long,
                dstPos: Point,
                operatorID: String,
                operatorName: String
            ) {
                Logger.i(
                    Logger.KEY_GRAPHIC,
                    "onItemMoved()",
                    831,
                    whiteboard_id.toString(),
                    graphic_id.toString(),
                    "whiteboardId = " + whiteboard_id + ", graphicId = " + graphic_id + ", dstPos = " + dstPos + ", userId = " + operatorID + ", userName = " + operatorName
                )
                getCanvasCallback()?.onItemMoved(
                    whiteboard_id,
                    graphic_id,
                    dstPos,
                    operatorID,
                    operatorName
                )
            }

            // This reorders one graphic. Whiteboard-level z-order events go to the global callback
            // instead.
            override fun onItemZOrderChanged(
                whiteboard_id: Long,
                graphic_id: Long,
                zOrder: Long
            ) {
                Logger.i(
                    Logger.KEY_GRAPHIC,
                    "onItemZOrderChanged()",
                    904,
                    whiteboard_id.toString(),
                    graphic_id.toString(),
                    "whiteboardId = $whiteboard_id, graphicId = $graphic_id, zOrder = $zOrder"
                )
                getCanvasCallback()?.onItemZOrderChanged(whiteboard_id, graphic_id, zOrder)
            }

            override fun onLaserUpdated(
                whiteboard_id: Long,
                graphic_id: Long,
                properties: ZegoWhiteboardGraphicProperties,
                point: Point
            ) {
                // Laser updates are logged at debug level, unlike the other graphic events, which
                // are logged at info level.
                Logger.d(
                    Logger.KEY_GRAPHIC,
                    "onLaserUpdated()",
                    694,
                    whiteboard_id.toString(),
                    graphic_id.toString(),
                    "whiteboardId = " + whiteboard_id + ", graphicId = " + graphic_id + ", graphicProperties = " + describeGraphicProperties(
                        properties
                    ) + ", point = " + point
                )
                getCanvasCallback()?.onLaserUpdated(whiteboard_id, graphic_id, properties, point)
            }

            override fun onLineUpdated(
                whiteboard_id: Long,
                graphic_id: Long,
                properties: ZegoWhiteboardGraphicProperties,
                pointBegin: Point,
                pointEnd: Point
            ) {
                Logger.i(
                    Logger.KEY_GRAPHIC,
                    "onLineUpdated()",
                    741,
                    whiteboard_id.toString(),
                    graphic_id.toString(),
                    "whiteboardId = $whiteboard_id, graphicId = $graphic_id, graphicProperties = ${describeGraphicProperties(properties)}, pointBegin = $pointBegin, pointEnd = $pointEnd"
                )
                getCanvasCallback()?.onLineUpdated(
                    whiteboard_id,
                    graphic_id,
                    properties,
                    pointBegin,
                    pointEnd
                )
            }

            override fun onPathUpdated(
                whiteboard_id: Long,
                graphic_id: Long,
                properties: ZegoWhiteboardGraphicProperties,
                points: Array<Point>
            ) {
                Logger.i(
                    Logger.KEY_GRAPHIC,
                    "onPathUpdated()",
                    660,
                    whiteboard_id.toString(),
                    graphic_id.toString(),
                    "whiteboardId = " + whiteboard_id + ", graphicId = " + graphic_id + ", graphicProperties = " + describeGraphicProperties(
                        properties
                    ) + ",points.size:${points.size}}"
                )

                // Integer points are widened to PointF and routed through onPathUpdatedF. As a
                // result, the canvas callback only ever receives the float form of a path, and the
                // path is logged twice.
                val pointFs = Array(points.size) { index -> PointF(points[index].x.toFloat(), points[index].y.toFloat()) }
                // Example: points [(10,20),(11,22)] become [(10.0,20.0),(11.0,22.0)]. An empty
                // array yields an empty PointF array, which is still forwarded.
                onPathUpdatedF(whiteboard_id, graphic_id, properties, pointFs)

            }


            override fun onPathUpdatedF(
                whiteboard_id: Long,
                graphic_id: Long,
                properties: ZegoWhiteboardGraphicProperties,
                points: Array<PointF>
            ) {
                Logger.i(
                    Logger.KEY_GRAPHIC,
                    "onPathUpdatedF()",
                    860,
                    whiteboard_id.toString(),
                    graphic_id.toString(),
                    "whiteboardId = " + whiteboard_id + ", graphicId = " + graphic_id + ", graphicProperties = " + describeGraphicProperties(
                        properties
                    ) + ",points.size:${points.size}}"
                )

                // This is the single path by which path graphics reach the canvas callback, for
                // both integer and float input.
                getCanvasCallback()?.onPathUpdatedF(
                    whiteboard_id,
                    graphic_id,
                    properties,
                    points
                )
            }

            // Rectangles have the same begin-and-end-point shape as lines and ellipses and are
            // forwarded unchanged.
            override fun onRectUpdated(
                whiteboard_id: Long,
                graphic_id: Long,
                properties: ZegoWhiteboardGraphicProperties,
                pointBegin: Point,
                pointEnd: Point
            ) {
                Logger.i(
                    Logger.KEY_GRAPHIC,
                    "onRectUpdated()",
                    781,
                    whiteboard_id.toString(),
                    graphic_id.toString(),
                    "whiteboardId = " + whiteboard_id + ", graphicId = " + graphic_id + ", graphicProperties = " + describeGraphicProperties(
                        properties
                    ) + ", pointBegin = " + pointBegin + ", pointEnd = " + pointEnd
                )
                getCanvasCallback()?.onRectUpdated(
                    whiteboard_id,
                    graphic_id,
                    properties,
                    pointBegin,
                    pointEnd
                )
            }

            // The full text is written into the log along with its start point.
            override fun onTextUpdated(
                whiteboard_id: Long,
                graphic_id: Long,
                properties: ZegoWhiteboardGraphicProperties,
                pointBegin: Point,
                text: String
            ) {
                Logger.i(
                    Logger.KEY_GRAPHIC,
                    "onTextUpdated()",
                    713,
                    whiteboard_id.toString(),
                    graphic_id.toString(),
                    "whiteboardId = " + whiteboard_id + ", graphicId = " + graphic_id + ", graphicProperties = " + describeGraphicProperties(
                        properties
                    ) + ", pointBegin = " + pointBegin + ", text = " + text
                )

                getCanvasCallback()?.onTextUpdated(
                    whiteboard_id,
                    graphic_id,
                    properties,
                    pointBegin,
                    text
                )
            }

        })
        // Initialisation runs last, after both callbacks are in place. Its result is delivered
        // asynchronously through onInit.
        ZegoWhiteboard.init()
    }

    /**
     * The manager listener is only stored and returned. None of the shown events are sent to it.
     */
    fun setManagerListener(listener: IZegoWhiteboardManagerListener?) {
        this.managerListener = listener
    }

    /**
     * Example: the list call yields 4, so the listener waits at key 4. onGetList with seq 4
     * delivers the array to it even when its error code is non-zero, and then removes it.
     */
    fun getWhiteboardViewList(listener: GetListCallback) {
        Logger.i(
            Logger.KEY_MANAGER,
            "getWhiteboardViewList()",
            149,
            "",
            "",
            "listener = $listener"
        )

        // The list property invokes the engine's list request and yields its sequence number
        // rather than a list. The whiteboards arrive later through onGetList.
        val seq = ZegoWhiteboard.getInstance().list
        if (seq <= 0) {
            Logger.e(Logger.KEY_ERROR, "getWhiteboardViewList()", 152, "", "", "seq <= 0")
            // On immediate failure the list argument is null, so listeners must handle a missing
            // array.
            listener.onGetList(seq, 3000001, null)
        } else {
            listListeners.put(seq, listener)
        }
    }


    /**
     * Unlike downloadFile, this returns nothing, so the caller sees the sequence only through the
     * listener's seq argument.
     */
    fun uploadFile(
        address: String,
        type: Int,
        listener: FileUploadListener
    ) {
        Logger.i(
            Logger.KEY_MANAGER,
            "uploadFile()",
            173,
            "",
            "",
            "address = $address"
        )

        val seq = ZegoWhiteboard.getInstance().uploadFile(address, type)
        if (seq <= 0) {
            Logger.e(Logger.KEY_ERROR, "uploadFile()", 176, "", "", "")
            // On immediate failure, empty strings stand in for file id, url and hash, and the rate
            // is 0.
            listener.onUploadFile(seq, 3000001, false, 0f, "", "", "")
        } else {
            uploadListeners.put(seq, listener)
        }
    }

    /**
     * Graphic auth events with a clear key call this too, so a later event can overwrite a value
     * set directly.
     */
    fun setClearEnabled(enable: Boolean) {
        clearEnabled = enable
    }

    /**
     * The engine decides the result, and the manager only logs it. The local enabled flags are not
     * consulted here.
     */
    fun canOperateGraphic(
        operateType: Int,
        whiteboardId: Long,
        graph_id_list: String?
    ): Boolean {
        // operateType and the id list, which may be null, go to the engine untouched. The log line
        // is written only after the engine answers.
        val result =
            ZegoWhiteboard.getInstance().canOperateGraphic(operateType, whiteboardId, graph_id_list)

        Logger.i(
            Logger.KEY_MANAGER,
            "canOperateGraphic()",
            332,
            whiteboardId.toString(),
            "",
            "operateType = $operateType, whiteboardId = $whiteboardId, graphic_id_list = $graph_id_list,returned:$result"
        )
        return result
    }

    fun setViewportSize(whiteboardId: Long, width: Int, height: Int): Int {
        Logger.i(
            Logger.KEY_MANAGER,
            "setViewportSize()",
            127,
            "",
            "",
            " whiteboardId = $whiteboardId, width = $width, height = $height"
        )
        // The engine's return code is passed through unchanged, and no listener is involved.
        return ZegoWhiteboard.getInstance().setViewportSize(whiteboardId, width, height)
    }

    /**
     * The model comes straight from the engine. Its fields are expected to be filled in before the
     * model is passed to createWhiteboardView.
     */
    fun createWhiteboardModel(whiteboardType: Int): ZegoWhiteboardModel {
        val model = ZegoWhiteboard.getInstance().createModel(
            whiteboardType
        )
        return model
    }

    /**
     * This may return null. It is read from the engine and is separate from the shared object used
     * by scaleCanvas.
     */
    fun getScaleFactor(whiteboardId: Long): ZegoWhiteboardScale? {
        return ZegoWhiteboard.getInstance().getScaleFactor(whiteboardId)
    }

    /**
     * This is also set by graphic auth events through the create key.
     */
    fun setCreateEnabled(enable: Boolean) {
        createEnabled = enable
    }

    /**
     * The id list must be non-null here, although canOperateGraphic itself accepts null.
     */
    fun canDeleteGraphics(whiteboardId: Long, graph_id_list: String): Boolean {
        // The operation code 4 is passed unchanged as operateType.
        return canOperateGraphic(4, whiteboardId, graph_id_list)
    }

    fun setDeleteEnabled(enable: Boolean) {
        deleteEnabled = enable
    }

    fun canCreateGraphics(whiteboardId: Long, graph_id_list: String): Boolean {
        // The operation code 2 is passed unchanged as operateType.
        return canOperateGraphic(2, whiteboardId, graph_id_list)
    }


    fun setMoveEnabled(enable: Boolean) {
        moveEnabled = enable
    }

    fun canMoveGraphics(whiteboardId: Long, graph_id_list: String): Boolean {
        // The operation code 8 is passed unchanged as operateType.
        return canOperateGraphic(8, whiteboardId, graph_id_list)
    }

    /**
     * onWhiteboardAuthChanged calls this whenever its JSON has a scale key. Otherwise the value
     * stays as it was last set.
     */
    fun setScaleEnabled(enable: Boolean) {
        scaleEnabled = enable
    }

    /**
     * This is set in the same way from the scroll key of auth events.
     */
    fun setScrollEnabled(enable: Boolean) {
        scrollEnabled = enable
    }

    /**
     * This is set in the same way from the update key of graphic auth events.
     */
    fun setUpdateEnabled(enable: Boolean) {
        updateEnabled = enable
    }

    /**
     * The is-getters report the last value written by a setter or an auth event, and true if
     * neither has run.
     */
    fun isClearEnabled(): Boolean {
        return clearEnabled
    }

    fun isCreateEnabled(): Boolean {
        return createEnabled
    }

    fun isDeleteEnabled(): Boolean {
        return deleteEnabled
    }

    fun isMoveEnabled(): Boolean {
        return moveEnabled
    }

    fun isScaleEnabled(): Boolean {
        return scaleEnabled
    }

    fun isScrollEnabled(): Boolean {
        return scrollEnabled
    }

    fun isUpdateEnabled(): Boolean {
        return updateEnabled
    }

    fun getManagerListener(): IZegoWhiteboardManagerListener? {
        return managerListener
    }

    /**
     * Calling init afterwards starts with empty maps, but the shared scale object keeps its last
     * factor and offsets.
     */
    fun unInit() {
        Logger.i(Logger.KEY_MANAGER, "unInit()", 83, "", "", "unInit() called")
        // Pending listeners are dropped without being notified. Requests still in flight will
        // never complete for their callers.
        destroyListeners.clear()
        switchListeners.clear()
        createListeners.clear()
        listListeners.clear()
        uploadListeners.clear()
        downloadListeners.clear()
        scrollListeners.clear()

        // Only the init listener is cleared here. The global, canvas and manager listeners keep
        // their references after unInit.
        initListener = null

        // Engine callbacks are detached before ZegoWhiteboard.unInit(), so shutdown does not
        // deliver events into the cleared maps.
        ZegoWhiteboard.getInstance().setCallback(null)
        ZegoWhiteboard.getInstance().setCanvasCallback(null)
        // This is the last step, after all listeners and callbacks have been detached.
        ZegoWhiteboard.unInit()
    }

}
