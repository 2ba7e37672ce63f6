/*
 * Hosts one board in a FrameLayout: either a pure whiteboard, or a ZegoDocsView kept at child
 * index 0 with one or more ZegoWhiteboardViews drawn over it, one per sheet for spreadsheet files.
 * A new file board is built by loading the document, then asking ZegoWhiteboardManager for
 * whiteboard views, and reporting the result through setLoadInfoRetcode to the stored create
 * callback. Boards arriving from outside enter through onReceiveFileWhiteboard or
 * onReceivePureWhiteboardView instead. Shared state is whiteboardViewList, currentWhiteboardID,
 * zegoDocsView, fileLoadSuccessed and isLoadInfoRetcode; most getters and commands act only on the
 * view whose ID equals currentWhiteboardID. Scroll, page, step, animation and scale changes are
 * mirrored both ways between docs and whiteboard, and every position change is reported through
 * internalScrollListener.
 */
package im.zego.superboard

import android.content.Context
import android.graphics.RectF
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.util.Size
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.ColorInt
import androidx.annotation.NonNull
import androidx.core.content.res.ResourcesCompat

import im.zego.superboard.callback.IZegoSuperBoardApiCalledCallback
import im.zego.superboard.callback.IZegoSuperBoardCreateCallback
import im.zego.superboard.callback.IZegoSuperBoardDestroyCallback
import im.zego.superboard.callback.IZegoSuperBoardScrollChangedListener
import im.zego.superboard.callback.IZegoSuperBoardSizeChangedListener
import im.zego.superboard.callback.IZegoSuperBoardSwitchCallback
import im.zego.superboard.constant.ZegoSuperBoardErrorCodeUtil
import im.zego.superboard.enumType.ZegoSuperBoardViewCursorType
import im.zego.superboard.enumType.ZegoSuperBoardViewImageFitMode
import im.zego.superboard.enumType.ZegoSuperBoardViewImageType
import im.zego.superboard.model.ZegoSuperBoardCursorAttribute
import im.zego.superboard.model.ZegoSuperBoardSubViewModel
import im.zego.superboard.utils.ZegoSuperBoardDescriptionUtils
import im.zego.superboard.utils.ZegoSuperBoardLogger
import im.zego.superboard.utils.ZegoSuperBoardUtils
import im.zego.zegodocs.ZegoDocsView
import im.zego.zegowhiteboard.ZegoWhiteboardManager
import im.zego.zegowhiteboard.ZegoWhiteboardView
import im.zego.zegowhiteboard.ZegoWhiteboardViewCursorType
import im.zego.zegowhiteboard.callback.IZegoWhiteboardViewScrollListener
import im.zego.zegowhiteboard.model.ZegoWhiteboardCursorAttribute
import im.zego.zegowhiteboard.model.ZegoWhiteboardViewModel

import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.round

open class ZegoSuperBoardSubViewImpl : FrameLayout {

    /**
     * Tag for the plain Log.d call in setCustomCursorAttribute; getTAG also returns it.
     */
    private val TAG = "ZegoSuperBoardSubView"

    /**
     * One shared instance: getModel overwrites its fields from the current whiteboard on every
     * call and returns this same object, so a caller holding it sees later changes.
     */
    private val model: ZegoSuperBoardSubViewModel = ZegoSuperBoardSubViewModel()

    /**
     * Null for a pure whiteboard. createDocsViewAndLoadFile creates it and inserts it at child
     * index 0, so every whiteboard view added later draws above it. fileType, pageCount, getFileID
     * and getCurrentPage all branch on it.
     */
    private var zegoDocsView: ZegoDocsView? = null

    /**
     * Null means loading has not finished, or unloadFile has reset it. Any non-null value,
     * including an error code, makes isLoadInfoFinish true. Only setLoadInfoRetcode writes it.
     */
    private var isLoadInfoRetcode: Int? = null

    /**
     * Set from the loadFile callback: true only when the result is 0. Unload, detach, load failure
     * and destroy reset it to false. It gates almost every docs-view path through
     * isDocsViewLoadSuccessed.
     */
    private var fileLoadSuccessed = false

    /**
     * mutableSetOf keeps insertion order, so first and last mean the earliest and latest added
     * view, and adding an existing view changes nothing. Ordinary files and pure whiteboards hold
     * one view here; spreadsheets hold one view per sheet.
     */
    internal var whiteboardViewList = mutableSetOf<ZegoWhiteboardView>()
    /**
     * Stays 0 until setCurrentWhiteboardID runs. currentWhiteboardView finds the view by this ID,
     * so a stale ID leaves no current view.
     */
    private var currentWhiteboardID: Long = 0

    /**
     * Reported by visibleSize and the size listener. For files it comes from docsView.visibleSize;
     * for pure whiteboards reload derives it with calcShowSize.
     */
    private var currentWhiteboardSize: Size = Size(0, 0)

    /**
     * setLoadInfoRetcode invokes this with every non-null code it receives. Only a document load
     * failure clears it, in createDocsAndWhiteBoardView.
     */
    private var onCreateCallbackZego: IZegoSuperBoardCreateCallback? = null

    /**
     * Called from updateVisibleSize and from the pure-whiteboard branch of reload. Detach and a
     * failed document load set it to null.
     */
    private var sizeChangedListenerZego: IZegoSuperBoardSizeChangedListener? = null

    // 外部设置的scrollListener，在为填充好model前，不可使用
    private var outScrollListener: IZegoSuperBoardScrollChangedListener? = null

    /**
     * Every scroll path funnels through here. The lambda ignores its percentages and reads
     * getCurrentPage, pageCount and getModel instead, so it needs a current whiteboard view when
     * an outer listener is set.
     */
    private var internalScrollListener: IZegoWhiteboardViewScrollListener =
        IZegoWhiteboardViewScrollListener { horizontalPercent, verticalPercent ->
            outScrollListener?.onScrollChange(getCurrentPage(), pageCount, getModel())
        }

    /**
     * Linear search on each access. It returns null when no held view carries currentWhiteboardID,
     * for example before any view is selected.
     */
    protected val currentWhiteboardView: ZegoWhiteboardView?
        get() = whiteboardViewList.firstOrNull { it ->
            it.whiteboardViewModel.whiteboardID == currentWhiteboardID
        }

    /**
     * The !! throws NullPointerException when there is no current view. getModel, reload,
     * currentSheetName, the pure-whiteboard pageCount and currentWhiteboardMsg all depend on it.
     */
    private val currentWhiteboardModel: ZegoWhiteboardViewModel
        get() = currentWhiteboardView!!.whiteboardViewModel

    /**
     * A log-only summary of the current model, read by onVisibilityChanged.
     */
    private val currentWhiteboardMsg: String
        get() {
            val model = this.currentWhiteboardModel
            return "modelMessage:name:${model.name},whiteboardID:${model.whiteboardID},fileInfo:${model.fileInfo.fileName}" +
                    "hori:${model.horizontalScrollPercent},vertical:${model.verticalScrollPercent}"
        }

