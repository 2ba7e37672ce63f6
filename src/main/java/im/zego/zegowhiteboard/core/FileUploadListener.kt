/*
 * Receives repeated upload progress for one request, matched by seq, until it is finished or
 * reports a non-zero errorCode.
 */
package im.zego.zegowhiteboard.core

/**
 * Progress and result of one file upload. errorCode 0 with finished set carries the uploaded
 * file's id, address and hash.
 */
interface FileUploadListener {
    fun onUploadFile(
        seq: Int,
        errorCode: Int,
        finished: Boolean,
        progress: Float,
        fileID: String,
        fileURL: String,
        fileHash: String
    )
}
