package im.zego.zegowhiteboard.core

/**
 * The content view's name for the bridge to the whiteboard core.
 */
typealias WhiteboardController = WhiteboardCoreManager
