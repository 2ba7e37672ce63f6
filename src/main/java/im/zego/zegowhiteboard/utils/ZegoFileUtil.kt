/*
 * Turns image addresses given to the whiteboard into local file paths and reads those files.
 * getPath picks by Uri scheme, while getFileSize and getByteArrayFromFile work on the path it
 * produced.
 */
package im.zego.zegowhiteboard.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File

/**
 * File helpers for images given to the whiteboard.
 */
object ZegoFileUtil {

    /**
     * The local path of a file or content Uri, or of a plain path; null for any other address
     * (for example http), which then has to be downloaded.
     */
    @JvmStatic
    fun getPath(context: Context, uri: Uri): String? {
        return when (uri.scheme) {
            // A Uri parsed from a bare path such as /sdcard/a.png has no scheme, so it lands here
            // too.
            null, ContentResolver.SCHEME_FILE -> uri.path
            ContentResolver.SCHEME_CONTENT -> queryDataColumn(context, uri)
            else -> null
        }
    }

    private fun queryDataColumn(context: Context, uri: Uri): String? {
        val projection = arrayOf(MediaStore.MediaColumns.DATA)
        return try {
            // query may return null, which passes through as null. use closes the cursor, and a
            // cursor with no rows gives null.
            context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))
                } else {
                    null
                }
            }
        } catch (e: Exception) {
            // Any failure, such as a denied query or a provider without the DATA column, ends as
            // null, the same as an unknown scheme.
            e.printStackTrace()
            null
        }
    }

    /**
     * File size in bytes; 0 for a missing file.
     */
    @JvmStatic
    fun getFileSize(path: String): Long {
        return File(path).length()
    }

    @JvmStatic
    fun getByteArrayFromFile(path: String): ByteArray {
        // Reads the whole file into memory. A missing file throws here, whereas getFileSize gives
        // 0 for it.
        return File(path).readBytes()
    }
}
