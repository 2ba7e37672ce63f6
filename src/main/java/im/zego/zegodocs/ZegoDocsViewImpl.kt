/*
 * Hosts one document inside a FrameLayout and forwards the public docs API to whichever
 * BaseDocsView currently backs it: EmptyDocsView until a load succeeds, then a PdfDocsView or
 * DynamicPptFileView chosen from the SDK's docType. loadFile registers an SDK listener, asks the
 * SDK to load, and in the callback builds the concrete view, loads it with the token and adds its
 * view as the child; unloadFile releases it and returns to the empty view. Reloads are serialized
 * through a main-looper Handler and the shared loading flag. Scale and pan live in a
 * ScrollDispatcher whose matrices are applied to drawing and to touch events.
 */
package im.zego.zegodocs

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.util.AttributeSet
import android.util.Size
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import im.zego.zegodocs.layout.LayoutHelper
import im.zego.zegodocs.layout.ScrollDispatcher
import im.zego.zegodocs.layout.VPRecyclerView
import im.zego.zegodocs.pdfview.BaseDocsView
import im.zego.zegodocs.pdfview.DynamicPptFileView
import im.zego.zegodocs.pdfview.EmptyDocsView
import im.zego.zegodocs.pdfview.PdfDocsView
import im.zego.zegodocs.sdk.ErrorCodeMap
import im.zego.zegodocs.sdk.ZegoDocsSDK
import im.zego.zegodocs.sdk.ZegoSize
import im.zego.zegodocs.sdk.log.DocsLog
import im.zego.zegodocs.sdk.model.ZegoDocsViewPage

class ZegoDocsViewImpl : FrameLayout {

    private val sdk = ZegoDocsSDK.getInstance()

    /**
     * Reload listeners waiting for an answer; nulls are accepted because reloadFile takes a
     * nullable listener. unloadFile clears the list without calling them.
     */
    private val loadListeners: MutableList<IZegoDocsViewLoadListener?> = arrayListOf()

    private val reloadMessage = 1
    private val secondMessage = 2
    private var docsViewListener : IZegoDocsViewListener?= null
    private var scrollCompleteListener: IZegoDocsViewScrollCompleteListener? = null
    private var stepChangeListener: IZegoDocsViewCurrentStepChangeListener?= null
    private var animationListener : IZegoDocsViewAnimationListener?= null
    private var visibleSizeListener: IZegoDocsViewVisibleSizeChangedListener? = null

    private val tag = "ZegoDocsView"

    /**
     * Single placeholder reused whenever no file is shown, so docsView is never null and
     * forwarding calls made before a load or after an unload reach this object.
     */
    private val emptyDocsView = EmptyDocsView(context)
    private var docsView: BaseDocsView = emptyDocsView

