/*
 * Draws the rubber-band selection rectangle the user drags out with touch. It reuses the shape
 * base class for touch tracking and bounds, but its drawPoint, drawBounds and drawOnCanvas are
 * empty, so nothing is sent to the ZegoWhiteboardCanvas. onTouch sets startPoint, endPoint and
 * graphRange, and draw paints two outlines from the two points.
 */
package im.zego.zegowhiteboard.graph

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.view.MotionEvent
import com.zego.edu.whiteboard.ZegoWhiteboardCanvas
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min

class SelectorGraph : BaseWhiteboardGraph() {
    companion object {
        /**
         * Default outline color and stroke width, applied in init.
         */
        val defaultColor = Color.parseColor("#b7bac2")
        val defaultStrokeWidth = 1.0f
    }

    private var startPoint = PointF()
    private var endPoint = PointF()

    init {
        graphType = GraphType.SELECTOR
        color = defaultColor
        thickness = defaultStrokeWidth
    }

    /**
     * Shifts both corners and the bounds together so the drawn box and graphRange stay aligned.
     */
    override fun moveTo(dx: Float, dy: Float) {
        startPoint.offset(dx, dy)
        endPoint.offset(dx, dy)
        graphRange.offset(dx, dy)
    }

    /**
     * The three canvas hooks do nothing, so a selection never becomes a shared shape.
     */
    override fun drawPoint(x: Float, y: Float, canvas: ZegoWhiteboardCanvas) {}

    override fun drawBounds(width: Int, height: Int, canvas: ZegoWhiteboardCanvas) {}

    override fun draw(canvas: Canvas, paint: Paint) {
        val oldColor = paint.color
        val oldStrokeWidth = paint.strokeWidth
        paint.color = color
        // Stroke is scaled, e.g. the default 1.0 at scale 2 draws 2 pixels wide.
        paint.strokeWidth = thickness * scale
        canvas.drawRect(
                startPoint.x,
                startPoint.y,
                endPoint.x,
                endPoint.y,
                paint
        )
        // A second white outline is drawn 1 unit outside the first, reusing the same stroke width.
        paint.color = Color.WHITE
        val expandSize = 1.0f
        canvas.drawRect(
                startPoint.x - expandSize,
                startPoint.y - expandSize,
                endPoint.x + expandSize,
                endPoint.y + expandSize,
                paint
        )
        paint.color = oldColor
        paint.strokeWidth = oldStrokeWidth
    }

    override fun drawOnCanvas(canvas: ZegoWhiteboardCanvas) {}

    override fun onTouch(event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A press places both corners on the down point, so graphRange starts empty.
                startPoint.set(downX, downY)
                endPoint.set(downX, downY)
                graphRange.set(startPoint.x, startPoint.y, endPoint.x, endPoint.y)
            }
            MotionEvent.ACTION_MOVE,
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                endPoint.set(currentX, currentY)
                // graphRange is kept ordered with min/max, while startPoint and endPoint keep the
                // raw drag direction.
                graphRange.left = min(startPoint.x, endPoint.x)
                graphRange.top = min(startPoint.y, endPoint.y)
                graphRange.right = max(startPoint.x, endPoint.x)
                graphRange.bottom = max(startPoint.y, endPoint.y)
            }
        }
    }

    override fun isValid(): Boolean {
        // A drag of 10 or less counts as a tap, e.g. a move from (0,0) to (6,8) is not a valid
        // selection.
        return hypot(startPoint.x - endPoint.x, startPoint.y - endPoint.y) > 10.0f
    }
}
