/*
 * Renders one whiteboard's graphs, background, laser pointers and cursors on an Android View, and
 * turns local touches into calls on the native ZegoWhiteboardCanvas for that whiteboard ID.
 * onTouchEvent routes each touch by the manager's tool type to a per-tool handler, which creates,
 * erases or moves graphs and sends edits to the canvas. The on*Updated methods work the other way,
 * building or updating local graph objects from synchronized properties. viewGraphs and
 * selectedGraphs are kept sorted by zOrder so drawing order and topmost hit tests agree, and sizes
 * scale by visible width against a 1280 reference.
 */
package im.zego.zegowhiteboard.core

import android.app.ActivityManager
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.util.ArrayMap
import android.util.DisplayMetrics
import android.util.Log
import android.util.Size
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat
import com.zego.edu.whiteboard.ZegoWhiteboardCanvas
import com.zego.edu.whiteboard.ZegoWhiteboardCursorInfo
import com.zego.edu.whiteboard.ZegoWhiteboardGraphicProperties
import com.zego.edu.whiteboard.ZegoWhiteboardMoveInfo
import im.zego.zegowhiteboard.R
import im.zego.zegowhiteboard.ZegoWhiteboardManager
import im.zego.zegowhiteboard.ZegoWhiteboardViewCursorType
import im.zego.zegowhiteboard.ZegoWhiteboardViewImageFitMode
import im.zego.zegowhiteboard.ZegoWhiteboardViewImageType
import im.zego.zegowhiteboard.callback.IZegoWhiteboardExecuteListener
import im.zego.zegowhiteboard.graph.BackgroundGraph
import im.zego.zegowhiteboard.graph.BaseWhiteboardGraph
import im.zego.zegowhiteboard.graph.BitmapGraph
import im.zego.zegowhiteboard.graph.BrushGraph
import im.zego.zegowhiteboard.graph.CursorGraph
import im.zego.zegowhiteboard.graph.EllipseGraph
import im.zego.zegowhiteboard.graph.LaserGraph
import im.zego.zegowhiteboard.graph.LineGraph
import im.zego.zegowhiteboard.graph.PathMeasurer
import im.zego.zegowhiteboard.graph.RectGraph
import im.zego.zegowhiteboard.graph.SelectorGraph
import im.zego.zegowhiteboard.graph.TextGraph
import im.zego.zegowhiteboard.model.CursorInfo
import im.zego.zegowhiteboard.model.ZegoWhiteboardViewModel
import im.zego.zegowhiteboard.softinput.SoftInputDialog
import im.zego.zegowhiteboard.tool.BaseTool
import im.zego.zegowhiteboard.tool.EllipseTool
import im.zego.zegowhiteboard.tool.EraserTool
import im.zego.zegowhiteboard.tool.ImageTool
import im.zego.zegowhiteboard.tool.LaserTool
import im.zego.zegowhiteboard.tool.LineTool
import im.zego.zegowhiteboard.tool.PenTool
import im.zego.zegowhiteboard.tool.RectangleTool
import im.zego.zegowhiteboard.tool.SelectorTool
import im.zego.zegowhiteboard.utils.Logger
import im.zego.zegowhiteboard.utils.SharedPreferencesUtil
import java.lang.ref.WeakReference
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

/**
 * whiteboardViewModel supplies the whiteboard ID that is used for the canvas lookup, every
 * permission check and the log tags.
 */
