/*
 * Receives one list request's result together with its error code, so callers must accept a null
 * array.
 */
package im.zego.zegowhiteboard.core

import com.zego.edu.whiteboard.ZegoWhiteboardModel

/**
 * Result of one list request. The list is null when the request failed before reaching the core.
 */
interface GetListCallback {
    fun onGetList(seq: Int, errorCode: Int, whiteboardList: Array<ZegoWhiteboardModel>?)
}
