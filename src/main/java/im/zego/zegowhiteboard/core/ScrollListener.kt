/*
 * Receives one scroll request's result with the position and step that the core reported.
 */
package im.zego.zegowhiteboard.core

/**
 * Result of one scroll request sent to the core.
 */
interface ScrollListener {
    fun onScrollCanvas(
        seq: Int,
        errorCode: Int,
        whiteboardId: Long,
        horizontalPercent: Float,
        verticalPercent: Float,
        pptStep: Int
    )
}
