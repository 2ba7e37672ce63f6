package im.zego.zegowhiteboard.core

import com.zego.edu.whiteboard.ZegoWhiteboardModel

/**
 * Result of one create request. The model is null when the request failed before reaching the
 * core.
 */
interface CreateCallback {
    fun onCreate(seq: Int, errorCode: Int, whiteboardModel: ZegoWhiteboardModel?)
}
