/*
 * Logging helpers that build a message and hand it to ZegoDocsSDK.getLogger() with a numeric
 * level: info uses 1, debug 2, warn 3 and the five-argument error 4. The log, logApi, logError,
 * logWarning and logMessage methods only forward to those four or to the two-argument error. Only
 * the two-argument error also writes to the Android log, and it sends its text to the SDK logger
 * at level 1 rather than 4. isEnabled reports a private flag that starts false, and none of the
 * logging methods read it.
 */
package im.zego.zegodocs.sdk.log

import android.util.Log
import im.zego.zegodocs.sdk.ZegoDocsSDK

class DocsLog {
    companion object {
        const val TAG = "TAG_DOCSSDK"
        const val KEY_MANAGER = "KEY_MANAGER"
        const val KEY_DOCSVIEW: String = "KEY_DOCSVIEW"
        const val KEY_MEMORY = "KEY_MEMORY"
        const val KEY_ERROR = "KEY_ERROR"
        private var enabled = false

        fun isEnabled(): Boolean {
            return enabled
        }

        private fun format(
            key: String,
            methodName: String,
            line: Int,
            fileID: String?,
            msg: String
        ): String {
            // Plain concatenation, so a null fileID appears as the text null;
            // format("KEY_MANAGER", "load", 42, null, "ok") gives
            // "[load][42][KEY_MANAGER]:[null],ok".
            return "[" + methodName + "][" + line + "][" + key + "]" + ":" + "[" + fileID + "]" + "," + msg
        }


        @JvmStatic
        fun error(key: String, msg: String) {
            // Goes to the Android log under the caller's key as the tag, in addition to the SDK
            // logger below.
            Log.e(key, msg)
            val contentBuilder = StringBuilder()
            // The caller's key is replaced by KEY_ERROR here, so msg "timeout" is sent as
            // "[KEY_ERROR],timeout".
            contentBuilder.append("[").append(KEY_ERROR).append("]").append(",").append(msg)
            // Level 1, the same level info uses, not the 4 that the five-argument error uses.
            ZegoDocsSDK.getLogger().log(1, contentBuilder.toString())
        }

        @JvmStatic
        fun error(
            key: String,
            methodName: String,
            line: Int,
            fileID: String?,
            msg: String
        ) {
            val format = format(key, methodName, line, fileID, msg)
            // Level 4 is used only by this overload and the logError method that forwards to it.
            ZegoDocsSDK.getLogger().log(4, format)
        }

        @JvmStatic
        fun info(
            key: String,
            methodName: String,
            line: Int,
            fileID: String?,
            msg: String
        ) {
            val format = format(key, methodName, line, fileID, msg)
            ZegoDocsSDK.getLogger().log(1, format)
        }

        @JvmStatic
        fun warn(
            key: String,
            methodName: String,
            line: Int,
            fileID: String?,
            msg: String
        ) {
            val format = format(key, methodName, line, fileID, msg)
            ZegoDocsSDK.getLogger().log(3, format)
        }

        @JvmStatic
        fun debug(
            key: String,
            methodName: String,
            line: Int,
            fileID: String?,
            msg: String
        ) {
            val format = format(key, methodName, line, fileID, msg)
            ZegoDocsSDK.getLogger().log(2, format)
        }

        /**
         * Information level, as info; the name the layout classes use.
         */
        @JvmStatic
        fun log(key: String, methodName: String, line: Int, fileID: String?, msg: String) {
            info(key, methodName, line, fileID, msg)
        }

        /**
         * An API call with its arguments, at information level.
         */
        @JvmStatic
        fun logApi(key: String, methodName: String, line: Int, fileID: String?, msg: String) {
            info(key, methodName, line, fileID, msg)
        }

        @JvmStatic
        fun logError(key: String, methodName: String, line: Int, fileID: String?, msg: String) {
            error(key, methodName, line, fileID, msg)
        }

        @JvmStatic
        fun logWarning(key: String, methodName: String, line: Int, fileID: String?, msg: String) {
            warn(key, methodName, line, fileID, msg)
        }

        /**
         * A failed call's message for the developer, as the two-argument error.
         */
        @JvmStatic
        fun logMessage(key: String, msg: String) {
            // Writes to both the Android log and the SDK logger, through the two-argument error.
            error(key, msg)
        }

    }

}
