/*
 * Positions arrive as integer scrollX and scrollY values; a separate call with no arguments marks
 * a finished scroll.
 */
package im.zego.zegowhiteboard.core

/**
 * Scroll events of the scroll container: every position change, and the end of a scroll once the
 * position has settled.
 */
interface CanvasChangeListener {
    fun onScrollPositionChanged(scrollX: Int, scrollY: Int)

    fun onScrollSettled()
}