    /**
     * Records the ID, then shows the matching view and sets every other view to GONE. For a
     * spreadsheet it also switches the docs view to the sheet named by the selected view's
     * fileName. Once that switch succeeds, it refreshes the aspect size, rebinds listeners and
     * reapplies the whiteboard's zoom to the docs view.
     */
    private fun setCurrentWhiteboardID(value: Long) {
        this.currentWhiteboardID = value

        ZegoSuperBoardLogger.i(
            "KEY_VIEW", "setCurrentWhiteboardID()",
            95, "currentWhiteboardID:${value}"
        )

        // Stays null when no view has this ID. In that case all views end up GONE and the docs
        // view is not touched.
        var selectedView: ZegoWhiteboardView? = null

        // 遍历并隐藏非当前显示或选择的View
        whiteboardViewList.forEach { it ->
            val model = it.whiteboardViewModel
            // The match is on whiteboardID, the same key currentWhiteboardView uses, so the
            // visible view and the current view stay the same one.
            if (model.whiteboardID == value) {
                // 设置为当前显示或选择的View
                it.visibility = VISIBLE
                selectedView = it
            } else {
                // 隐藏其他View
                it.visibility = GONE
            }
            ZegoSuperBoardLogger.i(
                "KEY_VIEW", "setCurrentWhiteboardID()",
                105, "whiteboardViewList: ${model.whiteboardID}:${model.fileInfo.fileName}"
            )
        }

        // The sheet switch below runs only when a view matched.
        selectedView?.let { notNullView ->
            ZegoSuperBoardLogger.i(
                "KEY_VIEW", "setCurrentWhiteboardID()",
                108, "selectedView:${notNullView.whiteboardViewModel.fileInfo.fileName}"
            )
            val superBoardViewModel = notNullView.whiteboardViewModel

            zegoDocsView?.let {
                // Only spreadsheets keep several whiteboards over one docs view, so only they need
                // the docs content changed when the selection changes.
                if (this.isExcel) {
                    val sheetName = superBoardViewModel.fileInfo.fileName
                    // A sheet name's position in excelSheetNameList is the index switchSheet
                    // expects. indexOf gives -1 when the name is absent, and the list is empty
                    // until the document has loaded.
                    val sheetIndex = excelSheetNameList.indexOf(sheetName)
                    // The switch completes asynchronously, so everything that depends on the new
                    // sheet's content waits for this callback.
                    it.switchSheet(sheetIndex) { loadResult ->
                        ZegoSuperBoardLogger.i(
                            "KEY_VIEW", "setCurrentWhiteboardID()",
                            114,  "switchSheet loadResult = $loadResult"
                        )
                        // A result of 0 means success. On any other result the whiteboard keeps
                        // its old aspect and no listeners are rebound.
                        if (loadResult == 0) {
                            ZegoSuperBoardLogger.i(
                                "KEY_VIEW", "setCurrentWhiteboardID()",
                                116,
                                "switchSheet(), sheetIndex:${sheetIndex}, visibleSize:${zegoDocsView!!.visibleSize}, " +
                                    "contentSize:${zegoDocsView!!.contentSize}, bigView:$this"
                            )
                            // Each sheet can have its own content size, so it is read only after
                            // the switch has completed.
                            superBoardViewModel.aspectWidth = zegoDocsView!!.contentSize.width
                            superBoardViewModel.aspectHeight = zegoDocsView!!.contentSize.height
                            // Rebinds scroll, animation and scale listeners to this sheet's
                            // whiteboard, updates the visible size and posts a scroll to the
                            // position stored in its model.
                            this.connectDocsViewAndWhiteboardView(notNullView, zegoDocsView!!)
                            // 跟新缩放比例
                            zegoDocsView!!.scaleDocsView(
                                notNullView.scaleFactor,
                                notNullView.scaleOffsetX,
                                notNullView.scaleOffsetY
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Called with a code once loading ends, and with null from unloadFile. Spreadsheets call it
     * once after every sheet's whiteboard returns; other files call it from
     * createFileWhiteBoardViewInner; the receive paths pass 0 or the load result.
     */
    internal fun setLoadInfoRetcode(value: Int?) {
        this.isLoadInfoRetcode = value
        ZegoSuperBoardLogger.i(
            "KEY_VIEW", "setIsLoadInfoRetcode()",
            83, "isLoadInfoRetcode set:$value, bigView:$this"
        )
        // Only a non-null code reaches the create callback, with null as its second argument, so
        // an unload never reports a creation.
        value?.let { notNullRetCode ->
            onCreateCallbackZego?.onViewCreated(notNullRetCode, null)
        }
    }

    /**
     * Caps the model name at 128 bytes of its encoded form. For example, a 130-character ASCII
     * name becomes its first 128 characters; a shorter name is returned unchanged.
     */
    private fun subString(str: String): String {
        // toByteArray with no argument encodes as UTF-8.
        if (str.toByteArray().size > 128) {
            // Cutting the bytes at 128 can split a multi-byte character. Decoding then yields a
            // replacement character, which can itself encode to more bytes.
            var pre =
                String(str.toByteArray().copyOfRange(0, 128))
            // Drops trailing characters until the re-encoded string fits in 128 bytes again.
            while (pre.toByteArray().size > 128) {
                pre = pre.dropLast(1)
            }

            return pre
        }

        return str
    }

    /**
     * Prefers the docs view's ID. Without a docs view it uses the last held whiteboard's stored
     * file ID, mapping an empty ID to null. With no views at all it returns null.
     */
    private fun getFileID(): String? {
        return if (zegoDocsView != null) {
            zegoDocsView?.fileID
        } else {
            if (whiteboardViewList.isEmpty()) {
                null
            } else {
                whiteboardViewList.last().whiteboardViewModel.fileInfo.fileID.ifEmpty {
                    null
                }
            }
        }
    }

    /**
     * True whenever no file ID can be found, which also covers an empty board before any view has
     * arrived.
     */
    private val isPureWhiteboard: Boolean
        get() = this.getFileID().isNullOrBlank()

    /**
     * Types 512 and 4096 take the page-and-step paths: getRelativePageInWebView, flipPage with a
     * step, and the animation and step listeners. Every other type scrolls the docs view
     * vertically.
     */
    val isDisplayedByWebView: Boolean
        get() = this.fileType == 512 ||
                this.fileType == 4096

    val isDocsViewLoadSuccessed: Boolean
        get() = fileLoadSuccessed

    val isExcel: Boolean
        get() = this.fileType == 4

    val isLoadInfoFinish: Boolean
        get() = isLoadInfoRetcode != null

    /**
     * A pure whiteboard needs nothing else. A file board is ready only once its document has
     * loaded.
     */
    val isReady: Boolean
        get() = this.isPureWhiteboard || this.isDocsViewLoadSuccessed

    //////////////////////////////////////////////////////////Interface//////////////////////////////////////////////////////////
    val thumbnailUrlList: MutableList<String>
        get() {
            // Without a docs view this is an empty list. Otherwise it is the list object the docs
            // view returns.
            var thumbnailUrls: MutableList<String> = ArrayList<String>()
            zegoDocsView?.let {
                thumbnailUrls = it.thumbnailUrlList
            }
            return thumbnailUrls
        }

    /**
     * Non-spreadsheet boards give one entry: the last view's ID, or an empty string when there is
     * none. Spreadsheets give one entry per sheet in docs order, with an empty string for a sheet
     * that has no whiteboard yet. For example, sheets A, B and C with views only for A and C give
     * [idA, "", idC]. The spreadsheet branch needs a non-null docs view.
     */
    val whiteboardIDList: MutableList<String>
        get() {
            val list: MutableList<String> = ArrayList()
            if (!this.isExcel) {
                val whiteboardView = whiteboardViewList.lastOrNull()
                if (whiteboardView != null) {
                    list.add(whiteboardView.whiteboardViewModel.whiteboardID.toString())
                } else {
                    list.add("")
                }
            } else {
                // A whiteboard is matched to a sheet by comparing its fileName to the sheet name,
                // which createFileWhiteBoardViewInner stores as that fileName.
                val nameList: MutableList<String> = zegoDocsView!!.sheetNameList
                for (name in nameList) {
                    var sameNameView: ZegoWhiteboardView? = null
                    for (whiteboardView in whiteboardViewList) {
                        if (whiteboardView.whiteboardViewModel.fileInfo.fileName == name) {
                            sameNameView = whiteboardView
                            break
                        }
                    }
                    if (sameNameView != null) {
                        list.add(sameNameView.whiteboardViewModel.whiteboardID.toString())
                    } else {
                        list.add("")
                    }
                }
            }
            return list
        }

    /**
     * The docs view is trusted only after a successful load. Before that, the type stored in the
     * last whiteboard's model is used, so isExcel and isDisplayedByWebView already work for a
     * received view whose document is still loading. With nothing held the type is 0.
     */
    val fileType: Int
        get() {
            return if (zegoDocsView == null || !this.isDocsViewLoadSuccessed) {
                if (whiteboardViewList.isEmpty()) {
                    0
                } else whiteboardViewList.last().whiteboardViewModel.fileInfo.fileType
            } else {
                zegoDocsView!!.fileType
            }
        }

    /**
     * A file board takes its page count from the docs view, or 0 without one. A pure whiteboard
     * takes it from the current model, so it needs a current view.
     */
    val pageCount: Int
        get() {
            return if (getFileID() != null) {
                if (zegoDocsView == null) {
                    0
                } else zegoDocsView!!.pageCount
            } else {
                this.currentWhiteboardModel.pageCount
            }
        }

    /**
     * Stays empty until a spreadsheet has loaded. Sheet-count comparisons elsewhere therefore
     * cannot match before then.
     */
    val excelSheetNameList: List<String>
        get() {
            return if (this.isExcel && this.isDocsViewLoadSuccessed) {
                zegoDocsView!!.sheetNameList
            } else {
                ArrayList()
            }
        }

    /**
     * Null for non-spreadsheets. Otherwise it is the current view's fileName, which holds the
     * sheet name.
     */
    val currentSheetName: String?
        get() = if (!this.isExcel) null else this.currentWhiteboardModel.fileInfo.fileName

    /**
     * Non-spreadsheets return the last added view's model. Spreadsheets return the model with the
     * highest zOrder, which changeWhiteboardZorder can alter. The result is null when no views are
     * held.
     */
    fun getMaxZOrderWhiteboardModel(): ZegoWhiteboardViewModel? {
        val whiteboardViewModel: ZegoWhiteboardViewModel? = if (!this.isExcel) {
            whiteboardViewList.lastOrNull()?.whiteboardViewModel
        } else {
            whiteboardViewList.maxByOrNull { it.whiteboardViewModel.zOrder }?.whiteboardViewModel
        }
        ZegoSuperBoardLogger.i(
            "KEY_VIEW", "getMaxZOrderWhiteboardModel()", 1133,
            "isExcel=${this.isExcel}, zoder:${whiteboardViewModel?.zOrder},model=$model"
        )
        return whiteboardViewModel
    }

    /**
     * Returns false with no views, and true when the last view's stored type is not 4, the type
     * isExcel tests for. Spreadsheets pass only when the view count equals the sheet count; the
     * names themselves are not compared, and the docs view must exist.
     */
    fun checkIntegrity(): Boolean {
        if (whiteboardViewList.size == 0) {
            return false
        }
        // 只有电子表格需要每个sheet都有对应的白板
        if (whiteboardViewList.last().whiteboardViewModel.fileInfo.fileType != 4) {
            return true
        }
        return zegoDocsView!!.sheetNameList.size == whiteboardViewList.size
    }

    /**
     * An unknown ID is ignored. The new zOrder affects which spreadsheet model
     * getMaxZOrderWhiteboardModel picks.
     */
    fun changeWhiteboardZorder(whiteboardID: Long, zorder: Long) {
        val whiteboardView = whiteboardViewList.firstOrNull { view ->
            view.whiteboardViewModel.whiteboardID == whiteboardID
        }
        whiteboardView?.whiteboardViewModel?.zOrder = zorder
    }

    /**
     * The listener is called only through internalScrollListener, which builds its arguments from
     * getCurrentPage, pageCount and getModel.
     */
    fun setScrollChangedListener(listener: IZegoSuperBoardScrollChangedListener?) {
        ZegoSuperBoardLogger.i(
            "KEY_VIEW", "setScrollChangedListener()", 907,
            "listener = $listener"
        )
        outScrollListener = listener
    }

    fun setSizeChangedListener(listener: IZegoSuperBoardSizeChangedListener?) {
        ZegoSuperBoardLogger.i(
            "KEY_VIEW", "setSizeChangedListener()", 912,
            "listener = $listener"
        )
        sizeChangedListenerZego = listener
    }

    /**
     * 向上翻一页
     * @param listener
     */
    fun flipToPrevPage(listener: IZegoSuperBoardApiCalledCallback?) {
        ZegoSuperBoardLogger.i(
            "KEY_VIEW", "flipToPrevPage()", 825,
            "listener:$listener"
        )
        val currentPage = this.getCurrentPage()
        var targetPage = currentPage - 1
        if (targetPage <= 0) {
            targetPage = 1
        }
        if (targetPage != currentPage) {
            this.flipToPage(targetPage, listener)
        }
    }

    /**
     * Clamps the target at pageCount. For example, on page 5 of 5 the target 6 becomes 5, so
     * nothing happens and the listener is not called.
     */
    fun flipToNextPage(listener: IZegoSuperBoardApiCalledCallback?) {
        val currentPage = this.getCurrentPage()
        var targetPage = currentPage + 1
        if (targetPage > this.pageCount) {
            targetPage = this.pageCount
        }
        ZegoSuperBoardLogger.i(
            "KEY_VIEW", "flipToNextPage()", 836,
            "currentPage:$currentPage,targetPage:$targetPage,listener:$listener"
        )
        if (targetPage != currentPage) {
            this.flipToPage(targetPage, listener)
        }
    }

    /**
     * Pure whiteboards, and file boards whose docs view is missing or not loaded, go through
     * scrollTo with a horizontal percent of (targetPage - 1) / pageCount. For example, page 3 of 4
     * gives 0.5, which getCurrentPage maps back to 1 + rint(2.0) = 3. Loaded documents flip the
     * docs view first.
     */
    fun flipToPage(targetPage: Int, listener: IZegoSuperBoardApiCalledCallback?) {
        ZegoSuperBoardLogger.i(
            "KEY_VIEW", "flipToPage()",
            808, "targetPage:$targetPage, bigView:$this"
        )
        // When a file ID exists but the document is not loaded, scrollTo skips the whiteboard.
        // Only the internal scroll notification then fires, and the listener is not called.
        if (zegoDocsView == null || this.getFileID() == null || !this.isDocsViewLoadSuccessed) {
            // 白板
            this.scrollTo(
                (targetPage - 1).toFloat() / this.pageCount,
                0f,
                1,
                listener
            )
        } else {
            // flip docsView first
            zegoDocsView!!.flipPage(targetPage) { isSuccess ->
                ZegoSuperBoardLogger.i(
                    "KEY_VIEW",
                    "flipToPage()", 811, "result:$isSuccess, bigView:$this"
                )
                // After a successful flip, the docs view's vertical percent is written into the
                // whiteboard with step 1, so the whiteboard model records the new page. A failed
                // flip never calls the listener.
                if (isSuccess) {
                    this.scrollTo(
                        0f,
                        zegoDocsView!!.verticalPercent,
                        1,
                        listener
                    )
                }
            }
        }
    }

    /**
     * Moves the docs view to the position already stored in the whiteboard model. The caller posts
     * it so it runs after pending layout work on the UI thread. Web-view types flip to the page
     * derived from the vertical percent and the stored step; other types scroll vertically.
     */
    private fun syncViewToModelPosition(
        whiteboardView: ZegoWhiteboardView
    ) {
        val whiteboardViewModel = whiteboardView.whiteboardViewModel
        val horPercent = whiteboardViewModel.horizontalScrollPercent
        val verPercent = whiteboardViewModel.verticalScrollPercent
        val currentStep = whiteboardViewModel.pptStep
        ZegoSuperBoardLogger.i(
            "KEY_VIEW", "post()", 471,
            "horPercent:$horPercent,verPercent:$verPercent,currentStep:$currentStep"
        )
        // getRelativePageInWebView throws for any other type, so this check must come before it.
        if (this.isDisplayedByWebView) {
            zegoDocsView?.let { docsView ->
                docsView.flipPage(
                    this.getRelativePageInWebView(verPercent),
                    currentStep
                ) { isSuccess ->
                    if (isSuccess) {
                        // h5Extra holds an animation state. It is replayed only after the flip
                        // succeeds, so it applies to the page just reached.
                        val animationInfo = whiteboardView.whiteboardViewModel.h5Extra
                        animationInfo?.let { notNullAnimationInfo ->
                            docsView.playAnimation(
                                notNullAnimationInfo
                            )
                        }
                    }
                    // Reports the stored position whether or not the flip succeeded.
                    internalScrollListener.onScroll(horPercent, verPercent)
                }
            }
        } else {
            zegoDocsView?.let { docsView ->
                docsView.scrollTo(verPercent) { _ ->
                    internalScrollListener.onScroll(0f, verPercent)
                }
            }
        }
    }

    /**
     * Links one whiteboard to the docs view in a fixed order: aspect size, visible size, two-way
     * listeners, then a posted scroll to the model's position. It returns at once while the
     * document is not loaded, so callers may invoke it even after a failed load.
     */
    internal fun connectDocsViewAndWhiteboardView(
        zegoWhiteboardView: ZegoWhiteboardView,
        docsView: ZegoDocsView
    ) {
        ZegoSuperBoardLogger.i(
            "KEY_VIEW",
            "connectDocsViewAndWhiteboardView()",
            402,
            "current bigView size:${this.width} * ${this.height}, " +
                    "docsView size:${zegoDocsView?.width} * ${zegoDocsView?.height}, " +
                    "whiteboardView size:${zegoWhiteboardView.width} * ${zegoWhiteboardView.height}, " +
                    "model:${zegoWhiteboardView.whiteboardViewModel}, " +
                    "bigView:$this"
        )
        if (!this.isDocsViewLoadSuccessed) {
            // 如果文档没有加载成功就不进行下面的同步
            return
        }

        val superBoardViewModel = zegoWhiteboardView.whiteboardViewModel

        // 同步viewModel的ppt宽高
        superBoardViewModel.aspectWidth = zegoDocsView!!.contentSize.width
        // Width and height are read from the zegoDocsView field, not from the docsView parameter.
        superBoardViewModel.aspectHeight = zegoDocsView!!.contentSize.height

        // 同步可视区域大小
        this.updateVisibleSize(docsView)

        // 同步监听（双向）
        this.bindDocsAndWhiteboardListener(zegoWhiteboardView, docsView)

        // 同步view滚动位置
        this.post { this.syncViewToModelPosition(zegoWhiteboardView) }
    }

    /**
     * Whiteboard scrolls, local or synced, drive the docs view: web-view types flip to the page
     * and step, and other types scroll vertically. In the other direction, docs animations and
     * step changes flow back into the whiteboard. Whiteboard animations and zoom are mirrored onto
     * the docs view.
     */
    private fun bindDocsAndWhiteboardListener(whiteboardView: ZegoWhiteboardView, docsview: ZegoDocsView) {
        whiteboardView.setScrollListener(
            IZegoWhiteboardViewScrollListener { horPercent, verPercent ->
            ZegoSuperBoardLogger.i(
                "KEY_VIEW",
                "setScrollListener()",
                411,
                "ScrollListener.onScroll,horizontalPercent:$horPercent,verticalPercent:$verPercent"
            )
            // The vertical percent maps to a page and the model's pptStep gives the step within
            // it. Both come from the whiteboard, so the docs view follows whatever position the
            // whiteboard holds.
            if (this.isDisplayedByWebView) {
                val page = this.getRelativePageInWebView(verPercent)
                val model = whiteboardView.whiteboardViewModel
                val stepChanged = docsview.currentStep != model.pptStep
                val currentPageChanged = docsview.currentPage != page
                ZegoSuperBoardLogger.i(
                    "KEY_VIEW",
                    "setScrollListener()",
                    417,
                    "ScrollListener.onScroll,page:$page,step:${model.pptStep},stepChanged:$stepChanged,pageChanged:$currentPageChanged, bigView:$this"
                )
                // The flip is issued without waiting, and its result is only logged.
                docsview.flipPage(page, model.pptStep) { ret: Boolean ->
                    ZegoSuperBoardLogger.i(
                        "KEY_VIEW", "setScrollListener()", 419,
                        "docsview.flipPage() : result = $ret, bigView:$this"
                    )
                }
                // The notification goes out straight away, not after the flip completes.
                internalScrollListener.onScroll(horPercent, verPercent)
            } else {
                // Non-web documents scroll only vertically, so the reported horizontal percent is
                // fixed at 0.
                docsview.scrollTo(verPercent) { ret: Boolean ->
                    internalScrollListener.onScroll(0f, verPercent)
                }
            }
        })
        if (this.isDisplayedByWebView) {
            docsview.setAnimationListener { animationInfo ->
                if (windowVisibility == View.VISIBLE) {
                    whiteboardView.playAnimation(animationInfo)
                }
            }

            // 文档动画步数变化后同步到白板
            docsview.setStepChangeListener {
                // Writes the docs view's new step and page position into the whiteboard model with
                // no listener. That in turn fires the whiteboard scroll listener above.
                scrollTo(0f, docsview.verticalPercent, docsview.currentStep, null)
            }
        }

        // Animations started on the whiteboard are replayed on the document.
        whiteboardView.setAnimationListener { docsview.playAnimation(it) }
        // Keeps the document's zoom and offset the same as the whiteboard's.
        // setCurrentWhiteboardID reapplies them after a sheet switch.
        whiteboardView.setScaleListener { scaleFactor, scaleOffsetX, scaleOffsetY ->
            docsview.scaleDocsView(scaleFactor, scaleOffsetX, scaleOffsetY)
        }
    }

    /**
     * Stores the docs view's visible size and applies it only to the current whiteboard. It then
     * reports the size with getModel, which needs a current view.
     */
    private fun updateVisibleSize(docsView: ZegoDocsView) {
        currentWhiteboardSize = docsView.visibleSize
        val whiteboardView: ZegoWhiteboardView? = this.currentWhiteboardView
        whiteboardView?.setVisibleRegion(docsView.visibleSize)
        sizeChangedListenerZego?.onSizeChange(this.visibleSize, getModel())
    }

    /**
     * Fits the largest box with the given aspect ratio inside the parent. For example, a 1000x500
     * parent (ratio 2.0) with ratio 3.0 gives 1000x333, and with ratio 1.778 gives ceil(889.0) x
     * 500, that is 889x500.
     */
    private fun calcShowSize(parentSize: Size, aspectRatio: Float): Size {
        // 按宽高比在父容器内取最大的显示区域
        return if (aspectRatio > parentSize.width.toFloat() / parentSize.height) {
            Size(parentSize.width, (parentSize.width / aspectRatio).toInt())
        } else {
            Size(ceil(aspectRatio * parentSize.height).toInt(), parentSize.height)
        }
    }

    /**
     * Each call replaces zegoDocsView with a new instance at child index 0. It then loads the file
     * and always calls requestResult with the load code and the docs view, whether the load
     * succeeded or failed.
     */
    private fun createDocsViewAndLoadFile(
        fileID: String,
        requestResult: (Int, ZegoDocsView) -> Unit
    ) {
        ZegoSuperBoardLogger.i(
            "KEY_VIEW",
            "createDocsViewAndLoadFile()",
            671,
            "loadFileWhiteBoardView,start loadFile fileID:$fileID, bigView:$this"
        )
        zegoDocsView = ZegoDocsView(
            context
        )
        // Sets an empty docs-view listener.
        zegoDocsView!!.setDocsViewListener { }
        this.addView(zegoDocsView, 0,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT,
                Gravity.CENTER
            )
        )
        zegoDocsView!!.loadFile(fileID, "") { loadResult: Int ->
            fileLoadSuccessed = loadResult == 0
            if (loadResult == 0) {
                ZegoSuperBoardLogger.i(
                    "KEY_VIEW",
                    "createDocsViewAndLoadFile()",
                    698,
                    "loadDocsFile fileID:$fileID success,getVisibleSize:${zegoDocsView!!.visibleSize},contentSize:${zegoDocsView!!.contentSize},name:${zegoDocsView!!.fileName},sheetList:${zegoDocsView!!.sheetNameList}, bigView:$this"
                )
                currentWhiteboardSize = zegoDocsView!!.visibleSize

                // visible size changed
                val docsView = zegoDocsView!!
                // Later size changes of the docs view, for example after a layout change, flow
                // through updateVisibleSize to the current whiteboard and the size listener.
                docsView.setVisibleSizeChangedListener { oldSize: Size, newSize: Size ->
                    this.updateVisibleSize(
                        docsView
                    )
                }
            } else {
                ZegoSuperBoardLogger.i(
                    "KEY_VIEW",
                    "createDocsViewAndLoadFile()",
                    705,
                    "loadDocsFile fileID:$fileID failed，errorCode：$loadResult, bigView:$this"
                )
                // On failure, the size listener is dropped, the load code is reset to null and the
                // document is unloaded. The docs view itself stays attached.
                this.setSizeChangedListener(null)
                this.unloadFile() // clear current file on error.
                fileLoadSuccessed = false
            }
            requestResult(
                loadResult,
                zegoDocsView!!
            )
        }
    }

    /**
     * Builds a whiteboard model from the docs view's metadata and asks the manager to create the
     * view. The name is cut to 128 bytes. A spreadsheet's fileName is set to the sheet name at
     * sheetIndex, the key later used to pair sheets with whiteboards. requestResult always
     * receives the unconverted error code.
     */
    private fun createFileWhiteBoardViewInner(
        docsView: ZegoDocsView,
        uniqueID: String,
        sheetIndex: Int,
        requestResult: (Int) -> Unit
    ) {
        val model = ZegoWhiteboardViewModel()
        model.aspectWidth = docsView.contentSize.width
        model.aspectHeight = docsView.contentSize.height
        // The docs view's fileName and fileID must both be non-null here; the !! throws otherwise.
        model.name = this.subString(docsView.fileName!!)
        model.uniqueId = uniqueID
        model.pageCount = docsView.pageCount
        model.fileInfo.fileID = docsView.fileID!!
        model.fileInfo.fileType = docsView.fileType
        if (this.isExcel) {
            // 电子表格的内部Tab Sheet 作为单独的一个Model进行管理，故使用tab sheetName 作为上层应用使用fileName 显示.
            model.fileInfo.fileName = docsView.sheetNameList[sheetIndex] as String
        } else {
            model.fileInfo.fileName = docsView.fileName!!
        }
        ZegoWhiteboardManager.getInstance().createWhiteboardView(
            model
        ) { errorCode, zegoWhiteboardView ->
            ZegoSuperBoardLogger.i(
                "KEY_VIEW",
                "createFileWhiteBoardViewInner()",
                791,
                "errorCode:$errorCode, name:${model.name}, fileName:${model.fileInfo.fileName}"
            )
            // A view is kept only when the code is 0 and a view came back.
            if (errorCode == 0 && zegoWhiteboardView != null) {
                addWhiteboardView(zegoWhiteboardView)
                // Non-spreadsheets select and report straight away. For spreadsheets,
                // createExcelWhiteboardViewList selects and reports only after every sheet has
                // returned.
                if (!this.isExcel) {
                    setCurrentWhiteboardID(zegoWhiteboardView.whiteboardViewModel.whiteboardID)
                }
            }
            if (!this.isExcel) {
                setLoadInfoRetcode(errorCode)
            }
            requestResult(errorCode)
        }
    }

    /**
     * Records the view, then attaches it full size and centred on top of existing children.
     * addView rejects a child that already has a parent, so the view is first detached from any
     * other parent.
     */
    private fun addWhiteboardView(zegoWhiteboardView: ZegoWhiteboardView) {
        ZegoSuperBoardLogger.i(
            "KEY_VIEW",
            "addWhiteboardView()",
            379,
            "${zegoWhiteboardView.whiteboardViewModel.whiteboardID}" +
                    ",${zegoWhiteboardView.whiteboardViewModel.name}" +
                    ",${zegoWhiteboardView.whiteboardViewModel.fileInfo.fileName}" +
                    ",whiteboardViewList:${whiteboardViewList.size}" +
                    ",bigView:$this"
        )
        whiteboardViewList.add(zegoWhiteboardView)
        // The view is detached from its previous parent so the addView below succeeds.
        if (zegoWhiteboardView.parent != null) {
            ZegoSuperBoardLogger.w(
                "KEY_VIEW",
                "addWhiteboardView()",
                383,
                "but whiteboardView already add in someone"
            )
            (zegoWhiteboardView.parent as ViewGroup).removeView(zegoWhiteboardView)
        }
        this.addView(zegoWhiteboardView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
    }

    /**
     * Requests one whiteboard per sheet, all sharing one uniqueID. It reports once, after every
     * callback has returned: 0 when all succeeded, otherwise the last failing code. For example,
     * with 3 sheets where the third fails with code E, it reports E and selects no view.
     */
    private fun createExcelWhiteboardViewList(docsView: ZegoDocsView, uniqueID: String) {
        val sheetCount = this.excelSheetNameList.size
        // Ref holders act as mutable counters that all the sheet callbacks share.
        val returnTimes = Ref.IntRef()
        returnTimes.element = 0
        val succeedTimes = Ref.IntRef()
        succeedTimes.element = 0
        val failedCode = Ref.IntRef()
        failedCode.element = 0
        // With zero sheets nothing is requested, and setLoadInfoRetcode is never called from here.
        if (sheetCount > 0) {
            for (i in 0 until sheetCount) {
                this.createFileWhiteBoardViewInner(
                    docsView,
                    uniqueID,
                    i
                ) { errorCode: Int ->
                    if (errorCode == 0) {
                        succeedTimes.element++
                    } else {
                        failedCode.element = errorCode
                    }
                    returnTimes.element++
                    // 所有sheet的白板都返回后再通知加载结果
                    if (returnTimes.element == sheetCount) {
                        // All sheets must succeed for 0. A partial success reports the failing
                        // code even though some views were added.
                        val retCode = if (succeedTimes.element == sheetCount) 0 else failedCode.element
                        if (retCode == 0) {
                            // Selects the first view in the set, which is the first creation
                            // callback to arrive.
                            whiteboardViewList.firstOrNull()?.let {
                                setCurrentWhiteboardID(it.whiteboardViewModel.whiteboardID)
                            }
                        }
                        setLoadInfoRetcode(retCode)
                    }
                }
            }
        }
    }

    /**
     * Applies only to the current whiteboard. Without one it does nothing, and other sheets keep
     * their mode.
     */
    fun setOperationMode(mode: Int) {
        ZegoSuperBoardLogger.i(
            "KEY_VIEW",
            "setOperationMode()",
            350,
            "mode=$mode"
        )
        this.currentWhiteboardView?.setWhiteboardOperationMode(mode)
    }

    fun clearAllPage(listener: IZegoSuperBoardApiCalledCallback?) {
        ZegoSuperBoardLogger.i(
            "KEY_VIEW", "clearAllPage()",
            371, "listener:$listener"
        )
        // The whiteboard's error code is passed through without convertCode, unlike the other
        // commands here.
        this.currentWhiteboardView?.clear { errorCode: Int ->
            listener?.onApiCalledResult(
                errorCode
            )
        }
    }

    /**
     * A pure whiteboard lays its pages side by side, each one view-width wide. Page n therefore
     * spans x from width*(n-1) to width*n; for example, width 800 on page 3 gives 1600 to 2400. A
     * file uses the docs view's rectangle for the current page.
     */
    fun clearCurrentPage(listener: IZegoSuperBoardApiCalledCallback?) {
        var targetRect: RectF? = null
        if (this.isPureWhiteboard) {
            val currentWhiteboardView = this.currentWhiteboardView
            if (currentWhiteboardView != null) {
                val width = currentWhiteboardView.width.toFloat()
                val height = currentWhiteboardView.height.toFloat()
                val left = width * (this.getCurrentPage() - 1).toFloat()
                val top = 0F
                val right = left + width
                val bottom = top + height
                targetRect = RectF(left, top, right, bottom)
            }
        } else {
            // A file board needs a docs view and current page info here; the !! throws otherwise.
            targetRect = zegoDocsView!!.currentPageInfo!!.rect
        }
        ZegoSuperBoardLogger.i(
            "KEY_VIEW",
            "clearCurrentPage()",
            343,
            "${targetRect.toString()}, bigView:$this, listener:$listener"
        )
        // targetRect!! is evaluated only when a current view exists. For a pure whiteboard without
        // one, neither the rectangle nor the clear is used.
        this.currentWhiteboardView?.clear(targetRect!!) { errorCode: Int ->
            listener?.onApiCalledResult(
                ZegoSuperBoardErrorCodeUtil.convertCode(
                    errorCode
                )
            )
        }
    }

    fun inputText(listener: IZegoSuperBoardApiCalledCallback?) {
        ZegoSuperBoardLogger.i(
            "KEY_VIEW", "inputText()", 301,
            " listener:$listener"
        )
        // Starts text editing on the current whiteboard; the listener receives the converted code.
        this.currentWhiteboardView?.addTextEdit { errorCode: Int ->
            listener?.onApiCalledResult(
                ZegoSuperBoardErrorCodeUtil.convertCode(
                    errorCode
                )
            )
        }
    }

    fun addText(
        text: String,
        positionX: Int,
        positionY: Int,
        listener: IZegoSuperBoardApiCalledCallback?
    ) {
        ZegoSuperBoardLogger.i(
            "KEY_VIEW", "addText()", 308,
            "text = $text, positionX = $positionX, positionY = $positionY, listener = $listener"
        )
        // Places text at the given position on the current whiteboard only.
        this.currentWhiteboardView?.addText(text, positionX, positionY) { errorCode: Int
            ->
            listener?.onApiCalledResult(
                ZegoSuperBoardErrorCodeUtil.convertCode(
                    errorCode
                )
            )
        }
    }

    /**
     * Writes a scroll position and animation step into the current whiteboard. A file board does
     * so only after its document has loaded; a pure whiteboard always does. In every case the
     * requested percentages then go to internalScrollListener at once, whatever the outcome.
     */
    internal fun scrollTo(
        horizontalPercent: Float,
        verticalPercent: Float,
        currentStep: Int = 1,
        listener: IZegoSuperBoardApiCalledCallback?
    ) {
        ZegoSuperBoardLogger.i(
            "KEY_VIEW", "scrollTo()",
            355, "horizontalPercent = $horizontalPercent, verticalPercent = $verticalPercent, " +
                    "currentStep = $currentStep, " + "listener:$listener"
        )

        if (this.getFileID() != null) {
            if (this.isDocsViewLoadSuccessed) {
                this.currentWhiteboardView?.scrollTo(
                    horizontalPercent,
                    verticalPercent,
                    currentStep
                ) { errorCode: Int ->
                    listener?.onApiCalledResult(
                        ZegoSuperBoardErrorCodeUtil.convertCode(
                            errorCode
                        )
                    )
                }
            }
        } else {
            this.currentWhiteboardView?.scrollTo(
                horizontalPercent,
                verticalPercent,
                currentStep
            ) { errorCode: Int ->
                listener?.onApiCalledResult(
                    ZegoSuperBoardErrorCodeUtil.convertCode(
                        errorCode
                    )
                )
            }
        }

        // Reports the requested position, not one read back from a view, even when the scroll was
        // skipped.
        internalScrollListener.onScroll(horizontalPercent, verticalPercent)
    }

    fun setBackgroundImage(
        uri: Uri,
        mode: ZegoSuperBoardViewImageFitMode,
        result: IZegoSuperBoardApiCalledCallback?
    ) {
        ZegoSuperBoardLogger.i(
            "KEY_VIEW",
            "setBackgroundImage()",
            968,
            "uri = $uri, mode = $mode, result = $result"
        )
        // mode.getType() converts the fit mode to the whiteboard's constant. Without a current
        // view, nothing happens and the callback is not called.
        this.currentWhiteboardView?.setBackgroundImage(uri, mode.getType()) {
            errorCode: Int
            ->
            result?.onApiCalledResult(
                ZegoSuperBoardErrorCodeUtil.convertCode(
                    errorCode
                )
            )
        }
    }


    /**
     * Removes the current whiteboard's background image only.
     */
    fun clearBackgroundImage(result: IZegoSuperBoardApiCalledCallback?) {
        ZegoSuperBoardLogger.i(
            "KEY_VIEW",
            "clearBackgroundImage()",
            949,
            "result = $result"
        )
        this.currentWhiteboardView?.clearBackgroundImage { errorCode: Int
            ->
            result?.onApiCalledResult(
                ZegoSuperBoardErrorCodeUtil.convertCode(
                    errorCode
                )
            )
        }
    }

    /**
     * Adds an image from a Uri at a pixel position on the current whiteboard. The listener is
     * non-null and is called only when a current view exists.
     */
    fun addImage(
        type: ZegoSuperBoardViewImageType,
        uri: Uri,
        positionX: Int,
        positionY: Int,
        listener: IZegoSuperBoardApiCalledCallback
    ) {
        ZegoSuperBoardLogger.i(
            "KEY_VIEW",
            "addImage()",
            951,
            "type = $type, uri = $uri, positionX = $positionX, positionY = $positionY, listener = $listener"
        )
        this.currentWhiteboardView?.addImage(
            type.getType(),
            positionX,
            positionY,
            uri
        ) { errorCode: Int
            ->
            listener.onApiCalledResult(
                ZegoSuperBoardErrorCodeUtil.convertCode(
                    errorCode
                )
            )
        }
    }

    /**
     * Deletes the graphics selected on the current whiteboard.
     */
    fun clearSelected(listener: IZegoSuperBoardApiCalledCallback?) {
        ZegoSuperBoardLogger.i(
            "KEY_VIEW",
            "clearSelected()",
            954,
            "listener = $listener"
        )
        this.currentWhiteboardView?.deleteSelectedGraphics { errorCode: Int
            ->
            listener?.onApiCalledResult(
                ZegoSuperBoardErrorCodeUtil.convertCode(
                    errorCode
                )
            )
        }
    }

    /**
     * Same as the Uri overload, but passes a string address to the whiteboard.
     */
    fun setBackgroundImage(
        address: String,
        mode: ZegoSuperBoardViewImageFitMode,
        result: IZegoSuperBoardApiCalledCallback?
    ) {
        ZegoSuperBoardLogger.i(
            "KEY_VIEW",
            "setBackgroundImage()",
            944,
            "address = $address, mode = $mode, result = $result"
        )
        this.currentWhiteboardView?.setBackgroundImage(address, mode.getType()) {
                errorCode: Int
            ->
            result?.onApiCalledResult(
                ZegoSuperBoardErrorCodeUtil.convertCode(
                    errorCode
                )
            )
        }
    }

    /**
     * Same as the Uri overload of addImage, but passes a string address.
     */
    fun addImage(
        type: ZegoSuperBoardViewImageType,
        address: String,
        positionX: Int,
        positionY: Int,
        listener: IZegoSuperBoardApiCalledCallback
    ) {
        ZegoSuperBoardLogger.i(
            "KEY_VIEW",
            "addImage()",
            932,
            "type = $type, address = $address, positionX = $positionX, positionY = $positionY, listener = $listener"
        )
        this.currentWhiteboardView?.addImage(
            type.getType(),
            positionX,
            positionY,
            address
        ) { errorCode: Int
            ->
            listener.onApiCalledResult(
                ZegoSuperBoardErrorCodeUtil.convertCode(
                    errorCode
                )
            )
        }
    }

    /**
     * Maps the board cursor type to the whiteboard cursor type with the same value and copies the
     * attribute fields as they are.
     */
    fun setCustomCursorAttribute(
        type: ZegoSuperBoardViewCursorType,
        attribute: ZegoSuperBoardCursorAttribute,
        listener: IZegoSuperBoardApiCalledCallback
    ) {
        val cursorType = ZegoWhiteboardViewCursorType.values().firstOrNull { it.value == type.value }
        val cursorAttribute = ZegoWhiteboardCursorAttribute()
        cursorAttribute.pox_x = attribute.pox_x
        cursorAttribute.pox_y = attribute.pox_y
        cursorAttribute.url = attribute.url
        Log.d(
            TAG,
            "setCustomCursorAttribute() called with: ZegoWhiteboardViewCursorType.values() = " +
                    ZegoWhiteboardViewCursorType.values().contentToString()
        )
        // cursorType!! runs only when a current view exists. A type with no matching value then
        // throws NullPointerException.
        this.currentWhiteboardView?.setCustomCursorAttribute(cursorType!!, cursorAttribute) { errorCode: Int ->
            listener.onApiCalledResult(
                ZegoSuperBoardErrorCodeUtil.convertCode(
                    errorCode
                )
            )
        }
    }

    fun undo() {
        ZegoSuperBoardLogger.i(
            "KEY_VIEW", "undo()", 315,
            ""
        )
        // Acts only on the current whiteboard, so on a spreadsheet other sheets' history is
        // untouched.
        this.currentWhiteboardView?.undo()
    }

    fun redo() {
        ZegoSuperBoardLogger.i(
            "KEY_VIEW", "redo()", 320,
            ""
        )
        // Like undo, limited to the current whiteboard.
        this.currentWhiteboardView?.redo()
    }

    fun setDocsScaleEnable(selected: Boolean) {
        ZegoSuperBoardLogger.i(
            "KEY_VIEW",
            "setDocsScaleEnable()",
            141,
            "selected=$selected"
        )
        // Without a docs view this does nothing, so pure whiteboards ignore it.
        zegoDocsView?.setScaleEnable(selected)
    }

    fun stopPlayPPTVideo() {
        ZegoSuperBoardLogger.i(
            "KEY_VIEW", "stopPlayPPTVideo()", 964,
            ""
        )
        // Only web-view types stop playback, and only on the docs view's current page.
        if (this.isDisplayedByWebView) {
            zegoDocsView?.let { docsView ->
                docsView.stopPlay(docsView.currentPage)
            }
        }
    }

    /**
     * Pure whiteboards derive the page from the horizontal percent. Web-view documents derive it
     * from the whiteboard's vertical percent. Other documents ask the docs view, giving 0 when it
     * is missing or throws.
     */
    fun getCurrentPage(): Int {
        var currentPage = 1

        if (this.isPureWhiteboard) {
            val whiteboardView = this.currentWhiteboardView
            val percent = whiteboardView!!.horizontalPercent
            // Math.rint rounds half to even. For example, 5 pages at 0.5 give rint(2.5) = 2, so
            // page 3; 4 pages at 1.0 give 5, which the next line caps to 4.
            currentPage = 1 + Math.rint((this.pageCount * percent).toDouble()).toFloat().toInt()
            ZegoSuperBoardLogger.i(
                "KEY_VIEW",
                "getCurrentPage()",
                885,
                "percent:$percent,currentPage:$currentPage, bigView:$this"
            )
            currentPage = Math.min(currentPage, this.pageCount)
        } else {
            if (this.isDisplayedByWebView) {
                // A web-view document with no current whiteboard keeps the default of 1.
                if (this.currentWhiteboardView != null) {
                    currentPage =
                        this.getRelativePageInWebView(this.currentWhiteboardView!!.verticalPercent)
                }
            } else {
                currentPage = 0
                try {
                    if (this.zegoDocsView != null) {
                        currentPage = this.zegoDocsView!!.currentPage
                    }
                } catch (e: java.lang.Exception) { }
            }
        }

        return currentPage
    }

    /**
     * Walks the sheets in docs order, pairs each with the first view whose fileName equals the
     * sheet name, and returns the index whose paired view has this ID. 0 is also returned when
     * nothing matches or the board is not a loaded spreadsheet.
     */
    fun getExcelIndexByWhiteboardID(whiteboardID: Long): Int {
        var sheetIndex = 0
        if (this.isExcel && this.isDocsViewLoadSuccessed) {
            val nameList: MutableList<String> = zegoDocsView!!.sheetNameList
            for ((index, name) in nameList.withIndex()) {
                var currentNameView: ZegoWhiteboardView? = null
                for (whiteboardView in whiteboardViewList) {
                    if (whiteboardView.whiteboardViewModel.fileInfo.fileName == name) {
                        currentNameView = whiteboardView
                        break
                    }
                }
                if (currentNameView != null) {
                    if (currentNameView.whiteboardViewModel.whiteboardID == whiteboardID) {
                        sheetIndex = index
                    }
                }
            }
        }
        ZegoSuperBoardLogger.i(
            "KEY_VIEW",
            "getExcelIndexByWhiteboardID()",
            1123,
            "whiteboardID=$whiteboardID, sheetIndex=$sheetIndex"
        )
        return sheetIndex
    }

    fun getCurrentExcelIndex(): Int {
        // Uses currentWhiteboardID, so before any selection it looks up ID 0.
        val index = this.getExcelIndexByWhiteboardID(this.currentWhiteboardID)
        ZegoSuperBoardLogger.i(
            "KEY_VIEW", "getCurrentExcelIndex()",
            1106, "currentExcelIndex = $index"
        )
        return index
    }

    fun switchExcelSheet(
        sheetIndex: Int,
        switchCallback: IZegoSuperBoardSwitchCallback
    ) {
        this.switchExcelSheetInner(sheetIndex, switchCallback)
    }

    /**
     * Reports 0 for a loaded spreadsheet with no sheets. It reports 3140012 for an index out of
     * range, or when the board is not a loaded spreadsheet. When no view carries the target
     * sheet's name, it returns without calling the callback.
     */
    internal fun switchExcelSheetInner(
        sheetIndex: Int,
        switchCallback: IZegoSuperBoardSwitchCallback
    ) {
        ZegoSuperBoardLogger.i(
            "KEY_VIEW", "switchExcelSheetInner()", 205,
            "sheetIndex:$sheetIndex, loadSucceed()：${this.isDocsViewLoadSuccessed}, bigView:$this"
        )
        if (this.isExcel && this.isDocsViewLoadSuccessed) {
            val excelList: List<String> = this.excelSheetNameList
            if (excelList.isEmpty()) {
                switchCallback.onViewSwitched(0)
                return
            }
            if (sheetIndex < 0 || sheetIndex > excelList.size - 1) {
                switchCallback.onViewSwitched(3140012)
            } else {
                var needShowView: ZegoWhiteboardView? = null
                for (whiteboardView in whiteboardViewList) {
                    if (whiteboardView.whiteboardViewModel.fileInfo.fileName == excelList[sheetIndex]) {
                        needShowView = whiteboardView
                        break
                    }
                }

                if (needShowView == null) return

                val oldWhiteboardView = needShowView
                ZegoSuperBoardLogger.i(
                    "KEY_VIEW", "switchExcelSheetInner()", 222,
                    "fileName：${oldWhiteboardView.whiteboardViewModel.fileInfo.fileName}, ${oldWhiteboardView.whiteboardViewModel.whiteboardID}, bigView:$this"
                )
                // Selecting the view starts the asynchronous docs switchSheet. The callback below
                // reports 0 before that switch has completed.
                this.setCurrentWhiteboardID(oldWhiteboardView.whiteboardViewModel.whiteboardID)
                switchCallback.onViewSwitched(0)
            }
        } else {
            switchCallback.onViewSwitched(3140012)
        }
    }

    fun getTAG(): String {
        return TAG
    }

    /**
     * The last size stored by updateVisibleSize or reload.
     */
    val visibleSize: Size
        get() = currentWhiteboardSize

    /**
     * Runs only for loaded web-view documents. After the docs view steps back, its page position
     * and step are written to the whiteboard so the model records them. A failed step does not
     * call the listener.
     */
    fun previousStep(listener: IZegoSuperBoardApiCalledCallback?) {
        ZegoSuperBoardLogger.i(
            "KEY_VIEW", "previousStep()",
            843, "fileLoadSuccessed:${this.isDocsViewLoadSuccessed}" + ",listener:" + listener
        )
        if (getFileID() != null && this.isDisplayedByWebView && this.isDocsViewLoadSuccessed) {
            zegoDocsView?.let { docsView ->
                docsView.previousStep { ret ->
                    ZegoSuperBoardLogger.i(
                        "KEY_VIEW", "previousStep()",
                        847, "result = $ret"
                    )
                    if (ret) {
                        this.scrollTo(
                            0f,
                            docsView.verticalPercent,
                            docsView.currentStep,
                            listener
                        )
                    }
                }
            }
        }
    }

    /**
     * Mirror of previousStep, moving one animation step forward.
     */
    fun nextStep(listener: IZegoSuperBoardApiCalledCallback?) {
        ZegoSuperBoardLogger.i(
            "KEY_VIEW", "nextStep()",
            857, "fileLoadSuccessed:" + this.isDocsViewLoadSuccessed + ",listener:" + listener + ",bigView:" + this
        )
        if (getFileID() != null && this.isDisplayedByWebView && this.isDocsViewLoadSuccessed) {
            zegoDocsView?.let { docsView ->
                docsView.nextStep { ret ->
                    ZegoSuperBoardLogger.i(
                        "KEY_VIEW",
                        "nextStep()",
                        861,
                        "result = $ret, bigView:$this"
                    )
                    if (ret) {
                        this.scrollTo(
                            0f,
                            docsView.verticalPercent,
                            docsView.currentStep,
                            listener
                        )
                    }
                }
            }
        }
    }

    /**
     * Searches every held view, not only the current one.
     */
    fun hasWhiteboardID(whiteboardID: Long): Boolean {
        return getRelativeWhiteboardView(whiteboardID) != null
    }

    /**
     * Refreshes the shared model from the current whiteboard and returns it. It throws when there
     * is no current view. The file type is converted with ZegoSuperBoardUtils.
     */
    fun getModel(): ZegoSuperBoardSubViewModel {
        val whiteboardViewModel = this.currentWhiteboardModel
        model.name = whiteboardViewModel.name
        model.createTime = whiteboardViewModel.createTime
        model.fileID = whiteboardViewModel.fileInfo.fileID
        model.fileType = ZegoSuperBoardUtils.getSuperBoardFileType(whiteboardViewModel.fileInfo.fileType)
        model.uniqueID = whiteboardViewModel.uniqueId
        return model
    }

    /**
     * Accepts a file whiteboard created elsewhere. If the same instance is already held, loading
     * is treated as done. A different view with the same ID is replaced. Otherwise the view is
     * added, and the docs view is created or reused, and connected once every sheet is present.
     */
    fun onReceiveFileWhiteboard(
        @NonNull whiteboardView: ZegoWhiteboardView,
        processResult: (Int) -> Unit
    ) {
        val fileInfo = whiteboardView.whiteboardViewModel.fileInfo
        val coming_whiteboardID = whiteboardView.whiteboardViewModel.whiteboardID
        ZegoSuperBoardLogger.i(
            "KEY_VIEW",
            "onReceiveFileWhiteboard()",
            624,
            "zegoWhiteboardView " + "whiteboardID = " + coming_whiteboardID + ", fileName = " + fileInfo.fileName + ", bigView:" + this
        )

        val curr_whiteboardView = this.getRelativeWhiteboardView(coming_whiteboardID)
        // Compares the held view with the incoming one, not just their IDs.
        if (curr_whiteboardView == whiteboardView) {
            ZegoSuperBoardLogger.i(
                "KEY_VIEW",
                "onReceiveFileWhiteboard()",
                629,
                "find same whiteboardview with coming one, bigView:$this"
            )
            // if whiteboardview same, and loadInfo end.
            if (this.isExcel) {
                // excelSheetNameList is empty until the document loads, so this completes only
                // once the sheets are known and every one has a view. Until then processResult is
                // not called.
                val sheetCount = this.excelSheetNameList.size
                if (whiteboardViewList.size == sheetCount) {
                    this.setLoadInfoRetcode(0)
                    processResult(0)
                }
            } else {
                processResult(0)
            }
            return
        }

        // A new ID is simply added below. A same-ID stale view is first dropped from both the set
        // and the layout.
        if (curr_whiteboardView == null) {
            ZegoSuperBoardLogger.i(
                "KEY_VIEW",
                "onReceiveFileWhiteboard()",
                634,
                "can't find whiteboardview has same id with coming one, bigView:$this"
            )
        } else {
            ZegoSuperBoardLogger.w(
                "KEY_VIEW",
                "onReceiveFileWhiteboard()",
                639,
                "found whiteboardview has same id but not is the coming one, bigView:$this"
            )
            // destroy old view
            whiteboardViewList.remove(curr_whiteboardView)
            this.removeView(curr_whiteboardView)
        }

        this.addWhiteboardView(whiteboardView)

        val coming_fileID = fileInfo.fileID
        if (zegoDocsView != null) {
            // app tab push,modify visiable.
            whiteboardView.visibility = GONE // hide for invisible bigview
            // With the docs view already present, a spreadsheet finishes once the last sheet
            // arrives; every sheet's whiteboard is then connected.
            if (this.isExcel) {
                val sheetCount = this.excelSheetNameList.size
                if (whiteboardViewList.size == sheetCount) {
                    this.setLoadInfoRetcode(0)
                    processResult(0)
                    for (whiteboardView in whiteboardViewList) {
                        this.connectDocsViewAndWhiteboardView(whiteboardView, zegoDocsView!!)
                    }
                }
            } else {
                processResult(0)
            }
        } else {
            // app end load new file.
            this.setCurrentWhiteboardID(whiteboardView.whiteboardViewModel.whiteboardID)

            // createDocsViewAndLoadFile
            createDocsViewAndLoadFile(
                coming_fileID,
            ) { loadResult, docsView: ZegoDocsView ->
                if (loadResult == 0) {
                    // Selecting again after the load lets setCurrentWhiteboardID perform the
                    // spreadsheet sheet switch, which needs loaded sheet names.
                    setCurrentWhiteboardID(whiteboardView.whiteboardViewModel.whiteboardID)
                    // Uses the current width and height so the new docs view reloads at this
                    // board's size.
                    this.reload(Size(this.width, this.height)) // init docsview.
                }
                // Non-spreadsheets report and connect even when the load failed.
                // connectDocsViewAndWhiteboardView returns early in that case.
                if (!this.isExcel) {
                    this.setLoadInfoRetcode(loadResult)
                    processResult(ZegoSuperBoardErrorCodeUtil.convertCode(loadResult))
                    this.connectDocsViewAndWhiteboardView(whiteboardView, docsView)
                } else {
                    // As in the branch above, a spreadsheet is reported and connected only once
                    // the view count equals the sheet count.
                    val sheetCount = this.excelSheetNameList.size
                    if (whiteboardViewList.size == sheetCount) {
                        this.setLoadInfoRetcode(loadResult)
                        processResult(ZegoSuperBoardErrorCodeUtil.convertCode(loadResult))
                        for (whiteboardView in whiteboardViewList) {
                            this.connectDocsViewAndWhiteboardView(whiteboardView, docsView)
                        }
                    }
                }
            }
        }
    }

    /**
     * Accepts a pure whiteboard created elsewhere. An identical instance is ignored. A different
     * view with the same ID is replaced. The view is then added, made current with scroll
     * forwarding, and loading is marked finished with 0.
     */
    fun onReceivePureWhiteboardView(whiteboardView: ZegoWhiteboardView) {
        val whiteboardID = whiteboardView.whiteboardViewModel.whiteboardID
        ZegoSuperBoardLogger.i(
            "KEY_VIEW",
            "onReceivePureWhiteboardView()",
            524,
            "zegoWhiteboardView whiteboardID = " + whiteboardID + ", bigView:" + this
        )

        val currentWhiteboardView: ZegoWhiteboardView? = this.getRelativeWhiteboardView(whiteboardID)
        if (currentWhiteboardView == whiteboardView) {
            ZegoSuperBoardLogger.i(
                "KEY_VIEW",
                "onReceivePureWhiteboardView()",
                529,
                "find same whiteboardview with coming one, bigView:$this"
            )
            return
        }
        if (currentWhiteboardView == null) {
            ZegoSuperBoardLogger.i(
                "KEY_VIEW",
                "onReceivePureWhiteboardView()",
                533,
                "can't find whiteboardview has same id with coming one, bigView:$this"
            )
        } else {
            ZegoSuperBoardLogger.w(
                "KEY_VIEW",
                "onReceivePureWhiteboardView()",
                538,
                "found whiteboardview has same id but not is the coming one, bigView:$this"
            )
            // destroy old view
            whiteboardViewList.remove(currentWhiteboardView)
            this.removeView(currentWhiteboardView)
        }
        // The default colour is applied through setWhiteboardBackgroundColor, which affects
        // whatever view is current at this moment.
        this.setWhiteboardBackgroundColor(
            ResourcesCompat.getColor(
                this.resources, R.color.superboard_pure_whiteboard_background_default_color, null
            )
        )
        this.addWhiteboardView(whiteboardView)
        this.onPureWhiteboardViewAdded(whiteboardView)
        // A 0 here also reaches the create callback when one is stored.
        setLoadInfoRetcode(0)
    }

    /**
     * A spreadsheet destroys every sheet's whiteboard and reports once, after the last callback: 0
     * when all succeeded, otherwise the last error. Other boards destroy only the current
     * whiteboard. Both paths then unload the file and clear the load flag. An empty spreadsheet
     * list issues no destroy and never calls back.
     */
    fun destroyWhiteboardView(callbackZego: IZegoSuperBoardDestroyCallback?) {
        if (isExcel) {
            // 电子表格的每个sheet都有一个白板，全部销毁后再回调
            val remainCount = Ref.IntRef()
            // Ref holders let every destroy callback share the countdown and the error state.
            remainCount.element = whiteboardViewList.size
            val success = Ref.BooleanRef()
            success.element = true
            val lastErrorCode = Ref.IntRef()
            lastErrorCode.element = 0
            for (whiteboardView in whiteboardViewList) {
                val whiteboardID = whiteboardView.whiteboardViewModel.whiteboardID
                ZegoWhiteboardManager.getInstance().destroyWhiteboardView(whiteboardID) { errorCode, _ ->
                    remainCount.element--
                    if (errorCode != 0) {
                        ZegoSuperBoardLogger.i(
                            "KEY_VIEW",
                            "destroyWhiteboardView()",
                            582,
                            "excel, errorCode:$errorCode, whiteboardID:$whiteboardID, bigView:$this"
                        )
                        success.element = false
                        lastErrorCode.element = errorCode
                    }
                    // Teardown waits for the last sheet, so the document stays loaded while any
                    // destroy is still pending.
                    if (remainCount.element == 0) {
                        if (success.element) {
                            ZegoSuperBoardLogger.i(
                                "KEY_VIEW",
                                "destroyWhiteboardView()",
                                590,
                                "excel success, bigView:$this"
                            )
                        }
                        unloadFile()
                        fileLoadSuccessed = false
                        callbackZego?.onViewDestroyed(
                            ZegoSuperBoardErrorCodeUtil.convertCode(
                                lastErrorCode.element
                            )
                        )
                    }
                }
            }
        } else {
            // Only currentWhiteboardID is destroyed. The callback's ID argument is not used.
            ZegoWhiteboardManager.getInstance().destroyWhiteboardView(currentWhiteboardID) { errorCode, whiteboardID ->
                if (errorCode != 0) {
                    ZegoSuperBoardLogger.i(
                        "KEY_VIEW",
                        "destroyWhiteboardView()",
                        603,
                        "fail, errorCode:" + errorCode + ", bigView:" + this
                    )
                } else {
                    ZegoSuperBoardLogger.i(
                        "KEY_VIEW",
                        "destroyWhiteboardView()",
                        605,
                        "success, bigView:$this"
                    )
                }
                // The file is unloaded whatever the destroy result was.
                unloadFile()
                fileLoadSuccessed = false
                callbackZego?.onViewDestroyed(
                    ZegoSuperBoardErrorCodeUtil.convertCode(
                        errorCode
                    )
                )
            }
        }
    }

    /**
     * Creates a new file board. The callback is stored first because success is reported later
     * through setLoadInfoRetcode. A load failure is reported here with a converted code, and the
     * stored callback is then cleared.
     */
    fun createDocsAndWhiteBoardView(fileID: String, callbackZego: IZegoSuperBoardCreateCallback) {
        onCreateCallbackZego = callbackZego
        createDocsViewAndLoadFile(fileID) { loadResult, docsView: ZegoDocsView ->
            if (loadResult == 0) {
                // One ID is generated per file, so all of a spreadsheet's sheet models share it.
                val uniqueID: String = ZegoSuperBoardUtils.generateUniqueId()
                if (isExcel) {
                    this.createExcelWhiteboardViewList(docsView, uniqueID)
                } else {
                    this.createFileWhiteBoardViewInner(
                        docsView,
                        uniqueID, 0,
                        { errorCode: Int ->
                            if (errorCode == 0) {
                                // The new view was made current inside
                                // createFileWhiteBoardViewInner, so currentWhiteboardView is it.
                                this.currentWhiteboardView?.let {
                                    this.connectDocsViewAndWhiteboardView(it, docsView)
                                }
                            }
                        }
                    )
                }
            } else {
                callbackZego.onViewCreated(
                    ZegoSuperBoardErrorCodeUtil.convertCode(
                        loadResult
                    ), null
                )
                onCreateCallbackZego = null
            }
        }
    }

    /**
     * Maps a 0-to-1 vertical percent to a 1-based page for web-view documents. kotlin.math.round
     * rounds half to even. For example, 0.25 of 8 pages gives round(2.0) + 1 = 3, and 0.5 of 5
     * pages gives round(2.5) + 1 = 3. It returns 0 before the document has loaded.
     */
    private fun getRelativePageInWebView(verticalPercent: Float): Int {
        if (this.isDisplayedByWebView) {
            if (isDocsViewLoadSuccessed) {
                // verticalPercent（0-1）换算为动态PPT的页码（从1开始）
                return round(verticalPercent * zegoDocsView!!.pageCount).toInt() + 1
            } else {
                return 0
            }
        } else {
            // Callers check isDisplayedByWebView before calling, since any other type throws here.
            throw IllegalArgumentException("only used for dynamic PPT")
        }
    }

    /**
     * Makes the view current, forwards its scrolls straight to internalScrollListener since no
     * document needs syncing, and installs a do-nothing scale listener.
     */
    private fun onPureWhiteboardViewAdded(whiteboardView: ZegoWhiteboardView) {
        this.setCurrentWhiteboardID(whiteboardView.whiteboardViewModel.whiteboardID)
        whiteboardView.setScrollListener(IZegoWhiteboardViewScrollListener { horizontalPercent, verticalPercent ->
            internalScrollListener.onScroll(horizontalPercent, verticalPercent)
        })
        whiteboardView.setScaleListener { _: Float, _: Float, _: Float -> }
    }

    private fun setCurrentWhiteboardView(value: ZegoWhiteboardView): Unit {
    }

    /**
     * Returns the first held view with this ID, or null.
     */
    private fun getRelativeWhiteboardView(whiteboardID: Long): ZegoWhiteboardView? {
        return whiteboardViewList.firstOrNull { view -> view.whiteboardViewModel.whiteboardID == whiteboardID }
    }

    /**
     * The permission map goes only to the docs view, so pure whiteboards ignore it.
     */
    fun setDocsViewAuthInfo(authInfo: HashMap<String, Int>) {
        zegoDocsView?.setOperationAuth(authInfo)
    }

    /**
     * Pure whiteboards colour the first child of the current whiteboard view; getChildAt returns
     * null when there is none. File boards colour the docs view behind the whiteboards.
     */
    fun setWhiteboardBackgroundColor(@ColorInt color: Int) {
        ZegoSuperBoardLogger.i(
            "KEY_VIEW",
            "setWhiteboardBackgroundColor()",
            183,
            "isPureWhiteboard=$isPureWhiteboard, color=$color"
        )
        if (this.isPureWhiteboard) {
            val whiteboardView = this.currentWhiteboardView
            if (whiteboardView != null) {
                val childView: View? = whiteboardView.getChildAt(0)
                childView?.setBackgroundColor(color)
            }
        } else {
            zegoDocsView?.setBackgroundColor(color)
        }

    }

    /**
     * Used as bigView in nearly every log line. Pure boards show the hash, current ID and name.
     * File boards show the hash, file ID, type description and current ID.
     */
    override fun toString(): String {
        val obj_key: Int = this.hashCode()
        if (this.isPureWhiteboard) {
            var currectWbName = ""
            if (this.currentWhiteboardView != null) {
                currectWbName = this.currentWhiteboardView!!.whiteboardViewModel.name
            }
            return "(hash=" + obj_key + ", currWhiteboardID=" + this.currentWhiteboardID + ", name=" + currectWbName + ")"
        } else {
            val fileID = this.getFileID()
            val type = this.fileType
            try {
                // getModel throws when there is no current view; the catch keeps toString from
                // failing inside log calls.
                val superBoardViewModel = this.getModel()
                String.format(
                    "(hash=" + obj_key + ", fileID=" + fileID + ", type=" + ZegoSuperBoardDescriptionUtils.getFileTypeDescription(
                        type
                    ) + ", currWhiteboardID=" + this.currentWhiteboardID + "), uniqueID=" + superBoardViewModel.uniqueID
                )
            } catch (ignore: Exception) {
            }
            return "(hash=" + obj_key + ", fileID=" + fileID + ", type=" + ZegoSuperBoardDescriptionUtils.getFileTypeDescription(
                type
            ) + ", currWhiteboardID=" + this.currentWhiteboardID + ")"
        }
    }

    // region extends FrameLayout
    constructor(context: Context) : super(context)

    /**
     * Constructor for inflation from XML attributes.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Every size change of this layout reloads the content for the new size.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        ZegoSuperBoardLogger.i(
            "KEY_VIEW",
            "onSizeChanged()",
            396,
            "w = $w, h = $h, oldw = $oldw, oldh = $oldh, bigView:$this"
        )
        this.reload(Size(w, h))
    }

    // 文件白板重新加载文档；纯白板按宽高比计算新的可视区域
    private fun reload(size: Size) {
        // Documents are reloaded by the docs view and then resized through updateVisibleSize. Pure
        // whiteboards compute the size directly from the current model, which must exist.
        if (zegoDocsView != null) {
            zegoDocsView?.let {
                it.reloadFile { loadResult: Int ->
                    if (loadResult == 0) {
                        ZegoSuperBoardLogger.i(
                            "KEY_VIEW",
                            "reload()",
                            986,
                            "file: visibleSize=${it.visibleSize}, bigView=$this"
                        )
                        this.updateVisibleSize(it)
                    } else {
                        ZegoSuperBoardLogger.w(
                            "KEY_VIEW",
                            "reload()",
                            997,
                            "errorCode:$loadResult"
                        )
                    }
                }
            }
        } else {
            val whiteboardModel = this.currentWhiteboardModel
            // A pure whiteboard's width spans all its pages, so one page's ratio divides by
            // pageCount. For example, 6400 wide, 4 pages and 900 high give 1600 / 900, about
            // 1.778.
            val aspectRatio =
                whiteboardModel.aspectWidth.toFloat() / whiteboardModel.pageCount / whiteboardModel.aspectHeight
            val showSize = this.calcShowSize(size, aspectRatio)
            ZegoSuperBoardLogger.i(
                "KEY_VIEW",
                "reload()",
                1008,
                "pure whiteboard: aspectRatio=$aspectRatio, showSize=$showSize, bigView:$this"
            )
            currentWhiteboardSize = showSize
            // Only the current whiteboard receives the new region.
            this.currentWhiteboardView?.setVisibleRegion(showSize)
            sizeChangedListenerZego?.onSizeChange(this.visibleSize, getModel())
        }
    }

    /**
     * Leaving the window drops the size listener and unloads the document. The whiteboard views
     * stay in whiteboardViewList.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ZegoSuperBoardLogger.i(
            "KEY_VIEW",
            "onDetachedFromWindow()",
            918,
            ""
        )
        this.setSizeChangedListener(null)
        this.unloadFile()
        fileLoadSuccessed = false
    }

    /**
     * Resets the load code to null first, so isLoadInfoFinish turns false, then unloads the
     * document if there is one. Whiteboard views are not touched.
     */
    private fun unloadFile() {
        ZegoSuperBoardLogger.i(
            "KEY_VIEW", "unloadFile()",
            976, ""
        )
        this.setLoadInfoRetcode(null)
        zegoDocsView?.unloadFile()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        // Visibility changes of ancestors also arrive here; only this view's own changes are
        // logged.
        if (changedView != this)
            return

        ZegoSuperBoardLogger.i(
            "KEY_VIEW",
            "onVisibilityChanged()",
            1146,
            "bigView to ${ZegoSuperBoardDescriptionUtils.getVisibilityDescription(visibility)}, ${(changedView as ZegoSuperBoardSubViewImpl).currentWhiteboardMsg}, bigView:$this"
        )
    }

    // 便于外部获得PPT备注
    fun getPPTNotes(index: Int): String? {
        // Null when there is no docs view.
        return zegoDocsView?.getPPTNotes(index)
    }

    companion object {
        /**
         * One sheet's destroy result, for DestroyCallbackAdapter: the same counting as the Excel
         * branch of destroyWhiteboardView. The last non-zero error is reported once every sheet's
         * destroy has returned.
         */
        fun onExcelWhiteboardDestroyed(
            resultCodeRef: Ref.IntRef,
            requestId: Long,
            subViewImpl: ZegoSuperBoardSubViewImpl,
            destroyedFlag: Ref.BooleanRef,
            pendingCountRef: Ref.IntRef,
            destroyCallback: IZegoSuperBoardDestroyCallback,
            errorCode: Int,
            whiteboardId: Long
        ) {
            // Each returning sheet decrements the shared count before the check, so only the final
            // callback passes it.
            pendingCountRef.element--
            if (errorCode != 0) {
                ZegoSuperBoardLogger.i(
                    "KEY_VIEW",
                    "destroyWhiteboardView()",
                    582,
                    "excel, request:$requestId, errorCode:$errorCode, whiteboardID:$whiteboardId, bigView:$subViewImpl"
                )
                destroyedFlag.element = false
                // A later failure overwrites an earlier code, so only the last non-zero error is
                // reported.
                resultCodeRef.element = errorCode
            }
            if (pendingCountRef.element == 0) {
                // A companion object can reach the class's private unloadFile and
                // fileLoadSuccessed, so this performs the same teardown as destroyWhiteboardView.
                subViewImpl.unloadFile()
                subViewImpl.fileLoadSuccessed = false
                destroyCallback.onViewDestroyed(ZegoSuperBoardErrorCodeUtil.convertCode(resultCodeRef.element))
            }
        }
    }

    // endregion

}
