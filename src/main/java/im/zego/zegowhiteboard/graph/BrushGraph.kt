/*
 * Represents a freehand stroke as a rendered path, its bounding box in graphRange, and the point
 * list it was built from. Local strokes grow in onTouch as PathEffect appends each touch point.
 * Remote strokes arrive through updateGraphData: when hasPosition reports movement, it rebuilds
 * the path and animates a move; otherwise it animates from the old point count or path length to
 * the new one through onProgress. Handwriting mode fills an outline built from the points, while
 * simple mode strokes the path and keeps the full path in rawPath for PathMeasurer to cut.
 * finishAnimation rebuilds the complete path.
 */
package im.zego.zegowhiteboard.graph

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.view.MotionEvent
import com.zego.edu.whiteboard.ZegoWhiteboardCanvas
import com.zego.edu.whiteboard.ZegoWhiteboardGraphicProperties
import im.zego.zegowhiteboard.ZegoWhiteboardManager
import im.zego.zegowhiteboard.patheffect.PathEffect
import im.zego.zegowhiteboard.utils.Logger

class BrushGraph : BaseWhiteboardGraph() {

    private val graphName: String = "BrushGraph"

    /**
     * This is what draw renders; moveTo shifts it together with graphRange.
     */
    private var path: Path = Path()
    /**
     * In simple mode, this holds the full stroke that onProgress cuts partial segments from.
     */
    private val rawPath = Path()
    private var bounds: RectF = RectF()
    /**
     * The last point list received. Its contents decide whether a moved stroke needs rebuilding,
     * and its size is where a handwriting animation starts.
     */
    private var points: Array<PointF> = emptyArray()
    /**
     * The last move offset applied, so move shifts the path only by the difference.
     */
    private val offset: PointF = PointF()

    private var renderer = PathEffect()

    /**
     * Starts from the manager setting and is overwritten by the stroke flag of each remote update.
     */
    private var handwriting: Boolean = false

    init {
        setGraphType(BaseWhiteboardGraph.GraphType.BRUSH)
        handwriting = ZegoWhiteboardManager.getInstance().isHandwritingEnabled()
        renderer.mode = if (handwriting) PathEffect.outlineMode else PathEffect.simpleMode
    }

    /**
     * 重建画笔路径
     */
    private fun rebuildPath(points: Array<PointF>) {
        // A single point becomes a zero-length segment. For several points, graphRange becomes
        // their bounding box: (10,20) and (30,5) give left 10, top 5, right 30, bottom 20.
        // originalPosition records that top-left before moveTo shifts the path and range by the
        // current point.
        this.clear()
        if (points.size == 1) {
            path.moveTo(points[0].x, points[0].y)
            path.lineTo(points[0].x, points[0].y)
            graphRange.set(points[0].x, points[0].y, points[0].x, points[0].y)
        } else {
            graphRange.set(points[0].x, points[0].y, points[0].x, points[0].y)
            renderer.drawPoints(points.toList(), thickness, path)
            for (point in points) {
                graphRange.left = minOf(point.x, graphRange.left)
                graphRange.right = maxOf(point.x, graphRange.right)
                graphRange.top = minOf(point.y, graphRange.top)
                graphRange.bottom = maxOf(point.y, graphRange.bottom)
            }
        }
        originalPosition.set(graphRange.left, graphRange.top)
        moveTo(point.x.toFloat(), point.y.toFloat())
    }

    /**
     * Computes the same bounding box as rebuildPath but leaves the path untouched, for updates
     * that only animate drawing.
     */
    private fun updateBounds(points: Array<PointF>) {
        graphRange.setEmpty()
        if (points.size == 1) {
            graphRange.set(points[0].x, points[0].y, points[0].x, points[0].y)
        } else {
            graphRange.set(points[0].x, points[0].y, points[0].x, points[0].y)
            for (point in points) {
                graphRange.left = minOf(point.x, graphRange.left)
                graphRange.right = maxOf(point.x, graphRange.right)
                graphRange.top = minOf(point.y, graphRange.top)
                graphRange.bottom = maxOf(point.y, graphRange.bottom)
            }
        }
    }

    override fun moveTo(dx: Float, dy: Float) {
        path.offset(dx, dy)
        graphRange.offset(dx, dy)
    }

    override fun drawPoint(xFloat: Float, yFloat: Float, whiteboardCanvas: ZegoWhiteboardCanvas) {
        whiteboardCanvas.drawPathF(xFloat, yFloat)
    }

    /**
     * The renderer's stroke width is taken from scale, not from thickness.
     */
    override fun drawBounds(color: Int, width: Int, whiteboardCanvas: ZegoWhiteboardCanvas) {
        setGraphId(whiteboardCanvas.beginDraw(graphType.value, color, width))
        renderer.strokeWidth = scale
    }

    override fun draw(canvas: Canvas, paint: Paint) {
        // The paint is shared, so its color, width and style are saved here and restored after
        // drawing.
        val oldColor = paint.color
        val oldWidth = paint.strokeWidth
        val oldStyle = paint.style
        paint.color = color
        if (handwriting) {
            // An empty outline path also resets rawPath, the bounds and originalPosition through
            // clear.
            if (path.isEmpty) {
                clear()
            }
            paint.style = Paint.Style.FILL
            paint.strokeWidth = 1f
        } else {
            paint.strokeWidth = thickness * scale
        }
        canvas.drawPath(path, paint)
        paint.color = oldColor
        paint.strokeWidth = oldWidth
        paint.style = oldStyle
    }

