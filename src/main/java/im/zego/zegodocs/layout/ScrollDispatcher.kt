/*
 * Keeps one scale and offset pair for a view and turns it into two matrices: drawMatrix for
 * rendering, and its inverse touchMatrix for mapping touches back to content. applyTransform is
 * the only place that clamps these values and rebuilds both matrices. onSizeChanged, pinch moves
 * in onTouch and outside callers all reach it. A pinch takes a snapshot of the scale, offsets and
 * finger centre when the second finger goes down. Each later move is computed from that snapshot,
 * not from the previous move.
 */
package im.zego.zegodocs.layout

import android.graphics.Matrix
import android.view.MotionEvent
import android.view.View
import kotlin.math.hypot

/**
 * Zoom and pan of a docs view. A content point p is drawn at p * scale + offset; offsets are 0 or
 * negative and keep the zoomed content covering the view. Two-finger touches zoom about their
 * focal point.
 */
class ScrollDispatcher(private val view: View) {

    private var scale = 1f
    private var offsetX = 0f
    private var offsetY = 0f
    /**
     * Width and height stay 0 until onSizeChanged runs. While they are 0, applyTransform leaves
     * the offsets unclamped.
     */
    private var width = 0
    private var height = 0

    private val drawMatrix = Matrix()
    /**
     * Always the inverse of drawMatrix, because applyTransform rebuilds it right after drawMatrix.
     */
    private val touchMatrix = Matrix()

    private var pinching = false
    private var startDistance = 0f
    private var startScale = 1f
    private var startOffsetX = 0f
    private var startOffsetY = 0f
    private var startFocusX = 0f
    /**
     * The pinch snapshot. It changes only on ACTION_POINTER_DOWN with exactly two pointers.
     */
    private var startFocusY = 0f

    /** Maps content coordinates to view coordinates, for drawing. */
    fun getDrawMatrix(): Matrix = drawMatrix

    /** Maps view (touch) coordinates to content coordinates. */
    fun getTouchMatrix(): Matrix = touchMatrix

    fun getScale(): Float = scale

    fun onSizeChanged(width: Int, height: Int) {
        this.width = width
        this.height = height
        // Re-clamps the current transform against the new size. For example, a view that shrinks
        // to width 500 at scale 2 limits offsetX to -500..0.
        applyTransform(scale, offsetX, offsetY)
    }

    fun applyTransform(scale: Float, transX: Float, transY: Float) {
        // Scale is held to 1..3. A request of 5 becomes 3, and 0.5 becomes 1.
        this.scale = scale.coerceIn(MIN_SCALE, MAX_SCALE)
        // The allowed range is size*(1-scale)..0. With width 1000 at scale 2 that is -1000..0, so
        // a transX of 200 becomes 0 and -1500 becomes -1000.
        offsetX = if (width > 0) transX.coerceIn(width * (1 - this.scale), 0f) else transX
        offsetY = if (height > 0) transY.coerceIn(height * (1 - this.scale), 0f) else transY
        drawMatrix.setScale(this.scale, this.scale)
        drawMatrix.postTranslate(offsetX, offsetY)
        // Scale is at least 1, so drawMatrix is always invertible. The inverse is rebuilt here on
        // every change so touch and draw mappings never disagree.
        drawMatrix.invert(touchMatrix)
        // Requests a redraw of the view, so the new matrix is used on the next frame.
        view.invalidate()
    }

    fun onTouch(event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_POINTER_DOWN -> {
                // Only the second finger starts a pinch. A third finger going down does not take a
                // new snapshot.
                if (event.pointerCount == 2) {
                    startDistance = distance(event)
                    startFocusX = (event.getX(0) + event.getX(1)) / 2
                    startFocusY = (event.getY(0) + event.getY(1)) / 2
                    startScale = scale
                    startOffsetX = offsetX
                    startOffsetY = offsetY
                    pinching = true
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // A single-finger move leaves pinching false, so it changes nothing. A start
                // distance of 0, with both fingers on one point, is skipped to avoid dividing by
                // zero.
                if (pinching && event.pointerCount >= 2 && startDistance > 0f) {
                    // The scale follows the ratio of finger distances. Starting at scale 1 with
                    // 100 px between fingers, a spread to 200 px asks for 2.
                    val newScale = (startScale * distance(event) / startDistance).coerceIn(MIN_SCALE, MAX_SCALE)
                    // The content point that was under the fingers' centre stays under it.
                    val contentX = (startFocusX - startOffsetX) / startScale
                    val contentY = (startFocusY - startOffsetY) / startScale
                    val focusX = (event.getX(0) + event.getX(1)) / 2
                    val focusY = (event.getY(0) + event.getY(1)) / 2
                    // Example: start scale 1, offsets 0, focus (100,100), so the content point is
                    // (100,100). At newScale 2 with the focus unchanged, the offset is 100 - 200 =
                    // -100, inside the clamp. Moving the focus during a pinch also pans.
                    applyTransform(newScale, focusX - contentX * newScale, focusY - contentY * newScale)
                }
            }
            MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Any finger lifting, or a cancel, ends the pinch. Zooming again needs a fresh
                // second-finger down.
                pinching = false
            }
        }
    }

    private fun distance(event: MotionEvent): Float {
        return hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1))
    }

    companion object {
        private const val MIN_SCALE = 1f
        private const val MAX_SCALE = 3f
    }
}
