/*
 * An LruCache keyed by string whose entry sizes are bitmap megabytes, so the capacity given to the
 * constructor or to resize is in MB. Sizes are estimated from the pixel dimensions, and
 * removeWithPrefix drops every key that starts with a given prefix.
 */
package im.zego.zegodocs.cache

import android.graphics.Bitmap
import androidx.collection.LruCache
import kotlin.math.ceil
import kotlin.math.pow

class BitmapLruCache(size:Int) : LruCache<String, Bitmap>(size) {


    override fun sizeOf(key: String, bitmap: Bitmap): Int {
        // Rounded up, so bitmaps under 1 MB count as 1 toward the capacity.
        return ceil(getBitmapSizeMb(bitmap)).toInt()
    }

    companion object {
        private val TAG = "VPLruCache"
        @JvmStatic
        fun getBitmapSizeMb(bitmap: Bitmap): Float {
            val mb = 2f.pow(20);
            val config = bitmap.config
            val sizeByte = if (config != null && config == Bitmap.Config.RGB_565) {
                bitmap.width.toFloat() * bitmap.height * 2
            } else {
                bitmap.width.toFloat() * bitmap.height * 4
            }
            val mem = ceil(sizeByte.toDouble()).toFloat()
            return mem / mb
        }
    }

    fun removeWithPrefix(prefix: String) {
        // Iterates over a snapshot copy, so calling remove during the loop does not change the map
        // being walked.
        val worker = snapshot()
        for (key in worker.keys) {
            if (key.startsWith(prefix)) {
                remove(key)
            }
        }
    }

}
