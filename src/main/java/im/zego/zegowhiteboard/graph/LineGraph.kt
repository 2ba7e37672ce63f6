/*
 * Models a straight line on the whiteboard, built either from local touch input or from remote
 * properties passed to bindProperties. onTouch keeps startPoint, endPoint and the bounding box
 * graphRange in step, and draw renders the line on an Android Canvas. drawBounds, drawPoint and
 * drawOnCanvas send the shape to a ZegoWhiteboardCanvas through beginDraw, drawLine and endDraw.
 * originStart and originEnd hold the bound endpoints so that onMoved and finishAnimation can
 * rebuild positions from an offset instead of adding to the current ones.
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

class LineGraph : BaseWhiteboardGraph() {
    private var startPoint = PointF()
    private var endPoint = PointF()
    /**
     * Endpoints as last bound; onMoved adds its offset to these, so repeated moves do not add up.
     */
    private var originStart = PointF()
    private var originEnd = PointF()

    init {
        graphType = GraphType.LINE
    }

    /**
     * Shifts both endpoints and the bounds by the same delta so they stay in step.
     */
    override fun moveTo(dx: Float, dy: Float) {
        startPoint.offset(dx, dy)
        endPoint.offset(dx, dy)
        graphRange.offset(dx, dy)
    }

    /**
     * Endpoints come from the origins plus dp, while offsetTo moves the box's top-left to (newX,
     * newY) and keeps its width and height.
     */
    override fun onMoved(newX: Float, newY: Float, dp: PointF) {
        startPoint.set(originStart.x + dp.x, originStart.y + dp.y)
        endPoint.set(originEnd.x + dp.x, originEnd.y + dp.y)
        graphRange.offsetTo(newX, newY)
    }

    override fun drawPoint(x: Float, y: Float, canvas: ZegoWhiteboardCanvas) {
        canvas.drawLine(x.toInt(), y.toInt())
    }

    override fun drawBounds(width: Int, height: Int, canvas: ZegoWhiteboardCanvas) {
        // graphId keeps whatever id beginDraw returns for this shape.
        graphId = canvas.beginDraw(graphType.value, width, height)
    }

    override fun draw(canvas: Canvas, paint: Paint) {
        // The shared paint's color and stroke width are saved and restored afterwards, so other
        // shapes drawn with it are unaffected.
        val oldColor = paint.color
        val oldStrokeWidth = paint.strokeWidth
        paint.color = color
        // Stroke scales with the view, e.g. thickness 4 at scale 1.5 draws 6 pixels wide.
        paint.strokeWidth = thickness * scale
        canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, paint)
        paint.color = oldColor
        paint.strokeWidth = oldStrokeWidth
    }

    override fun onPointChanged(point: PointF) {
        endPoint = point
        // min/max keep the box ordered whichever way the end lies, e.g. start (50,50) and point
        // (20,80) give left 20, top 50, right 50, bottom 80.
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
        originStart.set(PointF(start))
        originEnd.set(PointF(end))
        visible = properties.isEndDraw
        timeout = properties.timeout()
        color = properties.color()
        thickness = properties.size().toFloat()
        zOrder = properties.zOrder()

        // Without a position the end point is animated; the current endPoint object is passed
        // before it is replaced below.
        if (!hasPosition(properties)) {
            animateEndPoint(properties.isEndDraw, endPoint, PointF(end))
        }

        startPoint = PointF(start)
        endPoint = PointF(end)
        setPoint(properties.pos())

        // With a position, a move animation runs after the new endpoints and point are set.
        if (hasPosition(properties)) {
            playMoveAnimation(properties.isEndDraw, PointF(properties.pos()))
        }
    }

    override fun onTouch(event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A press collapses both endpoints onto the down point, so the box starts with
                // zero size.
                startPoint.set(downX, downY)
                endPoint.set(downX, downY)
                graphRange.set(startPoint.x, startPoint.y, endPoint.x, endPoint.y)
            }
            MotionEvent.ACTION_MOVE,
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                endPoint.set(currentX, currentY)
                graphRange.left = min(startPoint.x, endPoint.x)
                graphRange.top = min(startPoint.y, endPoint.y)
                graphRange.right = max(startPoint.x, endPoint.x)
                graphRange.bottom = max(startPoint.y, endPoint.y)
            }
        }
    }

    override fun isValid(): Boolean {
        // Lines of length 10 or less are rejected, e.g. (0,0) to (6,8) has length exactly 10 and
        // is invalid.
        return hypot(startPoint.x - endPoint.x, startPoint.y - endPoint.y) > 10.0f
    }

    /**
     * Clears state, rebuilds the box from the origins and then moves by point; e.g. origins
     * (10,40) and (30,20) with point (5,5) give box 10,20,30,40, target (15,25) and endpoints
     * (15,45) and (35,25).
     */
    override fun finishAnimation() {
        reset()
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

    /**
     * Zeroes the endpoints, the bounds and originalPosition.
     */
    fun reset() {
        startPoint.set(0f, 0f)
        endPoint.set(0f, 0f)
        graphRange.setEmpty()
        originalPosition.set(0f, 0f)
    }
}
