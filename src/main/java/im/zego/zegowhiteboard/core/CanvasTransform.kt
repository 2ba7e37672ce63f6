/*
 * Holds one view's zoom state, a scale kept between 1 and 3 plus two offsets, and after every
 * change rebuilds a drawing matrix and its inverse and invalidates the view. Changes come from
 * pinch touches fed through handleTouch or from setScale and scaleAt. Each change is reported to
 * one listener together with the offset moved since the previous report. A caller marks a gesture
 * with setGestureActive, feeds its touches, then calls finishGesture, which repeats the last zoom
 * flagged for syncing if the pinch changed anything.
 */
package im.zego.zegowhiteboard.core

import android.graphics.Matrix
import android.view.MotionEvent
import android.view.View
import kotlin.math.hypot

/**
 * Zoom and pan of a whiteboard's scroll view. A content point p is drawn at p * scale + offset;
 * offsets are 0 or negative and keep the zoomed content covering the viewport. Two-finger gestures
 * zoom about their focal point.
 */
class CanvasTransform(private val view: View) {

    /** While false, touches do not zoom. */
    var isEnabled = true

    private var scale = 1f
    private var offsetX = 0f
    private var offsetY = 0f
    /**
     * Zero until setViewportSize is called; while zero, apply leaves the matching offset
     * unclamped.
     */
    private var viewportWidth = 0
    private var viewportHeight = 0

    private val drawMatrix = Matrix()

    /** Maps view (touch) coordinates back into content coordinates: the inverse of matrix(). */
    val matrix = Matrix()

    /** True while the current gesture zooms; scrolling and drawing then stay out of it. */
    var isTransforming = false
        private set

    /**
     * Set by any pinch step and cleared only in finishGesture, so finishGesture reports just the
     * gestures that actually zoomed.
     */
    private var gestureChanged = false
    private var pinching = false
    private var startDistance = 0f
    private var startScale = 1f
    private var startOffsetX = 0f
    private var startOffsetY = 0f
    private var startFocusX = 0f
    private var startFocusY = 0f
    /**
     * Baseline for the deltas in notifyChanged, moved on every report, so tx and ty cover the
     * change since the last report, not since the gesture began.
     */
    private var lastNotifiedX = 0f
    private var lastNotifiedY = 0f

    private var listener: ((Float, Float, Float, Float, Float, Boolean) -> Unit)? = null

    fun scale(): Float = scale

    fun offsetX(): Float = offsetX

    fun offsetY(): Float = offsetY

    /** Maps content coordinates to view coordinates, for drawing. */
    fun matrix(): Matrix = drawMatrix

    /**
     * The listener gets the offset change, the offsets, the scale and whether the change ends a
     * local gesture and so should be sent to the other ends.
     */
    fun setOnTransXYChangeListener(listener: ((Float, Float, Float, Float, Float, Boolean) -> Unit)?) {
        this.listener = listener
    }

    fun setViewportSize(width: Int, height: Int) {
        viewportWidth = width
        viewportHeight = height
        apply(scale, offsetX, offsetY)
    }

    /** Sets scale and offsets, as reported by the other ends. */
    fun setScale(scale: Float, offsetX: Float, offsetY: Float) {
        // apply clamps before the report, so setScale(5f, 0f, 0f) is reported with scale 3.
        apply(scale, offsetX, offsetY)
        notifyChanged(false)
    }

    /** Zooms to scale with the given offsets, as asked by this end's API. */
    fun scaleAt(scale: Float, offsetX: Float, offsetY: Float) {
        setScale(scale, offsetX, offsetY)
    }

    fun setGestureActive(active: Boolean) {
        isTransforming = active
        // Ending a gesture cancels a pinch but leaves gestureChanged set, so a later finishGesture
        // still reports the zoom.
        if (!active) {
            pinching = false
        }
    }

    /** At the end of a gesture, a zoom it made is reported once more, to be sent on. */
    fun finishGesture() {
        pinching = false
        if (gestureChanged) {
            gestureChanged = false
            notifyChanged(true)
        }
    }

