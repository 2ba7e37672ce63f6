/*
 * Models an ellipse as the box spanned by a start point and an end point. It is drawn locally as
 * an oval filling graphRange and on the ZegoWhiteboardCanvas through beginDraw, drawEllipse and
 * endDraw. Touch input fills the two points and keeps graphRange normalised with min and max, so a
 * drag toward the upper left still gives a positive width and height. Remote data arrives through
 * updateGraphic, which keeps untranslated copies in originStart and originEnd. onMoved and
 * finishAnimation then derive the shown points by adding the pos offset to those copies.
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

class EllipseGraph : BaseWhiteboardGraph() {
    init {
        graphType = GraphType.ELLIPSE
    }

    private var startPoint = PointF()
    private var endPoint = PointF()
    /**
     * Holds the end point from before the latest updateGraphic so that animateEndPoint can start
     * from it.
     */
    private val previousEndPoint = PointF()

    override fun moveTo(x: Float, y: Float) {
        startPoint.offset(x, y)
        endPoint.offset(x, y)
        graphRange.offset(x, y)
    }

    private var originStart=PointF()
    private var originEnd=PointF()

    override fun onMoved(x: Float, y: Float, offset: PointF) {
        // Points are rebuilt from the untranslated copies, so repeated calls do not add up offsets
        // the way moveTo does.
        startPoint.set(originStart.x + offset.x, originStart.y + offset.y)
        endPoint.set(originEnd.x + offset.x, originEnd.y + offset.y)
        // offsetTo keeps the box size and only moves its top-left corner to x,y.
        graphRange.offsetTo(x, y)
    }

    override fun drawPoint(x: Float, y: Float, canvas: ZegoWhiteboardCanvas) {
        canvas.drawEllipse(x.toInt(), y.toInt())
    }

    override fun drawBounds(x: Int, y: Int, canvas: ZegoWhiteboardCanvas) {
        graphId = canvas.beginDraw(graphType.value, x, y)
    }

    override fun draw(canvas: Canvas, paint: Paint) {
        val originalColor = paint.color
        val originalThickness = paint.strokeWidth
        paint.color = color
        // Stroke width follows the scale; the paint colour and width are restored afterwards so
        // other graphs sharing the paint are unaffected.
        paint.strokeWidth = thickness * scale
        canvas.save()
        canvas.translate(graphRange.left, graphRange.top)
        canvas.drawOval(0f, 0f, graphRange.width(), graphRange.height(), paint)
        canvas.translate(-graphRange.left, -graphRange.top)
        canvas.restore()
        paint.color = originalColor
        paint.strokeWidth = originalThickness
    }

    override fun onPointChanged(point: PointF) {
        // Spans the box from startPoint to the given point without storing that point as endPoint.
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
        // Records where the finished shape sits once the SDK draw is closed.
        originalPosition.set(graphRange.left, graphRange.top)
    }

    fun updateGraphic(
        graphicProperties: ZegoWhiteboardGraphicProperties,
        beginPoint: Point,
        endPoint: Point
    ) {
        // True while startPoint is still at the origin, as it is before the first update.
        val isInit = this.startPoint.equals(0f, 0f)

        this.startPoint = PointF(beginPoint)
        previousEndPoint.set(this.endPoint)
        this.endPoint = PointF(endPoint)
        originStart.set(PointF(beginPoint))
        originEnd.set(PointF(endPoint))

        this.visible = graphicProperties.isEndDraw
        timeout = graphicProperties.timeout()
        color = graphicProperties.color()
        thickness = graphicProperties.size().toFloat()
        zOrder = graphicProperties.zOrder().toLong()
        point = graphicProperties.pos()

        if (!hasPosition(graphicProperties)) {
            animateEndPoint(
                graphicProperties.isEndDraw,
                previousEndPoint,
                PointF(endPoint)
            )
        } else {
            // On the first update the box is set to its final place at once, before the move
            // animation starts.
            if (isInit) finishAnimation()

            playMoveAnimation(graphicProperties.isEndDraw, PointF(graphicProperties.pos()))
        }
    }

    override fun onTouch(event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startPoint.set(downX, downY)
                endPoint.set(downX, downY)
                graphRange.set(startPoint.x, startPoint.y, endPoint.x, endPoint.y)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_CANCEL -> {
                endPoint.set(currentX, currentY)

                graphRange.left = min(startPoint.x, endPoint.x)
                graphRange.top = min(startPoint.y, endPoint.y)
                graphRange.right = max(startPoint.x, endPoint.x)
                graphRange.bottom = max(startPoint.y, endPoint.y)
            }
        }
    }

    override fun isValid(): Boolean {
        // Measures the diagonal of the drag: (0,0) to (30,30) gives about 42.4 and is kept, while
        // (0,0) to (20,20) gives about 28.3 and is rejected.
        val distance = hypot(startPoint.x - endPoint.x, startPoint.y - endPoint.y).toFloat()
        return distance > 40
    }

    override fun finishAnimation() {
        graphRange.left = min(originStart.x, originEnd.x)
        graphRange.top = min(originStart.y, originEnd.y)
        graphRange.right = max(originStart.x, originEnd.x)
        graphRange.bottom = max(originStart.y, originEnd.y)

        originalPosition.x = graphRange.left
        originalPosition.y = graphRange.top
        // Example: origin points (10,20) and (110,70) with point (5,5) give a box top-left of
        // (15,25) and a startPoint of (15,25).
        onMoved(originalPosition.x + point.x, originalPosition.y + point.y, PointF(point))
        callback?.invoke()
    }
}