    // Runs one reload at a time; requests queued meanwhile are answered together and the last one is reloaded again
    private val loadHandler = object: Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                reloadMessage -> {
                    // The request's listener stays in loadListeners and is answered when the
                    // running reload's callback fires.
                    if (loading) {
                        return
                    }
                    // Example with queued listeners A, B, C at callback time: all three receive
                    // the code, the list becomes [C] and one more reload is sent, so C is answered
                    // again by that follow-up reload.
                    val listener : IZegoDocsViewLoadListener = if(loadListeners.size > 1){
                        IZegoDocsViewLoadListener{
                            loading = false
                            if(loadListeners.isNotEmpty()){
                                val listener = loadListeners.last()
                                loadListeners.forEach { iZegoDocsViewLoadListener ->   iZegoDocsViewLoadListener?.onLoadFile(it) }
                                // Drops reload messages queued by reloadFile while loading, so
                                // exactly one follow-up reload runs.
                                removeMessages(reloadMessage)
                                loadListeners.clear()
                                loadListeners.add(listener)
                                sendEmptyMessage(reloadMessage)
                            }
                        }
                    }else if(loadListeners.size == 1){
                        IZegoDocsViewLoadListener{
                            loading = false
                            if(loadListeners.isNotEmpty()){
                                // Copied before clearing so a listener that calls reloadFile
                                // inside onLoadFile adds to the fresh list instead of the one
                                // being iterated.
                                val finished = loadListeners.toList()
                                loadListeners.clear()
                                finished.forEach { l -> l?.onLoadFile(it) }
                            }
                        }
                    }else{
                        // Nothing is queued; the reload still runs and only the loading flag is
                        // reset afterwards.
                        IZegoDocsViewLoadListener{
                            loading = false
                        }
                    }
                    reloadFileInner(listener)
                }
            }
        }
    }
    /**
     * Set true by reloadFileInner and reset only inside the listener built by loadHandler, so
     * reload messages arriving while it is true return early. loadFile and onSizeChanged do not
     * touch it.
     */
    private var loading = false

    /**
     * Set by loadFile before the SDK callback and cleared by unloadFile; the load callback checks
     * it to notice an unload that happened in between.
     */
    var fileID: String? = null
        private set

    /**
     * Only stored and logged in this class.
     */
    var associatedWhiteboardID: Long = 0
        set(whiteboardID) {
            DocsLog.info(
                "KEY_DOCSVIEW",
                "setAssociatedWhiteboardID()",
                112,
                fileID,
                "whiteboardID = $whiteboardID"
            )
            field = whiteboardID
        }

    /**
     * When false, PDF touches skip the dispatcher, and multi-pointer events on a dynamic ppt are
     * consumed without reaching children.
     */
    var isScaleEnable = true

    /**
     * Picks the first usable size: parent size, then this view's own size when there is no View
     * parent, then sdk.splitSize if either side is 0. Example: parent measured 1080x0 gives
     * sdk.splitSize, not this view's size.
     */
    private val containerSize: ZegoSize
        get() {
            var containerSize = parentSize // view is already attached
            if (containerSize == null) { // fallback: view is not attached yet
                containerSize = ZegoSize(this.width, this.height)
            }
            if (containerSize.width == 0 || containerSize.height == 0) { // sdk estimated size
                containerSize = sdk.splitSize
            }
            return containerSize
        }

    private val outerSize: ZegoSize
        get() {
            return containerSize
        }

    /**
     * Null when there is no parent or the parent is not a View.
     */
    private val parentSize: ZegoSize?
        get() {
            val parent = this.parent
            val parentView = if (parent is View) parent else null
            return parentView?.let { ZegoSize(it.width, it.height) }
        }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * For a PdfDocsView whose scale actually changes, schedules one setScale after the tap
     * timeout; each call removes the pending message, so a burst of calls yields a single setScale
     * with the dispatcher's final scale. The comparison runs before applyTransform, i.e. against
     * the previous scale.
     */
    private fun applyScale(scaleFactor: Float, transX: Float, transY: Float) {
        val view = docsView
        if (view is PdfDocsView && dispatcher.getScale() != scaleFactor) {
            // View.getHandler() is null while detached, so no delayed setScale is scheduled then;
            // the transform is still applied below.
            handler?.let {
                if (scaleHandler == null) {
                    scaleHandler = Handler(it.looper, ScaleCallback())
                }
                scaleHandler?.removeMessages(MSG_SCALE_CHANGED)
                val msg = Message.obtain()
                msg.obj = this
                msg.what = MSG_SCALE_CHANGED
                scaleHandler?.sendMessageAtTime(msg, SystemClock.uptimeMillis() + ViewConfiguration.getTapTimeout())
            }
        }
        dispatcher.applyTransform(scaleFactor, transX, transY)
    }

    /**
     * A reload is refused with 2000002 when no file is shown (EmptyDocsView) or when docsView
     * reports isScrolling().
     */
    private fun reloadFileInner(listener: IZegoDocsViewLoadListener?) {
        // Read before loading is set, and logged with the size used for the reload.
        val scroll = docsView.isScrolling()
        val outerSize = this.outerSize
        DocsLog.info(
            "KEY_DOCSVIEW",
            "reloadFileInner()",
            600,
            fileID,
            "isScrolling():$scroll, outerSize = $outerSize, listener = $listener"
        )
        // Set before the early returns; those returns call the listener, whose body resets
        // loading.
        loading = true
        val docsView = this.docsView

        when {
            docsView is EmptyDocsView -> {
                DocsLog.error(
                    "KEY_ERROR",
                    "reloadFileInner()",
                    606,
                    "",
                    "reload failed:2000002, is UnknownFile"
                )
                listener?.onLoadFile(2000002)
                return
            }

            scroll -> {
                DocsLog.error(
                    "KEY_ERROR",
                    "reloadFileInner()",
                    616,
                    "",
                    "reload failed:2000002, is scrolling"
                )
                listener?.onLoadFile(2000002)
                return
            }

            else -> {
                // loading stays true until loadFiles calls back through listener.
                docsView.loadFiles(outerSize, listener)
            }
        }
    }

    /**
     * Writes LayoutHelper.displayScale, so every reader of that property sees the new value, not
     * only this view.
     */
    private fun setContentMaxScaleFactor(factor: Float) {
        LayoutHelper.displayScale = factor
    }

    /**
     * Registered with the SDK for the file in loadFile and removed in unloadFile. It reads
     * docsViewListener at callback time, so setDocsViewListener after a load still takes effect.
     */
    private val sdkListener = object : IZegoDocsViewListener {
        override fun onError(errorCode: Int) {
            docsViewListener?.onError(errorCode)
        }

        override fun onScroll(isEnd: Boolean) {
            docsViewListener?.onScroll(isEnd)
        }
    }

    fun clearCache() {
        DocsLog.info("KEY_DOCSVIEW", "clearCache()", 749, fileID, "")
        docsView.refresh()
    }

    /**
     * Holds the current scale and translation; its draw matrix is applied in dispatchDraw and its
     * touch matrix in dispatchTouchEvent.
     */
    private val dispatcher = ScrollDispatcher(this)

    override fun dispatchDraw(canvas: Canvas) {
        // Concatenated before super so all children are drawn with the current scale and offset.
        canvas.concat(dispatcher.getDrawMatrix())
        super.dispatchDraw(canvas)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val view = docsView
        when (view) {
            is DynamicPptFileView -> {
                // Events are mapped into content coordinates, but dispatcher.onTouch is not
                // called, so gestures on a dynamic ppt do not change the scale here.
                ev.transform(dispatcher.getTouchMatrix())
                return if (isScaleEnable || ev.pointerCount <= 1) {
                    super.dispatchTouchEvent(ev)
                } else {
                    true
                }
            }

            is PdfDocsView -> {
                // Order matters: the PDF view sees the raw event, the dispatcher then updates its
                // transform, and only then is the event mapped with the updated touch matrix
                // before children receive it.
                view.onTouchEvent(ev)
                if(isScaleEnable){
                    dispatcher.onTouch(ev)
                }
                ev.transform(dispatcher.getTouchMatrix())
                return super.dispatchTouchEvent(ev)
            }

            else -> {
                return super.dispatchTouchEvent(ev)
            }
        }
    }

    fun flipPage(
        targetPage: Int,
        targetStep: Int,
        flipListener: IZegoDocsViewScrollCompleteListener?
    ) {
        DocsLog.info(
            "KEY_DOCSVIEW", "flipPage()", 197, fileID,
            "targetPage = $targetPage, targetStep = $targetStep, flipListener = $flipListener"
        )
        docsView.flipToPage(targetPage, targetStep, flipListener)
    }

    fun flipPage(targetPage: Int, flipListener: IZegoDocsViewScrollCompleteListener?) {
        DocsLog.info(
            "KEY_DOCSVIEW",
            "flipPage()",
            175,
            fileID,
            "targetPage = $targetPage, flipListener = $flipListener"
        )
        docsView.scrollToPage(targetPage, flipListener)
    }

    fun getAspectRadio(): Float {
        return docsView.aspectRatio
    }

    fun getContentSize(): Size {
        return docsView.pageSize
    }

    fun getCurrentPage(): Int {
       return docsView.getCurrentPage()
    }
    fun getCurrentPageAtTop(): Int {
        return docsView.getCurrentPageAtTop()
    }

    /**
     * For a dynamic ppt the rect is built as if pages were stacked vertically, one view height
     * each, with 1-based pages. Example: page 3 in a 1080x600 view gives left 0, top 1200, right
     * 1080, bottom 1800.
     */
    val currentPageInfo: ZegoDocsViewPage
        get() {
            val currentPage: ZegoDocsViewPage
            val view = docsView
            if (view is DynamicPptFileView) {
                val page = getCurrentPage()
                currentPage = ZegoDocsViewPage()
                val top = ((page - 1) * height).toFloat()
                val right = 0.0f + width
                val bottom = top + height
                currentPage.rect = RectF(0.0f, top, right, bottom)
            } else {
                currentPage = docsView.createPage()
            }
            return currentPage
        }

    /**
     * Views other than DynamicPptFileView report step 1.
     */
    fun getCurrentStep(): Int {
        val docsView = this.docsView
        return if (docsView is DynamicPptFileView) {
            docsView.currentStep
        } else 1
    }

    fun getFileName(): String? {
        return docsView.fileName
    }

    fun getFileType():Int{
        return docsView.docTypeCode
    }

    fun getPPTNotes(page: Int): String? {
        return docsView.getPageUrl(page)
    }

    fun getPageCount(): Int {
        return docsView.getPageCount()
    }

    fun getPageIndex(verticalOffset: Int): Int {
        return docsView.getPageIndexByOffset(verticalOffset)
    }

    fun getSheetNameList(): ArrayList<String> {
        return docsView.subFileIds
    }

    fun getThumbnailUrlList(): ArrayList<String?> {
        return docsView.getThumbnailUrlList()
    }

    fun getVerticalPercent(): Float {
        return docsView.getVerticalPercent()
    }

    fun getVisibleSize(): Size {
        return docsView.sheetSize
    }

    /**
     * Validates input, fixes the SDK split size, switches to the empty view, then builds and loads
     * the concrete view in the SDK callback.
     */
    fun loadFile(
        fileID: String?,
        authKey: String?,
        listener: IZegoDocsViewLoadListener?
    ) {
        DocsLog.info(
            "KEY_DOCSVIEW",
            "loadFile()",
            419,
            this.fileID,
            "fileId = $fileID, authKey = ${if (authKey.isNullOrEmpty()) authKey else "***"},visible = ${visibility == VISIBLE},isAttached:${isAttachedToWindow},listener = $listener"
        )
        // An empty fileID is reported to the listener as 2000002; a null listener is only logged
        // and nothing is loaded.
        if (fileID.isNullOrEmpty()) {
            DocsLog.error(tag, "loadFile() call failed, invalid parameter: fileID")
            listener?.onLoadFile(2000002)
            return
        }
        if (listener == null) {
            DocsLog.error(tag, "loadFile() call failed, invalid parameter: listener")
            return
        }

        // Captured before any update; used only to decide whether the screen-size fallback is
        // needed.
        val size = sdk.splitSize
        var size2 = parentSize
        if(size2 == null){
            size2 = ZegoSize(this.width,this.height)
        }
        DocsLog.info("KEY_DOCSVIEW", "loadFile()", 435, "", "size="+size2)

        // Example: parent 1080x1920 sets that split size; parent 0x0 with an existing 720x1280
        // split size leaves it; both unusable falls back to the screen size.
        if(size2.width > 0 && size2.height > 0){
            sdk.setSplitSize(size2.width, size2.height )
        }else if(size.width <= 0 || size.height <= 0){
            val screenSize = LayoutHelper.getScreenSize(context)
            sdk.setSplitSize(screenSize.width, screenSize.height)
            DocsLog.info("KEY_ERROR", "loadFile()", 424, "", "can't get valid view size, use screenSize instead: " + screenSize)
        }
        // docsView goes back to the placeholder before the async load, so calls made while loading
        // reach EmptyDocsView and reloads are refused with 2000002.
        this.fileID = fileID
        this.docsView = emptyDocsView
        val finalFileID = fileID
        // fallback token when no auth key is given
        val finalAuthKey = if (authKey.isNullOrBlank()) "123" else authKey
        sdk.addDocsViewListener(fileID, sdkListener)
        sdk.load(fileID, finalAuthKey) { seq, errCode, docType, fileName, subFiles ->

            DocsLog.info(
                "KEY_DOCSVIEW",
                "load()",
                822,
                this.fileID,
                "SDK load callback :seq:$seq,errCode:$errCode docType:$docType fileName:$fileName subFiles.size:${subFiles?.size ?: 0}"
            )

            // 2030005 gets an extra log line and then takes the normal error path below.
            if(errCode == 2030005){
                DocsLog.error("KEY_ERROR", "loadFile()", 848, "", "load failed,FreeSpaceLimit")
            }
            if (errCode != 0) {
                DocsLog.error("KEY_ERROR", "loadFile()", 852, "", "load failed:" + errCode)
                // The SDK code is mapped through ErrorCodeMap.toPublicCode before reaching the
                // caller.
                listener.onLoadFile(ErrorCodeMap.toPublicCode(errCode))
                return@load
            }
            if (subFiles.isNullOrEmpty()) {
                DocsLog.error("KEY_ERROR", "loadFile()", 837, this.fileID, "load failed,subFiles.isNullOrEmpty():" + errCode)
                listener.onLoadFile(2000001)
                return@load
            }
            // An empty fileID here means unloadFile ran before this callback.
            if (this.fileID.isNullOrEmpty()) {
                DocsLog.error("KEY_ERROR", "loadFile()", 843, "", "load failed:2000002, unloadfile called before load callback")
                listener.onLoadFile(2000002)
                return@load
            }
            val docsView: BaseDocsView
            // The first docType group gets a PdfDocsView, the second a DynamicPptFileView; any
            // other value leaves the placeholder, which later refuses reloads.
            if(docType == 1 || docType == 2 || docType == 4 ||
                docType == 8 || docType == 16 || docType == 32){
                docsView = PdfDocsView(context, finalFileID, docType,fileName,subFiles)
                // Listeners stored before the load are applied to the new view here; the setters
                // also update the current view later.
                docsView.setViewListener(this.docsViewListener)
            }else if(docType == 512 || docType == 4096){
                docsView = DynamicPptFileView(context, finalFileID,docType,fileName, subFiles)
                docsView.setAnimationListener(this.animationListener)
                docsView.setStepChangeListener(this.stepChangeListener)
                docsView.setViewListener(this.docsViewListener)
            }else{
                docsView = emptyDocsView
            }
            this.docsView = docsView
            docsView.visibleSizeChangedListener = visibleSizeListener

            // Posted to the main looper so the view is loaded and attached on the main thread;
            // outerSize is computed when the runnable runs. unloadFile removes this runnable if it
            // is still pending.
            loadHandler.post {
                this.docsView.loadFilesWithToken(outerSize, finalAuthKey, sdk.getDocsConfig(), listener)
                this.docsView.getView()?.let {
                    // Clears the previous child so only the new document view is shown.
                    this.removeAllViews()
                    this.addView(it)
                }
            }
        }
    }

    /**
     * Only dynamic ppt views have steps; for other views the listener is not called.
     */
    fun nextStep(listener: IZegoDocsViewScrollCompleteListener?) {
        DocsLog.info("KEY_DOCSVIEW", "nextStep()", 206, fileID, "flipListener = $listener")
        val docsView = this.docsView
        if (docsView is DynamicPptFileView) {
            docsView.nextStep(listener)
        }
    }

    /**
     * Stops a pending delayed setScale from running after detach; scaleHandler itself is kept and
     * reused.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scaleHandler?.removeMessages(MSG_SCALE_CHANGED)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        DocsLog.info(
            "KEY_DOCSVIEW",
            "onSizeChanged()",
            676,
            fileID,
            "w = $w, h = $h, oldw = $oldw, oldh = $oldh"
        )
        // The dispatcher gets the new size at once, while the reload is posted so it runs after
        // the current layout pass with outerSize recomputed then.
        dispatcher.onSizeChanged(w, h)
        post {
            // Calls loadFiles directly, bypassing loadHandler and the loading flag; the
            // visible-size listener gets old and new sizes whatever the result code.
            docsView.loadFiles(outerSize, IZegoDocsViewLoadListener{ code ->
                visibleSizeListener?.onVisibleSizeChanged(Size(oldw, oldh), Size(w, h))
            })
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        DocsLog.info("KEY_DOCSVIEW", "onVisibilityChanged()", 676, fileID, "visibility = $visibility")
        // Visibility changes of ancestors go to super without touching the pages.
        if(changedView != this){
            super.onVisibilityChanged(changedView, visibility)
            return
        }
        // Pages are marked valid after super when shown and invalid before super when hidden.
        if(visibility == VISIBLE){
            super.onVisibilityChanged(changedView, visibility)
            val view = docsView
            if(view is PdfDocsView){
               view.setPagesValid(true)
            }
        }else{
            val view = docsView
            if(view is PdfDocsView){
                view.setPagesValid(false)
            }
            super.onVisibilityChanged(changedView, visibility)
        }
    }

    fun playAnimation(animationInfo : String?) {
        DocsLog.info("KEY_DOCSVIEW", "playAnimation()", 1351, fileID, ("animationInfo:"+animationInfo))
        val docsView = this.docsView
        if (docsView is DynamicPptFileView) {
            docsView.playAnimation(animationInfo)
        }
    }

    fun previousStep(listener: IZegoDocsViewScrollCompleteListener?) {
        DocsLog.info(
            "KEY_DOCSVIEW",
            "previousStep()",
            213,
            fileID,
            "flipListener = $listener"
        )
        val docsView = this.docsView
        if (docsView is DynamicPptFileView) {
            docsView.previousStep(listener)
        }
    }

    fun reloadFile(listener: IZegoDocsViewLoadListener?) {
        DocsLog.info("KEY_DOCSVIEW", "reloadFile()", 763, fileID, "listener = $listener")
        // Every call queues its listener; while a reload runs, extra messages return early and the
        // queue is answered by that reload's callback.
        loadListeners.add(listener)
        loadHandler.sendEmptyMessage(reloadMessage)
    }

    fun scaleDocsView(scaleFactor: Float, scaleOffsetX: Float, scaleOffsetY: Float) {
        DocsLog.info("KEY_DOCSVIEW", "scaleDocsView()", 104, fileID,
            "scaleFactor = $scaleFactor, transX = $scaleOffsetX, transY = $scaleOffsetY")
        applyScale(scaleFactor, scaleOffsetX, scaleOffsetY)
    }

    fun scrollTo(verticalPercent: Float, scrollListener: IZegoDocsViewScrollCompleteListener? ) {
        DocsLog.info(
            "KEY_DOCSVIEW",
            "scrollTo()",
            160,
            fileID,
            "verticalPercent = $verticalPercent,getContentSize():"+getContentSize().toString()+", scrollListener = $scrollListener"
        )
        // Accepts only 0..1 inclusive; for example 1.2 logs an error and reports
        // onScrollComplete(false) without scrolling.
        if (verticalPercent < 0.0f || verticalPercent > 1.0f) {
            DocsLog.error(tag, "scrollTo() call failed, invalid parameter: verticalPercent")
            scrollListener?.onScrollComplete(false)
            return
        }
        docsView.scrollToVerticalPercent(verticalPercent, scrollListener)
    }

    fun setAnimationListener(listener: IZegoDocsViewAnimationListener){
        DocsLog.info("KEY_DOCSVIEW", "setDocsViewListener()", 747, fileID, "listener = $listener")
        // Stored so a dynamic ppt created by a later load also receives it.
        this.animationListener = listener
        val docsView = this.docsView
        if (docsView is DynamicPptFileView) {
            docsView.setAnimationListener(listener)
        }
    }
    fun setDocsViewListener(listener: IZegoDocsViewListener?) {
        DocsLog.info("KEY_DOCSVIEW", "setDocsViewListener()", 723, fileID, "listener = $listener")
        this.docsViewListener = listener
        docsView.setViewListener(listener)
    }

    fun setEstimatedSize(width: Int, height: Int) {
        DocsLog.info("KEY_DOCSVIEW","setEstimatedSize()",412,fileID,"width = $width, height = $height")
        // The split size is what containerSize falls back to when no real size is known, and what
        // loadFile checks before using the screen size.
        sdk.setSplitSize(width, height)
    }

    fun setManualScrollEnable(enable: Boolean) {
        DocsLog.info("KEY_DOCSVIEW", "setManualScrollEnable()", 145, fileID, "enable = $enable")
        docsView.setScrollEnabled(enable)
    }

    fun setOperationAuth(authInfo: HashMap<String,Int>) {
        DocsLog.info(
            "KEY_DOCSVIEW",
            "setOperationAuth()",
            1112,
            fileID,
            ("authInfo = $authInfo")
        )
        val docsView = this.docsView
        if (docsView is DynamicPptFileView) {
            docsView.setOperationAuth(authInfo)
        }
    }

    fun setScrollCompleteListener(listener: IZegoDocsViewScrollCompleteListener) {
        DocsLog.info("KEY_DOCSVIEW", "setScrollCompleteListener()", 739, fileID, "listener = $listener"
        )
        scrollCompleteListener = listener
    }

    /**
     * Applied only to a PdfDocsView that already exists and not stored, so a view created by a
     * later load does not receive it.
     */
    internal fun setScrollDefaultCallback(callback: VPRecyclerView.DocScrollCallback?) {
        DocsLog.info("KEY_DOCSVIEW", "setScrollDefaultCallback()", 131, fileID, "callback = $callback")
        val docsView = this.docsView
        if (docsView is PdfDocsView) {
            docsView.setScrollDefaultCallback(callback)
        }
    }

    fun setStepChangeListener(listener: IZegoDocsViewCurrentStepChangeListener?) {
        DocsLog.info("KEY_DOCSVIEW", "setStepChangeListener()", 731, fileID, "listener = $listener")
        stepChangeListener = listener
        val docsView = this.docsView
        if (docsView is DynamicPptFileView) {
            docsView.setStepChangeListener(listener)
        }
    }

    fun setVisibleSizeChangedListener(listener: IZegoDocsViewVisibleSizeChangedListener) {
        visibleSizeListener = listener
        docsView.visibleSizeChangedListener = listener
    }

    /**
     * For a dynamic ppt this forwards pageNumber to gotoPage; other view types ignore the call.
     */
    fun stopPlay(pageNumber: Int){
        DocsLog.info("KEY_DOCSVIEW", "stopPlay()", 1104, fileID, "pageNumber = $pageNumber")
        val docsView = this.docsView
        if (docsView is DynamicPptFileView) {
            docsView.gotoPage(pageNumber)
        }
    }


    fun switchSheet(sheetIndex: Int, loadListener: IZegoDocsViewLoadListener?) {
        DocsLog.info(
            "KEY_DOCSVIEW",
            "switchSheet()",
            496,
            fileID,
            "sheetIndex = $sheetIndex, loadListener = $loadListener"
        )
        // The sheet is loaded with the container size computed at call time.
        docsView.loadSubFile(sheetIndex,outerSize,loadListener)
    }

    fun unloadFile() {
        DocsLog.info("KEY_DOCSVIEW", "unloadFile()", 755, fileID, "")
        // The old view is released before the placeholder replaces it and its child view is
        // removed.
        docsView.release()
        docsView = emptyDocsView
        removeAllViews()
        // SDK unload and listener removal happen only when a file was loaded. fileID is then
        // cleared.
        fileID?.let {
            sdk.unloadFile(it)
            sdk.removeDocsViewListener(it, sdkListener)
        }
        fileID = null
        loadListeners.clear()
        // Also drops any pending load runnable posted by the SDK callback and any queued reload
        // messages.
        loadHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Created lazily in applyScale on the looper of the view's handler.
     */
    private var scaleHandler: Handler? = null

    /**
     * Applies the dispatcher's scale at delivery time, not the factor that scheduled the message.
     */
    inner class ScaleCallback : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            when (msg.what) {
                MSG_SCALE_CHANGED -> {
                    val scale = dispatcher.getScale()
                    docsView.setScale(scale)
                }
            }
            // Returning false also lets the Handler's own handleMessage run, which has no override
            // here.
            return false
        }
    }

    companion object {
        private const val MSG_SCALE_CHANGED = 888
    }
}
