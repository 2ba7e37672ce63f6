package im.zego.zegowhiteboard.core

/**
 * The view parent's name for the bridge to the whiteboard core.
 */
typealias WhiteboardSdkProxy = WhiteboardCoreManager