class ZegoWhiteboardContentView(context: Context, var whiteboardViewModel: ZegoWhiteboardViewModel) :
    View(context) {

    companion object {
        /** Reference width that graph coordinates and sizes are scaled against. */
        private const val CSizeWidthStandard = 1280F

        /**
         * Laser sizes in dp; they are converted to pixels with TypedValue each time a laser is set
         * up.
         */
        private const val LASER_RADIUS = 5
        private const val LASER_STROKE = 1

        /**
         * Cursor images per cursor type, held in the companion object and so shared by every
         * content view.
         */
        private var cursorInfos: MutableMap<ZegoWhiteboardViewCursorType, CursorInfo> = mutableMapOf()
        private var urlMap: Map<String, String>? = null
        private var cursorKey = ""

        /**
         * Maps a tool type bit to a cursor type, then returns the first stored CursorInfo whose
         * type value matches. Unknown bits such as 512 map to None, and the result is null when no
         * info of that type has been stored.
         */
        fun getCursorInfo(toolType: Int): CursorInfo? {
            val type = when (toolType) {
                1 -> {
                    ZegoWhiteboardViewCursorType.Pen
                }
                4 -> {
                    ZegoWhiteboardViewCursorType.Line
                }
                8 -> {
                    ZegoWhiteboardViewCursorType.Rect
                }
                16 -> {
                    ZegoWhiteboardViewCursorType.Ellipse
                }
                32 -> {
                    ZegoWhiteboardViewCursorType.Selector
                }
                64 -> {
                    ZegoWhiteboardViewCursorType.Eraser
                }
                128 -> {
                    ZegoWhiteboardViewCursorType.Laser
                }
                256 -> {
                    ZegoWhiteboardViewCursorType.Click
                }
                else -> {
                    ZegoWhiteboardViewCursorType.None
                }
            }
            return cursorInfos.values.firstOrNull { it.type == type.value }
        }

        fun clearCursorInfos() {
            if (cursorInfos.isNotEmpty()) {
                cursorInfos.clear()
            }
        }

        fun putCursorInfo(type: ZegoWhiteboardViewCursorType, cursorInfo: CursorInfo) {
            cursorInfos[type] = cursorInfo
        }

        /**
         * Keeps exactly one url-to-local-path entry: each call replaces the whole map and makes
         * url the key that customImageTouchEvent looks up.
         */
        fun setCursorFiles(url: String, localAddress: String) {
            urlMap = mapOf(url to localAddress)
            cursorKey = url
        }

        fun getCursorKey(): String {
            return cursorKey
        }
    }


    private val tag = "WhiteboardContentView"

    /** Graphs shown on this view. */
    private var viewGraphs: ArrayList<BaseWhiteboardGraph> = ArrayList()

    /** Currently selected graphs. */
    private var selectedGraphs: ArrayList<BaseWhiteboardGraph> = ArrayList()

    /** Laser pointer graphs. */
    private var laserGraphs: ArrayList<LaserGraph> = ArrayList()

    /** Background graph, stored under key 0. */
    internal var backgroundGraphs: HashMap<Int, BackgroundGraph> = HashMap()

    /** Visible area. */
    internal var visibleRect: Rect = Rect()

    /** Whiteboard canvas. */
    private val whiteboardCanvas: ZegoWhiteboardCanvas? =
        WhiteboardController.getCanvas(whiteboardViewModel.whiteboardID)

    /**
     * Only double-tap events are handled (see GestureListener), and it is fed from
     * handleSelectorTouch, so it sees touches only while the selector tool is active.
     */
    private var gestureDetector = GestureDetectorCompat(context, GestureListener())

    /**
     * Zoom factor set through setScale; onDraw divides laser and cursor sizes by it.
     */
    private var scale = 1F
    private var touchPoint = PointF()

    /** Shared brush for drawing graphs. */
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** Background image drawing brush. */
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** Pen tool. */
    private var penTool = PenTool()

    /** Straight line tool. */
    private var lineTool = LineTool()

    /** Ellipse tool. */
    private var ellipseTool = EllipseTool()

    /** Rectangle tool. */
    private var rectTool = RectangleTool()

    /** Selection tool. */
    private var selectorTool = SelectorTool()

    /** Eraser tool. */
    private var eraserTool = EraserTool()

    /** Laser pointer tool. */
    private var laserTool = LaserTool()

    /** Image tool. */
    private var imageTool = ImageTool()

    /** Graph IDs whose images are being downloaded. */
    private var pendingGraphIds = ArrayList<Long>()

    /** Download seqs by graph ID, used to cancel downloads. */
    private var downloadSeqs = ArrayMap<Long, Int>()

    /** Current touch point coordinates. */
    var currentX = 0F
    var currentY = 0F

    /** Previous touch point coordinates, used to calculate move distance. */
    var prevX = currentX
    var prevY = currentY

    /** Drag. */
    var startDrag = false

    /**
     * Set on a drawing ACTION_DOWN when creation is not allowed, so the moves of that gesture are
     * skipped; cleared on ACTION_UP or ACTION_CANCEL before it is checked.
     */
    var preventDraw = false
    /**
     * Set on a laser ACTION_DOWN when creation is not allowed; while set, up and cancel return
     * early. It is only recomputed on the next laser down.
     */
    var preventLaser = false
    /**
     * Sampled from WhiteboardController.isMoveEnabled when a drag starts; when true, each move
     * keeps only graphs that canMoveGraphics allows.
     */
    var preventMoveOthers = false

    /**
     * Reset to false on every selector ACTION_DOWN; while false, dropping unmovable graphs from a
     * drag reports 3050005.
     */
    var notifyMoveError = false

    /**
     * When set and not enabled, onTouchEvent consumes every event without acting on it.
     */
    var operationMode: OperationMode? = null

    /** Background update version. */
    @Volatile
    internal var backgroundVersion = 0

    /** Set when the visible area changes; touches are ignored until the next down, up or cancel. */
    private var layoutChanged = false

    /**
     * Rubber-band rectangle from the selector tool; set from the tool's result during box
     * selection, cleared on up or cancel, and drawn by onDraw while non-null.
     */
    private var selectionBox: SelectorGraph? = null

    /**
     * Built on the first text edit and reused for every later one.
     */
    private var textInputDialog: SoftInputDialog? = null

    /**
     * True from the beginUpdate sent on the first drag move until the matching endUpdate on up or
     * cancel, so each drag is bracketed exactly once.
     */
    private var moveUpdating = false
    /**
     * The same bracket for resizing a single selected bitmap by its handles.
     */
    private var bitmapUpdating = false

    /**
     * Whole whiteboard size, set by setWhiteboardSize and reported by onMeasure; it is separate
     * from the visible rect.
     */
    private var whiteboardWidth = 0
    private var whiteboardHeight = 0

    /** View text change callback. */
    private var textChangeCallback: SoftInputDialog.TextChangeListener =
        object : SoftInputDialog.TextChangeListener {
            // Recomputes the text bounds on each edit so selection borders and hit tests follow
            // the new text.
            override fun onTextChanged2(textGraph: TextGraph) {
                textGraph.updateBounds()
                invalidate()
            }
        }

    /** Input text dialog close callback. */
    private var textInputCallback: SoftInputDialog.DismissListener =
        object : SoftInputDialog.DismissListener {
            // An empty text is removed from both lists and committed to the canvas. Otherwise,
            // when clicked is true, the full drawBounds, drawPoint, drawOnCanvas sequence is sent
            // from the text's start point; when it is false, a text still found in viewGraphs is
            // committed as an edit, and one that is not only closes the canvas update with
            // endUpdate. In every non-empty case the text is deselected and dragging stops.
            override fun onDismissed(textGraph: TextGraph, clicked: Boolean) {
                if (textGraph.getText().isEmpty()) {
                    viewGraphs.remove(textGraph)
                    selectedGraphs.remove(textGraph)
                    whiteboardCanvas?.let { textGraph.commitEdit(it) }
                } else {
                    whiteboardCanvas?.apply {
                        if (clicked) {
                            val startX = textGraph.getStartPoint().x
                            val startY = textGraph.getStartPoint().y
                            textGraph.drawBounds(startX.toInt(), startY.toInt(), this)
                            textGraph.drawPoint(startX, startY, this)
                            textGraph.drawOnCanvas(this)
                        } else {
                            val exists = viewGraphs.any {
                                textGraph.graphId == it.graphId
                            }
                            if (exists) {
                                textGraph.commitEdit(this)
                            } else {
                                endUpdate()
                            }
                        }
                    }
                    selectedGraphs.remove(textGraph)
                    startDrag = false
                }
                invalidate()
            }
        }

    private val scratchRect = RectF()

    /**
     * Local custom cursor; created on the first drawing ACTION_DOWN with a decodable cursor file,
     * and dropped by updateCursor when the new tool has no stored CursorInfo.
     */
    private var cursorGraph: CursorGraph? = null

    /**
     * Cursors of other participants, at most one per graph ID, drawn only while remote cursors are
     * enabled.
     */
    private var remoteCursors = ArrayList<CursorGraph>()

    private val cursorHideDelayMs = 3000L
    /**
     * Hides the local cursor 3 s after the last accepted touch; scheduleCursorHide pushes it back
     * on each touch.
     */
    private val hideCursorTask = Runnable {
        hideCursorImmediately()
    }

    /**
     * Reused by checkWhiteboardMemory, so each check refills the same object.
     */
    private val memoryInfo = ActivityManager.MemoryInfo()

    /**
     * PathMeasurer gets the mean of the x and y dpi. The shared stroke paint uses round caps and
     * joins, so strokes drawn with it have rounded ends and corners.
     */
    init {
        val displayMetrics = resources.displayMetrics
        PathMeasurer.setScale((displayMetrics.xdpi + displayMetrics.ydpi) / 2F)
        strokePaint.isDither = true
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeCap = Paint.Cap.ROUND
        strokePaint.strokeJoin = Paint.Join.ROUND
    }

    /**
     * Scales a value by the visible width relative to the reference width.
     *
     * @param inputStroke input line width value
     */
    private fun scaleByWidth(inputStroke: Float): Float {
        // Example: a 4-pixel stroke on a 640-pixel-wide visible rect becomes 4 * (640 / 1280) = 2.
        return inputStroke * (visibleRect.width() / CSizeWidthStandard)
    }

    /**
     * Finds a position around the center of the visible area that no text graph starts at.
     */
    private fun findFreeTextPosition(textGraph: TextGraph): PointF {
        // Starts with the default text's measured box centred in the visible rect. While some text
        // graph's top-left sits exactly on the candidate, it steps one text height down and one
        // width right, returning to the centre column every fifth step. With a 100x40 box the
        // offsets tried are (0,0), (100,40), (200,80), (300,120), (400,160), then (0,200). Only
        // exact integer matches count as taken.
        val existing = viewGraphs.filter { it.graphType == BaseWhiteboardGraph.GraphType.TEXT }
            .map { it as TextGraph }
        val measured = textGraph.measureText(context.getString(R.string.text))
        val width = measured.width().toInt()
        val height = measured.height().toInt()
        val centerStart = Point(visibleRect.centerX() - width / 2, visibleRect.centerY() - height / 2)
        val next = Point(centerStart)
        var loop = 1
        while (existing.any { it.graphRange.left.toInt() == next.x && it.graphRange.top.toInt() == next.y }) {
            next.x = if (loop % 5 == 0) centerStart.x else next.x + width
            next.y += height
            loop++
        }
        return PointF(next)
    }

    /**
     * An empty list gives a zero rect. Each graph contributes the min and max of both of its
     * edges, so a range with swapped left/right or top/bottom still adds its full extent.
     */
    private fun unionBounds(list: ArrayList<BaseWhiteboardGraph>): RectF {
        if (list.isEmpty()) {
            return RectF(0F, 0F, 0F, 0F)
        }
        var l = list[0].graphRange.left
        var t = list[0].graphRange.top
        var r = list[0].graphRange.right
        var b = list[0].graphRange.bottom

        for (value in list) {
            l = min(min(value.graphRange.left, value.graphRange.right), l)
            r = max(max(value.graphRange.right, value.graphRange.left), r)
            t = min(min(value.graphRange.top, value.graphRange.bottom), t)
            b = max(max(value.graphRange.top, value.graphRange.bottom), b)
        }
        return RectF(l, t, r, b)
    }

    /**
     * Any type not listed, including 32 and 256, falls back to the selector tool.
     */
    private fun getToolForType(toolType: Int): BaseTool {
        val tool = when (toolType) {
            1 -> {
                penTool
            }
            4 -> {
                lineTool
            }
            8 -> {
                rectTool
            }
            16 -> {
                ellipseTool
            }
            64 -> {
                eraserTool
            }
            128 -> {
                laserTool
            }
            512 -> {
                imageTool
            }
            else -> {
                selectorTool
            }
        }
        return tool
    }

    /**
     * Only logs memory figures, converting bytes to MiB by dividing by 2^20; the only state it
     * touches is memoryInfo.
     */
    private fun checkWhiteboardMemory(context: Context) {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        activityManager.getMemoryInfo(memoryInfo)
        val availableMems = memoryInfo.availMem / 2.0.pow(20).toFloat()
        val totalMems = memoryInfo.totalMem / 2.0.pow(20).toFloat()
        val threshold = memoryInfo.threshold / 2.0.pow(20).toFloat()
        Logger.i(
            Logger.KEY_VIEW, "checkWhiteboardMemory()", 2114, "", "",
            "check device memory(),availableMems:" + availableMems + ",totalMems = " + totalMems +
                ",percentAvail:" + availableMems / totalMems * 100.0 +
                ",\" +\n                        \"threshold:" + threshold + ",isLowMemory:" + memoryInfo.lowMemory
        )
    }

    /**
     * Draws two outlines: one in the selector color and width at scaleDefaultStrokeWidth outside
     * the range, then a white one a further pixel out. The color and width are restored at the end
     * because strokePaint is shared with graph drawing.
     */
    private fun drawSelectionBorder(paint: Paint, scaleDefaultStrokeWidth: Float, graphRange: RectF, canvas: Canvas) {
        val tempColor: Int = paint.color
        val tempStrokeWidth: Float = paint.strokeWidth
        paint.color = SelectorGraph.defaultColor
        paint.strokeWidth = SelectorGraph.defaultStrokeWidth
        canvas.drawRect(
            graphRange.left - scaleDefaultStrokeWidth,
            graphRange.top - scaleDefaultStrokeWidth,
            graphRange.right + scaleDefaultStrokeWidth,
            graphRange.bottom + scaleDefaultStrokeWidth,
            paint
        )
        val scaleSelectedStrokeWidth = scaleDefaultStrokeWidth + 1
        paint.color = Color.WHITE
        canvas.drawRect(
            graphRange.left - scaleSelectedStrokeWidth,
            graphRange.top - scaleSelectedStrokeWidth,
            graphRange.right + scaleSelectedStrokeWidth,
            graphRange.bottom + scaleSelectedStrokeWidth,
            paint
        )
        paint.color = tempColor
        paint.strokeWidth = tempStrokeWidth
    }

    private fun handleEraserEvent(event: MotionEvent) {
        // Up and cancel do nothing; each down or move can erase one graph among the visible ones
        // EraserTool.hitTest reports, so a swipe erases one graph per event along its path.
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val findGraphs = viewGraphs.filter {
                    val hit = EraserTool.hitTest(it.graphRange, event)
                    val visible = isGraphVisible(it)
                    hit && visible
                }
                if (findGraphs.isNotEmpty()) {
                    // At most one graph is deleted per event: the topmost hit, the one with the
                    // largest zOrder. The local lists are not changed here.
                    val graph = findGraphs.maxByOrNull { it.zOrder } ?: return
                    // Without delete permission nothing is sent and 3050006 is reported, once for
                    // each event that hits the graph.
                    if (WhiteboardController.canDeleteGraphics(whiteboardViewModel.whiteboardID, graph.graphId.toString())) {
                        whiteboardCanvas?.deleteItem(graph.graphId)
                    } else {
                        WhiteboardController.getManagerListener()?.onError(3050006)
                    }
                }
            }
        }
    }

    /**
     * Places an image using the file registered by setCursorFiles. preventDraw is cleared on up or
     * cancel before it is checked, so only the moves of a blocked gesture are skipped and the next
     * gesture is checked afresh.
     */
    private fun customImageTouchEvent(event: MotionEvent, toolType: Int) {
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            preventDraw = false
        }
        if (preventDraw) {
            return
        }
        // Without a non-empty local path stored for cursorKey, the event is ignored entirely.
        val src = urlMap?.get(cursorKey).let {
            if (it.isNullOrEmpty()) return
            else it
        }

        // The cast holds because getToolForType maps only 512 to imageTool, and onTouchEvent calls
        // this only for 512.
        val tool = getToolForType(toolType) as ImageTool
        tool.setFilePath(src)

        val graph: BitmapGraph? = tool.handleEvent(event) as? BitmapGraph
        graph?.setListener(object : BitmapGraph.ChangeListener {})
        graph?.setCallback { invalidate() }
        graph?.also { item ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // Creation rights are checked once per gesture; a refusal reports 3050003 and
                    // makes preventDraw skip the gesture's moves.
                    preventDraw = !canAddGraphs()
                    if (preventDraw) {
                        WhiteboardController.getManagerListener()?.onError(3050003)
                        return
                    }

                    item.setSource(cursorKey, "")
                    item.setHandleSize(dpToPx(context, 6F))
                    item.strokeWidth = dpToPx(context, 1F)
                    selectedGraphs.clear()
                    viewGraphs.add(item)
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // On release a valid image that is not too small is sent to the canvas: bounds
                    // at its top-left, a point at its bottom-right, then the draw. Otherwise it is
                    // only taken out of viewGraphs.
                    if (item.isValid() && !item.isTooSmall()) {
                        val rect = item.graphRange
                        item.drawBounds(rect.left.toInt(), rect.top.toInt(), whiteboardCanvas!!)
                        item.drawPoint(item.graphRange.right, item.graphRange.bottom, whiteboardCanvas)
                        item.drawOnCanvas(whiteboardCanvas)
                    } else {
                        viewGraphs.remove(item)
                    }
                }
            }
        }
    }

    /**
     * With no canvas every graph counts as visible. Otherwise a graph passes when it is visible,
     * unlocked and has a notify-only entry, or when the current time in seconds is past its
     * timeout.
     */
    private fun isGraphVisible(graph: BaseWhiteboardGraph): Boolean {
        if (whiteboardCanvas == null) {
            return true
        }
        val visible = graph.isVisible()
        val unlocked = !graph.isLocked()
        // hasNotifyOnly is also true when the graph has no queued animation, so an idle graph
        // passes this part.
        val notifyOnly = GraphAnimationManager.hasNotifyOnly(graph.graphId)
        // timeout is compared with the current time in seconds; once it has passed, visibility,
        // lock and animation state no longer matter.
        val timeoutPassed = System.currentTimeMillis() / 1000 > graph.timeout
        return (visible && unlocked && notifyOnly) || timeoutPassed
    }

    /**
     * The dialog is built with rootView's context on first use and its two listeners attached
     * once; later calls reuse it. The result is always true.
     */
    private fun showInputDialogWithText(textGraph: TextGraph, showKeyboard: Boolean): Boolean {
        Logger.i(
            Logger.KEY_VIEW,
            "showInputDialogWithText()",
            875, whiteboardViewModel.whiteboardID.toString(), "",
            "rootView.context:" + rootView.context
        )
        if (textInputDialog == null) {
            textInputDialog = SoftInputDialog(rootView.context)
            textInputDialog!!.setTextChangeListener(textChangeCallback)
            textInputDialog!!.setDismissListener(textInputCallback)
        }

        textInputDialog!!.showFor(textGraph, showKeyboard)
        return true
    }

    /**
     * Font size, color, weight and italic come from the manager's current settings. The size is
     * scaled to the visible width: 24 stays 24 on a 1280-wide view and becomes 12 on a 640-wide
     * one.
     */
    private fun createTextGraph(text: String): TextGraph {
        val textGraph = TextGraph()
        textGraph.setText(text)
        textGraph.setTextSize(scaleByWidth(ZegoWhiteboardManager.getInstance().fontSize.toFloat()))
        textGraph.setTextColor(ZegoWhiteboardManager.getInstance().brushColor)
        textGraph.setFakeBold(ZegoWhiteboardManager.getInstance().isFontBold)
        textGraph.loadFont(context, getFontPath(ZegoWhiteboardManager.getInstance().isFontBold), ZegoWhiteboardManager.getInstance().isFontBold)
        textGraph.setItalic(ZegoWhiteboardManager.getInstance().isFontItalic)
        textGraph.setCallback { invalidate() }
        return textGraph
    }

    /**
     * With no stored cursor for the new tool, the local cursor is hidden and dropped; the next
     * drawing ACTION_DOWN can create it again.
     */
    private fun updateCursor(toolType: Int) {
        val cursorInfo = getCursorInfo(toolType)
        if (cursorInfo != null) {
            cursorGraph?.updateCursorInfo(cursorInfo)
        } else {
            hideCursorImmediately()
            cursorGraph = null
        }
    }


    /**
     * Every event reaches the tool first, even while preventDraw is set, so the tool follows the
     * whole gesture. On down a new graph is styled, added and opened on the canvas with
     * drawBounds; each move adds a point with drawPoint; up or cancel finish it with drawOnCanvas.
     */
    private fun drawTouchEvent(event: MotionEvent, toolType: Int) {
        val tool = getToolForType(toolType)
        val graph = tool.handleEvent(event)
        graph?.setCallback { invalidate() }

        // Cleared before the check, so the closing event of a blocked gesture is not skipped; it
        // finds no graph in viewGraphs, because the blocked down did not add one.
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            preventDraw = false
        }

        if (preventDraw) return

        if (null != graph) {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    preventDraw = !canAddGraphs()
                    if (preventDraw) {
                        WhiteboardController.getManagerListener()?.onError(3050003)
                        return
                    }
                    // Custom cursor: created once from a decodable file, then only updated and
                    // moved on later downs. inJustDecodeBounds reads the image size without
                    // loading pixels, and an outWidth of -1 means the file could not be decoded.
                    if (ZegoWhiteboardManager.getInstance().isCustomCursorEnabled) {
                        val cursorInfo = getCursorInfo(toolType)
                        if (cursorInfo != null) {
                            if (cursorGraph == null) {
                                val options = BitmapFactory.Options()
                                options.inJustDecodeBounds = true
                                BitmapFactory.decodeFile(cursorInfo.address, options)
                                if (options.outWidth != -1) {
                                    cursorGraph = CursorGraph(cursorInfo)
                                    cursorGraph!!.drawBounds(currentX.toInt(), currentY.toInt(), whiteboardCanvas!!)
                                    cursorGraph!!.drawOnCanvas(whiteboardCanvas)
                                } else {
                                    Logger.i(
                                        Logger.KEY_GRAPHIC,
                                        "ACTION_DOWN()",
                                        385,
                                        "",
                                        "",
                                        "decodeFile() cursor failed:" + cursorInfo.address
                                    )
                                }
                            } else {
                                cursorGraph?.updateCursorInfo(cursorInfo)
                                cursorGraph?.drawBounds(currentX.toInt(), currentY.toInt(), whiteboardCanvas!!)
                                cursorGraph?.moveCursorAt(whiteboardCanvas!!, currentX, currentY)
                            }
                        }
                    }
                    graph.setColor(ZegoWhiteboardManager.getInstance().brushColor)
                    graph.setThickness(ZegoWhiteboardManager.getInstance().brushSize.toFloat())
                    // Thickness is scaled by the visible width against 1280, the same factor the
                    // synced graphs get.
                    graph.setScale(visibleRect.width() / CSizeWidthStandard)
                    viewGraphs.add(graph)
                    graph.drawBounds(currentX.toInt(), currentY.toInt(), whiteboardCanvas!!)
                }
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (event.actionMasked == MotionEvent.ACTION_MOVE) {
                        // The graph is looked up by ID in viewGraphs rather than used directly, so
                        // moves after a blocked down add nothing.
                        val last = viewGraphs.firstOrNull { graph.graphId == it.graphId }
                        last?.drawPoint(currentX, currentY, whiteboardCanvas!!)
                        if (ZegoWhiteboardManager.getInstance().isCustomCursorEnabled) {
                            cursorGraph?.drawPoint(currentX, currentY, whiteboardCanvas!!)
                        }
                        return
                    }
                    val last = viewGraphs.firstOrNull { graph.graphId == it.graphId }
                    last?.let {
                        it.drawOnCanvas(whiteboardCanvas!!)
                        // A graph that is not valid is still finalized and then deleted from the
                        // canvas; it stays in viewGraphs here, and onItemDeleted removes it for a
                        // matching ID.
                        if (!it.isValid()) {
                            whiteboardCanvas.deleteItem(it.graphId)
                        }
                    }
                }
            }
        }
    }

    /** Passes the event to a single selected bitmap; returns whether one of its handles took it. */
    private fun handleSelectorEvent(event: MotionEvent): Boolean {
        var bitmap: BitmapGraph? = null
        var isChoose = false
        if (selectedGraphs.size == 1 && selectedGraphs.first().graphType == BaseWhiteboardGraph.GraphType.BITMAP) {
            bitmap = selectedGraphs.first() as BitmapGraph
            bitmap.handleTouch(event)
            isChoose = bitmap.isResizing()
        }

        // A handle grab on down opens a canvas update and sends the bitmap's current state;
        // bitmapUpdating makes the matching up or cancel send the final state and close the
        // update, so a whole resize is one update bracket.
        if (isChoose && event.actionMasked == MotionEvent.ACTION_DOWN) {
            Logger.i(Logger.KEY_GRAPHIC, "selectorTouchEvent()", 377, "", "", "beginUpdate()")
            bitmapUpdating = true
            whiteboardCanvas?.beginUpdate()
            bitmap?.sendEdit(whiteboardCanvas!!)
        }

        if (bitmapUpdating && (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL)) {
            bitmapUpdating = false
            bitmap?.sendEdit(whiteboardCanvas!!)
            Logger.i(Logger.KEY_GRAPHIC, "selectorTouchEvent()", 391, "", "", "endUpdate()")
            whiteboardCanvas?.endUpdate()
        }

        return isChoose
    }

    private fun getFontPath(bold: Boolean): String {
        return if (!bold) {
            SharedPreferencesUtil.getCustomRegularFontFromAsset()
        } else {
            SharedPreferencesUtil.getCustomBoldFontFromAsset()
        }
    }

    /**
     * Proceeds only when the laser tool returns a LaserGraph. On down the pointer gets its pixel
     * sizes, is opened on the canvas and replaces any laserGraphs entry with the same ID; moves
     * add points; up or cancel call moveBy with the last touch position.
     */
    private fun handleLaserEvent(event: MotionEvent, toolType: Int) {
        val tool = getToolForType(toolType)
        val graph = tool.handleEvent(event)
        val laser = graph as? LaserGraph ?: return
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                preventLaser = !canAddGraphs()
                if (preventLaser) {
                    WhiteboardController.getManagerListener()?.onError(3050003)
                    return
                }
                // The 5 dp radius and 1 dp stroke become pixels for the current density; at
                // density 2 they are 10 and 2.
                laser.radius = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    LASER_RADIUS.toFloat(),
                    context.resources.displayMetrics
                )
                laser.strokeWidth = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    LASER_STROKE.toFloat(),
                    context.resources.displayMetrics
                )
                laser.drawBounds(
                    currentX.toInt(),
                    currentY.toInt(),
                    whiteboardCanvas!!
                )
                // One laser entry per ID: an earlier graph with the same ID is replaced by the new
                // one.
                val find = laserGraphs.firstOrNull {
                    laser.graphId == it.graphId
                }
                find?.let { laserGraphs.remove(it) }
                laserGraphs.add(laser)
            }
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (event.actionMasked == MotionEvent.ACTION_MOVE) {
                    val last = laserGraphs.firstOrNull {
                        laser.graphId == it.graphId
                    }
                    last?.drawPoint(currentX, currentY, whiteboardCanvas!!)
                    return
                }

                if (preventLaser) {
                    preventLaser = true
                    return
                }

                val last = laserGraphs.firstOrNull {
                    laser.graphId == it.graphId
                }
                last?.moveBy(currentX, currentY, whiteboardCanvas!!)
            }
        }
    }

    /**
     * A touch taken by a selected bitmap's handles goes no further; any other touch moves or
     * reselects graphs.
     */
    private fun dispatchSelectorTouch(event: MotionEvent, toolType: Int) {
        val handled = handleSelectorEvent(event)
        if (handled) return

        processMoveGraphs(event, toolType)
    }

    /**
     * On down it decides whether the touch continues a drag of the current selection, picks a new
     * topmost graph, or starts a selection box. Moves shift the dragged graphs by the finger delta
     * and report their offsets to the canvas. Up or cancel close the canvas update.
     */
    private fun processMoveGraphs(event: MotionEvent, toolType: Int) {
        val tool = getToolForType(toolType)
        // Padding is half the thickest selected stroke, scaled to the visible width, plus 5
        // pixels; it widens every hit rect below so thin strokes can be grabbed.
        val floatPaddingWidth = getRangeAndPadding().second
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                if (selectedGraphs.isNotEmpty()) {
                    val rectF = unionBounds(selectedGraphs)
                    val hitRect =
                        RectF(
                            rectF.left - floatPaddingWidth,
                            rectF.top - floatPaddingWidth,
                            rectF.right + floatPaddingWidth,
                            rectF.bottom + floatPaddingWidth
                        )
                    val list = viewGraphs.filter {
                        val contains = RectF(
                            it.graphRange.left - floatPaddingWidth,
                            it.graphRange.top - floatPaddingWidth,
                            it.graphRange.right + floatPaddingWidth,
                            it.graphRange.bottom + floatPaddingWidth
                        ).contains(currentX, currentY)
                        val visible = isGraphVisible(it)
                        contains && visible
                    }
                    // A down outside the padded selection replaces the selection with the topmost
                    // graph under the finger or, when there is none, clears it and starts a
                    // selection box.
                    if (!hitRect.contains(currentX, currentY)) {
                        selectedGraphs.clear()
                        if (list.isNotEmpty()) {
                            list.maxByOrNull { it.zOrder }?.let {
                                selectedGraphs.add(it)
                                startDrag = true
                            }
                        } else {
                            startDrag = false
                            selectionBox = tool.handleEvent(event) as? SelectorGraph
                        }
                    } else {
                        // Inside the padded selection, a topmost hit that is not already selected
                        // becomes the only selection; otherwise the existing selection is dragged
                        // as a whole.
                        val findLast = list.maxByOrNull { it.zOrder }
                        if (findLast != null && !selectedGraphs.contains(findLast)) {
                            selectedGraphs.clear()
                            if (list.isNotEmpty()) {
                                list.maxByOrNull { it.zOrder }?.let {
                                    selectedGraphs.add(it)
                                    startDrag = true
                                }
                            } else {
                                startDrag = false
                                selectionBox = tool.handleEvent(event) as? SelectorGraph
                            }
                        } else {
                            startDrag = true
                        }
                    }
                }

                // Move permission is sampled once per drag.
                if (startDrag) {
                    preventMoveOthers = !WhiteboardController.isMoveEnabled()
                }
                notifyMoveError = false
            }
            MotionEvent.ACTION_MOVE -> {
                // Under the move restriction the selection shrinks to graphs canMoveGraphics
                // allows, and 3050005 is reported when any were dropped.
                val graphs: List<BaseWhiteboardGraph> = if (preventMoveOthers) {
                    val movable = filterMovableGraphs(selectedGraphs)
                    if (movable.size != selectedGraphs.size) {
                        selectedGraphs.clear()
                        selectedGraphs.addAll(movable)
                        if (!notifyMoveError) {
                            WhiteboardController.getManagerListener()?.onError(3050005)
                        }
                    }
                    movable
                } else {
                    selectedGraphs
                }
                if (graphs.isEmpty()) return

                for (value in graphs) {
                    // The delta is measured from the previous event, because onTouchEvent stores
                    // prevX and prevY after each handled touch; a move from x=100 to x=112 shifts
                    // by 12.
                    value.moveTo(currentX - prevX, currentY - prevY)
                }
                // The graphs have already moved locally; without a canvas the move stays local
                // only.
                val canvas = whiteboardCanvas ?: return
                // beginUpdate is sent only on the first move of a drag; moveUpdating then stays
                // set until up or cancel send endUpdate.
                if (!moveUpdating) {
                    Logger.i(Logger.KEY_GRAPHIC, "selectorTouchEvent()", 424, whiteboardViewModel.whiteboardID.toString(), "", "beginUpdate()")
                    canvas.beginUpdate()
                }
                moveUpdating = true
                // One graph goes through moveItem; several go in a single moveItems call. Offsets
                // are truncated, so 12.7 becomes 12.
                if (graphs.size == 1) {
                    val graph = graphs[0]
                    canvas.moveItem(graph.graphId, graph.getRangeLeftOffset().toInt(), graph.getRangeTopOffset().toInt())
                } else if (graphs.isNotEmpty()) {
                    val moveInfos = graphs.asSequence().map {
                        ZegoWhiteboardMoveInfo(it.graphId, it.getRangeLeftOffset().toInt(), it.getRangeTopOffset().toInt())
                    }.toList().toTypedArray()
                    canvas.moveItems(moveInfos)
                } else if (moveUpdating) {
                    moveUpdating = false
                    Logger.i(Logger.KEY_GRAPHIC, "selectorTouchEvent()", 505, whiteboardViewModel.whiteboardID.toString(), "", "endUpdate()")
                    whiteboardCanvas.endUpdate()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (moveUpdating) {
                    moveUpdating = false
                    Logger.i(Logger.KEY_GRAPHIC, "selectorTouchEvent()", 472, whiteboardViewModel.whiteboardID.toString(), "", "endUpdate()")
                    whiteboardCanvas?.endUpdate()
                }
                // After the gesture the next touch drags if anything is still selected, and
                // otherwise starts box selection.
                selectionBox = null
                startDrag = selectedGraphs.isNotEmpty()
            }
        }
    }

    /**
     * Used while startDrag is false. Down adds the topmost padded hit to the selection and lets a
     * lone selected bitmap take the touch; moves replace the selection with every graph touching
     * the box; up or cancel clear the box.
     */
    private fun handleSelectBoxEvent(event: MotionEvent, toolType: Int) {
        val tool = getToolForType(toolType)
        val floatPaddingWidth = getRangeAndPadding().second
        // The tool result is read on every event, so selectionBox becomes null whenever the tool
        // returns no SelectorGraph.
        selectionBox = tool.handleEvent(event) as? SelectorGraph
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val list = viewGraphs.filter {
                    val rectF = RectF(
                        it.graphRange.left - floatPaddingWidth,
                        it.graphRange.top - floatPaddingWidth,
                        it.graphRange.right + floatPaddingWidth,
                        it.graphRange.bottom + floatPaddingWidth
                    )
                    // Raw event coordinates, equal to currentX and currentY, which onTouchEvent
                    // copies just before calling in.
                    val contains = rectF.contains(event.x, event.y)
                    val visible = isGraphVisible(it)
                    contains && visible
                }
                // The topmost hit, the one with the largest zOrder, is added to the current
                // selection without clearing it.
                list.maxByOrNull { it.zOrder }?.let { selectedGraphs.add(it) }

                if (selectedGraphs.size == 1 && selectedGraphs.first().graphType == BaseWhiteboardGraph.GraphType.BITMAP) {
                    val bitmapGraphic = selectedGraphs.first() as BitmapGraph
                    bitmapGraphic.handleTouch(event)
                }

                // A hit on down turns the rest of this gesture into a drag, because
                // handleSelectorTouch checks startDrag on every event.
                startDrag = selectedGraphs.isNotEmpty()
                if (startDrag) {
                    preventMoveOthers = !WhiteboardController.isMoveEnabled()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val graphicSelector = selectionBox ?: return
                val tempRectF = RectF()
                val list = ArrayList<BaseWhiteboardGraph>()
                viewGraphs.forEach {
                    tempRectF.set(graphicSelector.graphRange)
                    val intersects = tempRectF.intersects(
                        it.graphRange.left - floatPaddingWidth,
                        it.graphRange.top - floatPaddingWidth,
                        it.graphRange.right + floatPaddingWidth,
                        it.graphRange.bottom + floatPaddingWidth
                    )
                    val visible = it.isVisible()
                    val unlocked = !it.isLocked()
                    val notifyOnly = GraphAnimationManager.hasNotifyOnly(it.graphId)
                    // Same visibility rule as isGraphVisible, except that it has no case for a
                    // missing canvas.
                    val displayByTime = System.currentTimeMillis() / 1000 > it.timeout
                    if (intersects && ((visible && unlocked && notifyOnly) || displayByTime)) {
                        list.add(it)
                    }
                }
                // The selection is rebuilt on each move, so shrinking the box deselects graphs it
                // no longer touches.
                selectedGraphs.clear()
                selectedGraphs.addAll(list)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                selectionBox = null
                startDrag = selectedGraphs.isNotEmpty()

                if (moveUpdating) {
                    moveUpdating = false
                    Logger.i(Logger.KEY_GRAPHIC, "selectorTouchEvent()", 386, whiteboardViewModel.whiteboardID.toString(), "", "endUpdate()")
                    whiteboardCanvas?.endUpdate()
                }
            }
        }
    }

    /**
     * startDrag is read per event, so a gesture can switch from box selection to dragging right
     * after its down.
     */
    private fun handleSelectorTouch(event: MotionEvent, toolType: Int) {
        gestureDetector.onTouchEvent(event)
        if (!startDrag) {
            handleSelectBoxEvent(event, toolType)
        } else {
            dispatchSelectorTouch(event, toolType)
        }
    }

    /**
     * Standard dp conversion; 6 dp at density 3 gives 18 pixels.
     */
    fun dpToPx(context: Context, dp: Float): Float {
        val displayMetrics: DisplayMetrics = context.resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics)
    }

    /**
     * Keeps, in input order, only IDs the controller lets this whiteboard delete; an empty input
     * gives an empty list.
     */
    fun filterDeletableGraphs(graphic_id_list: List<Long>): List<Long> {
        val result = ArrayList<Long>()
        graphic_id_list.forEach {
            if (WhiteboardController.canDeleteGraphics(whiteboardViewModel.whiteboardID, it.toString())) {
                result.add(it)
            }
        }
        return result
    }

    /**
     * Keeps, in input order, only graphs the controller lets this whiteboard move.
     */
    fun filterMovableGraphs(graphic_id_list: List<BaseWhiteboardGraph>): List<BaseWhiteboardGraph> {
        val result = ArrayList<BaseWhiteboardGraph>()
        graphic_id_list.forEach {
            if (WhiteboardController.canMoveGraphics(whiteboardViewModel.whiteboardID, it.graphId.toString())) {
                result.add(it)
            }
        }
        return result
    }

    /**
     * With no selection it returns an empty rect and zero padding. Otherwise padding is the scaled
     * thickest stroke / 2 + 5; thickness 8 on a 640-wide view gives 8 * 0.5 / 2 + 5 = 7.
     */
    private fun getRangeAndPadding(): Pair<RectF, Float> {
        return if (selectedGraphs.size > 0) {
            val rangeDrawArea = unionBounds(selectedGraphs)
            val scaleDefaultStrokeWidth = scaleByWidth(ZegoWhiteboardManager.getInstance().brushSize.toFloat())
            val maxThickness = selectedGraphs.maxByOrNull { it.thickness }?.thickness
            val padding = (maxThickness?.let {
                scaleByWidth(it)
            } ?: scaleDefaultStrokeWidth) / 2 + 5
            Pair(rangeDrawArea, padding)
        } else Pair(RectF(), 0f)
    }

    /**
     * Does nothing without a local cursor; otherwise any pending hide is replaced by one 3 s from
     * now. handler is null while the view is detached, and then nothing is scheduled.
     */
    private fun scheduleCursorHide() {
        if (cursorGraph != null) {
            handler?.removeCallbacks(hideCursorTask)
            handler?.postDelayed(hideCursorTask, cursorHideDelayMs)
        }
    }

    private fun sortGraphsByZOrder() {
        if (viewGraphs.size > 1) {
            // Sorting is by ascending zOrder. Later items are drawn last, and they are the ones
            // maxByOrNull picks in hit tests.
            viewGraphs.sortWith(compareBy { it.zOrder })
        }
        if (selectedGraphs.size > 1) {
            selectedGraphs.sortWith(compareBy { it.zOrder })
        }
    }

    /**
     * Repositions the local cursor from one pair of offset and ratio to another. srcLeft works out
     * to visibleRect.left * startRatio. Example: visible left 0, cursor left 100, startRatio 2,
     * targetDstLeft 10, startDstLeft 0, endRatio 2 gives targetX 210 and dstLeft 210 / 2 = 105;
     * the top follows the same formula.
     */
    fun moveCursorGraph(
        targetDstLeft: Float,
        targetDstTop: Float,
        startDstLeft: Float,
        startDstTop: Float,
        startRatio: Float,
        endRatio: Float
    ) {
        cursorGraph?.let {
            val targetX = targetDstLeft + it.graphRange.left * startRatio
            val targetY = targetDstTop + it.graphRange.top * startRatio

            val srcLeft =
                (visibleRect.left - (targetDstLeft / startRatio)) * startRatio + targetDstLeft
            val srcTop = (visibleRect.top - (targetDstTop / startRatio)) * startRatio + targetDstTop

            val dstLeft = (visibleRect.left.toFloat() - startDstLeft / endRatio) + (targetX - srcLeft) / endRatio
            val dstTop = (visibleRect.top.toFloat() - startDstTop / endRatio) + (targetY - srcTop) / endRatio

            it.moveCursorWithOffset(whiteboardCanvas!!, dstLeft, dstTop)
            invalidate()
        }
    }

    /**
     * Needs both a local cursor and a canvas; with either missing nothing happens, not even a
     * redraw.
     */
    fun setCursorPosition(x: Int, y: Int) {
        cursorGraph?.let { cursorGraph ->
            whiteboardCanvas?.let {
                cursorGraph.moveCursor(it, x, y)
                invalidate()
            }
        }
    }

    fun setCursorAttribute(codedType: Int, cursorInfo: String) {
        whiteboardCanvas?.setCursorAttribute(codedType, cursorInfo)
    }

    fun updateGraphId(oldGraphId: Long, newGraphId: Long) {
        // The new ID becomes the zOrder, which is the sort key, so the graph is reordered for
        // drawing and for topmost hit tests.
        viewGraphs.firstOrNull { it.graphId == oldGraphId }?.zOrder = newGraphId
        selectedGraphs.firstOrNull { it.graphId == oldGraphId }?.zOrder = newGraphId
        sortGraphsByZOrder()
        invalidate()
    }

    /** Synchronizes a laser pointer graphic. */
    fun updateLaserGraphic(
        graphicId: Long,
        graphicProperties: ZegoWhiteboardGraphicProperties,
        point: Point
    ) {
        // A laser graph for an unknown ID is created and registered first. Every call then
        // reapplies the width scale and dp sizes before the synced properties and point, so a
        // changed width or density takes effect on the next update.
        val exist = laserGraphs.firstOrNull { graphicId == it.graphId }

        val laserGraph: LaserGraph = exist ?: LaserGraph()
        if (exist == null) {
            laserGraph.graphId = graphicId
            laserGraphs.add(laserGraph)
        }

        laserGraph.setScale(visibleRect.width() / CSizeWidthStandard)
        laserGraph.radius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            LASER_RADIUS.toFloat(),
            context.resources.displayMetrics
        )
        laserGraph.strokeWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            LASER_STROKE.toFloat(),
            context.resources.displayMetrics
        )
        laserGraph.updateGraphic(graphicProperties, point)

        sortGraphsByZOrder()
        invalidate()
    }

    /** Synchronizes an ellipse. */
    fun onEllipseUpdated(
        graphicId: Long,
        graphicProperties: ZegoWhiteboardGraphicProperties,
        pointBegin: Point,
        pointEnd: Point
    ) {
        // Shared pattern of the synced shape updates: reuse the graph with this ID or create and
        // add one, rescale, apply the synced data, then drop it from the local selection so a
        // remote change ends a local selection of it, and resort by zOrder.
        val exist = viewGraphs.firstOrNull { graphicId == it.graphId }
        val graph = exist as? EllipseGraph ?: EllipseGraph()
        if (exist == null) {
            graph.graphId = graphicId
            graph.setCallback { invalidate() }
            viewGraphs.add(graph)
        }

        graph.setScale(visibleRect.width() / CSizeWidthStandard)
        graph.updateGraphic(graphicProperties, pointBegin, pointEnd)
        graph.setCallback { invalidate() }
        val findLast = selectedGraphs.firstOrNull { graphicId == it.graphId }
        if (findLast != null) {
            selectedGraphs.remove(findLast)
            startDrag = selectedGraphs.isNotEmpty()
        }

        sortGraphsByZOrder()
    }

    /** Synchronizes an image graphic, downloading the image when it is not shown yet. */
    fun onImageUpdated(
        graphicId: Long,
        graphicProperties: ZegoWhiteboardGraphicProperties,
        pointBegin: Point,
        pointEnd: Point,
        url: String,
        hash: String
    ) {
        // A zero width or height, a blank url, or a download already pending for the ID makes the
        // call return without any change.
        val widthChange = pointEnd.x - pointBegin.x
        val heightChange = pointEnd.y - pointBegin.y
        if (widthChange != 0 && heightChange != 0) {
            if (url.isBlank())
                return

            // A download for this graph is already running.
            if (pendingGraphIds.any { it == graphicId }) {
                return
            }

            // An image already shown is updated in place with no new download; exist is cast to
            // BitmapGraph, so this ID has to belong to an image.
            val exist = viewGraphs.firstOrNull { graphicId == it.graphId }
            if (exist != null) {
                val graph = exist as BitmapGraph
                graph.applyProperties(
                    graphicProperties,
                    pointBegin, pointEnd, url, hash, visibleRect.width() / CSizeWidthStandard
                )
                val findLast = selectedGraphs.firstOrNull {
                    graphicId == it.graphId
                }
                findLast?.let {
                    selectedGraphs.remove(it)
                }

                sortGraphsByZOrder()
                invalidate()
                return
            }

            // The ID is marked pending before the request; the callback clears it and its saved
            // seq whatever the result. The seq lets onItemDeleted and clearAll cancel the
            // download.
            pendingGraphIds.add(graphicId)

            val imageType =
                ZegoWhiteboardViewImageType.ZegoWhiteboardViewImageGraphic.type
            val seq = WhiteboardController.downloadFile(
                url,
                hash,
                imageType, object : DownloadListener {
                    override fun onDownloadFile(
                        seq: Int, error: Int, finish: Boolean,
                        rate: Float, address: String
                    ) {
                        pendingGraphIds.remove(graphicId)
                        downloadSeqs.remove(graphicId)
                        if (error == 0) {
                            checkWhiteboardMemory(context)

                            // The bitmap is sized against the visible area at the time the
                            // download finishes, not when it was requested.
                            val size =
                                PointF(getVisibleWidth().toFloat(), getVisibleHeight().toFloat())
                            val graph = BitmapGraph(
                                address, false,
                                PointF(pointBegin), size
                            )
                            graph.setVisibleSize(getVisibleWidth(), getVisibleHeight())
                            graph.graphId = graphicId
                            // isImage reports whether the file decoded; a failure reports 3030009
                            // and adds nothing.
                            val decodeSuccess = graph.isImage()
                            if (decodeSuccess) {
                                graph.setCallback { invalidate() }
                                graph.setListener(object : BitmapGraph.ChangeListener {})
                                viewGraphs.add(graph)
                                graph.applyProperties(
                                    graphicProperties,
                                    pointBegin,
                                    pointEnd,
                                    url,
                                    hash,
                                    visibleRect.width() / CSizeWidthStandard
                                )
                                val findLast = selectedGraphs.firstOrNull {
                                    graphicId == it.graphId
                                }
                                findLast?.let {
                                    selectedGraphs.remove(it)
                                }

                                sortGraphsByZOrder()
                                invalidate()
                            } else {
                                WhiteboardController.getManagerListener()?.onError(3030009)
                            }
                        } else {
                            WhiteboardController.getManagerListener()?.onError(
                                ErrorCodeMapper.convertCode(error)
                            )
                        }
                    }
                }
            )
            downloadSeqs[graphicId] = seq
        }
    }

    /** Synchronizes a text graphic. */
    fun onTextUpdated(
        graphicId: Long,
        graphicProperties: ZegoWhiteboardGraphicProperties,
        pointBegin: Point, text: String
    ) {
        // Reuses or creates the text graph, then takes font, weight, style, color and the
        // width-scaled size from the synced properties before applyProperties places the text;
        // size 32 on a 640-wide view becomes 16. updateBounds then recomputes the range used for
        // hit tests.
        val exist = viewGraphs.firstOrNull { graphicId == it.graphId }
        val graph = exist as? TextGraph ?: TextGraph()
        if (exist == null) {
            graph.graphId = graphicId
            graph.setCallback { invalidate() }
            viewGraphs.add(graph)
        }
        graph.loadFont(context, getFontPath(graphicProperties.bold()), graphicProperties.bold())
        graph.setFakeBold(graphicProperties.bold())
        graph.setItalic(graphicProperties.italic())
        graph.setTextColor(graphicProperties.color())
        graph.setTextSize(scaleByWidth(graphicProperties.size().toFloat()))
        graph.applyProperties(graphicProperties, pointBegin, text)
        graph.updateBounds()

        val findExist = selectedGraphs.firstOrNull { graphicId == it.graphId }
        if (findExist != null) {
            selectedGraphs.remove(findExist)
            startDrag = selectedGraphs.isNotEmpty()
        }
        sortGraphsByZOrder()
    }

    /**
     * Synchronizes the background image; an unchanged image is updated in place, otherwise it is downloaded.
     */
    fun onBackgroundUpdated(
        graphicId: Long,
        graphicProperties: ZegoWhiteboardGraphicProperties,
        url: String?,
        hash: String?,
        fitMode: Int
    ) {
        if (url.isNullOrBlank())
            return

        Logger.i(
            Logger.KEY_GRAPHIC,
            "onBackgroundUpdated()",
            1615,
            "",
            "",
            "onBackgroundUpdated : graphicId = $graphicId :: url = $url :: whiteboardViewImageFitMode = $fitMode }"
        )

        // The same graph ID and url means only properties changed, so the existing graph is
        // updated in place; anything else downloads the image.
        val urlGraph = backgroundGraphs[0]
        val sameBackground = urlGraph != null &&
            graphicId == urlGraph.graphId && urlGraph.url == url

        if (!sameBackground) {
            val imageType =
                ZegoWhiteboardViewImageType.ZegoWhiteboardViewImageGraphic.type
            // Each request bumps backgroundVersion and the callback keeps its own copy. Requests A
            // and B raise it to 1 and then 2, so A's late callback sees 1 != 2 and returns without
            // touching the background.
            backgroundVersion++
            val version = backgroundVersion
            WhiteboardController.downloadFile(
                url,
                hash ?: "", imageType, object : DownloadListener {
                    override fun onDownloadFile(
                        seq: Int, error: Int, finish: Boolean,
                        rate: Float, address: String
                    ) {
                        // A newer background update has been started in the meantime.
                        if (version != backgroundVersion) {
                            return
                        }
                        // Errors are reported only for the current request; a superseded download
                        // returns before this point.
                        if (error != 0) {
                            WhiteboardController.getManagerListener()?.onError(ErrorCodeMapper.convertCode(error))
                            return
                        }
                        val mode = ZegoWhiteboardViewImageFitMode.valueOf(fitMode)
                        val background = BackgroundGraph(address, mode, WeakReference(this@ZegoWhiteboardContentView))
                        background.graphId = graphicId
                        background.updateFromProperties(
                            graphicProperties,
                            url,
                            mode,
                            hash ?: "",
                            visibleRect.width() / CSizeWidthStandard
                        )
                        // The map is cleared first, so key 0 is its only entry afterwards.
                        backgroundGraphs.clear()
                        backgroundGraphs[0] = background
                        invalidate()
                    }
                }
            )
        } else {
            // The in-place branch bumps the version too, so a download still running for an
            // earlier url is dropped when it finishes.
            backgroundVersion++
            Logger.i(Logger.KEY_GRAPHIC, "onBackgroundUpdated()", 1681, "", "",
                "onBackgroundUpdated :graphicId = $graphicId :: backgroundVersion = $backgroundVersion :: url = $url}")

            // sameBackground has already shown that key 0 holds a graph with this ID.
            val bitmap = backgroundGraphs[0]?.takeIf { graphicId == it.graphId } as BackgroundGraph
            val scale = visibleRect.width() / CSizeWidthStandard
            val bestFitMode = ZegoWhiteboardViewImageFitMode.valueOf(fitMode)
            bitmap.updateFromProperties(
                graphicProperties,
                url,
                bestFitMode,
                hash ?: "",
                scale
            )
            invalidate()
        }
    }

    /**
     * Does nothing unless remote cursors are enabled and the info has a url. A known cursor with
     * the same image only moves. A new cursor, or a changed image, is downloaded first and then
     * built as a CursorGraph or applied to the existing one.
     */
    fun onCursorUpdated(
        graphicId: Long,
        graphicProperties: ZegoWhiteboardGraphicProperties,
        points: Array<Point>,
        cursorInfo: ZegoWhiteboardCursorInfo?
    ) {
        if (!ZegoWhiteboardManager.getInstance().isRemoteCursorVisibleEnabled) {
            return
        }
        if (cursorInfo == null || cursorInfo.mUrl.isNullOrEmpty()) {
            return
        }
        // The local cursor is used when the graph ID is its own, otherwise a remote cursor.
        val localCursor = cursorGraph
        val exist = if (localCursor == null || graphicId != localCursor.graphId) {
            remoteCursors.firstOrNull { it.graphId == graphicId }
        } else {
            localCursor
        }

        if (exist != null && !exist.isDifferentUrl(cursorInfo.mUrl)) {
            exist.updateCursorPosition(points, cursorInfo)
            invalidate()
            return
        }

        val imageType = ZegoWhiteboardViewImageType.ZegoWhiteboardViewImageGraphic.type
        WhiteboardController.downloadFile(cursorInfo.mUrl, "", imageType,
            object : DownloadListener {
                override fun onDownloadFile(
                    seq: Int,
                    error: Int,
                    finish: Boolean,
                    rate: Float,
                    localAddress: String
                ) {
                    Log.d(
                        tag,
                        "onDownloadFile() called with: seq = $seq, error = $error, finish = $finish, rate = $rate, localAddress = $localAddress"
                    )
                    // Only a finished, error-free callback is used; any callback with finish false
                    // is logged as a failure, the same as an error.
                    if (error == 0 && finish) {
                        val tempCursor = CursorInfo(
                            cursorInfo.mCursorType,
                            localAddress,
                            cursorInfo.mUrl
                        )
                        // The cursor's offset comes from mPos.
                        tempCursor.offset.set(cursorInfo.mPos.x, cursorInfo.mPos.y)
                        if (exist == null) {
                            val options = BitmapFactory.Options()
                            options.inJustDecodeBounds = true
                            BitmapFactory.decodeFile(tempCursor.address, options)
                            // A file that does not decode is only logged; no cursor is added.
                            if (options.outWidth == -1) {
                                Logger.i(Logger.KEY_GRAPHIC, "onCursorUpdated()", 2281, "", "",
                                    "decodeFile() cursor failed," + tempCursor.address)
                                return
                            }
                            // Checked again at completion, so a second download finishing for the
                            // same ID does not add a duplicate remote cursor.
                            val findLast = remoteCursors.firstOrNull {
                                it.graphId == graphicId
                            }
                            if (findLast == null) {
                                val remoteCursor = CursorGraph(tempCursor)
                                remoteCursor.updateCursor(
                                    graphicId,
                                    graphicProperties,
                                    points,
                                    tempCursor
                                )
                                remoteCursor.graphId = graphicId
                                remoteCursors.add(remoteCursor)
                            }
                        } else {
                            exist.updateCursor(
                                graphicId,
                                graphicProperties, points, tempCursor
                            )
                        }
                        invalidate()
                    } else {
                        Logger.e(Logger.KEY_GRAPHIC, "downloadFile()", 2295,
                            "", "", "download cursor File failed," + cursorInfo.mUrl + ",errorCode:" + error)
                    }
                }
            })
    }

    /**
     * Synchronizes a path.
     *
     * @param graphicId graph ID
     * @param points points of the path
     */
    fun onPathUpdated(
        graphicId: Long,
        graphicProperties: ZegoWhiteboardGraphicProperties,
        points: Array<PointF>
    ) {
        // Same reuse-or-create flow as the shape updates, with the path points applied through
        // updateGraphData.
        val exist = viewGraphs.firstOrNull { graphicId == it.graphId }

        val graph = exist as? BrushGraph ?: BrushGraph()
        if (exist == null) {
            graph.graphId = graphicId
            graph.setCallback { invalidate() }
            viewGraphs.add(graph)
        }

        graph.setScale(visibleRect.width() / CSizeWidthStandard)
        graph.updateGraphData(graphicProperties, points)

        val findExist = selectedGraphs.firstOrNull { graphicId == it.graphId }
        if (findExist != null) {
            selectedGraphs.remove(findExist)
            startDrag = selectedGraphs.isNotEmpty()
        }

        sortGraphsByZOrder()
    }

    /**
     * Adds a text graph with the default text at a free position and opens the input dialog.
     */
    fun addTextInput(context: Context?, listener: IZegoWhiteboardExecuteListener?) {
        // Needs create permission, otherwise 3050003 goes to the listener and nothing is added. It
        // switches the tool to 32, selects the new text alone and opens the dialog with the
        // keyboard; nothing is sent to the canvas here, which textInputCallback does on dismissal.
        if (canAddGraphs()) {
            ZegoWhiteboardManager.getInstance().setToolType(32)
            val defaultTextValue = ZegoWhiteboardManager.getInstance().customText
            val textGraph = createTextGraph(defaultTextValue)
            textGraph.placeAt(findFreeTextPosition(textGraph))
            viewGraphs.add(textGraph)
            selectedGraphs.clear()
            selectedGraphs.add(textGraph)
            invalidate()
            showInputDialogWithText(textGraph, true)
            listener?.onExecute(0)
        } else {
            Logger.e(Logger.KEY_ERROR, "add text Input()", 1032, whiteboardViewModel.whiteboardID.toString(), "", "no auth create:3050003")
            listener?.onExecute(3050003)
        }
    }

    /**
     * External background picture.
     *
     * @param address background image address
     */
    fun setBackgroundExternalBitmap(address: String, url: String, hash: String, fitMode: ZegoWhiteboardViewImageFitMode): Boolean {
        // Without a canvas it returns true and changes nothing. A bitmap that fails to load leaves
        // the current background in place and returns false; one that loads replaces key 0 and is
        // sent to the canvas with bounds and a point at the origin, then the draw.
        val canvas = whiteboardCanvas ?: return true

        val bitmap = BackgroundGraph(address, fitMode, WeakReference(this))
        bitmap.setSource(url, fitMode, hash)
        val decodeSuccess = bitmap.loaded
        if (decodeSuccess) {
            backgroundGraphs.clear()
            backgroundGraphs[0] = bitmap
            bitmap.drawBounds(0, 0, canvas)
            bitmap.drawPoint(0F, 0F, canvas)
            bitmap.drawOnCanvas(canvas)
            invalidate()
        }

        Logger.i(Logger.KEY_GRAPHIC, "setBackgroundExternalBitmap()", 1587, "", "",
            "setBackgroundExternalBitmap : url = $url :: address = $address :: whiteboardViewImageFitMode = $fitMode :: decodeSuccess = $decodeSuccess }")

        return decodeSuccess
    }

    /**
     * External text.
     *
     * @param text content of the text graphic
     * @param x x offset inside the visible area
     * @param y y offset inside the visible area
     */
    fun addExternalText(text: String, x: Int, y: Int, listener: IZegoWhiteboardExecuteListener?) {
        // Needs create permission, otherwise 3050003 goes to the listener. The position is
        // relative to the visible rect: x=20, y=30 with left 100 and top 200 places the text at
        // (120, 230). Unlike addTextInput no dialog opens, and the text is sent to the canvas at
        // once.
        if (!canAddGraphs()) {
            Logger.e(Logger.KEY_ERROR, "addExternalText()", 1511, whiteboardViewModel.whiteboardID.toString(), "", "no auth create:3050003")
            listener?.onExecute(3050003)
            return
        }
        val canvas = whiteboardCanvas ?: return

        val textGraph = createTextGraph(text)
        val visibleRect = this.visibleRect
        textGraph.placeAt(PointF(visibleRect.left.toFloat() + x, (visibleRect.top + y).toFloat()))
        viewGraphs.add(textGraph)
        selectedGraphs.clear()
        selectedGraphs.add(textGraph)

        val textX = textGraph.getStartPoint().x.toInt()
        val textY = textGraph.getStartPoint().y.toInt()
        textGraph.drawBounds(textX, textY, canvas)
        textGraph.drawPoint(textX.toFloat(), textY.toFloat(), canvas)
        textGraph.drawOnCanvas(canvas)
        invalidate()
        listener?.onExecute(0)
    }

    /**
     * Only hiding is acted on; true leaves the cursor as it is.
     */
    fun setCursorVisible(visible: Boolean) {
        if (!visible) {
            hideCursorImmediately()
        }
    }

    /**
     * Editing rights are checked with canCreateGraphics for the graph's ID.
     */
    fun canEditGraph(graphicId: Long): Boolean {
        return WhiteboardController.canCreateGraphics(whiteboardViewModel.whiteboardID, graphicId.toString())
    }

    fun addExternalBitmap(
        address: String,
        x: Int,
        y: Int,
        url: String,
        hash: String,
        type: ZegoWhiteboardViewImageType
    ): Boolean {
        // Returns false when there is no canvas or the file does not decode. A decoded image is
        // added, the selection cleared, and it is sent to the canvas; an SVG without a document
        // size is then sent once more as an edit inside its own update bracket.
        var decodeSuccess = false

        val canvas = whiteboardCanvas
        if (canvas != null) {
            // Custom images are placed at the given point, others relative to the visible area.
            val visibleRect = this.visibleRect
            // A custom image at (50, 60) stays at (50, 60); any other type with visible left 100
            // and top 200 lands at (150, 260).
            val pointF = if (type == ZegoWhiteboardViewImageType.ZegoWhiteboardViewImageCustom) {
                PointF(x.toFloat(), y.toFloat())
            } else {
                PointF(visibleRect.left.toFloat() + x, (visibleRect.top + y).toFloat())
            }
            checkWhiteboardMemory(context)
            val pointF1 = PointF(getVisibleWidth().toFloat(), getVisibleHeight().toFloat())
            val bitmap = BitmapGraph(address, false, pointF, pointF1)
            bitmap.setVisibleSize(getVisibleWidth(), getVisibleHeight())

            decodeSuccess = bitmap.isImage()
            if (decodeSuccess) {
                bitmap.setListener(object : BitmapGraph.ChangeListener {})
                bitmap.setCallback { invalidate() }
                bitmap.setSource(url, hash)
                bitmap.setHandleSize(dpToPx(context, 6F))
                bitmap.strokeWidth = dpToPx(context, 1F)
                viewGraphs.add(bitmap)
                selectedGraphs.clear()
                bitmap.drawBounds(bitmap.position.x.toInt(), bitmap.position.y.toInt(), canvas)
                bitmap.drawPoint(bitmap.graphRange.right, bitmap.graphRange.bottom, canvas)
                bitmap.drawOnCanvas(canvas)
                if (bitmap.isSvgWithoutDocumentSize()) {
                    canvas.beginUpdate()
                    bitmap.sendEdit(canvas)
                    canvas.endUpdate()
                }
                invalidate()
            }
        }
        return decodeSuccess
    }

    /** Background graphs, one per background page. */
    val backgroundGraphList: List<BackgroundGraph>
        get() {
            // The loop adds the key-0 graph three times, so the list holds either three references
            // to the same graph or nothing; onDraw draws only when it has at least three entries.
            val list = ArrayList<BackgroundGraph>()
            for (index in 1..3) {
                backgroundGraphs[0]?.let {
                    list.add(it)
                }
            }

            return list
        }

    /**
     * Get the background picture.
     *
     * @return background picture
     */
    fun getBackgroundGraphic(): BackgroundGraph? {
        return backgroundGraphs[0]?.let { it }
    }

    /**
     * Get the top offset of the background image; the page index is computed but the result is always 0.
     */
    fun getBackgroundStartPageHeight(): Float {
        try {
            val page = visibleRect.top / getVisibleHeight()
            page * getVisibleHeight()
        } catch (t: Throwable) {
        }
        return 0F
    }

    /**
     * Get the left offset of the background image.
     */
    fun getBackgroundStartPageWidth(): Float {
        return visibleRect.left.toFloat()
    }

    fun getVisibleHeight(): Int {
        val visibleRect = this.visibleRect
        return visibleRect.bottom - visibleRect.top
    }

    fun getVisibleWidth(): Int {
        val visibleRect = this.visibleRect
        return visibleRect.right - visibleRect.left
    }

    fun getWhiteboardSize(): Size {
        return Size(whiteboardWidth, whiteboardHeight)
    }

    /**
     * Delete background picture.
     */
    fun clearBackground(listener: IZegoWhiteboardExecuteListener?) {
        // With no background the listener is never called. With one, delete permission decides
        // between cleanBackGround reporting 0 and a report of 3050006; the local graph stays in
        // backgroundGraphs here, and onItemDeleted removes it for a matching ID.
        val urlGraph = backgroundGraphs[0]
        Logger.i(Logger.KEY_VIEW, "clearBackground()", 1595, "", "",
            "clearBackground :" + (if (urlGraph == null) null else "graphId = " + urlGraph.graphId + " :: url = " + urlGraph.url + " :: whiteboardViewImageFitMode = " + urlGraph.fitMode))

        backgroundGraphs[0]?.let {
            if (WhiteboardController.canDeleteGraphics(
                    whiteboardViewModel.whiteboardID,
                    it.graphId.toString()
                )
            ) {
                whiteboardCanvas?.cleanBackGround()
                listener?.onExecute(0)
            } else {
                Logger.e(Logger.KEY_ERROR, "clearbackground()", 1785, whiteboardViewModel.whiteboardID.toString(), "", "no auth delete:3050006")
                listener?.onExecute(3050006)
            }
        }
    }

    /**
     * Clear graphics in the region.
     *
     * @param rect rectangular area
     */
    fun clearGraphsInRect(rect: RectF, listener: IZegoWhiteboardExecuteListener?) {
        // Without a canvas it returns and the listener is not called. Only deletable graphs go to
        // deleteItems; if any hit graph was not deletable the listener gets 3050006, even though
        // the others were deleted.
        val canvas = whiteboardCanvas ?: return

        val tempRectF = RectF()
        val temp = ArrayList<BaseWhiteboardGraph>()
        viewGraphs.forEach {
            tempRectF.set(it.graphRange)
            // RectF.intersect overwrites the rect it is called on, which is why each range is
            // copied into tempRectF rather than intersected in place.
            val intersects = tempRectF.intersect(rect)
            val visible = isGraphVisible(it)
            if (intersects && visible) {
                temp.add(it)
            }
        }
        val list = temp.map { it.graphId }
        val filtered = filterDeletableGraphs(list)
        if (filtered.isNotEmpty()) {
            canvas.deleteItems(filtered.toLongArray())
        }
        if (list.size != filtered.size) {
            Logger.e(Logger.KEY_ERROR, "cleargraphs()", 1068, whiteboardViewModel.whiteboardID.toString(), "", "no auth delete:3050006")
            listener?.onExecute(3050006)
        } else {
            listener?.onExecute(0)
        }
    }

    /**
     * Delete view graphics.
     */
    fun clearGraphs(listener: IZegoWhiteboardExecuteListener?) {
        // Only the canvas is cleared here; viewGraphs is not touched by this method.
        if (!canClearGraphs()) {
            Logger.e(Logger.KEY_ERROR, "clear graphs()", 1044, whiteboardViewModel.whiteboardID.toString(), "", "no auth create:3050007")
            listener?.onExecute(3050007)
            return
        }

        whiteboardCanvas?.clear()
        listener?.onExecute(0)
    }

    fun refreshView(requestLayout: Boolean) {
        if (!requestLayout) {
            invalidate()
        }
    }

    fun setScale(scale: Float) {
        this.scale = scale
        invalidate()
    }

    /**
     * Move the laser pointer graph to its new location after the canvas was moved or scaled.
     *
     * @param targetDstLeft target left
     * @param targetDstTop target top
     * @param startDstLeft start left
     * @param startDstTop start top
     * @param startRatio start scale
     * @param endRatio end scale
     */
    fun moveLaserGraph(
        targetDstLeft: Float,
        targetDstTop: Float,
        startDstLeft: Float,
        startDstTop: Float,
        startRatio: Float,
        endRatio: Float
    ) {
        // Applies the mapping of moveCursorGraph to the laser tool's graph. graphId 0 is treated
        // as no laser, since deleteLaserGraph resets it to 0, and then only the cursor is moved.
        val laserGraph = laserTool.laserGraph
        if (laserGraph.graphId != 0L) {
            val targetX = targetDstLeft + laserGraph.position.x * startRatio
            val targetY = targetDstTop + laserGraph.position.y * startRatio

            val srcLeft =
                (visibleRect.left - (targetDstLeft / startRatio)) * startRatio + targetDstLeft
            val srcTop = (visibleRect.top - (targetDstTop / startRatio)) * startRatio + targetDstTop

            val dstLeft = (visibleRect.left.toFloat() - startDstLeft / endRatio) + (targetX - srcLeft) / endRatio
            val dstTop = (visibleRect.top.toFloat() - startDstTop / endRatio) + (targetY - srcTop) / endRatio

            laserGraph.moveBy(
                dstLeft,
                dstTop,
                whiteboardCanvas!!
            )

            invalidate()
        }
        if (ZegoWhiteboardManager.getInstance().isCustomCursorEnabled) {
            moveCursorGraph(
                targetDstLeft,
                targetDstTop,
                startDstLeft,
                startDstTop,
                startRatio,
                endRatio
            )
        }
    }

    /**
     * Move laser pen to target point coordinates.
     *
     * @param x x of the target point in this view
     * @param y y of the target point in this view
     */
    fun moveLaserTo(x: Int, y: Int) {
        // Coordinates are used as given, with no visible-rect offset.
        whiteboardCanvas?.let {
            val laserGraph = laserTool.laserGraph
            if (laserGraph.graphId != 0L) {
                laserGraph.moveTo(x.toFloat(), y.toFloat(), it)
            }
            invalidate()
        }
        if (ZegoWhiteboardManager.getInstance().isCustomCursorEnabled) {
            setCursorPosition(x, y)
        }
    }

    /**
     * Removes every local trace of the ID: the graph and its animation listeners, its selection,
     * its pending download, lasers, remote or local cursor, an open text dialog for it, and the
     * background if it carries this ID.
     */
    fun onItemDeleted(graphId: Long) {
        Logger.d(tag, "onItemDeleted,graphId = $graphId")
        viewGraphs.firstOrNull { it.graphId == graphId }?.let {
            viewGraphs.remove(it)
            GraphAnimationManager.removeGraphListener(it.graphId)
        }
        selectedGraphs.firstOrNull { it.graphId == graphId }?.let {
            selectedGraphs.remove(it)
        }
        downloadSeqs[graphId]?.let {
            WhiteboardController.cancelDownloadFile(it)
        }
        // Laser graphs with ID 0 are dropped on every deletion, whatever ID is being deleted.
        laserGraphs.removeAll(laserGraphs.filter { it.graphId == 0L || it.graphId == graphId })
        remoteCursors.firstOrNull {
            it.graphId == graphId
        }?.let {
            remoteCursors.remove(it)
        }

        if (cursorGraph?.graphId == graphId) {
            cursorGraph = null
        }

        sortGraphsByZOrder()

        textInputDialog?.let {
            if (it.matchesGraphId(graphId)) {
                it.dismiss()
            }
        }

        backgroundGraphs[0]?.let {
            if (it.graphId == graphId) {
                backgroundGraphs.clear()
            }
        }

        invalidate()
    }

    /**
     * Same reuse-or-create flow as onRectUpdated, with bindProperties setting the two end points.
     */
    fun onLineUpdated(
        graphicId: Long,
        graphicProperties: ZegoWhiteboardGraphicProperties,
        pointBegin: Point,
        pointEnd: Point
    ) {
        val exist = viewGraphs.firstOrNull { graphicId == it.graphId }
        val graph = exist as? LineGraph ?: LineGraph()
        if (exist == null) {
            graph.graphId = graphicId
            graph.setCallback { invalidate() }
            viewGraphs.add(graph)
        }
        graph.setScale(visibleRect.width() / CSizeWidthStandard)
        graph.bindProperties(graphicProperties, pointBegin, pointEnd)

        val findExist = selectedGraphs.firstOrNull { graphicId == it.graphId }
        if (findExist != null) {
            selectedGraphs.remove(findExist)
            startDrag = selectedGraphs.isNotEmpty()
        }
        sortGraphsByZOrder()
    }

    /** Resizes the visible area and updates the visible size of all bitmaps. */
    fun setVisibleSize(width: Int, height: Int) {
        // Keeps the top-left corner and resizes to width x height; layoutChanged then makes
        // onTouchEvent drop moves until the next down, up or cancel. Bitmaps get the new size.
        val visibleRect = this.visibleRect
        visibleRect.right = visibleRect.left + width
        visibleRect.bottom = visibleRect.top + height
        layoutChanged = true
        viewGraphs.filter { it.graphType == BaseWhiteboardGraph.GraphType.BITMAP }.forEach {
            (it as BitmapGraph).setVisibleSize(getVisibleWidth(), getVisibleHeight())
        }
    }

    /**
     * Reuses or creates the rectangle, rescales it, binds the synced corners, ends any local
     * selection of it and resorts.
     */
    fun onRectUpdated(
        graphicId: Long,
        graphicProperties: ZegoWhiteboardGraphicProperties,
        pointBegin: Point,
        pointEnd: Point
    ) {
        val exist = viewGraphs.firstOrNull { graphicId == it.graphId }
        val graph = exist as? RectGraph ?: RectGraph()
        if (exist == null) {
            graph.graphId = graphicId
            graph.setCallback { invalidate() }
            viewGraphs.add(graph)
        }
        graph.setScale(visibleRect.width() / CSizeWidthStandard)
        graph.bindProperties(graphicProperties, pointBegin, pointEnd)

        val findExist = selectedGraphs.firstOrNull { graphicId == it.graphId }
        if (findExist != null) {
            selectedGraphs.remove(findExist)
            startDrag = selectedGraphs.isNotEmpty()
        }
        sortGraphsByZOrder()
    }

    /**
     * Delete all selected graphics that may be deleted.
     */
    fun deleteSelectedGraphics(listener: IZegoWhiteboardExecuteListener?) {
        // Sends only deletable IDs; if any selected graph was refused, 3050006 is reported even
        // though the allowed ones were deleted. The selection is cleared in every case.
        val list = selectedGraphs.filter {
            WhiteboardController.canDeleteGraphics(
                whiteboardViewModel.whiteboardID,
                it.graphId.toString()
            )
        }
        val ids = list.map { it.graphId }
        if (ids.isNotEmpty()) {
            whiteboardCanvas?.deleteItems(ids.toLongArray())
        }
        if (ids.size != selectedGraphs.size) {
            Logger.e(Logger.KEY_ERROR, "deleteSelectedGraphics()", 1543, whiteboardViewModel.whiteboardID.toString(), "", "no auth delete:3050006 ")
            listener?.onExecute(3050006)
        } else {
            listener?.onExecute(0)
        }
        selectedGraphs.clear()
        startDrag = false
        invalidate()
    }

    fun canAddGraphs() = WhiteboardController.isCreateEnabled()

    fun setWhiteboardSize(width: Int, height: Int) {
        whiteboardWidth = width
        whiteboardHeight = height
    }

    fun canClearGraphs() = WhiteboardController.isClearEnabled()

    /**
     * setSelected(true) is called on every graph before the list is dropped. GraphAnimationManager
     * is a single object, so reset clears animations and listeners for every view, not just this
     * one.
     */
    private fun clearViewGraphs() {
        Logger.i(Logger.KEY_VIEW, "clearViewGraphs()", 928, whiteboardViewModel.whiteboardID.toString(), "", "")
        viewGraphs.forEach { it.setSelected(true) }
        GraphAnimationManager.reset()
        viewGraphs.clear()
        selectedGraphs.clear()
        startDrag = false
        invalidate()
    }

    /**
     * For the listed types the selection is cleared and dragging ends, so a selection only
     * survives while the selector stays active. Switching to 32 keeps the selection but resets
     * startDrag, so its next touch starts with box selection. The laser trail is hidden for every
     * tool except 128.
     */
    fun changeTool(lastToolType: Int, toolType: Int) {
        // 0 none, 1 pen, 4 line, 8 rectangle, 16 ellipse, 64 eraser, 128 laser, 256 click, 512 image
        if (toolType == 0 ||
                toolType == 1 ||
                toolType == 4 ||
                toolType == 8 ||
                toolType == 16 ||
                toolType == 64 ||
                toolType == 128 ||
                toolType == 256 ||
                toolType == 512) {
            clearSelection()
            startDrag = false
        }
        updateCursor(toolType)

        if (toolType != 128) {
            clearLaserTrail()
        }

        if (toolType == 32) {
            startDrag = false
        }
    }

    /**
     * Deletes the tool's laser from the canvas and marks it with ID 0; laserGraphs is left as it
     * is.
     */
    fun deleteLaserGraph() {
        val graph = laserTool.laserGraph
        if (graph.graphId != 0L) {
            whiteboardCanvas!!.deleteItem(graph.graphId)
            graph.graphId = 0L
        }
        invalidate()
    }

    /**
     * Moves the visible rect's top-left to the given point, keeping its size; layoutChanged blocks
     * the moves of the current gesture.
     */
    fun moveVisibleRect(scrollToX: Int, scrollToY: Int) {
        visibleRect.offsetTo(scrollToX, scrollToY)
        layoutChanged = true
    }

    fun dismissInputDialog() {
        textInputDialog?.dismiss()
    }

    /**
     * Hides the cursor through the canvas and cancels any pending hide; without a canvas nothing
     * happens.
     */
    fun hideCursorImmediately() {
        Logger.d(tag, "hideCursorImmediately")
        whiteboardCanvas?.let {
            cursorGraph?.hideCursor(it)
            handler?.removeCallbacks(hideCursorTask)
            invalidate()
        }
    }

    fun clearLaserTrail() {
        whiteboardCanvas?.let {
            val laserGraph = laserTool.laserGraph
            if (laserGraph.graphId != 0L) {
                laserGraph.hide(it)
            }
            invalidate()
        }
    }

    /**
     * Cancels every pending image download, drops all local graphs and animations, and keeps only
     * the laser tool's graph, which is restarted on the canvas when it has an ID.
     */
    fun clearAll() {
        for (seq in downloadSeqs.values) {
            WhiteboardController.cancelDownloadFile(seq)
        }
        clearViewGraphs()
        laserGraphs.clear()
        val graph = laserTool.laserGraph
        if (graph.graphId != 0L) {
            graph.startNewDraw(whiteboardCanvas!!)
            laserGraphs.add(graph)
        }
        invalidate()
        textInputDialog?.dismiss()
    }

    fun redo() {
        whiteboardCanvas?.redo()
    }

    fun clearSelection() {
        selectedGraphs.clear()
        invalidate()
    }

    fun undo() {
        whiteboardCanvas?.undo()
    }

    /**
     * Refreshes the local cursor for the current tool and calls startDrawIfVisible with the last
     * touch position; it redraws even without a cursor.
     */
    fun updateCursorImmediately() {
        if (whiteboardCanvas != null && cursorGraph != null) {
            val toolType = ZegoWhiteboardManager.getInstance().toolType
            val cursorInfo = getCursorInfo(toolType)
            cursorInfo?.let {
                cursorGraph!!.updateCursorInfo(it)
            }

            Logger.d(tag, "updateCursorImmediately,currentX = $currentX ,currentY = $currentY")
            cursorGraph!!.startDrawIfVisible(currentX.toInt(), currentY.toInt(), whiteboardCanvas)
        }
        invalidate()
    }

    inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTapEvent(event: MotionEvent): Boolean {
            // Double-tap on a text graph opens the input dialog for it.
            when (event.actionMasked) {
                MotionEvent.ACTION_UP -> {
                    // The hit test uses the raw range without padding, and visibility is checked
                    // only after a topmost text has been found.
                    val findGraphs = viewGraphs.filter {
                        it.graphRange.contains(event.x, event.y)
                    }

                    val findLast = findGraphs.maxByOrNull {
                        it.zOrder
                    }

                    if (findLast is TextGraph) {
                        if (canEditGraph(findLast.graphId)) {
                            // A text inside a multiple selection is not edited.
                            if (selectedGraphs.size > 1) {
                                val contains = selectedGraphs.any {
                                    it.graphId == findLast.graphId
                                }
                                if (contains) return true
                            }

                            if (isGraphVisible(findLast) && showInputDialogWithText(findLast, false)) {
                                whiteboardCanvas?.let {
                                    // beginEdit is posted to run 20 ms later rather than inline.
                                    postDelayed({ findLast.beginEdit(it) }, 20L)
                                }
                            }
                            invalidate()
                        } else {
                            WhiteboardController.getManagerListener()?.onError(3050004)
                        }
                    }
                }
            }

            return true
        }
    }

    /**
     * Down, up and cancel reset layoutChanged first, so only moves after a visible-rect change are
     * dropped. Accepted events set currentX and currentY, run the handler for the tool type, then
     * become prevX and prevY, which gives processMoveGraphs its per-event delta. Types 0 and 256
     * have no handler. The result is always true, so the view keeps getting the gesture.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN || event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            layoutChanged = false
        }

        // A disabled operation mode swallows the event before anything except layoutChanged
        // changes.
        operationMode?.let { mode ->
            if (!mode.isEnabled()) {
                return true
            }
        }

        // Touches are ignored after the visible area changed and while more than one pointer is down.
        if (!layoutChanged && event.pointerCount <= 1) {
            currentX = event.x
            currentY = event.y

            val toolType = ZegoWhiteboardManager.getInstance().toolType
            if (whiteboardCanvas != null) {
                when (toolType) {
                    // pen, line, rectangle, ellipse
                    1, 4, 8, 16 -> {
                        drawTouchEvent(event, toolType)
                        invalidate()
                    }
                    // selector
                    32 -> {
                        handleSelectorTouch(event, toolType)
                        invalidate()
                    }
                    // eraser
                    64 -> {
                        handleEraserEvent(event)
                        invalidate()
                    }
                    // laser pointer
                    128 -> {
                        handleLaserEvent(event, toolType)
                        invalidate()
                    }
                    // image
                    512 -> {
                        customImageTouchEvent(event, toolType)
                        invalidate()
                    }
                }
            }

            prevX = currentX
            prevY = currentY

            // Every accepted touch pushes the local cursor's hide another 3 s out.
            scheduleCursorHide()
        }

        return true
    }


    /**
     * Draw order: backgrounds, the selection box and borders, then graphs in ascending zOrder,
     * then lasers and cursors on top.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.save()
        val backgrounds = backgroundGraphList
        canvas.translate(getBackgroundStartPageWidth(), getBackgroundStartPageHeight())
        canvas.save()
        var index = 0
        // The loop runs index 0..2; with three entries each draw is followed by a shift down by
        // the visible height, so copies stack at 0, h and 2h.
        do {
            if (backgrounds.size >= 3) {
                val graphic = backgrounds[index]
                graphic.setViewWidth(getVisibleWidth().toFloat())
                graphic.setViewHeight(getVisibleHeight().toFloat())
                graphic.draw(canvas, backgroundPaint)
                canvas.translate(0F, getVisibleHeight().toFloat())
            }
        } while (++index <= 2)

        canvas.restore()
        canvas.translate(getVisibleWidth().toFloat(), 0F)
        canvas.restore()

        val paint = strokePaint

        // showBorder is reset on every frame and set again only for a single selected bitmap the
        // user may edit.
        val imageGraphs = viewGraphs.filter {
            it.graphType == BaseWhiteboardGraph.GraphType.BITMAP
        }.map { it as BitmapGraph }
        imageGraphs.forEach {
            it.showBorder = false
        }

        selectionBox?.draw(canvas, paint)

        if (selectedGraphs.isNotEmpty()) {
            if (selectedGraphs.size == 1) {
                val graph = selectedGraphs.first()
                if (graph.graphType == BaseWhiteboardGraph.GraphType.BITMAP) {
                    val bitmapGraph = graph as BitmapGraph
                    bitmapGraph.showBorder = canEditGraph(bitmapGraph.graphId)
                    if (!bitmapGraph.isResizing()) {
                        bitmapGraph.drawBorder(canvas, paint)
                    }
                } else if (graph.graphType == BaseWhiteboardGraph.GraphType.TEXT) {
                    drawSelectionBorder(paint, 1F, graph.graphRange, canvas)
                } else {
                    // Margin for a single shape is half its scaled thickness plus 4; thickness 6
                    // on a 640-wide view gives 6 * 0.5 / 2 + 4 = 5.5.
                    val scaleDefaultStrokeWidth = scaleByWidth(graph.thickness) / 2 + 4
                    drawSelectionBorder(paint, scaleDefaultStrokeWidth, graph.graphRange, canvas)
                }
            } else {
                // A border around the whole selection plus one around each selected graph.
                val rangeDrawArea = unionBounds(selectedGraphs)
                val scaleDefaultStrokeWidth = scaleByWidth(ZegoWhiteboardManager.getInstance().brushSize.toFloat()) / 2
                val maxThickness = selectedGraphs.maxByOrNull { it.thickness }
                drawSelectionBorder(paint, (maxThickness?.let { scaleByWidth(it.thickness) / 2 }
                    ?: scaleDefaultStrokeWidth) + 4,
                    rangeDrawArea,
                    canvas
                )
                selectedGraphs.forEach {
                    val isText =
                        it.graphType == BaseWhiteboardGraph.GraphType.TEXT
                    val isBitmap =
                        it.graphType == BaseWhiteboardGraph.GraphType.BITMAP
                    drawSelectionBorder(
                        paint,
                        if (isText)
                            1F
                        else if (isBitmap)
                            2F
                        else
                            scaleByWidth(it.thickness) / 2 + 4,
                        it.graphRange,
                        canvas
                    )
                }
            }
        }

        // Graphs are drawn after the borders, so they paint over them.
        viewGraphs.forEach {
            it.draw(canvas, paint)
        }

        // Laser sizes are divided by the scale while drawing so they keep their on-screen size.
        laserGraphs.forEach {
            val radius = it.radius
            val stroke = it.strokeWidth
            it.radius = radius / scale
            it.strokeWidth = stroke / scale
            it.draw(canvas, paint)
            it.radius = radius
            it.strokeWidth = stroke
        }

        val drawCustomCursor = ZegoWhiteboardManager.getInstance().isCustomCursorEnabled
        if (ZegoWhiteboardManager.getInstance().isRemoteCursorVisibleEnabled) {
            remoteCursors.forEach {
                it.drawScaled(canvas, paint, scale)
            }
        }
        if (drawCustomCursor) {
            cursorGraph?.drawScaled(canvas, paint, scale)
        }
    }

    /**
     * The view always measures to the whole whiteboard size and ignores the parent's specs; before
     * setWhiteboardSize it is 0 x 0.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(whiteboardWidth, whiteboardHeight)
    }

    /**
     * Sorts by ascending zOrder. Both arguments must be BaseWhiteboardGraph or the cast throws.
     */
    class GraphSortComparator<T : Any> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            return compareValues((o1 as BaseWhiteboardGraph).zOrder, (o2 as BaseWhiteboardGraph).zOrder)
        }
    }

    /**
     * Same ascending zOrder ordering and cast rule as GraphSortComparator.
     */
    class GraphOrderComparator<T : Any> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            return compareValues((o1 as BaseWhiteboardGraph).zOrder, (o2 as BaseWhiteboardGraph).zOrder)
        }
    }
}
