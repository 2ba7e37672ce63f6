/*
 * Process-wide LRU cache of bitmaps keyed by their address string. The single instance is made on
 * first use, and entries are weighed by their byte count so the limit is in bytes.
 */
package www.yishanxiang.ui.im.util;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Memory cache of chat card images by address, at most an eighth of the heap.
 */
public class BitmapCache {

    /**
     * Created lazily by the synchronized getInstance, so parallel first calls still share one
     * cache.
     */
    private static BitmapCache instance;
    private final LruCache<String, Bitmap> cache;

    public static synchronized BitmapCache getInstance() {
        if (instance == null) {
            instance = new BitmapCache();
        }
        return instance;
    }

    private BitmapCache() {
        // maxMemory is in bytes, so a 256 MB heap gives a 32 MB limit.
        int maxSize = (int) (Runtime.getRuntime().maxMemory() / 8);
        cache = new LruCache<String, Bitmap>(maxSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Weighing by byte count, not entry count, keeps this in the same unit as maxSize,
                // so large bitmaps push out the least recently used ones sooner.
                return value.getByteCount();
            }
        };
    }

    public Bitmap get(String url) {
        // A null key is answered with null instead of being passed to LruCache.
        if (url == null) {
            return null;
        }
        return cache.get(url);
    }

    public void put(String url, Bitmap bitmap) {
        // Null keys and null bitmaps are silently skipped.
        if (url != null && bitmap != null) {
            cache.put(url, bitmap);
        }
    }
}
