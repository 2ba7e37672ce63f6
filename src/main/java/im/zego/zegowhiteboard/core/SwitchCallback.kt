/*
 * Receives one switch request's outcome, matched to the request by seq.
 */
package im.zego.zegowhiteboard.core

/**
 * Result of one switch request: the whiteboard brought to the top and its new z-order.
 */
interface SwitchCallback {
    fun onSwitch(seq: Int, errorCode: Int, whiteboardId: Long, zOrder: Long)
}
