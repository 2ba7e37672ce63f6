/*
 * Receives one destroy request's outcome, matched to its request by seq.
 */
package im.zego.zegowhiteboard.core

/**
 * Result of one destroy request.
 */
interface DestroyCallback {
    fun onDestroy(seq: Int, errorCode: Int, whiteboardId: Long)
}
