/*
 * Hosts a whiteboard content view inside a scroll container and connects local scroll and zoom,
 * the whiteboard SDK proxy and the caller's listeners. On its first measure, onMeasure sizes the
 * content to the model's aspect ratio, adds the container's scroll view as the only child and
 * wires the scroll and transform listeners. onSizeChanged then reports sizes to the SDK and sets
 * the flag that scrollViewToPosition waits for. Scroll positions travel as fractions of the
 * content size, and zoom lives in the active scale helper's matrix, which dispatchDraw applies.
 * Graphic, image, text, cursor and background calls go to the content view, some after a download
 * or upload and an SDK permission check.
 */
package im.zego.zegowhiteboard.core

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.PointF
import android.graphics.RectF
import android.net.Uri
import android.util.Size
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.zego.edu.whiteboard.ZegoWhiteboardCursorInfo
import com.zego.edu.whiteboard.ZegoWhiteboardGraphicProperties
import com.zego.edu.whiteboard.ZegoWhiteboardScale

import im.zego.zegowhiteboard.ZegoWhiteboardManager
import im.zego.zegowhiteboard.ZegoWhiteboardViewCursorType
import im.zego.zegowhiteboard.ZegoWhiteboardViewImageFitMode
import im.zego.zegowhiteboard.ZegoWhiteboardViewImageType
import im.zego.zegowhiteboard.callback.IZegoWhiteboardAddImageListener
import im.zego.zegowhiteboard.callback.IZegoWhiteboardExecuteListener
import im.zego.zegowhiteboard.callback.IZegoWhiteboardViewAnimationListener
import im.zego.zegowhiteboard.callback.IZegoWhiteboardViewScaleListener
import im.zego.zegowhiteboard.callback.IZegoWhiteboardViewScrollListener
import im.zego.zegowhiteboard.model.CursorInfo
import im.zego.zegowhiteboard.model.ZegoWhiteboardCursorAttribute
import im.zego.zegowhiteboard.model.ZegoWhiteboardViewModel
import im.zego.zegowhiteboard.utils.Logger
import im.zego.zegowhiteboard.utils.Logger.Companion.KEY_ERROR
import im.zego.zegowhiteboard.utils.Logger.Companion.KEY_MANAGER
import im.zego.zegowhiteboard.utils.Logger.Companion.KEY_VIEW
import im.zego.zegowhiteboard.utils.Logger.Companion.consoleError
import im.zego.zegowhiteboard.utils.ZegoFileUtil

import java.io.File

import kotlin.math.abs
import kotlin.math.round

import org.json.JSONObject

/**
 * A FrameLayout whose single child is the scroll container's active scroll view, which in turn
 * holds the content view. Pixel scroll offsets are converted to and from fractions of the content
 * size. Zoom is applied by concatenating the scale helper's matrix at draw time, so the whole
 * child tree is scaled and panned together.
 */
