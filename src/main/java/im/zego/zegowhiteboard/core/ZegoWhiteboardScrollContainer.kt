/*
 * Hosts a whiteboard content view inside either a vertical or a horizontal scroll view, and
 * decides for each touch whether it zooms the canvas, drives the content view's tool or scrolls
 * natively. Each scroll view intercepts every touch and feeds non-panning or multi-finger input to
 * its CanvasTransform. It then maps the event through the transform matrix and either forwards it
 * to the content view or hands it to the platform scroll logic. The mode from setMode and the
 * global scroll and scale switches in WhiteboardCoreManager gate each step. After a touch-up or a
 * wheel scroll, the active view polls its position every 200 ms and tells the listener once it
 * stops moving.
 */
package im.zego.zegowhiteboard.core

import android.content.Context
import android.os.Build
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import androidx.core.view.ViewConfigurationCompat
import im.zego.zegowhiteboard.ZegoWhiteboardManager
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Wraps one of two scroll views (vertical or horizontal) around [contentView].
 * Handles gesture arbitration between panning, zooming, and tool interaction
 * based on the current [OperationMode].
 */
class ZegoWhiteboardScrollContainer(
    val contentView: ZegoWhiteboardContentView
) {
    /**
     * Both scroll views exist for the container's whole life, each with its own CanvasTransform
     * instance; only the one chosen by useVerticalScroll holds contentView.
     */
    private val verticalScrollView = ZegoVerticalScrollView(contentView.context)
    private val horizontalScrollView = ZegoHorizontalScrollView(contentView.context)
    private var useVerticalScroll = true
    /**
     * Pixel threshold used by onScrollTick. The listener hears onScrollSettled only when the final
     * position is more than this far from where the gesture began: saved 100 and final 101 gives
     * no call, while final 102 does.
     */
    private val initialAxis = 1

    /**
     * Null until setMode is called; while null, every touch and generic motion event is consumed
     * with no effect.
     */
    private var mode: OperationMode? = null
    private var listener: CanvasChangeListener? = null

    fun setMode(mode: OperationMode) {
        this.mode = mode
    }

    fun setListener(listener: CanvasChangeListener?) {
        this.listener = listener
    }

    /**
     * Resolves to the transform of whichever scroll view currently holds the content, so callers
     * act on the canvas being shown.
     */
    val activeScaleHelper: CanvasTransform
        get() = if (useVerticalScroll) verticalScrollView.zegoScaleHelper else horizontalScrollView.zegoScaleHelper

    val activeScrollView: FrameLayout
        get() = if (useVerticalScroll) verticalScrollView else horizontalScrollView

    fun zoomAt(ratioX: Float, ratioY: Float, scale: Float) {
        // Turns fractions of the content size into negative pixel offsets scaled by the zoom. With
        // width 1000, ratioX 0.5 and scale 2, focalX is -1000.
        val focalX = -contentView.width * ratioX * scale
        val focalY = -contentView.height * ratioY * scale
        activeScaleHelper.scaleAt(scale, focalX, focalY)
    }

    fun setVerticalScroll(value: Boolean) {
        // Both views are emptied first because a view can have only one parent, and addView throws
        // if contentView is still attached elsewhere. This also makes repeated calls harmless.
        useVerticalScroll = value
        verticalScrollView.removeAllViews()
        horizontalScrollView.removeAllViews()
        activeScrollView.addView(contentView)
    }

    /**
     * True for either of two fileType codes. For those files, the touch handlers step aside while
     * the manager's tool type is 256.
     */
    fun isSpecialFileType(): Boolean {
        val fileInfo = contentView.whiteboardViewModel.fileInfo
        return fileInfo.fileType == 512 || fileInfo.fileType == 4096
    }

    /**
     * Requires a non-special file with a non-empty ID whose type is not 1. Native scrolling,
     * settle tracking and wheel scrolling all depend on this.
     */
    fun hasValidFile(): Boolean {
        val fileInfo = contentView.whiteboardViewModel.fileInfo
        return !isSpecialFileType() && fileInfo.fileID.isNotEmpty() && fileInfo.fileType != 1
    }

    /**
     * Vertical scroll view. Intercepts all touches, handles pan and zoom,
     * polls the scroll position until it settles and forwards touch events
     * to the content view.
     */
    inner class ZegoVerticalScrollView(context: Context) : ScrollView(context) {

        /**
         * Fixed to true, so settle tracking in this view always reads scrollY.
         */
        private val isVerticalAxis: Boolean = true
        private val logTag = "ZegoScrollView"

        init {
            // Disable fading edges
            this.isVerticalFadingEdgeEnabled = false

            // Disable touch overscroll glow
            this.overScrollMode = OVER_SCROLL_NEVER

            // Hide scrollbars
            this.isHorizontalScrollBarEnabled = false
            this.isVerticalScrollBarEnabled = false
        }

        // Scale helper that manages the canvas transform during gestures
        var zegoScaleHelper: CanvasTransform = CanvasTransform(this)

        /**
         * Pixels per wheel unit from the platform view configuration; it turns an axis value into
         * a scroll distance.
         */
        private val scaleFactor = ViewConfigurationCompat.getScaledVerticalScrollFactor(
            ViewConfiguration.get(context), context
        )

        // Scroll settle tracking
        private var lastScrollPosition = 0
        /**
         * Milliseconds between position checks while waiting for a scroll or fling to stop.
         */
        private val settleDelay = 200L
        /**
         * True from the start of tracking until a tick finds the position unchanged. A new
         * ACTION_DOWN in that window reports settled at once and drops the pending tick.
         */
        private var isScrollSettling = false
        private var savedScrollX = 0
        private var savedScrollY = 0
        /**
         * Set by a single-finger down in direct-touch mode and cleared by any pointer change or by
         * the gesture's end. While it is set, moves go to the content view and skip the scale
         * helper.
         */
        private var isPanning = false

        private val scrollerTask = Runnable { onScrollTick() }

        private fun beginScrollTracking() {
            // Records the current position as the baseline for the first tick, then schedules that
            // tick 200 ms later.
            lastScrollPosition = if (isVerticalAxis) scrollY else scrollX
            isScrollSettling = true
            postDelayed(scrollerTask, settleDelay)
        }

        /** Fires repeatedly until the scroll position stops changing, then reports settled. */
        private fun onScrollTick() {
            // Example: with baseline 400 and position 520 after 200 ms, the view is still moving,
            // so 520 becomes the baseline and another tick is queued. A later tick that sees 520
            // again ends tracking.
            val currentPosition = if (isVerticalAxis) scrollY else scrollX
            val savedPosition = if (isVerticalAxis) savedScrollY else savedScrollX

            if (lastScrollPosition - currentPosition != 0) {
                // Still moving
                lastScrollPosition = currentPosition
                postDelayed(scrollerTask, settleDelay)
            } else {
                if (abs(savedPosition - currentPosition) > initialAxis) {
                    listener?.onScrollSettled()
                }
                isScrollSettling = false
            }
        }

        override fun onScrollChanged(newX: Int, newY: Int, oldX: Int, oldY: Int) {
            // Passes every offset change to the listener, including changes from flings and from
            // the wheel's scrollTo. The base implementation is not called.
            listener?.onScrollPositionChanged(newX, newY)
        }

        /**
         * Returning true sends every touch here instead of straight to contentView; the child only
         * sees events that this view forwards itself.
         */
        override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = true

        /** Maximum scroll distance -- total content height minus viewport height. */
        private val scrollRange: Int
            get() = if (childCount > 0) max(0, getChildAt(0).height - height) else 0

        override fun onTouchEvent(ev: MotionEvent): Boolean {
            // Order matters. Scale handling sees raw coordinates, then the event is mapped in
            // place through the matrix, so the platform scroll logic and the content view see
            // canvas coordinates. Every path returns true except the special-file case.
            val currentMode = mode ?: return true
            if (currentMode.isBlocked) return true

            val view = contentView
            val initialAction = ev.actionMasked
            val pointerCount = ev.pointerCount
            val isFinalAction =
                initialAction == MotionEvent.ACTION_UP || initialAction == MotionEvent.ACTION_CANCEL
            val selectable = currentMode.isSelectable

            // Special file types don't take the event while tool 256 is selected
            if (isSpecialFileType() && ZegoWhiteboardManager.getInstance().toolType == 256) {
                // Returning false from ACTION_DOWN tells the framework this view does not want the
                // rest of the gesture.
                return false
            }

            val isScaleMode = currentMode.isScaleGesture
            // Re-read on every event, so a change to the global switch takes effect mid-gesture.
            scaleAllowed = WhiteboardCoreManager.isScaleEnabled()

            if (initialAction == MotionEvent.ACTION_DOWN) {
                // Each gesture starts clean. The start position is saved for the settle threshold,
                // a running settle is closed with its callback, and the scroll switch is sampled
                // once for the whole gesture.
                savedScrollX = scrollX
                savedScrollY = scrollY
                if (isScrollSettling) {
                    isScrollSettling = false
                    listener?.onScrollSettled()
                }
                isTouchDown = true
                removeCallbacks(scrollerTask)
                nativeTouchEnabled = WhiteboardCoreManager.isScrollEnabled()
                touchBlocked = false
                scaleStarted = false
            }

            // Scale gestures are handled first
            if (isScaleMode) {
                if (initialAction == MotionEvent.ACTION_DOWN || isFinalAction) {
                    zegoScaleHelper.setGestureActive(false)
                }
                // A single panning finger does not reach the scale helper, but a second pointer
                // does, which lets a pan turn into a pinch.
                if ((!isPanning || pointerCount > 1) && scaleAllowed) {
                    zegoScaleHelper.handleTouch(ev)
                }
                // Scaling is disabled while a transform is active: mark it once
                if (!scaleAllowed && zegoScaleHelper.isTransforming && !scaleStarted) {
                    scaleStarted = true
                    zegoScaleHelper.setGestureActive(true)
                }
            }

            // Transform touch coordinates to match canvas transform
            ev.transform(zegoScaleHelper.matrix)

            if (isFinalAction) {
                // Runs on up or cancel in every mode, not only in scale mode, so the transform can
                // always close its gesture.
                zegoScaleHelper.finishGesture()
            }

            if (initialAction == MotionEvent.ACTION_DOWN || isFinalAction) {
                zegoScaleHelper.setGestureActive(false)
            }

            // Detect touch-up to trigger scroll settle tracking
            if (isFinalAction && hasValidFile() && selectable && !zegoScaleHelper.isTransforming && nativeTouchEnabled) {
                // Tracking starts before the platform handler below sees the up event, so a fling
                // it launches is followed until it stops.
                beginScrollTracking()
                isTouchDown = false
            }

            if (currentMode.isDirectTouch) {
                if (initialAction == MotionEvent.ACTION_DOWN) {
                    // In direct-touch mode, a single finger drives the content view's tool rather
                    // than the page.
                    isPanning = true
                }
                // A second finger going down or any finger lifting ends panning, so later moves
                // fall through to the scale helper and native scrolling.
                if (initialAction == MotionEvent.ACTION_POINTER_UP
                    || initialAction == MotionEvent.ACTION_POINTER_DOWN
                    || isFinalAction
                ) {
                    isPanning = false
                }
                // On down and up, forward the event to the content view
                if (initialAction == MotionEvent.ACTION_DOWN || isFinalAction) {
                    // When scrolling is allowed, the scroll view also sees down and up, so its own
                    // drag and fling state starts and ends with the gesture. It receives the
                    // coordinates before they are shifted for the child.
                    if (hasValidFile() && selectable && !zegoScaleHelper.isTransforming && nativeTouchEnabled) {
                        try {
                            super.onTouchEvent(ev)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    val child = getChildAt(0)
                    // Shifts viewport coordinates into the child's space: with scrollY 500,
                    // child.top 0 and y 100, the child receives y 600. This mutates the same
                    // event, so it must come after the super call.
                    ev.offsetLocation(scrollX.toFloat() - child.left, scrollY.toFloat() - child.top)
                    child.onTouchEvent(ev)
                    return true
                }

                // Pointer down and up events are consumed here without being forwarded.
                if (initialAction != MotionEvent.ACTION_MOVE) return true
                if (isPanning) {
                    // Panning moves bypass native scrolling and reach the content view in its own
                    // coordinates, so the tool follows the finger instead of the page moving.
                    ev.offsetLocation(scrollX.toFloat() - view.left, scrollY.toFloat() - view.top)
                    view.onTouchEvent(ev)
                    return true
                }
                // Scrolling not allowed: consume the event
                if (!hasValidFile() || !selectable || zegoScaleHelper.isTransforming) return true
            } else {
                // Outside direct-touch mode panning never applies. Native scrolling needs a
                // regular file, a selectable mode and no active transform.
                isPanning = false
                if (!hasValidFile() || !selectable || zegoScaleHelper.isTransforming) {
                    return true
                }
            }

            // If the global scroll switch was off at ACTION_DOWN, the rest of the gesture is
            // swallowed and touchBlocked records that.
            if (!nativeTouchEnabled) {
                touchBlocked = true
                return true
            }
            try {
                // Exceptions from the platform handler are printed, and the event is still
                // reported as handled.
                super.onTouchEvent(ev)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return true
        }

        override fun onGenericMotionEvent(ev: MotionEvent): Boolean {
            // Handles mouse-wheel and rotary input; with no mode or a blocked mode, these events
            // are consumed and nothing scrolls.
            val currentMode = mode ?: return true
            if (currentMode.isBlocked) return true

            // Non-short-circuit: the scroll flag is always refreshed
            if ((hasValidFile() and WhiteboardCoreManager.isScrollEnabled().also {
                    nativeTouchEnabled = it
                })) {
                if (isSpecialFileType() && ZegoWhiteboardManager.getInstance().toolType == 256) {
                    return false
                }

                if (ev.action != MotionEvent.ACTION_SCROLL) return true

                // Pointer devices report the wheel on AXIS_VSCROLL. Rotary encoders use
                // AXIS_SCROLL, which is read only on API 26 and up. Any other source gives zero
                // and no scroll.
                val delta: Float = if (ev.isFromSource(InputDevice.SOURCE_CLASS_POINTER)) {
                    ev.getAxisValue(MotionEvent.AXIS_VSCROLL)
                } else if (ev.isFromSource(InputDevice.SOURCE_ROTARY_ENCODER) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ev.getAxisValue(MotionEvent.AXIS_SCROLL)
                } else {
                    0f
                }

                val wheelDelta = (delta * scaleFactor).roundToInt()
                if (wheelDelta != 0) {
                    val maxY = scrollRange
                    val currentY = scrollY
                    // A positive AXIS_VSCROLL means wheel up, so it is subtracted to scroll toward
                    // the top. With delta 1.0 and a factor of 48, scrollY 30 targets -18, which is
                    // clamped to 0.
                    var targetY = currentY - wheelDelta
                    if (targetY < 0) targetY = 0
                    if (targetY > maxY) targetY = maxY
                    if (targetY != currentY) {
                        // The pre-scroll position is saved before tracking begins, so the settle
                        // threshold compares against where this wheel step started.
                        savedScrollX = scrollX
                        savedScrollY = scrollY
                        beginScrollTracking()
                        // Jumps straight to the target; onScrollChanged then reports the new
                        // offset to the listener.
                        super.scrollTo(scrollX, targetY)
                    }
                }

            }
            // Wheel events are reported as handled even when nothing scrolled.
            return true
        }

        /**
         * Set at ACTION_DOWN and cleared when settle tracking begins at touch-up.
         */
        private var isTouchDown = false
        /**
         * Copy of the global scroll switch, sampled at ACTION_DOWN and on every generic motion
         * event. It gates native scrolling, forwarding to super and settle tracking.
         */
        private var nativeTouchEnabled = true
        /**
         * Set when a gesture is swallowed because native scrolling is off; cleared at the next
         * ACTION_DOWN.
         */
        private var touchBlocked = false
        /**
         * Keeps setGestureActive(true) to at most one call per gesture while scaling is disabled;
         * reset at ACTION_DOWN.
         */
        private var scaleStarted = false
        /**
         * Copy of the global scale switch, refreshed on every touch event.
         */
        private var scaleAllowed = true
    }

    /**
     * Horizontal scroll view -- mirrors [ZegoVerticalScrollView] but for
     * the horizontal axis. Handles the same gesture arbitration logic.
     */
    inner class ZegoHorizontalScrollView(context: Context) : HorizontalScrollView(context) {

        /**
         * Fixed to false, so settle tracking here reads scrollX. Apart from the axis, the touch
         * path matches the vertical view.
         */
        private val useVerticalAxis: Boolean = false
        private val logTag = "HorScrollView"

        init {
            // Disable fading edges
            this.isVerticalFadingEdgeEnabled = false

            // Disable touch overscroll glow
            this.overScrollMode = OVER_SCROLL_NEVER

            // Hide scrollbars
            this.isHorizontalScrollBarEnabled = false
            this.isVerticalScrollBarEnabled = false
        }

        // Scale helper that manages the canvas transform during gestures
        var zegoScaleHelper: CanvasTransform = CanvasTransform(this)

        /**
         * The horizontal counterpart of the vertical factor, applied to AXIS_HSCROLL values or to
         * shifted vertical wheel values.
         */
        private val scaleFactor = ViewConfigurationCompat.getScaledHorizontalScrollFactor(
            ViewConfiguration.get(context), context
        )

        // Scroll settle tracking
        private var savedScrollX = 0
        private var savedScrollY = 0
        private var lastScrollPosition = 0
        private val settleDelay = 200L
        private var isScrollSettling = false
        /**
         * True from ACTION_DOWN until settle tracking starts at touch-up.
         */
        private var isTouchDown = false
        private var isPanning = false

        private val scrollerTask = Runnable { onScrollTick() }

        private fun beginScrollTracking() {
            // The baseline is scrollX, so only horizontal movement keeps tracking alive.
            lastScrollPosition = if (useVerticalAxis) scrollY else scrollX
            isScrollSettling = true
            postDelayed(scrollerTask, settleDelay)
        }

        /** Fires repeatedly until the scroll position stops changing, then reports settled. */
        private fun onScrollTick() {
            val currentPosition = if (useVerticalAxis) scrollY else scrollX
            val savedPosition = if (useVerticalAxis) savedScrollY else savedScrollX

            if (lastScrollPosition - currentPosition != 0) {
                // Still moving
                lastScrollPosition = currentPosition
                postDelayed(scrollerTask, settleDelay)
            } else {
                // With savedScrollX 0 and a final scrollX of 300 after a swipe, the listener is
                // told the scroll settled; a one-pixel drift is ignored.
                if (abs(savedPosition - currentPosition) > initialAxis) {
                    listener?.onScrollSettled()
                }
                isScrollSettling = false
            }
        }

        override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
            // Reports every horizontal offset change, including flings and wheel jumps, to the
            // same listener as the vertical view.
            listener?.onScrollPositionChanged(l, t)
        }

        /**
         * Same as the vertical view: the child only receives events this view forwards.
         */
        override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = true

        /** Maximum scroll distance -- total content width minus viewport width. */
        private val scrollRange: Int
            get() = if (childCount > 0) max(0, getChildAt(0).width - width) else 0

        override fun onTouchEvent(ev: MotionEvent): Boolean {
            // The arbitration is the same as in the vertical view. Forwarding offsets by both
            // scrollX and scrollY, so the child coordinates are correct on this axis too.
            val currentMode = mode ?: return true
            if (currentMode.isBlocked) return true

            val view = contentView
            val initialAction = ev.actionMasked
            val pointerCount = ev.pointerCount
            val isFinalAction =
                initialAction == MotionEvent.ACTION_UP || initialAction == MotionEvent.ACTION_CANCEL
            val selectable = currentMode.isSelectable

            // Special file types don't take the event while tool 256 is selected
            if (isSpecialFileType() && ZegoWhiteboardManager.getInstance().toolType == 256) {
                return false
            }

            val isScaleMode = currentMode.isScaleGesture
            scaleAllowed = WhiteboardCoreManager.isScaleEnabled()

            if (initialAction == MotionEvent.ACTION_DOWN) {
                savedScrollX = scrollX
                savedScrollY = scrollY
                if (isScrollSettling) {
                    isScrollSettling = false
                    listener?.onScrollSettled()
                }
                isTouchDown = true
                removeCallbacks(scrollerTask)
                // Sampled once per gesture, so toggling the switch mid-drag does not change this
                // gesture.
                nativeTouchEnabled = WhiteboardCoreManager.isScrollEnabled()
                touchBlocked = false
                scaleStarted = false
            }

            // Scale gestures are handled first
            if (isScaleMode) {
                if (initialAction == MotionEvent.ACTION_DOWN || isFinalAction) {
                    zegoScaleHelper.setGestureActive(false)
                }
                // The pinch can take over from a one-finger pan as soon as a second pointer
                // arrives.
                if ((!isPanning || pointerCount > 1) && scaleAllowed) {
                    zegoScaleHelper.handleTouch(ev)
                }
                // Scaling is disabled while a transform is active: mark it once
                if (!scaleAllowed && zegoScaleHelper.isTransforming && !scaleStarted) {
                    scaleStarted = true
                    zegoScaleHelper.setGestureActive(true)
                }
            }

            // Transform touch coordinates to match canvas transform
            ev.transform(zegoScaleHelper.matrix)

            if (isFinalAction) {
                zegoScaleHelper.finishGesture()
            }

            if (initialAction == MotionEvent.ACTION_DOWN || isFinalAction) {
                zegoScaleHelper.setGestureActive(false)
            }

            // Detect touch-up to trigger scroll settle tracking
            if (isFinalAction && hasValidFile() && selectable && !zegoScaleHelper.isTransforming && nativeTouchEnabled) {
                // Starts following a possible horizontal fling before the platform handler
                // processes the up event.
                beginScrollTracking()
                isTouchDown = false
            }

            if (currentMode.isDirectTouch) {
                if (initialAction == MotionEvent.ACTION_DOWN) {
                    isPanning = true
                }
                if (initialAction == MotionEvent.ACTION_POINTER_UP
                    || initialAction == MotionEvent.ACTION_POINTER_DOWN
                    || isFinalAction
                ) {
                    isPanning = false
                }
                // On down and up, forward the event to the content view
                if (initialAction == MotionEvent.ACTION_DOWN || isFinalAction) {
                    if (hasValidFile() && selectable && !zegoScaleHelper.isTransforming && nativeTouchEnabled) {
                        try {
                            super.onTouchEvent(ev)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    val child = getChildAt(0)
                    // With scrollX 800, child.left 0 and x 50, the child receives x 850.
                    ev.offsetLocation(scrollX.toFloat() - child.left, scrollY.toFloat() - child.top)
                    child.onTouchEvent(ev)
                    return true
                }

                if (initialAction != MotionEvent.ACTION_MOVE) return true
                if (isPanning) {
                    // Moves during a pan reach the content view in its own coordinates; the page
                    // does not scroll.
                    ev.offsetLocation(scrollX.toFloat() - view.left, scrollY.toFloat() - view.top)
                    view.onTouchEvent(ev)
                    return true
                }
                // Scrolling not allowed: consume the event
                if (!hasValidFile() || !selectable || zegoScaleHelper.isTransforming) return true
            } else {
                isPanning = false
                if (!hasValidFile() || !selectable || zegoScaleHelper.isTransforming) {
                    return true
                }
            }

            // Consumes the gesture when scrolling was disabled at ACTION_DOWN.
            if (!nativeTouchEnabled) {
                touchBlocked = true
                return true
            }
            try {
                super.onTouchEvent(ev)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return true
        }

        override fun onGenericMotionEvent(ev: MotionEvent): Boolean {
            // Mirrors the vertical wheel handling, but reads horizontal or Shift-modified input
            // and moves scrollX.
            val currentMode = mode ?: return true
            if (currentMode.isBlocked) return true

            // Non-short-circuit: the scroll flag is always refreshed
            if ((hasValidFile() and WhiteboardCoreManager.isScrollEnabled().also {
                    nativeTouchEnabled = it
                })) {
                if (isSpecialFileType() && ZegoWhiteboardManager.getInstance().toolType == 256) {
                    return false
                }

                if (ev.action != MotionEvent.ACTION_SCROLL) return true

                val delta: Float = if (ev.isFromSource(InputDevice.SOURCE_CLASS_POINTER)) {
                    // With Shift held, a vertical wheel scrolls sideways. The value is negated so
                    // that turning the wheel down, which gives a negative value, scrolls right.
                    if ((ev.metaState and KeyEvent.META_SHIFT_ON) != 0) {
                        -ev.getAxisValue(MotionEvent.AXIS_VSCROLL)
                    } else {
                        ev.getAxisValue(MotionEvent.AXIS_HSCROLL)
                    }
                } else if (ev.isFromSource(InputDevice.SOURCE_ROTARY_ENCODER) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ev.getAxisValue(MotionEvent.AXIS_SCROLL)
                } else {
                    0f
                }

                // Added rather than subtracted, because a positive value means scroll right. With
                // delta 2 and a factor of 40, scrollX 1950 with a range of 2000 targets 2030,
                // which is clamped to 2000.
                val wheelDelta = (delta * scaleFactor).roundToInt()
                if (wheelDelta != 0) {
                    // Child width minus view width, floored at 0, so content narrower than the
                    // view never scrolls.
                    val maxScrollX = scrollRange
                    val currentX = scrollX
                    var targetX = currentX + wheelDelta
                    if (targetX < 0) targetX = 0
                    if (targetX > maxScrollX) targetX = maxScrollX
                    if (targetX != currentX) {
                        // Saves the position before the jump so the settle check measures this
                        // wheel step.
                        savedScrollX = scrollX
                        savedScrollY = scrollY
                        beginScrollTracking()
                        super.scrollTo(targetX, scrollY)
                    }
                }

            }
            // Generic motion events are reported as handled on every path except the special-file
            // case.
            return true
        }

        /**
         * Copy of the global scroll switch, refreshed at ACTION_DOWN and on every generic motion
         * event.
         */
        private var nativeTouchEnabled = true
        /**
         * Marks a gesture swallowed because native scrolling was off; reset at the next
         * ACTION_DOWN.
         */
        private var touchBlocked = false
        /**
         * Limits the disabled-scale setGestureActive(true) call to once per gesture.
         */
        private var scaleStarted = false
        /**
         * Refreshed from the global scale switch on every touch event.
         */
        private var scaleAllowed = true
    }
}
