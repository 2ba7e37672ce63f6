/*
 * Records four independent touch flags and derives from them what the view should do with a touch.
 * The none flag overrides the rest: while it is set, isBlocked is true and every other derived
 * property is false. Example: with draw and zoom set and none clear, isBlocked is false,
 * isDirectTouch is true, isScaleGesture is true and isSelectable is false.
 */
package im.zego.zegowhiteboard.core

/**
 * The touch operations a whiteboard view allows, as set by setWhiteboardOperationMode: none (1),
 * draw (2), zoom (4) and scroll (8).
 */
class OperationMode {
    /**
     * All flags start false, so a fresh instance is blocked until at least one of draw, zoom or
     * scroll is enabled.
     */
    private var selectEnabled = false
    private var drawEnabled = false
    private var zoomEnabled = false
    private var moveEnabled = false

    /**
     * The "none" mode: no operation at all.
     */
    fun setSelectEnabled(enabled: Boolean) {
        selectEnabled = enabled
    }

    fun setDrawEnabled(enabled: Boolean) {
        drawEnabled = enabled
    }

    fun setZoomEnabled(enabled: Boolean) {
        zoomEnabled = enabled
    }

    fun setMoveEnabled(enabled: Boolean) {
        moveEnabled = enabled
    }

    /**
     * Whether the content view handles touches, that is, whether the tools draw.
     */
    fun isEnabled(): Boolean = drawEnabled && !selectEnabled

    /** No operation is allowed, so touches are consumed and ignored. */
    val isBlocked: Boolean
        get() = selectEnabled || !(drawEnabled || zoomEnabled || moveEnabled)

    /** Touches go straight to the content view for drawing. */
    val isDirectTouch: Boolean
        get() = isEnabled()

    /** Two-finger touches zoom the canvas. */
    val isScaleGesture: Boolean
        get() = zoomEnabled && !selectEnabled

    /** Touches scroll the canvas. */
    val isSelectable: Boolean
        get() = moveEnabled && !selectEnabled

    override fun toString(): String {
        return "none:$selectEnabled,draw:$drawEnabled,zoom:$zoomEnabled,scroll:$moveEnabled"
    }
}
