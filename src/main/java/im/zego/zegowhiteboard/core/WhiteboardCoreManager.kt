package im.zego.zegowhiteboard.core

/**
 * The manager's name for the bridge to the whiteboard core.
 */
typealias WhiteboardCoreManager = ZegoWhiteboardManager2
