/*
 * Models a rectangle on the whiteboard, built from touch input or from remote properties, with the
 * same flow as the other shapes. onTouch tracks two corners and keeps graphRange ordered, and draw
 * renders graphRange rather than the corners. drawBounds, drawPoint and drawOnCanvas send the
 * shape to a ZegoWhiteboardCanvas with beginDraw, drawRect and endDraw. bindProperties records the
 * bound corners in originStart and originEnd. It keeps a copy of the previous end so that an
 * end-point animation can start where the last update stopped.
 */
package im.zego.zegowhiteboard.graph

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PointF
import android.view.MotionEvent
import com.zego.edu.whiteboard.ZegoWhiteboardCanvas
import com.zego.edu.whiteboard.ZegoWhiteboardGraphicProperties
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min

class RectGraph : BaseWhiteboardGraph() {
    private var startPoint = PointF()
    private var endPoint = PointF()
    /**
     * Copy of the end corner from before the latest bind, used as the start of the end-point
     * animation.
     */
    private val previousEnd = PointF()
    private var originStart = PointF()
    private var originEnd = PointF()
    private val graphName = "RectGraph"

    init {
        graphType = GraphType.RECT
    }

    override fun moveTo(dx: Float, dy: Float) {
        startPoint.offset(dx, dy)
        endPoint.offset(dx, dy)
        graphRange.offset(dx, dy)
    }

    /**
     * Corners are rebuilt from the bound origins plus dp, while offsetTo places the box's top-left
     * at (newX, newY) and keeps its size.
     */
    override fun onMoved(newX: Float, newY: Float, dp: PointF) {
        startPoint.set(originStart.x + dp.x, originStart.y + dp.y)
        endPoint.set(originEnd.x + dp.x, originEnd.y + dp.y)
        graphRange.offsetTo(newX, newY)
    }

    override fun drawPoint(x: Float, y: Float, canvas: ZegoWhiteboardCanvas) {
        canvas.drawRect(x.toInt(), y.toInt())
    }

    override fun drawBounds(width: Int, height: Int, canvas: ZegoWhiteboardCanvas) {
        graphId = canvas.beginDraw(graphType.value, width, height)
    }

    override fun draw(canvas: Canvas, paint: Paint) {
        val oldColor = paint.color
        val oldStrokeWidth = paint.strokeWidth
        paint.color = color
        paint.strokeWidth = thickness * scale
        // The rectangle comes from graphRange, so moves and bound changes must update it for the
        // drawing to follow.
        canvas.drawRect(graphRange, paint)
        paint.color = oldColor
        paint.strokeWidth = oldStrokeWidth
    }

    /**
     * Only the bounds and originalPosition follow point here; startPoint and endPoint stay as they
     * were.
     */
    override fun onPointChanged(point: PointF) {
        graphRange.left = min(startPoint.x, point.x)
        graphRange.top = min(startPoint.y, point.y)
        graphRange.right = max(startPoint.x, point.x)
        graphRange.bottom = max(startPoint.y, point.y)
        originalPosition.x = graphRange.left
        originalPosition.y = graphRange.top
        callback?.invoke()
    }

    override fun drawOnCanvas(canvas: ZegoWhiteboardCanvas) {
        canvas.endDraw()
        originalPosition.set(graphRange.left, graphRange.top)
    }

    fun bindProperties(properties: ZegoWhiteboardGraphicProperties, start: Point, end: Point) {
        // Taken before startPoint is replaced; a start exactly at (0,0) also counts as empty.
        val isEmpty = startPoint.equals(0f, 0f)
        startPoint = PointF(start)
        // Copied by value before endPoint is replaced, so the animation still sees the old corner.
        previousEnd.set(endPoint)
        endPoint = PointF(end)
        originStart.set(PointF(start))
        originEnd.set(PointF(end))
        visible = properties.isEndDraw
        timeout = properties.timeout()
        color = properties.color()
        thickness = properties.size().toFloat()
        zOrder = properties.zOrder()
        setPoint(properties.pos())

        // Without a position the end corner animates from the previous end to the new one;
        // otherwise the move animation runs.
        if (!hasPosition(properties)) {
            animateEndPoint(properties.isEndDraw, previousEnd, PointF(end))
        } else {
            // a graph without a start point yet takes its final bounds before moving
            if (isEmpty) {
                finishAnimation()
            }
            playMoveAnimation(properties.isEndDraw, PointF(properties.pos()))
        }
    }

    override fun onTouch(event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A press puts both corners on the down point, giving a zero-size box.
                startPoint.set(downX, downY)
                endPoint.set(downX, downY)
                graphRange.set(startPoint.x, startPoint.y, endPoint.x, endPoint.y)
            }
            MotionEvent.ACTION_MOVE,
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                endPoint.set(currentX, currentY)
                // min/max keep left at most right and top at most bottom when dragging up or left.
                graphRange.left = min(startPoint.x, endPoint.x)
                graphRange.top = min(startPoint.y, endPoint.y)
                graphRange.right = max(startPoint.x, endPoint.x)
                graphRange.bottom = max(startPoint.y, endPoint.y)
            }
        }
    }

    override fun isValid(): Boolean {
        // The diagonal must exceed 40, e.g. a 30 by 30 box (about 42.4) is valid and a 20 by 30
        // box (about 36.1) is not.
        return hypot(startPoint.x - endPoint.x, startPoint.y - endPoint.y) > 40.0f
    }

    /**
     * Unlike the line shape this does not reset first; the box comes from the origins, and point
     * is then added as the offset, e.g. origins (0,0) and (40,20) with point (10,10) target
     * (10,10).
     */
    override fun finishAnimation() {
        graphRange.left = min(originStart.x, originEnd.x)
        graphRange.top = min(originStart.y, originEnd.y)
        graphRange.right = max(originStart.x, originEnd.x)
        graphRange.bottom = max(originStart.y, originEnd.y)
        originalPosition.x = graphRange.left
        originalPosition.y = graphRange.top
        val targetX = originalPosition.x + point.x
        val targetY = originalPosition.y + point.y
        onMoved(targetX, targetY, PointF(point))
        callback?.invoke()
    }
}
