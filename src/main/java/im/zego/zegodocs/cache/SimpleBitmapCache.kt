/*
 * Same BitmapCache contract as AppMemoryCache, but with a fixed 30 MB capacity and no resizing,
 * logging or trimming; each method forwards straight to BitmapLruCache.
 */
package im.zego.zegodocs.cache

import android.graphics.Bitmap
import im.zego.zegodocs.pdfview.BaseDocsView

class SimpleBitmapCache : BaseDocsView.BitmapCache {

    private var cache = BitmapLruCache(30)

    override fun remove(key: String) {
        cache.remove(key)
    }

    override fun put(key: String, bitmap: Bitmap) {
        cache.put(key, bitmap)
    }

    override fun get(key: String): Bitmap? {
        return cache.get(key)
    }

    override fun removeByPrefix(keyPrefix: String) {
        cache.removeWithPrefix(keyPrefix)

    }

}
