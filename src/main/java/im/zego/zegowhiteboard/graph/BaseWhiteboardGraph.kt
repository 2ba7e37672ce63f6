/*
 * Holds the state and the touch and animation plumbing shared by every whiteboard shape, while
 * subclasses supply drawing, validity checks and moveTo. Touch input enters through handleTouch,
 * which records the down, current and last coordinates around the subclass hook onTouch. Assigning
 * a non-zero graphId registers a GraphAnimationCallback with GraphAnimationManager. The play and
 * animate methods queue animations keyed by that id, and the manager's updates come back through
 * the callback into move, onProgress, onPointChanged and finishAnimation. move adds the offset to
 * originalPosition and then runs the optional callback.
 */
package im.zego.zegowhiteboard.graph

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PointF
import android.graphics.RectF
import android.view.MotionEvent

import com.zego.edu.whiteboard.ZegoWhiteboardCanvas
import com.zego.edu.whiteboard.ZegoWhiteboardGraphicProperties

import im.zego.zegowhiteboard.core.GraphAnimationManager
import im.zego.zegowhiteboard.utils.Logger

/**
 * Base class of the graphs drawn on the whiteboard.
 */
abstract class BaseWhiteboardGraph {
    /**
     * SELECTOR and CURSOR both use 0, so a value alone cannot tell them apart. The others are
     * distinct powers of two, for example LASER is 1 shl 7 = 128.
     */
    enum class GraphType(internal val value: Int) {
        SELECTOR(0),
        BRUSH(1),
        TEXT(2),
        LINE(4),
        ELLIPSE(16),
        RECT(8),
        LASER(1 shl 7),
        BITMAP(1 shl 8),
        BACKGROUND(1 shl 9),
        CURSOR(0);

        fun getValue(): Int {
            return value
        }
    }

    /**
     * Must be set through setGraphType before getGraphType, toString, or playMoveAnimation with
     * an unchanged offset. Reading it earlier throws.
     */
    internal lateinit var graphType: GraphType
    internal var callback: (() -> Unit)? = null
    var downX = 0F
        private set
    var downY = 0F
        private set
    var currentX = 0F
        private set
    var currentY = 0F
        private set
    private var lastX = 0F
    private var lastY = 0F

    internal var graphId: Long = 0
        set(value) {
            // Id 0 gets no animation listener. Each assignment of a non-zero id registers a new
            // listener bound to that id.
            if (value != 0L) {
                GraphAnimationManager
                    .addGraphListener(GraphAnimationCallback(value, this))
            }
            field = value
        }

    var graphRange = RectF()
        private set
    internal var originalPosition = PointF()
    internal var point: Point = Point()

    internal var color: Int = -0x1000000// Color.BLACK
    internal var strokeWidth: Float = 2.0f
    internal var thickness: Float = 4.0f
    internal var layer = -1
    internal var timeout: Long = 0

    internal var scale = 1.0f
    internal var zOrder = Long.MAX_VALUE
    internal var visible = true

    private var selected = false

    /**
     * End point from the previous animateEndPoint call, used as the start of the next end-point
     * animation.
     */
    private var lastEndPoint = PointF()

    /**
     * Starts at (0,0). playMoveAnimation compares each new offset with it and uses it as the start
     * of the next move animation.
     */
    private var lastSdkMoveOffset = PointF()

    fun setColor(value: Int) {
        color = value
    }


    fun setStrokeWidth(value: Float) {
        strokeWidth = value
    }

    fun setThickness(thickness: Float) {
        this.thickness = thickness
    }


    fun setSelected(selected: Boolean) {
        this.selected = selected
    }


    fun setGraphType(graphType: GraphType) {
        this.graphType = graphType
    }

    /**
     * Goes through the graphId setter, so a non-zero id also registers an animation listener.
     */
    fun setGraphId(graphId: Long) {
        this.graphId = graphId
    }

    fun getPoint(): Point {
        return point
    }

    fun setPoint(point: Point) {
        this.point = point

    }

