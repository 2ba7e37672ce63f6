/*
 * Models a laser-pointer dot that is drawn locally as two circles at position and mirrored on the
 * ZegoWhiteboardCanvas as one item, created by beginDraw and endDraw and then shifted with
 * moveItem. originalPosition stores where that item was created, and moveItem always receives
 * position minus originalPosition, which is the total shift since creation rather than a single
 * step. A graphId of 0 means no item exists yet: drawPoint, the canvas moveTo and moveBy then skip
 * the canvas call, and drawBounds or startNewDraw create the item.
 */
package im.zego.zegowhiteboard.graph

import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PointF
import android.view.MotionEvent
import com.zego.edu.whiteboard.ZegoWhiteboardCanvas
import com.zego.edu.whiteboard.ZegoWhiteboardGraphicProperties
import im.zego.zegowhiteboard.utils.Logger

/**
 * 激光笔
 **/
class LaserGraph : BaseWhiteboardGraph() {
    private val tag = "LaserGraph"
    init {
        graphType = GraphType.LASER
        color = Color.parseColor("#ff4e33")
        layer = Color.parseColor("#ff907f")
    }

    // 激光笔光点的半径
    var radius = 20f
    /**
     * Outside code can read the returned point but cannot replace it.
     */
    var position = PointF()
        private set
    private var blurFilter: BlurMaskFilter? = null

    override fun moveTo(x: Float, y: Float) {
        position.offset(x, y)
        updateBounds()
    }

    private fun updateBounds() {
        // The box is a square with side thickness around the dot, and it does not use radius:
        // thickness 10 at (50,50) gives (45,45)-(55,55).
        graphRange.left = position.x - thickness / 2
        graphRange.right = position.x + thickness / 2
        graphRange.top = position.y - thickness / 2
        graphRange.bottom = position.y + thickness / 2
    }

    override fun getRangeLeftOffset(): Float {
        // Example: an item created at (100,80) with the dot now at (130,70) gives offsets of
        // (30,-10).
        return position.x - originalPosition.x
    }

    override fun getRangeTopOffset(): Float {
        return position.y - originalPosition.y
    }

    override fun drawPoint(x: Float, y: Float, canvas: ZegoWhiteboardCanvas) {
        if (graphId != 0L) canvas.moveItem(
            graphId,
            getRangeLeftOffset().toInt(),
            getRangeTopOffset().toInt()
        )
    }

    override fun drawBounds(x: Int, y: Int, canvas: ZegoWhiteboardCanvas) {
        Logger.d(
            tag,
            "startSDKDraw,beginDraw,graphId:${graphId}"
        )
        // The first call creates the item and ends the draw at once; later calls only move it.
        if (graphId == 0L) {
            graphId = canvas.beginDraw(
                graphType.value,
                x,
                y
            )
            originalPosition.set(x.toFloat(), y.toFloat())
            canvas.endDraw()
        } else {
            canvas.moveItem(graphId, getRangeLeftOffset().toInt(), getRangeTopOffset().toInt())
        }
    }

    override fun draw(canvas: Canvas, paint: Paint) {
        // 记录原本的参数
        val originalColor = paint.color
        val originalThickness = paint.strokeWidth
        // 绘制投影
        if (blurFilter == null) blurFilter = BlurMaskFilter(
            radius / 4,
            BlurMaskFilter.Blur.SOLID
        )
        paint.color = layer
        // Style is switched to FILL here and set to STROKE at the end, not back to the value found
        // on entry.
        paint.style = Paint.Style.FILL
        paint.strokeWidth = strokeWidth
        // The filter is built once at the first draw from radius/4, which is 5 for the default
        // radius of 20, and reused afterwards.
        paint.maskFilter = blurFilter
        // The outer circle in the layer colour carries the blur as a halo; the inner circle,
        // smaller by strokeWidth, is drawn over it in the main colour.
        canvas.drawCircle(position.x, position.y, radius, paint)
        // 绘制激光笔光点
        paint.color = color
        canvas.drawCircle(position.x, position.y, radius - strokeWidth, paint)
        // 重置画笔参数
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = originalThickness
        paint.maskFilter = null
        paint.color = originalColor
    }

    override fun drawOnCanvas(canvas: ZegoWhiteboardCanvas) {}

    override fun isValid(): Boolean {
        return true
    }

    fun getLaserPoint(): PointF {
        return position
    }

    fun updateGraphic(
        graphicProperties: ZegoWhiteboardGraphicProperties,
        beginPoint: Point
    ) {
        // Both position and originalPosition start at beginPoint, so the pos shift applied next
        // becomes the whole offset: begin (100,80) with pos (20,-10) ends at (120,70).
        this.position.set(beginPoint.x.toFloat(), beginPoint.y.toFloat())
        updateBounds()
        this.originalPosition.x = beginPoint.x.toFloat()
        this.originalPosition.y = beginPoint.y.toFloat()
        this.zOrder = graphicProperties.zOrder().toLong()
        val point: Point = graphicProperties.pos()
        moveTo(point.x.toFloat(), point.y.toFloat())
    }

    override fun onTouch(event: MotionEvent) {
        position.set(currentX, currentY)
        updateBounds()

    }

    fun moveTo(x: Float, y: Float, canvas: ZegoWhiteboardCanvas) {
        if (graphId != 0L) {
            // Sets an absolute position, whereas moveBy shifts the current one.
            position.set(x, y)
            updateBounds()
            canvas.moveItem(graphId, getRangeLeftOffset().toInt(), getRangeTopOffset().toInt())
        }
    }

    fun hide(canvas: ZegoWhiteboardCanvas) {
        // Puts the dot at (-100,-100), outside the visible area, but only when an item exists.
        moveTo(-100f, -100f, canvas)
    }

    fun moveBy(x: Float, y: Float, canvas: ZegoWhiteboardCanvas) {
        if (graphId != 0L) {
            moveTo(x, y)
            canvas.moveItem(graphId, getRangeLeftOffset().toInt(), getRangeTopOffset().toInt())
        }
    }

    fun startNewDraw(canvas: ZegoWhiteboardCanvas) {
        // Clearing graphId first means the old item is no longer moved, and resetting
        // originalPosition makes the new item's offsets start at zero.
        graphId = 0L
        graphId = canvas.beginDraw(
            graphType.value,
            position.x.toInt(),
            position.y.toInt()
        )
        originalPosition.set(position.x, position.y)
        canvas.endDraw()
    }
}
