package im.zego.superboard.utils

import android.util.Log
import im.zego.zegowhiteboard.ZegoWhiteboardManager

/**
 * Formats messages as "[method][line][Super_Board][key]:msg" and sends each one to the whiteboard
 * manager's log writer, also echoing it to Logcat when isFinalReleaseVersion is false.
 */
object ZegoSuperBoardLogger {
    const val KEY_VIEW = "KEY_VIEW"
    const val KEY_DATA = "KEY_DATA"
    const val KEY_MANAGER = "KEY_MANAGER"
    const val KEY_ERROR = "KEY_ERROR"

    /**
     * Set to true and never changed here, so i, e, w and d skip Logcat and write only through
     * writeLog.
     */
    private var isFinalReleaseVersion = true

    @JvmStatic
    fun i(key: String, methodName: String, line: Int, msg: String) {
        val logMessage = "[$methodName][$line][Super_Board][$key]:${msg}"
        if (!isFinalReleaseVersion) {
            Log.i(key, logMessage)
        }
        // The level passed to writeLog differs per method: 3 for i, 1 for e, 2 for w and 4 for d.
        ZegoWhiteboardManager.getInstance().writeLog(3, logMessage)
    }

    @JvmStatic
    fun e(key: String, methodName: String, line: Int, msg: String) {
        val logMessage = "[$methodName][$line][Super_Board][$key]:${msg}"
        if (!isFinalReleaseVersion) {
            Log.e(key, logMessage)
        }
        ZegoWhiteboardManager.getInstance().writeLog(1, logMessage)
    }

    @JvmStatic
    fun w(key: String, methodName: String, line: Int, msg: String) {
        val logMessage = "[$methodName][$line][Super_Board][$key]:${msg}"
        if (!isFinalReleaseVersion) {
            Log.w(key, logMessage)
        }
        ZegoWhiteboardManager.getInstance().writeLog(2, logMessage)
    }

    @JvmStatic
    fun d(key: String, methodName: String, line: Int, msg: String) {
        val logMessage = "[$methodName][$line][Super_Board][$key]:${msg}"
        if (!isFinalReleaseVersion) {
            Log.d(key, logMessage)
        }
        ZegoWhiteboardManager.getInstance().writeLog(4, logMessage)
    }

    @JvmStatic
    fun consoleError(key: String, msg: String) {
        // Unlike the other methods, consoleError always writes to Logcat, and it stores the
        // message at level 1 with the prefix "[ERROR], " instead of the bracketed format.
        Log.e(key, msg)

        val messageLog = "[ERROR], $msg"
        ZegoWhiteboardManager.getInstance().writeLog(1, messageLog)
    }

}
