/*
 * Receives repeated download progress for one request, and errorCode and finished mark its last
 * call.
 */
package im.zego.zegowhiteboard.core

/**
 * Progress and result of one file download. errorCode 0 with finished set carries the local path.
 */
interface DownloadListener {
    fun onDownloadFile(seq: Int, errorCode: Int, finished: Boolean, progress: Float, path: String)
}
