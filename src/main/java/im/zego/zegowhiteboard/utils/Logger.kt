/*
 * Formats log lines with a key, method, call-site number, whiteboard and graphic ids, and writes
 * them both to logcat and to the edu file logger. The d, i, w and e methods share the format from
 * toLogContent. Each writes to the file logger at its matching level, and prints to logcat only
 * while isFinalReleaseVersion is false. consoleError skips the format and always prints.
 */
package im.zego.zegowhiteboard.utils

import android.util.Log

import com.zego.edu.logger.ZegoEduLogger

class Logger {
    companion object {
        /**
         * Starts true and its setter is private to the companion, so the formatted methods print
         * to logcat only once it is cleared.
         */
        var isFinalReleaseVersion = true
            private set

        /**
         * Level codes passed to writeLog, from 0 (most severe) to 4 (debug).
         */
        const val kZegoDocsLogLevelGrievous = 0
        const val kZegoDocsLogLevelError = 1
        const val kZegoDocsLogLevelWarning = 2
        const val kZegoDocsLogLevelGeneric = 3
        const val kZegoDocsLogLevelDebug = 4

        val KEY_MODULE = "KEY_MODULE"
        val KEY_GRAPHIC = "KEY_GRAPHIC"
        val KEY_VIEW = "KEY_WHITEBOARD_VIEW"
        val KEY_MANAGER = "KEY_MANAGER"
        val KEY_ERROR = "KEY_ERROR"
        val KEY_CONFIG = "KEY_CONFIG"
        val KEY_MODEL = "KEY_MODEL"

        @JvmStatic
        fun d(tag: String, string: String) {
            if (!isFinalReleaseVersion) {
                Log.d(tag, string)
            }
        }

        @JvmStatic
        fun d(key: String, methodName: String, line: Int, whiteboardID: String?, graphicID: String?, msg: String) {
            val content = toLogContent(key, methodName, whiteboardID, line, graphicID, msg)
            if (!isFinalReleaseVersion) {
                Log.d(key, content)
            }
            ZegoEduLogger.writeLog(kZegoDocsLogLevelDebug, content)
        }

        @JvmStatic
        fun e(key: String, methodName: String, line: Int, whiteboardID: String?, graphicID: String?, msg: String, forcePrint: Boolean = false) {
            val content = toLogContent(key, methodName, whiteboardID, line, graphicID, msg)
            if (!isFinalReleaseVersion || forcePrint) {
                Log.e(key, content)
            }
            ZegoEduLogger.writeLog(kZegoDocsLogLevelError, content)
        }

        /**
         * Collects every frame of the calling thread, one per line; if reading the stack fails,
         * the text gathered so far is returned.
         */
        fun getCurrentStackTrace(): String {
            val builder = StringBuilder()
            try {
                val stackElements: Array<StackTraceElement> = Thread.currentThread().stackTrace
                for (stackElement in stackElements) {
                    builder.append(stackElement.toString()).append("\n")
                }
            } catch (e: Exception) {
            }
            return builder.toString()
        }

        @JvmStatic
        fun i(key: String, methodName: String, line: Int, whiteboardID: String?, graphicID: String?, msg: String) {
            val content = toLogContent(key, methodName, whiteboardID, line, graphicID, msg)
            if (!isFinalReleaseVersion) {
                Log.i(key, content)
            }
            ZegoEduLogger.writeLog(kZegoDocsLogLevelGeneric, content)
        }

        @JvmStatic
        fun consoleError(key: String, msg: String) {
            // Always printed, and written to the file logger with the error key prefixed.
            Log.e(key, msg)
            ZegoEduLogger.writeLog(kZegoDocsLogLevelError, "[$KEY_ERROR],$msg")
        }

        @JvmStatic
        fun w(key: String, methodName: String, line: Int, whiteboardID: String?, graphicID: String?, msg: String) {
            val content = toLogContent(key, methodName, whiteboardID, line, graphicID, msg)
            if (!isFinalReleaseVersion) {
                Log.w(key, content)
            }
            ZegoEduLogger.writeLog(kZegoDocsLogLevelWarning, content)
        }

        /**
         * e.g. Logger.e(KEY_VIEW, "init", 12, "wb1", null, "failed") yields
         * "[init][12][KEY_WHITEBOARD_VIEW]:[whiteboardID=wb1][graphicID=null],failed".
         */
        private fun toLogContent(logTag: String, module: String?, whiteboardID: String?, line: Int, graphicID: String?, logContent: String?): String {
            return "[$module][$line][$logTag]:[whiteboardID=$whiteboardID][graphicID=$graphicID]," + logContent
        }
    }
}