    /**
     * currentX and currentY are set before onTouch runs, while lastX and lastY still hold the
     * previous event. On ACTION_DOWN the last position is set to the current one, so the first
     * delta is zero. For example, after a down at (10,20) and a move to (15,22), onTouch for the
     * move sees last (10,20) and current (15,22).
     */
    fun handleTouch(event: MotionEvent) {
        currentX = event.getX()
        currentY = event.getY()
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                lastX = currentX
                lastY = currentY
            }

        }
        onTouch(event)
        lastX = currentX
        lastY = currentY
    }

    open fun onTouch(event: MotionEvent) {

    }

    fun setLayer(layer: Int) {
        this.layer = layer
    }

    fun setTimeout(timeout: Long) {
        this.timeout = timeout
    }

    fun setCallback(callback: (() -> Unit)?) {
        this.callback = callback
    }


    open fun move(offset: PointF) {
        // The offset is relative to originalPosition, not cumulative. Original (100,50) with
        // offset (5,-3) calls onMoved(105,47), and only then runs the callback.
        this.onMoved(originalPosition.x + offset.x, originalPosition.y + offset.y, offset)
        callback?.invoke()

    }

    open fun onMoved(x: Float, y: Float, offset: PointF) {

    }

    /**
     * 移动图形到指定位置
     *
     * @param x x
     * @param y y
     */
    abstract fun moveTo(x: Float, y: Float)

    fun setVisible(visible: Boolean) {
        this.visible = visible
    }

    fun setScale(scale: Float) {
        this.scale = scale
    }

    fun setZOrder(zOrder: Long) {
        this.zOrder = zOrder
    }

    abstract fun isValid(): Boolean

    fun hasPosition(graphicProperties: ZegoWhiteboardGraphicProperties): Boolean {
        // A graph whose position is exactly (0,0) counts as having no position.
        return !graphicProperties.pos().equals(0, 0)
    }

    /**
     * 动画进度
     *
     * @param progress 进度
     */
    open fun onProgress(progress: Float) {
    }


    /**
     * 播放位置更新的动画
     *
     * @param pointF point
     */
    open fun onPointChanged(pointF: PointF) {

    }

    abstract fun drawPoint(alpha: Float, scale: Float, whiteboardCanvas: ZegoWhiteboardCanvas)

    /**
     * Plays the move animation to the given offset and records it as the last move offset.
     * When the offset has not changed, no animation is queued.
     *
     * @param offset move offset from the original position
     */
    fun playMoveAnimation(immediately: Boolean, offset: PointF) {
        Logger.i(
            Logger.KEY_GRAPHIC,
            "playMoveAnimation()",
            187,
            "",
            graphId.toString(),
            "isGraphDrawing=" + immediately + ", offset=" + offset + ", mLastSdkMoveOffsetPoint=" + lastSdkMoveOffset
        )
        // An unchanged offset queues nothing. Because no animation will end, finishAnimation is
        // called directly when immediately is true.
        if (lastSdkMoveOffset == offset) {
            if (graphType != GraphType.LINE) {
                callback?.invoke()
            }
            if (immediately) {
                finishAnimation()
            }
        } else {
            // Animates from the previous offset to the new one. For example, last (0,0) and offset
            // (10,5) queue [(0,0),(10,5)], and a repeat call with (10,5) then takes the branch
            // above.
            GraphAnimationManager
                .addPointAnimation(graphId, immediately, arrayOf(lastSdkMoveOffset, offset))
            lastSdkMoveOffset = offset

        }
    }

    /**
     * Plays a float animation from start to end.
     */
    fun animateProgress(immediately: Boolean, start: Float, end: Float) {
        GraphAnimationManager.addFloatAnimation(graphId, immediately, floatArrayOf(start, end))
    }


    /**
     * 执行动画
     *
     * @param immediately     是否立即执行
     * @param currentEndPoint 起点
     * @param newPointEnd     终点
     */
    fun animateEndPoint(immediately: Boolean, currentEndPoint: PointF, newPointEnd: PointF) {
        // A (0,0) current end point makes the start equal to the new end, so the animation has no
        // travel. Otherwise it starts from the previous call's end, not from currentEndPoint.
        val startPoint = if (currentEndPoint.equals(0F, 0F)) {
            newPointEnd
        } else {
            lastEndPoint
        }

        lastEndPoint = newPointEnd
        GraphAnimationManager.addPointUpdateAnimation(
            graphId,
            immediately, arrayOf(startPoint, newPointEnd)
        )
    }

    open fun isLocked(): Boolean {
        return false
    }

    abstract fun draw(canvas: Canvas, paint: Paint)
    abstract fun drawOnCanvas(canvas: ZegoWhiteboardCanvas)

    fun getThickness(): Float {
        return thickness
    }

    fun getColor(): Int {
        return color
    }

    open fun finishAnimation() {
    }

    override fun toString(): String {
        return "graphType:${graphType},graphId:${graphId},graphRange:${graphRange},originalPosition:${originalPosition}"
    }

    abstract fun drawBounds(left: Int, top: Int, canvas: ZegoWhiteboardCanvas)

    /**
     * Forwards the animation updates of one graph id to the graph.
     */
    internal class GraphAnimationCallback(
        initialGraphId: Long,
        private val graph: BaseWhiteboardGraph
    ) : GraphAnimationManager.GraphListener {
        // Fixed when the listener is created, so a later change to graph.graphId does not retarget
        // it.
        private var graphId = initialGraphId

        override fun onNotify() {
            graph.finishAnimation()
        }

        override fun onFloatChanged(progress: Float) {
            graph.onProgress(progress)
        }

        override fun onPointChanged(pointF: PointF) {
            // Single-point updates are move offsets and go through move, which also runs the
            // callback.
            graph.move(pointF)
        }

        override fun getGraphId(): Long {
            return graphId
        }

        override fun onPointsChanged(pointF: PointF) {
            // Point-update animations from animateEndPoint arrive here and go to the graph's
            // onPointChanged, not to move.
            graph.onPointChanged(pointF)
        }

    }

    fun getGraphId(): Long {
        return graphId
    }

    /**
     * Distance from originalPosition to the range's left edge. For example, range left 120 with
     * original x 100 gives 20.
     */
    open fun getRangeLeftOffset(): Float =
        this.graphRange.left - this.originalPosition.x


    open fun getRangeTopOffset(): Float =
        this.graphRange.top - this.originalPosition.y


    fun getGraphType(): GraphType {
        return graphType
    }

    fun getOriginalPosition(): PointF {
        return originalPosition
    }

    fun getLayer(): Int {
        return layer
    }

    fun getStrokeWidth(): Float {
        return strokeWidth
    }

    fun getTimeout(): Long {
        return timeout
    }


    fun getCallback(): (() -> Unit)? {
        return callback
    }

    fun getScale(): Float {
        return scale
    }

    fun getZOrder(): Long {
        return zOrder
    }

    fun isSelected(): Boolean {
        return selected
    }

    fun isVisible(): Boolean {
        return visible
    }


}