    fun handleTouch(event: MotionEvent) {
        if (!isEnabled) {
            return
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_POINTER_DOWN -> {
                if (event.pointerCount == 2) {
                    startPinch(event)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (pinching && event.pointerCount >= 2) {
                    val distance = distance(event)
                    // Skips steps where the two fingers coincide, which would divide by zero or
                    // zero the ratio.
                    if (startDistance > 0f && distance > 0f) {
                        // Scale follows the finger spread relative to the start: at startScale 1,
                        // going from 100 to 200 pixels apart gives 2, and 400 apart would give 4,
                        // clamped to 3.
                        val newScale = clampScale(startScale * distance / startDistance)
                        // The content point that was under the fingers' centre stays under it.
                        val contentX = (startFocusX - startOffsetX) / startScale
                        val contentY = (startFocusY - startOffsetY) / startScale
                        // From scale 1 and offset 0 with focus at (100, 100), the content point is
                        // (100, 100); at scale 2 with the focus unchanged, the offset becomes 100
                        // - 200 = -100.
                        apply(newScale, focusX(event) - contentX * newScale, focusY(event) - contentY * newScale)
                        gestureChanged = true
                        notifyChanged(false)
                    }
                }
            }
            MotionEvent.ACTION_POINTER_UP -> {
                pinching = false
                // With more fingers left, the pinch goes on from the remaining two.
                if (event.pointerCount > 2) {
                    // During ACTION_POINTER_UP the lifting pointer is still in the event, so its
                    // actionIndex is skipped when picking the new pair.
                    startPinch(event, event.actionIndex)
                }
            }
        }
    }

    private fun startPinch(event: MotionEvent, skipIndex: Int = -1) {
        val indices = (0 until event.pointerCount).filter { it != skipIndex }.take(2)
        if (indices.size < 2) {
            return
        }
        startDistance = hypot(event.getX(indices[0]) - event.getX(indices[1]), event.getY(indices[0]) - event.getY(indices[1]))
        startFocusX = (event.getX(indices[0]) + event.getX(indices[1])) / 2
        startFocusY = (event.getY(indices[0]) + event.getY(indices[1])) / 2
        startScale = scale
        startOffsetX = offsetX
        startOffsetY = offsetY
        pinching = true
        isTransforming = true
    }

    private fun distance(event: MotionEvent): Float {
        return hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1))
    }

    private fun focusX(event: MotionEvent): Float = (event.getX(0) + event.getX(1)) / 2

    private fun focusY(event: MotionEvent): Float = (event.getY(0) + event.getY(1)) / 2

    private fun clampScale(value: Float): Float = value.coerceIn(MIN_SCALE, MAX_SCALE)

    /**
     * Offsets are kept so that the zoomed content still covers the viewport: from
     * viewport * (1 - scale) up to 0.
     */
    private fun apply(newScale: Float, newOffsetX: Float, newOffsetY: Float) {
        scale = clampScale(newScale)
        // With a 1000-wide viewport at scale 2, the offset is held within [-1000, 0]; at scale 1
        // the range shrinks to exactly 0, so unzoomed content cannot be panned.
        offsetX = if (viewportWidth > 0) newOffsetX.coerceIn(viewportWidth * (1 - scale), 0f) else newOffsetX
        offsetY = if (viewportHeight > 0) newOffsetY.coerceIn(viewportHeight * (1 - scale), 0f) else newOffsetY
        drawMatrix.setScale(scale, scale)
        drawMatrix.postTranslate(offsetX, offsetY)
        // Scale is at least 1, so the draw matrix is always invertible and matrix stays its exact
        // inverse.
        drawMatrix.invert(matrix)
        view.invalidate()
    }

    private fun notifyChanged(autoSyncToServer: Boolean) {
        val tx = offsetX - lastNotifiedX
        val ty = offsetY - lastNotifiedY
        lastNotifiedX = offsetX
        lastNotifiedY = offsetY
        // If offsetX moves from -100 to -150 since the last report, tx is -50 while offsetX is
        // reported as -150.
        listener?.invoke(tx, ty, offsetX, offsetY, scale, autoSyncToServer)
    }

    companion object {
        private const val MIN_SCALE = 1f
        private const val MAX_SCALE = 3f
    }
}