    override fun drawOnCanvas(whiteboardCanvas: ZegoWhiteboardCanvas) {
        whiteboardCanvas.endDraw()
        originalPosition.set(graphRange.left, graphRange.top)
    }

    fun updateGraphData(graphicProperties: ZegoWhiteboardGraphicProperties, points: Array<PointF>) {
        setColor(graphicProperties.color())
        setThickness(graphicProperties.size().toFloat())
        setZOrder(graphicProperties.zOrder().toLong())
        setVisible(graphicProperties.isEndDraw)
        setTimeout(graphicProperties.timeout())
        val pos = graphicProperties.pos()
        setPoint(pos)
        handwriting = graphicProperties.stroke()
        renderer.strokeWidth = scale
        renderer.mode = if (handwriting) PathEffect.outlineMode else PathEffect.simpleMode
        val moving = hasPosition(graphicProperties)
        Logger.i(Logger.KEY_GRAPHIC, "updateGraphData()", 149, "", "", "moving=$moving")
        if (moving) {
            // Compares the arrays element by element, so an update repeating the same points skips
            // the rebuild and only animates the move.
            if (!points.contentEquals(this.points)) {
                this.points = points
                rebuildPath(points)
                // Records the current point as the baseline, so the next move call computes its
                // delta from here.
                offset.set(PointF(point))
            }
            playMoveAnimation(graphicProperties.isEndDraw, PointF(graphicProperties.pos()))
        } else {
            updateBounds(points)
            if (handwriting) {
                if (points.size == 1) {
                    path.moveTo(points[0].x, points[0].y)
                    path.lineTo(points[0].x, points[0].y)
                } else {
                    // Handwriting progress is counted in points: going from 10 to 25 points
                    // animates 10 to 25, and onProgress draws that many leading points.
                    val startPercent = this.points.size.toFloat()
                    val endPercent = points.size.toFloat()
                    this.points = points
                    animateProgress(graphicProperties.isEndDraw, startPercent, endPercent)
                }
            } else {
                if (points.size == 1) {
                    rawPath.moveTo(points[0].x, points[0].y)
                    rawPath.lineTo(points[0].x, points[0].y)
                } else {
                    // Simple-mode progress is counted in path length, with rawPath measured after
                    // it is built from the old points and again after it is built from the new
                    // points.
                    val old = this.points.toList()
                    renderer.drawPoints(old, thickness, rawPath)
                    val startPercent = PathMeasurer.getLength(rawPath)
                    this.points = points
                    val new = points.toList()
                    renderer.drawPoints(new, thickness, rawPath)
                    val endPercent = PathMeasurer.getLength(rawPath)
                    animateProgress(graphicProperties.isEndDraw, startPercent, endPercent)
                }
            }
        }
    }

    /**
     * Applies only the change since the last offset: moving from (5,5) to (8,2) calls
     * moveTo(3,-3). A zero change returns without notifying the callback.
     */
    override fun move(offset: PointF) {
        val dx = offset.x - this.offset.x
        val dy = offset.y - this.offset.y
        if (dx == 0f && dy == 0f) {
            return
        }
        moveTo(dx, dy)
        this.offset.set(offset)
        callback?.invoke()
    }

    /**
     * Down clears the stroke and seeds the range at the touch-down point, and move extends the
     * range. Up and cancel reset only the renderer's state, so the finished path is kept.
     */
    override fun onTouch(event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                this.clear()
                graphRange.set(downX, downY, downX, downY)
                renderer.addPoint(PointF(downX, downY), thickness, path)
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                renderer.clear()
            }

            MotionEvent.ACTION_MOVE -> {
                renderer.addPoint(PointF(currentX, currentY), thickness, path)
                graphRange.left = minOf(currentX, graphRange.left)
                graphRange.right = maxOf(currentX, graphRange.right)
                graphRange.top = minOf(currentY, graphRange.top)
                graphRange.bottom = maxOf(currentY, graphRange.bottom)
            }
        }
    }

    /**
     * A path whose exact bounds have both zero width and zero height, such as a single tap, counts
     * as invalid.
     */
    override fun isValid(): Boolean {
        path.computeBounds(bounds, true)
        return bounds.width() != 0f || bounds.height() != 0f
    }

    /**
     * In handwriting mode, percent is a point count: 12.7 slices indices 0..11, so 12 points are
     * drawn, and anything above the list size draws them all. In simple mode, it is a length along
     * rawPath; if no segment can be cut, the path and callback are left unchanged.
     */
    override fun onProgress(percent: Float) {
        if (handwriting) {
            if (percent.toInt() > points.size) {
                renderer.drawPoints(points.toList(), thickness, path)
            } else {
                val getList = points.sliceArray(0..percent.minus(1).toInt()).toList()
                renderer.drawPoints(getList, thickness, path)
            }
            callback?.invoke()
        } else {
            val partialPath = PathMeasurer.extractSegment(
                rawPath, 0f, percent
            ) ?: return
            path.set(partialPath)
            callback?.invoke()
        }
    }

    /**
     * Rebuilds from the final points so the end state does not depend on the last progress value;
     * an empty list leaves the path as it is.
     */
    override fun finishAnimation() {
        if (points.isEmpty()) return
        rebuildPath(points)
        callback?.invoke()
    }

    /**
     * 清空画笔路径
     */
    fun clear() {
        // Resets both paths, empties the bounds and moves originalPosition back to the origin.
        rawPath.reset()
        path.reset()
        graphRange.setEmpty()
        originalPosition.set(0f,0f)
    }
}