class ScrollWhiteboardViewParent(
    context: Context,
    zegoWhiteboardContentView: ZegoWhiteboardContentView
) : FrameLayout(context) {

    /**
     * The content view that does the drawing and graphic bookkeeping. Nearly every public method
     * here either forwards to it or reads its model and size.
     */
    private val contentView = zegoWhiteboardContentView
    private val scrollTag = "ScrollWboardViewParent"
    private val viewTag = "ZegoWhiteboardView"
    /**
     * Built around contentView. Its activeScrollView is added as child 0 in onMeasure and is what
     * scrollViewToPosition scrolls. Its activeScaleHelper holds the zoom scale, offsets and matrix
     * that dispatchDraw, setScale and the scale syncing read.
     */
    private val scrollHelper = ZegoWhiteboardScrollContainer(contentView)
    /**
     * Used only for the scroll view child, so the child fills this parent and is centred in it.
     */
    private val fullLayoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
    ).apply {
        gravity = Gravity.CENTER
    }
    /**
     * This view's own layout params. setVisibleRegion writes its width and height, and onMeasure
     * reads them, falling back to the measure spec sizes while the width is still WRAP_CONTENT.
     */
    private val wrapLayoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
    ).apply {
        gravity = Gravity.CENTER
    }


    /**
     * Stays false until the first onSizeChanged. Until then scrollViewToPosition returns without
     * scrolling, because the content has no size yet to turn fractions into pixels.
     */
    private var sizeSet = false
    /**
     * Listener fields are written both by the m-prefixed properties and by the setXxxListener
     * methods. The methods also log; the properties do not.
     */
    private var animationListener: IZegoWhiteboardViewAnimationListener? = null
    private var scaleListener: IZegoWhiteboardViewScaleListener? = null
    private var scrollListener: IZegoWhiteboardViewScrollListener? = null

    /**
     * Plain accessor over scaleListener. onTransXYChanged reads it through this property to report
     * every scale change.
     */
    var mScaleListener: IZegoWhiteboardViewScaleListener?
        get() = scaleListener
        set(value) {
            scaleListener = value
        }

    var mScrollListener: IZegoWhiteboardViewScrollListener?
        get() = scrollListener
        set(value) {
            scrollListener = value
        }

    var mAnimationListener: IZegoWhiteboardViewAnimationListener?
        get() = animationListener
        set(value) {
            animationListener = value
        }

    // 水平滚动百分比为画布水平滚动的距离/画布本身的宽度
    var horizontalPercent = 0f

    // 垂直滚动百分比，垂直滚动百分比为画布垂直滚动的距离/画布本身的高度
    var verticalPercent = 0f

    /**
     * One instance, handed both to contentView and to scrollHelper in init and again in
     * setWhiteboardOperationMode, so both always see the same drawing, zoom, move and select
     * flags.
     */
    private val operationMode = OperationMode()

    /**
     * String form of the model's whiteboard ID, used in log calls. Callers that need a number,
     * such as loadCurrentGraphics, convert it with toLong.
     */
    private val whiteboardID: String
        get() = contentView.whiteboardViewModel.getWhiteboardID().toString()


    val whiteboardViewModel: ZegoWhiteboardViewModel
        get() = contentView.whiteboardViewModel

    /**
     * Read live from the active scale helper on every access, so it tracks pinch zoom as well as
     * scales applied from the SDK.
     */
    val scaleFactor: Float
        get() = scrollHelper.activeScaleHelper.scale()

    val scaleOffsetX: Float
        get() = scrollHelper.activeScaleHelper.offsetX()

    val scaleOffsetY: Float
        get() = scrollHelper.activeScaleHelper.offsetY()

    /**
     * Starts with drawing and moving on and zoom off. The layout params are set before onMeasure
     * first runs, so the wrap branch there applies until setVisibleRegion changes them.
     */
    init {
        layoutParams = wrapLayoutParams
        with(operationMode) {
            setDrawEnabled(true)
            setZoomEnabled(false)
            setMoveEnabled(true)
        }
        contentView.operationMode = operationMode
        scrollHelper.setMode(operationMode)
        // A default cursor is fetched only when nothing is registered for key 1. The download is
        // asynchronous, so the cursor is registered later from the callback. A failed or
        // empty-path download registers nothing.
        if (ZegoWhiteboardContentView.getCursorInfo(1) == null) {
            //缺省使用画笔样式
            downloadFile(
                DEFAULT_CURSOR_URL,
                ZegoWhiteboardViewImageType.ZegoWhiteboardViewImageGraphic.type
            ) { errorCode: Int, localAddress: String ->
                if (errorCode == 0 && localAddress.isNotEmpty()) {
                    val type = ZegoWhiteboardViewCursorType.Pen
                    val cursorInfo = CursorInfo(
                        type.value,
                        localAddress,
                        DEFAULT_CURSOR_URL
                    )
                    // Fixed offset of (0, 18) for the default pen cursor. The same numbers go into
                    // the JSON below, so the local cursor and the attribute sent through
                    // setCursorAttribute agree.
                    with(cursorInfo) {
                        offset.x = 0
                        offset.y = 18
                    }
                    ZegoWhiteboardContentView.putCursorInfo(type, cursorInfo)
                    // Same three keys, url, pox_x and pox_y, that setCustomCursor and
                    // CursorUploadCallback send for custom cursors.
                    val js = JSONObject()
                    js.put("url", DEFAULT_CURSOR_URL)
                    js.put("pox_x", cursorInfo.offset.x)
                    js.put("pox_y", cursorInfo.offset.y)
                    val jsStr = js.toString()
                    contentView.setCursorAttribute(type.value, js.toString())
                }
            }
        }
    }

    /**
     * Called when this view's visibility changes, so the scale helper accepts zoom and pan input
     * once the view is shown.
     */
    private fun enableScrollHelper() {
        scrollHelper.activeScaleHelper.isEnabled = true
    }

    /*
     *滚动父布局，需要同时滚动子布局(画布贴图)
     *@param horizontalPercent 水平滚动百分比
     *@param verticalPercent 垂直滚动百分比
     *@param currentStep 当前步数
     */
    private fun scrollViewToPosition(horizontalPercent: Float, verticalPercent: Float, currentStep: Int) {
        Logger.i(
            KEY_VIEW,
            "scrollViewToPosition()",
            324,
            whiteboardID,
            "",
            "isSizeSetToSDK:$sizeSet,horizontalPercent = $horizontalPercent, verticalPercent = $verticalPercent, currentStep = $currentStep"
        )

        // Fractions multiply the content size, not this view's size, and are rounded to whole
        // pixels. For example, a vertical fraction of 0.25 on a content height of 6075 scrolls
        // child 0 to y = round(1518.75) = 1519.
        if (!sizeSet) {
            return
        }

        //滚动父布局文档内容，同时滚动白板布局和贴图布局
        getChildAt(0).scrollTo(
            round(horizontalPercent * contentView.width).toInt(),
            round(verticalPercent * contentView.height).toInt()
        )
    }

    /**
     * 发送滚动位置到SDK
     */
    private fun sendScrollPosition(
        horizontalScroll: Float,
        verticalScroll: Float,
        currentStep: Int,
        listener: IZegoWhiteboardExecuteListener?
    ) {
        // Reports a scroll to the SDK. Results come back through a new ScrollCallback; the
        // listener argument is not passed on.
        val model = contentView.whiteboardViewModel
        val whiteboardID = model.getWhiteboardID()
        val callback = ScrollCallback()
        WhiteboardSdkProxy.scrollCanvas(whiteboardID, horizontalScroll, verticalScroll, currentStep, callback)
        // For the two document file types, an empty H5 extra string is also appended for the
        // whiteboard after the scroll is sent.
        if (isDocumentFile()) {
            WhiteboardSdkProxy.appendH5Extra(whiteboardID, "")
        }
    }

    /**
     * 画布滚动变化时调用
     * @param scrollX 水平滚动距离
     * @param scrollY 垂直滚动距离
     */
    private fun onCBScrollChanged2(scrollX: Int, scrollY: Int) {
        // Turns pixel offsets from the scroll container into fractions of the content size. For
        // example, scrollY 1500 on a content height of 6000 gives 0.25. These fields are what
        // onScrollSettled later sends to the SDK.
        horizontalPercent = scrollX.toFloat() / contentView.width
        verticalPercent = scrollY.toFloat() / contentView.height
        // The visible rectangle of the content view is moved by the raw pixel offsets, not by the
        // fractions.
        contentView.moveVisibleRect(scrollX, scrollY)
        Logger.i(KEY_VIEW, "onCBScrollChanged()", 94, whiteboardID, "", "scrollX = $scrollX, scrollY = $scrollY")
        //文档翻页场景和ppt翻页场景，滚动监听由SDK推送，无需走这里
        if (!isDocumentFile()) {
            scrollListener?.onScroll(horizontalPercent, verticalPercent)
        }
    }

    // 下载文件，完成后回调错误码和本地地址
    private fun downloadFile(url: String, type: Int, callback: (Int, String) -> Unit) {
        // DownloadCallback hides progress updates. The lambda sees only a success with the local
        // path, or an error code with an empty path.
        WhiteboardSdkProxy.downloadFile(url, "", type, DownloadCallback(callback))
    }

    /*
    *缩放画布,本端立即响应
    *@param x 缩放点在白板父View中x坐标
    *@param y 缩放点在白板父View中y坐标
    *@param scaleFactor 缩放比例
     */
    fun setScale(x: Float, y: Float, scaleFactor: Float) {
        // Returns without changing anything when the manager has scale response turned off.
        if (!ZegoWhiteboardManager.getInstance().isEnableResponseScale()) return
        var matrixValueNew: MutableList<Float> = mutableListOf()

        // Old offsets and scale are captured before zoomAt so that moveLaserGraph can map laser
        // graphics from the old transform to the new one.
        with(scrollHelper.activeScaleHelper) {
            val oldOffsetX = offsetX()
            val oldOffsetY = offsetY()
            val oldScale = scale()
            // x and y are the pivot in this parent's coordinates. zoomAt updates the active scale
            // helper's matrix around that point.
            scrollHelper.zoomAt(x, y, scaleFactor)
            matrixValueNew.add(offsetX())
            matrixValueNew.add(offsetY())
            matrixValueNew.add(scale())
            // Passes old and new offset and scale so laser graphics already on screen move with
            // the zoom instead of staying in their old screen positions.
            contentView.moveLaserGraph(
                    oldOffsetX,
                    oldOffsetY,
                    matrixValueNew[0],
                    matrixValueNew[1],
                    oldScale,
                    matrixValueNew[2]
            )
            // Redraws this parent so dispatchDraw applies the new matrix to the children.
            invalidate()
        }

    }

    // 滚动画布回调
    fun onCanvasScrolled(horizontalScrollPercent: Float, verticalScrollPercent: Float, currentStep: Int, needRefresh: Boolean) {
        // Handles a scroll pushed from the SDK. It scrolls the view, moves the content's visible
        // rectangle to the matching pixels and, when asked, reloads graphics for the new position.
        val model = contentView.whiteboardViewModel
        Logger.i(
            KEY_VIEW,
            "onCanvasScrolled()",
            491,
            whiteboardID,
            "",
            "horizontalPercent=$horizontalScrollPercent, verticalPercent=$verticalScrollPercent, currentStep=$currentStep, model=$model"
        )

        //滚动白板
        val oldX = scrollHelper.activeScrollView.scrollX
        val oldY = scrollHelper.activeScrollView.scrollY
        // Does nothing before the first onSizeChanged, while moveVisibleRect below still runs with
        // the pixels computed from the current content size.
        scrollViewToPosition(horizontalScrollPercent, verticalScrollPercent, currentStep)
        // Same rounding as scrollViewToPosition. For example, width 3413 times 0.5 gives
        // round(1706.5) = 1706, since round breaks ties to even.
        val newX = round(contentView.width * horizontalScrollPercent).toInt()
        val newY = round(contentView.height * verticalScrollPercent).toInt()
        contentView.moveVisibleRect(newX, newY)

        // For document files the listener gets the model's stored fractions, not the arguments
        // passed to this method.
        if (isDocumentFile()) {
            // 文档翻页场景和ppt翻页场景，需要更新文档滚动变化监听器数值
            scrollListener?.onScroll(
                    model.getHorizontalScrollPercent(), model.getVerticalScrollPercent()
            )
        }

        //是否需要刷新
        if (needRefresh) {
            // Before a reload, any open text input is closed and the selection is cleared, so
            // neither stays attached to graphics from the previous position.
            contentView.dismissInputDialog()
            contentView.clearSelection()
            WhiteboardSdkProxy.loadCurrentGraphics(whiteboardID.toLong(), horizontalScrollPercent, verticalScrollPercent) //文档，加载图形

        }
    }

    // 缩放画布回调
    fun applyScale(errorCode: Int, xPercent: Float, yPercent: Float, scaleFactor: Float) {
        if (errorCode == 0) return
        // Zooms the active scale helper with the given fractions and scale, then redraws so
        // dispatchDraw picks up the new matrix.
        scrollHelper.zoomAt(xPercent, yPercent, scaleFactor)
        invalidate()
    }

    // 滚动画布回调
    fun onScrollCanvas(errorCode: Int, horizontalPercent: Float, verticalPercent: Float, currentStep: Int) {
        val model = contentView.whiteboardViewModel
        Logger.i(
            KEY_VIEW,
            "onScrollCanvas()",
            383,
            whiteboardID,
            "",
            "errorCode=$errorCode, horizontalPercent=$horizontalPercent, verticalPercent=$verticalPercent, currentStep=$currentStep, model=$model"
        )

        // The view is scrolled, and document listeners notified, only when errorCode is non-zero.
        // Closing the input dialog and loading graphics below run in every case.
        if (errorCode != 0) {

            scrollViewToPosition(horizontalPercent, verticalPercent, currentStep)
            if (isDocumentFile()) {
                // 文档翻页场景和ppt翻页场景，需要更新文档滚动变化监听器数值
                scrollListener?.onScroll(
                        model.getHorizontalScrollPercent(), model.getVerticalScrollPercent()
                )
            }
        }

        contentView.dismissInputDialog()

        //文档场景需要获取当前步数的画笔
        val whiteboardId = whiteboardID.toLong()
        // The graphics for the given position are requested from the SDK whatever the error code.
        WhiteboardSdkProxy.loadCurrentGraphics(whiteboardId, horizontalPercent, verticalPercent)
    }

    // 移除一个图形
    fun removeGraph(id: Long) {
        // These graphic methods forward SDK drawing events straight to the content view, which
        // owns the graphic list. Here the graphic with this id is deleted.
        contentView.onItemDeleted(id)
    }

    // 设置一个图形的顺序
    fun setGraphOrder(id: Long, order: Long) {
        // Order changes go to contentView.updateGraphId with the id and its new order value.
        contentView.updateGraphId(id, order)
    }

    // 添加激光笔图形
    fun addGraphAtPoint(id: Long, graphicProperties: ZegoWhiteboardGraphicProperties, point: android.graphics.Point) {
        // A laser graphic is a single point, passed on together with its graphic properties.
        contentView.updateLaserGraphic(id, graphicProperties, point)
    }

    // 添加范围类图型（椭圆，矩形，三角形）
    fun addGraphRange(
            id: Long,
            graphicProperties: ZegoWhiteboardGraphicProperties,
            pointBegin: android.graphics.Point,
            pointEnd: android.graphics.Point
    ) {
        // All range shapes, not just ellipses, go through onEllipseUpdated with their begin and
        // end corner points.
        contentView.onEllipseUpdated(
                id, graphicProperties, pointBegin, pointEnd
        )
    }

    // 添加图片贴图
    fun addImageGraph(
            id: Long,
            graphicProperties: ZegoWhiteboardGraphicProperties,
            pointBegin: android.graphics.Point,
            pointEnd: android.graphics.Point,
            url: String,
            hash: String
    ) {
        // The image's url and hash are forwarded along with its corner points.
        contentView.onImageUpdated(
            id, graphicProperties, pointBegin, pointEnd, url, hash
        )
    }

    // 添加文本贴图
    fun addTextGraph(
            id: Long,
            graphicProperties: ZegoWhiteboardGraphicProperties,
            pointBegin: android.graphics.Point,
            text: String
    ) {
        contentView.onTextUpdated(id, graphicProperties, pointBegin, text)
    }

    // 添加文档背景贴图
    fun addGraphByFile(
            id: Long,
            graphicProperties: ZegoWhiteboardGraphicProperties,
            fileURL: String?,
            filePath: String?,
            filePageIndex: Int
    ) {
        // File URL and path may be null. The page index selects the page of the file used as
        // background.
        contentView.onBackgroundUpdated(
            id, graphicProperties, fileURL, filePath, filePageIndex
        )
    }

    // 添加多点类图形（光标、画笔、橡皮擦）
    fun addMultiPointGraph(
            id: Long,
            graphicProperties: ZegoWhiteboardGraphicProperties,
            points: Array<android.graphics.Point>,
            cursorInfo: ZegoWhiteboardCursorInfo?
    ) {
        // Pen, eraser and cursor strokes all go through onCursorUpdated. The cursor info may be
        // null.
        contentView.onCursorUpdated(
                id, graphicProperties, points, cursorInfo
        )
    }

    // 添加两点直线（激光、箭头）
    fun addPolylineGraph(
            id: Long,
            graphicProperties: ZegoWhiteboardGraphicProperties,
            points: Array<PointF>
    ) {
        // Points are floating-point here, unlike the integer points of the other graphic types.
        contentView.onPathUpdated(id, graphicProperties, points)
    }

    // 显示文本编辑框
    fun addTextInput(context: Context?, listener: IZegoWhiteboardExecuteListener?) {
        Logger.i(KEY_VIEW, "addTextInput()", 1026, whiteboardID, "", "context = $context")
        // The content view shows the text editor. This method only logs and forwards.
        contentView.addTextInput(context, listener)
    }

    // 清理指定区域内的所有图形
    fun clearGraphsInRect(rectF: RectF?, listener: IZegoWhiteboardExecuteListener?) {
        Logger.i(KEY_VIEW, "clearGraphs()", 433, whiteboardID, "", "clear rectF: $rectF")

        // A null rectangle is logged to the console and the method returns without calling the
        // listener.
        if (rectF == null) {
            consoleError(viewTag, "clear() call failed, invalid parameter: rect is NULL")
            return
        }

        contentView.clearGraphsInRect(rectF, listener)
    }

    /**
     * 设置自定义光标样式
     */
    fun setCustomCursor(
            type: ZegoWhiteboardViewCursorType,
            attribute: ZegoWhiteboardCursorAttribute,
            listener: IZegoWhiteboardAddImageListener
    ) {
        Logger.i(
            KEY_VIEW,
            "setCustomCursorAttribute()",
            1219,
            whiteboardID,
            "",
            "setCustomCursorAttribute() called with: type = $type, attribute = $attribute, listener = $listener"
        )
        // A null url logs an error and reports 3000002 through the run block below. Otherwise the
        // url is resolved to a local file path. A null path means a remote address that has to be
        // downloaded first.
        attribute.url?.let { cursorUrl ->
            val uri = Uri.parse(cursorUrl)
            val file_path = ZegoFileUtil.getPath(context, uri)
            if (file_path == null) {//url方式
                val url = cursorUrl
                //下载后然后获取宽高
                downloadFile(url, ZegoWhiteboardViewImageType.ZegoWhiteboardViewImageGraphic.type) { errorCode: Int, ptLocalPic: String ->
                    if (errorCode == 0) {
                        //解码,获取宽高
                        val path = ptLocalPic
                        // Cursor images above 50 * 1024 = 51200 bytes are rejected with 3030008. A
                        // file of exactly 51200 bytes passes.
                        var size = ZegoFileUtil.getFileSize(path)
                        if (size > 50 * 1024) {
                            Logger.e(
                                KEY_ERROR,
                                "setCustomCursorAttribute()",
                                1256,
                                whiteboardID,
                                "",
                                "set not support cursor image size:3030008"
                            )
                            listener.onAddImage(3030008)
                            return@downloadFile
                        }

                        val options = BitmapFactory.Options()
                        //在解码时，如果设置 inJustDecodeBounds 为真，这个只返回原始图片的大小，而不会开辟内存
                        options.inJustDecodeBounds = true
                        // With inJustDecodeBounds set, decodeFile fills only outWidth and
                        // outHeight and returns null. If the file cannot be decoded both stay -1,
                        // so the offset check below fails for any offset.
                        val bitmap = BitmapFactory.decodeFile(path, options)
                        //原始图像大小需不小于偏移大小
                        var bOverRange = options.outWidth < abs(attribute.pox_x) || options.outHeight < abs(attribute.pox_y) //超过边界
                        // Each offset's absolute value must fit inside the image. For example, a
                        // 32x32 image with pox_y = -40 gives abs 40 > 32 and is rejected with
                        // 3030011.
                        if (bOverRange) {
                            Logger.e(
                                KEY_ERROR,
                                "setCustomCursorAttribute()",
                                1264,
                                whiteboardID,
                                "",
                                "set not support cursor image offset:3030011"
                            )
                            listener.onAddImage(3030011)
                            return@downloadFile
                        }

                        //设置到SDK和本端
                        val js = JSONObject()
                        // The JSON carries the address the caller passed, not the local download
                        // path. The local path goes only into CursorInfo.
                        js.put("url", attribute.url)
                        js.put("pox_x", attribute.pox_x)
                        js.put("pox_y", attribute.pox_y)
                        val jsStr = js.toString()

                        // CursorInfo pairs the local file used for drawing with the remote
                        // address. The offset set next is where the cursor image is anchored.
                        val cursorInfo = CursorInfo(
                            type.value,
                            path,
                            url
                        )
                        with(cursorInfo) {
                            offset.set(attribute.pox_x, attribute.pox_y)
                        }
                        // Registers the cursor through a call on the ZegoWhiteboardContentView
                        // class, not on this instance, then passes the attribute JSON on through
                        // setCursorAttribute.
                        ZegoWhiteboardContentView.putCursorInfo(type, cursorInfo)
                        contentView.setCursorAttribute(type.value, js.toString()) //设置到SDK

                        //刷新画布
                        contentView.invalidate()
                    } else if (errorCode != 0) {
                        // On a download error the listener gets the code as converted by
                        // ErrorCodeConverter. On success this branch makes no listener call.
                        listener.onAddImage(ErrorCodeConverter.instance.convertCode(errorCode))
                    }
                }
            } else {//本地文件方式
                val file_path = file_path
                //文件不存在,返回
                if (!File(file_path).exists()) {
                    // A local path whose file does not exist returns here without calling the
                    // listener.
                    return
                }

                //判断图片大小，如果图片＞50K，返回错误
                var size = ZegoFileUtil.getFileSize(file_path)
                // Same 51200-byte limit and 3030008 code as the remote branch.
                if (size > 50 * 1024) {
                    Logger.e(
                        KEY_ERROR,
                        "setCustomCursorAttribute()",
                        1287,
                        whiteboardID,
                        "",
                        "set not support cursor image size:3030008"
                    )
                    listener.onAddImage(3030008)
                    return
                }

                val options = BitmapFactory.Options()
                //在解码时，如果设置 inJustDecodeBounds 为真，这个只返回原始图片的大小，而不会开辟内存
                options.inJustDecodeBounds = true
                val bitmap = BitmapFactory.decodeFile(file_path, options)

                //原始图像大小需不小于偏移大小
                var bOverRange = options.outWidth < abs(attribute.pox_x) || options.outHeight < abs(attribute.pox_y) //超过边界
                // Same bounds rule as the remote branch, and the same 3030011 on failure.
                if (bOverRange) {
                    Logger.e(
                        KEY_ERROR,
                        "setCustomCursorAttribute()",
                        1296,
                        whiteboardID,
                        "",
                        "set not support cursor image offset:3030011"
                    )
                    listener.onAddImage(3030011)
                    return
                }

                // A local cursor is uploaded first. Registration and the SDK attribute are set in
                // CursorUploadCallback once the upload ends, using the returned URL.
                WhiteboardSdkProxy.uploadFile(
                    file_path, ZegoWhiteboardViewImageType.ZegoWhiteboardViewImageCursor.type,
                    CursorUploadCallback(attribute, type, file_path, this, listener)
                )
                return
            }
        } ?: run {
            // Reached only when attribute.url is null.
            consoleError(viewTag, "setCustomCursorAttribute() call failed, invalid parameter: address")
            listener.onAddImage(3000002)
            return
        }
    }

    // 添加贴图
    fun addImage(type: ZegoWhiteboardViewImageType?, positionX: Int, positionY: Int, address: String?, listener: IZegoWhiteboardAddImageListener?) {
        Logger.i(
            KEY_VIEW,
            "addImage()", 728, whiteboardID, "",
            "type = $type, positionX = $positionX, positionY = $positionY, address = $address, listener = $listener"
        )

        // A null type or an empty address is rejected with 3000002 before any file work starts.
        if (type == null) {
            consoleError(viewTag, "addImage() call failed, invalid parameter: type is NULL")
            listener?.onAddImage(3000002)
            return
        }

        if (address.isNullOrEmpty()) {
            consoleError(viewTag, "addImage() call failed, invalid parameter: address")
            listener?.onAddImage(3000002)
            return
        }

        // A missing listener is only logged. The image is still added, and the later
        // listener?.onAddImage calls do nothing.
        if (listener == null) {
            consoleError(viewTag, "addImage(): Please add a parameter: listener ")
        }

        // A custom image is stored as a cursor file, not added as a graphic. If the address is
        // already the cursor key, 0 is reported at once and nothing is downloaded again.
        if (type == ZegoWhiteboardViewImageType.ZegoWhiteboardViewImageCustom) {
            if (ZegoWhiteboardContentView.getCursorKey() == address) {
                listener?.onAddImage(0)
                return
            }
            // The address is registered with an empty local path before the download starts. It
            // gets a real path only on success, so a failed download leaves the empty entry in
            // place.
            ZegoWhiteboardContentView.setCursorFiles(address, "")
            downloadFile(
                address,
                ZegoWhiteboardViewImageType.ZegoWhiteboardViewImageCustom.type
            ) { errorCode: Int, ptLocalPic: String ->
                if (errorCode == 0) { //返回本地文件地址:http则下载到本地，则返回本地地址;ptLocalPic返回原来值
                    val path = ptLocalPic
                    ZegoWhiteboardContentView.setCursorFiles(address, path)
                }
                // Every download result is reported through ErrorCodeConverter, success included.
                listener?.onAddImage(ErrorCodeConverter.instance.convertCode(errorCode))
            }
        } else if (!File(address).exists()) {
            //本地文件不存在，先下载
            downloadFile(address, type.type) { errorCode: Int, ptLocalPic: String ->
                if (errorCode == 0) { //返回本地文件地址:http则下载到本地，则返回本地地址;ptLocalPic返回原来值
                    val path = ptLocalPic
                    // Create permission is checked only after the download completes. Without it
                    // the downloaded file is not added and 3050003 is reported.
                    if (!WhiteboardSdkProxy.isCreateEnabled()) {
                        Logger.e(
                            KEY_ERROR,
                            "addImage()",
                            813,
                            whiteboardID,
                            "",
                            "no auth add image:3050003"
                        )
                        listener?.onAddImage(3050003)
                        return@downloadFile
                    }
                    // For a downloaded image, the local path is what gets drawn. The original
                    // address is passed as the graphic's URL, with an empty hash.
                    val bResult = contentView.addExternalBitmap(path, positionX, positionY, address, "", type)
                    if (!bResult) {
                        Logger.e(
                            KEY_ERROR,
                            "addImage()",
                            830,
                            whiteboardID,
                            "",
                            "decode image fail:3030009"
                        )
                        listener?.onAddImage(3030009)
                        return@downloadFile
                    }
                    // 0 is reported only after the bitmap was added.
                    listener?.onAddImage(0)
                } else {
                    listener?.onAddImage(ErrorCodeConverter.instance.convertCode(errorCode))
                }
            }
        } else {
            //本地文件存在，则上传并添加到View中
            WhiteboardSdkProxy.uploadFile(address, type.type, object : FileUploadListener {
                // Progress callbacks, with errorCode 0 and isEnded false, are ignored. Work starts
                // only when the upload ends.
                override fun onUploadFile(seq: Int, errorCode: Int, isEnded: Boolean, progress: Float, fileID: String, fileURL: String, fileHash: String) {
                    if (errorCode == 0) {
                        if (isEnded) {
                            //上传成功
                            if (!WhiteboardSdkProxy.isCreateEnabled()) {
                                Logger.e(
                                    KEY_ERROR,
                                    "addImage()",
                                    856,
                                    whiteboardID,
                                    "",
                                    "no auth add image:3050003"
                                )
                                listener?.onAddImage(3050003)
                                return
                            }
                            // An uploaded image is drawn from the local address and stored with
                            // the SDK's returned URL and hash, unlike the download branch above.
                            val bResult = contentView.addExternalBitmap(address, positionX, positionY, fileURL, fileHash, type)
                            if (!bResult) {
                                Logger.e(
                                    KEY_ERROR,
                                    "addImage()",
                                    871,
                                    whiteboardID,
                                    "",
                                    "decode image fail:3030009"
                                )
                                listener?.onAddImage(3030009)
                                return
                            }
                            listener?.onAddImage(0)
                        }
                    } else if (errorCode != 0) {
                        //上传失败
                        listener?.onAddImage(ErrorCodeConverter.instance.convertCode(errorCode))
                    }
                }
            })
        }
    }

    // 清空背景图片
    fun clearBackgroundImage(listener: IZegoWhiteboardExecuteListener?) {
        Logger.i(KEY_VIEW, "clearBackgroundImage()", 1025, whiteboardID, "", "")

        // As in addImage, a null listener is only logged and the background is still cleared.
        if (listener == null) {
            consoleError(viewTag, "clearBackgroundImage(): Please add a parameter: listener ")
        }

        contentView.clearBackground(listener)
    }

    /**
     * Receives an animation from the SDK and passes it on to animationListener. A null json is
     * dropped, and so is any json when no listener is set.
     */
    fun onPlayAnimation(json: String?) {
        Logger.i(KEY_VIEW, "playAnimation()", 111, whiteboardID, "", "animation = $json")
        //回调外部，进行H5语音讲义播放
        json?.let { animationListener?.onPlayAnimation(it) }
    }

    // 添加文字
    fun addText(text: String?, positionX: Int, positionY: Int, listener: IZegoWhiteboardExecuteListener?) {
        Logger.i(
            KEY_VIEW,
            "addText()",
            1043,
            whiteboardID,
            "",
            "text=$text,positionX=$positionX,positionY:$positionY"
        )

        // A null text is logged and the method returns without calling the listener.
        if (text == null) {
            consoleError(viewTag, "addText() call failed, invalid parameter: text is NULL")
            return
        }

        contentView.addExternalText(text, positionX, positionY, listener)
    }

    // 动态背景显示图片
    fun setBackgroundImage(
            address: String?,
            whiteboardViewImageFitMode: ZegoWhiteboardViewImageFitMode?,
            listener: IZegoWhiteboardExecuteListener?
    ) {
        Logger.i(
            KEY_VIEW,
            "setBackgroundImage()",
            928,
            whiteboardID,
            "",
            ", address = $address,whiteboardViewImageFitMode = $whiteboardViewImageFitMode listener = $listener"
        )
        // An empty address fails with 3000002. A missing fit mode or listener is only logged; the
        // fit mode later falls back to ZegoWhiteboardViewImageFitModeLeft.
        if (address.isNullOrEmpty()) {
            consoleError(viewTag, "setBackgroundImage() call failed, invalid parameter: address")
            listener?.onExecute(3000002)
            return
        }

        if (whiteboardViewImageFitMode == null) {
            consoleError(
                viewTag,
                "setBackgroundImage(): Please add a parameter: whiteboardViewImageFitMode "
            )
        }

        if (listener == null) {
            consoleError(viewTag, "setBackgroundImage(): Please add a parameter: listener ")
        }

        // Lowercased so the .svg check below catches any letter case, for example "BG.SVG".
        val str = address.lowercase()

        // svg文件
        if (str.endsWith(".svg")) {
            Logger.e(
                KEY_ERROR,
                "setBackgroundImage()",
                918,
                whiteboardID,
                "",
                "set not support background image:3030009"
            )
            listener?.onExecute(3030009)
            return
        }
        // A missing local file is treated as a remote address and downloaded. An existing one is
        // uploaded, so its SDK URL and hash come from the upload.
        if (!File(address).exists()) {
            downloadFile(
                address,
                ZegoWhiteboardViewImageType.ZegoWhiteboardViewImageGraphic.type
            )
            { errorCode: Int, ptLocalPic: String ->
                if (errorCode == 0) { //返回本地文件地址:http则下载到本地，则返回本地地址;ptLocalPic返回原来值
                    // Replacing an existing background needs canCreateGraphics for that graphic's
                    // id, or 3050004 is reported. Adding the first background needs
                    // isCreateEnabled, or 3050003.
                    var backgroudImage = contentView.getBackgroundGraphic()
                    if (backgroudImage != null) {
                        if (!WhiteboardSdkProxy.canCreateGraphics(
                                    contentView.whiteboardViewModel.getWhiteboardID(),
                                    backgroudImage.graphId.toString()
                                )
                        ) {
                            Logger.e(
                                KEY_ERROR,
                                "setBackgroundImage()",
                                950,
                                whiteboardID,
                                "",
                                "no auth edit image:3050004"
                            )
                            listener?.onExecute(3050004)
                            return@downloadFile
                        }
                    } else {
                        if (!WhiteboardSdkProxy.isCreateEnabled()) {
                            Logger.e(
                                KEY_ERROR,
                                "setBackgroundImage()",
                                958,
                                whiteboardID,
                                "",
                                "no auth add graph:3050003"
                            )
                            listener?.onExecute(3050003)
                            return@downloadFile
                        }
                    }

                    //设置到画布
                    var bResult = contentView.setBackgroundExternalBitmap(
                            ptLocalPic, address, "", whiteboardViewImageFitMode
                                ?: ZegoWhiteboardViewImageFitMode.ZegoWhiteboardViewImageFitModeLeft
                    )
                    // A false result from the content view, for example an image it cannot decode,
                    // is reported as 3030009.
                    if (!bResult) {
                        Logger.e(
                            KEY_ERROR,
                            "setBackgroundImage()",
                            976,
                            whiteboardID,
                            "",
                            "set not support background image:3030009"
                        )
                        listener?.onExecute(3030009)
                        return@downloadFile
                    }
                    listener?.onExecute(0)
                } else {
                    listener?.onExecute(ErrorCodeConverter.instance.convertCode(errorCode))
                }
            }
        } else {
            //本地文件存在，则上传并添加到View中
            WhiteboardSdkProxy.uploadFile(address, ZegoWhiteboardViewImageType.ZegoWhiteboardViewImageGraphic.type, object : FileUploadListener {
                // As in addImage, only the final upload callback acts. Intermediate progress
                // reports are ignored.
                override fun onUploadFile(seq: Int, errorCode: Int, isEnded: Boolean, progress: Float, fileID: String, fileURL: String, fileHash: String) {
                    if (errorCode == 0) {
                        if (isEnded) {
                            //上传成功
                            val backgroudImageGraph = contentView.getBackgroundGraphic()
                            if (backgroudImageGraph != null) {
                                if (!WhiteboardSdkProxy.canCreateGraphics(
                                            contentView.whiteboardViewModel.getWhiteboardID(),
                                            backgroudImageGraph.graphId.toString()
                                    )
                                ) {
                                    Logger.e(
                                        KEY_ERROR,
                                        "setBackgroundImage()",
                                        1010,
                                        whiteboardID,
                                        "",
                                        "no auth edit graph：3050004"
                                    )
                                    listener?.onExecute(3050004)
                                    return
                                }
                            } else {
                                if (!WhiteboardSdkProxy.isCreateEnabled()) {
                                    Logger.e(
                                        KEY_ERROR,
                                        "setBackgroundImage()",
                                        1017,
                                        whiteboardID,
                                        "",
                                        "no auth add image:3050003"
                                    )
                                    listener?.onExecute(3050003)
                                    return
                                }
                            }
                            // Drawn from the local address, with the uploaded URL and hash
                            // recorded for the graphic.
                            val bResult = contentView.setBackgroundExternalBitmap(
                                address, fileURL, fileHash, whiteboardViewImageFitMode
                                    ?: ZegoWhiteboardViewImageFitMode.ZegoWhiteboardViewImageFitModeLeft
                            )
                            if (!bResult) {
                                Logger.e(
                                    KEY_ERROR,
                                    "setBackgroundImage()",
                                    1033,
                                    whiteboardID,
                                    "",
                                    "set not support background image:3030009"
                                )
                                listener?.onExecute(3030009)
                                return
                            }
                            listener?.onExecute(0)
                        }
                    } else if (errorCode != 0) {
                        //上传失败
                        listener?.onExecute(ErrorCodeConverter.instance.convertCode(errorCode))
                    }
                }
            })
        }
    }

    /**
     * 设置白板模式总开关
     *
     * @param enabled 是否可操作
     */
    fun setContentEnabled(enabled: Boolean) {
        // Only cursor visibility is changed. Touch input is switched separately by
        // setTouchEnabled.
        contentView.setCursorVisible(enabled)
    }

    /**
     * 清除白板数据
     */
    fun resetContent() {
        // Forwards to contentView.clearAll, which refreshCanvas also calls.
        contentView.clearAll()
    }

    /**
     * 滚动指定位置
     *
     * @param horizontalScrollPercent 水平滚动距离
     * @param verticalScrollPercent   垂直滚动距离
     * @param currentStep             当前步数
     */
    fun scrollTo(horizontalScrollPercent: Float, verticalScrollPercent: Float, currentStep: Int, listener: IZegoWhiteboardExecuteListener?) {
        // Applies a requested scroll and page step. It sends the scroll to the SDK only when
        // something changed, then pushes the current scale to the SDK and applies it locally
        // again.
        val model = contentView.whiteboardViewModel
        val oldPage = model.getPptStep()
        var hasScrollChanged = true
        val hasStepChanged = currentStep != oldPage
        // For documents with pages, a change counts only if the rounded page index moves. With 10
        // pages, going from 0.31 to 0.34 gives 3 both times, so there is no scroll change.
        if (isDocumentFile() && model.getPageCount() != 0) {//文档，以文档页为标准
            val pageScroll = round(model.getPageCount() * verticalScrollPercent).toInt() //当前滚动的页码
            val oldPageScroll = round(model.getVerticalScrollPercent() * model.getPageCount()).toInt() //原来滚动的页码
            hasScrollChanged = pageScroll != oldPageScroll
        } else {
            // Non-document files compare the exact float fractions, so any difference counts as a
            // scroll change.
            val hasHorizontalScrollChanged = horizontalScrollPercent != model.getHorizontalScrollPercent()
            val hasVerticalScrollChanged = verticalScrollPercent != model.getVerticalScrollPercent()
            hasScrollChanged = hasHorizontalScrollChanged || hasVerticalScrollChanged
        }

        // 无滚动权限时提前返回错误码
        Logger.i(
            KEY_VIEW,
            "scrollTo()",
            396,
            whiteboardID,
            "",
            "scrollTo, scrollChanged:$hasScrollChanged, stepChanged:$hasStepChanged,canScroll:${WhiteboardSdkProxy.isScrollEnabled()}, model:$model"
        )
        // The scroll permission is checked only when the position changes. A request that changes
        // only the step passes without it.
        if (hasScrollChanged && !WhiteboardSdkProxy.isScrollEnabled()) {
            listener?.onExecute(3050002)
            return
        }
        // The step is stored in the model before any SDK call, even when neither the step nor the
        // scroll changed.
        model.setPptStep(currentStep)
        scrollViewToPosition(
            horizontalScrollPercent,
            verticalScrollPercent,
            currentStep
        )

        //发送到SDK
        if (hasScrollChanged || hasStepChanged) sendScrollPosition(
            horizontalScrollPercent,
            verticalScrollPercent,
            currentStep,
            listener
        )
        // 0 is reported once the scroll is applied and sent, whatever the SDK later returns
        // through ScrollCallback.
        listener?.onExecute(0)

        //同步当前缩放到SDK
        val scaleFactor = scrollHelper.activeScaleHelper.scale()
        val xPercent = model.getHorizontalScalePercent()
        val yPercent = model.getVerticalScalePercent()
        WhiteboardSdkProxy.scaleCanvas(model.getWhiteboardID(), scaleFactor, xPercent, yPercent)

        with(scrollHelper) {
            zoomAt(xPercent, yPercent, scaleFactor)
        }
        contentView.refreshView(false)
        invalidate()
    }

    /**
     * Moves the content's visible rectangle by raw pixels without scrolling the child view or
     * changing the stored fractions.
     */
    fun setCanvasOffset(offsetX: Int, offsetY: Int) {
        contentView.moveVisibleRect(offsetX, offsetY)
    }

    // 更新贴图,矩形区域
    fun updateGraphRange(
            id: Long,
            graphicProperties: ZegoWhiteboardGraphicProperties,
            pointBegin: android.graphics.Point,
            pointEnd: android.graphics.Point
    ) {
        // Range graphics are updated through onRectUpdated, while they are added through
        // onEllipseUpdated in addGraphRange.
        contentView.onRectUpdated(
                id, graphicProperties, pointBegin, pointEnd
        )
    }

    fun clearGraphs(listener: IZegoWhiteboardExecuteListener?) {
        Logger.i(KEY_VIEW, "clearGraphs()", 367, whiteboardID, "", "")
        // The listener is forwarded as is and may be null.
        contentView.clearGraphs(listener)
    }

    /**
     * Sends animation parameters to the SDK as H5 extra data. onPlayAnimation handles the reverse
     * direction.
     */
    fun playAnimation(playParam: String?) {
        Logger.i(KEY_VIEW, "onPlayAnimation()", 96, whiteboardID, "", "animation = $playParam")
        //发送动画参数到SDK
        val model = contentView.whiteboardViewModel
        val whiteboardID = model.getWhiteboardID()
        WhiteboardSdkProxy.appendH5Extra(whiteboardID, playParam)
    }

    fun setTouchEnabled(enabled: Boolean) {
        // Sets isEnabled on the content view only. The scroll container keeps its own enabled
        // state.
        contentView.isEnabled = enabled
    }

    // 更新贴图,两点线
    fun moveGraph(
            id: Long,
            graphicProperties: ZegoWhiteboardGraphicProperties,
            pointBegin: Point,
            pointEnd: Point
    ) {
        // Two-point graphics are updated through onLineUpdated with both end points.
        contentView.onLineUpdated(id, graphicProperties, pointBegin, pointEnd)
    }

    fun deleteSelectedGraphics(listener: IZegoWhiteboardExecuteListener?) {
        Logger.i(KEY_VIEW, "deleteSelectedGraphics()", 553, whiteboardID, "", "")
        contentView.deleteSelectedGraphics(listener)
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Concatenating the scale helper's matrix before super.dispatchDraw scales and translates
        // every child, so zoom needs no change to the children's own layout.
        val matrix: Matrix = scrollHelper.activeScaleHelper.matrix()
        canvas.concat(matrix)
        super.dispatchDraw(canvas)
    }

    /**
     * 刷新画布，内部接口
     */
    fun refreshCanvas() {
        // Forwards to contentView.clearAll, as resetContent does.
        contentView.clearAll()
    }

    /**
     * 确认画布缩放
     */
    fun scheduleScaleSync() {
        // Posted to the content view's queue so applyScaleOffset runs after pending layout, when
        // the content width and height are known.
        if (!ZegoWhiteboardManager.getInstance().isEnableResponseScale()) return
        contentView.post { applyScaleOffset(this, contentView) }
    }

    // 切换教具
    fun changeTool(lastToolType: Int, toolType: Int) {
        // Both the previous and the new tool type are passed, so the content view can handle the
        // switch itself.
        contentView.changeTool(lastToolType, toolType)
    }

    // 重做
    fun redo() {
        Logger.i(KEY_VIEW, "redo()", 377, whiteboardID, "", "")
        contentView.redo()
    }

    /**
     * Converts the local transform into the fractions the SDK stores: xPercent = |offsetX / scale
     * / width|. For example, offsetX -400 at scale 2 on a width of 2000 gives 0.1, the inverse of
     * applyScaleOffset.
     */
    fun syncScaleToSdk() {
        if (!ZegoWhiteboardManager.getInstance().isEnableSyncScale()) return
        val parent: View = contentView
        val transform = scrollHelper.activeScaleHelper
        val whiteboardId = contentView.whiteboardViewModel.getWhiteboardID()
        val xOffsetPercent = abs(transform.offsetX() / transform.scale() / parent.width)
        val yOffsetPercent = abs(transform.offsetY() / transform.scale() / parent.height)
        WhiteboardSdkProxy.scaleCanvas(
                whiteboardId,
                transform.scale(),
                xOffsetPercent,
                yOffsetPercent
        )
    }

    // 撤销
    fun undo() {
        Logger.i(KEY_VIEW, "undo()", 372, whiteboardID, "", "")
        contentView.undo()
    }

    /**
     * On detach, any open text input dialog is closed through refreshContent.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        refreshContent()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Uses the size set by setVisibleRegion when there is one. Otherwise it takes the size
        // offered by the parent's measure spec.
        var parentWidth = wrapLayoutParams.width
        var parentHeight = wrapLayoutParams.height
        if (parentWidth == LayoutParams.WRAP_CONTENT) {
            parentWidth = MeasureSpec.getSize(widthMeasureSpec)
            parentHeight = MeasureSpec.getSize(heightMeasureSpec)
        }

        val model = contentView.whiteboardViewModel
        val aspectWidth = model.getAspectWidth()
        val aspectHeight = model.getAspectHeight()
        // Pixels per aspect unit along each axis. The larger of the two makes the content cover
        // this view on one axis and overflow, and so scroll, along the other.
        val parentAspectRatio = parentWidth / aspectWidth.toFloat()
        val parentRatio = parentHeight / aspectHeight.toFloat()
        val maxAspectRatio = parentAspectRatio.coerceAtLeast(parentRatio)
        // True when the width ratio is the larger one, allowing 2 px for truncation. For example,
        // 1080x1920 with aspect 16:90 gives 1080x6075 content scrolling vertically, and aspect
        // 16:9 gives 3413x1920 content scrolling horizontally.
        val isVertical = abs((maxAspectRatio * aspectWidth).toInt() - parentWidth) <= 2
        val width: Int
        val height: Int
        if (isVertical) {
            width = parentWidth
            height = (width * (aspectHeight / aspectWidth.toFloat())).toInt()
        } else {
            height = parentHeight
            width = (height * (aspectWidth / aspectHeight.toFloat())).toInt()
        }
        // The content view is resized on every measure pass, so a new visible region or parent
        // size re-fits it to the aspect ratio.
        contentView.setWhiteboardSize(width, height)

        // Runs only on the first measure. The scroll view is added once, and the scroll direction
        // and listeners are fixed then, so a later change in isVertical does not switch the
        // direction.
        if (childCount == 0) {
            scrollHelper.setVerticalScroll(isVertical)
            addView(scrollHelper.activeScrollView, fullLayoutParams)
            // Transform changes from pinch or pan go to the companion onTransXYChanged, which
            // notifies the scale listener and may sync to the SDK.
            scrollHelper.activeScaleHelper.setOnTransXYChangeListener { tx, ty, px, py, scale, autoSyncToServer ->
                onTransXYChanged(this, tx, ty, px, py, scale, autoSyncToServer)
            }
            scrollHelper.setListener(object : CanvasChangeListener {
                // When a user scroll settles, the last fractions from onCBScrollChanged2 are sent
                // with step 1 and no listener.
                override fun onScrollSettled() {
                    sendScrollPosition(
                        horizontalPercent,
                        verticalPercent,
                        1,
                        null
                    )
                }

                // Called while scrolling, to keep the fractions and the visible rectangle up to
                // date.
                override fun onScrollPositionChanged(x: Int, y: Int) {
                    onCBScrollChanged2(x, y)
                }
            })
        }
        // The FrameLayout measure runs after the content size is set, so the children are measured
        // with the new whiteboard size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        Logger.i(KEY_VIEW, "onMeasure()", 193, whiteboardID, "", "file:${model.getFileInfo().getFileName()},${model.getFileInfo().getFileID()},aspectWidth:${model.getAspectWidth()},aspectHeight:${model.getAspectHeight()},parentWidth:$parentWidth,parentHeight:$parentHeight,measuredWidth:$measuredWidth,measuredHeight:$measuredHeight,vertical:$isVertical,contentSize:$width,$height")
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        Logger.i(KEY_VIEW, "onSizeChanged()", 459, whiteboardID, "", "w:$w,h:$h,oldw:$oldw,oldh:$oldh")
        // A zero width or height is not reported to the SDK. The local sizes below and the sizeSet
        // flag are still updated.
        if (w != 0 && h != 0) {
            val model = contentView.whiteboardViewModel
            WhiteboardSdkProxy.setViewportSize(model.getWhiteboardID(), w, h)
            val size = contentView.getWhiteboardSize()
            // The SDK gets the content size in the whiteboard's aspect ratio, as computed in
            // onMeasure, not this view's size.
            WhiteboardSdkProxy.resize(model.getWhiteboardID(), size.width, size.height)
        }
        contentView.setVisibleSize(w, h)
        scrollHelper.activeScaleHelper.setViewportSize(w, h)
        // From here on scrollViewToPosition can act.
        sizeSet = true

        // Graphics are loaded for the last locally observed fractions, not the model's.
        WhiteboardSdkProxy.loadCurrentGraphics(whiteboardID.toLong(), horizontalPercent, verticalPercent)

        // Posted so the scroll and scale are applied again after this layout pass. Scrolling
        // inside onSizeChanged would use offsets the pending layout may still change.
        this.post { applyScrollAfterResize(h, oldh, this) }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Visibility changes of ancestors are ignored. Only this view's own change restores the
        // scroll.
        if (changedView != this) {
            return
        }
        Logger.i(KEY_VIEW, "onVisibilityChanged()", 475, whiteboardID, "", "visibility = $visibility")
        if (changedView == this) {
            //处理滚动操作
            enableScrollHelper()
            // Posted so the scroll is applied after the visibility change has been laid out.
            this.post { applyVisibilityScroll(visibility, this) }
        }
    }

    /**
     * Same effect as setting mAnimationListener, plus a log entry. Passing null removes the
     * listener.
     */
    fun setAnimationListener(listener: IZegoWhiteboardViewAnimationListener?) {
        Logger.i(KEY_VIEW, "setAnimationListener()", 164, whiteboardID, "", "listener = $listener")
        animationListener = listener
    }

    fun setScaleListener(listener: IZegoWhiteboardViewScaleListener?) {
        Logger.i(KEY_VIEW, "setScaleListener()", 56, whiteboardID, "", "listener = $listener")
        scaleListener = listener
    }

    fun setScrollListener(listener: IZegoWhiteboardViewScrollListener?) {
        Logger.i(KEY_VIEW, "setScrollListener()", 68, whiteboardID, "", "listener = $listener")
        scrollListener = listener
    }

    /**
     * A null size is logged and ignored. Otherwise the size becomes this view's layout size and is
     * read by onMeasure.
     */
    fun setVisibleRegion(visibleRegion: Size?) {
        Logger.i(KEY_VIEW, "setVisibleRegion()", 365, whiteboardID, "", "visibleRegion=$visibleRegion")

        if (visibleRegion == null) {
            consoleError(
                viewTag,
                "setVisibleRegion() call failed, invalid parameter: visibleRegion is NULL"
            )
            return
        }

        wrapLayoutParams.width = visibleRegion.width
        wrapLayoutParams.height = visibleRegion.height
        // Reassigning layoutParams makes the new size take effect. The extra posted requestLayout
        // runs another measure once the current frame is done.
        layoutParams = wrapLayoutParams

        // 重新布局
        this.post { requestLayout() }
    }

    fun setWhiteboardOperationMode(mode: Int) {
        // mode is a bit mask: 1 select, 2 draw, 4 zoom, 8 move. For example, 10 means draw and
        // move.
        val selectable = mode and 1 != 0
        var draw = mode and 2 != 0
        var zoom = mode and 4 != 0
        var move = mode and 8 != 0
        // Selection turns every other mode off. Draw together with zoom keeps only zoom. So 9
        // becomes select only, 6 becomes zoom only, and 0 turns everything off.
        if (selectable) {
            draw = false
            zoom = false
            move = false
        } else if (draw && zoom) {
            draw = false
        }

        with(operationMode) {
            setSelectEnabled(selectable)
            setDrawEnabled(draw)
            setZoomEnabled(zoom)
            setMoveEnabled(move)
        }

        // Assigned to both again so the content view and the scroll container use the updated
        // flags together.
        contentView.operationMode = operationMode
        scrollHelper.setMode(operationMode)
        Logger.i(
            KEY_VIEW, "setWhiteboardOperationMode()", 95, whiteboardID, "",
            "mode = $mode,operationMode:$operationMode"
        )
    }

    // 文件是否为文档或PPT类型
    private fun isDocumentFile(): Boolean {
        // Returns true only for file type 512 or 4096. This choice decides whether scroll
        // listeners are fed from the model or from local scrolling.
        return contentView.whiteboardViewModel.getFileInfo()
            .getFileType() == 512 || contentView.whiteboardViewModel.getFileInfo()
            .getFileType() == 4096
    }

    /**
     * Only closes the content view's text input dialog.
     */
    private fun refreshContent() {
        contentView.dismissInputDialog()
    }

    /**
     * Only clears the laser trail. It is called when the view stops being visible.
     */
    private fun syncContent() {
        contentView.clearLaserTrail()
    }

    companion object {
        /**
         * Downloaded in init when no cursor is registered for key 1, and sent as the url in the
         * default cursor's attribute JSON.
         */
        private const val DEFAULT_CURSOR_URL = "https://storage.example/wbCursor/defaultCursor.png"
        /**
         * Receives every transform change from the scale helper. It reports it to the scale
         * listener, tells the content view the scale and, when both autoSyncToServer and the
         * manager allow it, sends scale and offset fractions to the SDK.
         */
        private fun onTransXYChanged(
            parent: ScrollWhiteboardViewParent,
            tx: Float,
            ty: Float,
            px: Float,
            py: Float,
            scale: Float,
            autoSyncToServer: Boolean
        ) {
            parent.mScaleListener?.onScaleChanged(scale, px, py)
            parent.contentView.setScale(scale)
            if (autoSyncToServer && ZegoWhiteboardManager.getInstance()
                            .isEnableSyncScale()
            ) {
                val whiteboardId = parent.contentView.whiteboardViewModel.getWhiteboardID()
                // Same conversion as syncScaleToSdk, using the px and py reported by the helper.
                // For example, px -600 at scale 3 on a width of 2000 gives 0.1.
                val xOffsetPercent = abs(px / scale / parent.contentView.width)
                val yOffsetPercent = abs(py / scale / parent.contentView.height)
                WhiteboardSdkProxy.scaleCanvas(
                        whiteboardId,
                        scale,
                        xOffsetPercent,
                        yOffsetPercent
                )
                Logger.i(
                    KEY_MANAGER,
                    "setOnTransXYChangeListener()",
                    189,
                    parent.whiteboardID,
                    "",
                    "xPercent:$xOffsetPercent,yPercent:$yOffsetPercent"
                )
            }
            // The parent is always redrawn so dispatchDraw applies the new matrix, whether or not
            // anything was synced.
            parent.invalidate()
        }

        /**
         * Applies the scale the SDK holds for this whiteboard to the local transform, then moves
         * laser graphics by the change.
         */
        private fun applyScaleOffset(parent: ScrollWhiteboardViewParent, contentView: ZegoWhiteboardContentView) {
            val whiteboardID = parent.contentView.whiteboardViewModel.getWhiteboardID()
            val transform = parent.scrollHelper.activeScaleHelper
            val scaleFactor: ZegoWhiteboardScale? = WhiteboardSdkProxy.getScaleFactor(whiteboardID)
            // Returns when the SDK has no scale or a zero scale, so the transform is never
            // collapsed to zero.
            if (scaleFactor == null || scaleFactor.mScaleFactor == 0f) return
            // Inverse of syncScaleToSdk: offset = -width * fraction * scale. For example, width
            // 2000, fraction 0.1 and scale 2 give an offset of -400.
            val targetOffsetX = -contentView.width * scaleFactor.mXOffsetPercent * scaleFactor.mScaleFactor
            val targetOffsetY = -contentView.height * scaleFactor.mYOffsetPercent * scaleFactor.mScaleFactor
            var matrixValue: MutableList<Float> = mutableListOf()
            with(transform) {
                val oldOffsetX = offsetX()
                val oldOffsetY = offsetY()
                val oldScale = scale()
                // setScale sets scale and offsets absolutely, while zoomAt zooms around a pivot.
                setScale(scaleFactor.mScaleFactor, targetOffsetX, targetOffsetY)
                matrixValue.add(offsetX())
                matrixValue.add(offsetY())
                matrixValue.add(scale())
                // As in setScale, old and new transforms are passed so laser graphics follow the
                // change.
                parent.contentView.moveLaserGraph(
                        oldOffsetX,
                        oldOffsetY,
                        matrixValue[0],
                        matrixValue[1],
                        oldScale,
                        matrixValue[2]
                )
            }
        }

        /**
         * Runs after this view's visibility changes. When it is hidden, the input dialog and laser
         * trail are cleared. In every case the model's scroll is applied again and graphics are
         * reloaded.
         */
        private fun applyVisibilityScroll(visibility: Int, parent: ScrollWhiteboardViewParent) {
            if (visibility != View.VISIBLE) {
                parent.refreshContent()
                parent.syncContent()
            }
            val model = parent.whiteboardViewModel
            // The scroll comes from the model's stored fractions and step, while the reload below
            // uses the parent's last local fractions.
            parent.scrollViewToPosition(
                    model.getHorizontalScrollPercent(),
                    model.getVerticalScrollPercent(),
                    model.getPptStep()
            )
            WhiteboardSdkProxy.loadCurrentGraphics(
                    parent.whiteboardID.toLong(),
                    parent.horizontalPercent,
                    parent.verticalPercent
            )
        }

        /**
         * Runs after a resize. When the height grew, the input dialog is closed. Then the model's
         * scroll is applied again and, if the model has a scale, the zoom too.
         */
        private fun applyScrollAfterResize(height: Int, oldHeight: Int, parent: ScrollWhiteboardViewParent) {
            if (height > oldHeight) {
                parent.refreshContent()
            }
            val model: ZegoWhiteboardViewModel = parent.whiteboardViewModel
            parent.scrollViewToPosition(
                    model.getHorizontalScrollPercent(),
                    model.getVerticalScrollPercent(),
                    model.getPptStep()
            )
            // A model scale of 0 is skipped. Otherwise setScale gets the model's scale fractions
            // as the pivot, and the manager's scale response setting is checked inside setScale.
            if (model.getScaleFactor() != 0f) parent.setScale(
                    model.getHorizontalScalePercent(),
                    model.getVerticalScalePercent(),
                    model.getScaleFactor()
            )
        }

    }

    /**
     * 下载回调
     */
    class DownloadCallback(private val callback: (Int, String) -> Unit) : DownloadListener {
        /**
         * Progress reports with errorCode 0 before the end call nothing. Success passes the local
         * path, and an error passes an empty path.
         */
        override fun onDownloadFile(seq: Int, errorCode: Int, isEnded: Boolean, progress: Float, filePath: String) {
            if (errorCode == 0 && isEnded) { //下载成功，返回本地文件路径
                callback(errorCode, filePath)
            } else if (errorCode != 0) { //返回文件路径为空
                callback(errorCode, "")
            }
        }
    }

    /**
     * Completes setCustomCursor for local files after upload. It registers the cursor with the
     * local path and the uploaded URL, sends the attribute JSON and redraws.
     */
    class CursorUploadCallback(
            private val attribute: ZegoWhiteboardCursorAttribute,
            private val type: ZegoWhiteboardViewCursorType,
            private val filePath: String,
            private val parent: ScrollWhiteboardViewParent,
            private val listener: IZegoWhiteboardAddImageListener?
    ) : FileUploadListener {
        override fun onUploadFile(seq: Int, errorCode: Int, isEnded: Boolean, progress: Float, fileID: String, fileURL: String, fileHash: String) {
            // Only the final successful report registers the cursor, and no success code reaches
            // the listener. Errors are converted before they are reported.
            if (errorCode == 0 && isEnded) {
                //上传成功，设置到SDK和本端
                val js = JSONObject()
                // The uploaded URL, not the local path, is sent as the cursor url, so the
                // attribute refers to the uploaded file.
                js.put("url", fileURL)
                js.put("pox_x", attribute.pox_x)
                js.put("pox_y", attribute.pox_y)
                val jsStr = js.toString()
                val cursorInfo = CursorInfo(
                    type.value,
                    filePath,
                    fileURL
                )
                with(cursorInfo) {
                    offset.set(attribute.pox_x, attribute.pox_y)
                }
                // Registered under the cursor type's key, in the same registry that init and the
                // remote branch of setCustomCursor write to.
                ZegoWhiteboardContentView.putCursorInfo(type, cursorInfo)
                parent.contentView.setCursorAttribute(type.value, js.toString()) //设置到SDK

                //刷新画布
                parent.contentView.invalidate()
            } else if (errorCode != 0) {
                listener?.onAddImage(ErrorCodeConverter.instance.convertCode(errorCode))
            }
        }
    }
}
