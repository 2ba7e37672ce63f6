/*
 * Keeps document bitmaps in an LRU cache whose sizes are counted in whole megabytes, and
 * implements the BaseDocsView.BitmapCache contract on top of BitmapLruCache. Capacity starts at 8
 * MB and can only grow, with a ceiling of 72 MB. Each put first logs device memory and then tries
 * to widen capacity to ten times the incoming bitmap before inserting it, so evictions follow the
 * LRU order of the underlying cache. Background and low-memory callbacks trim the contents to 5 MB
 * without lowering capacity. The companion keeps one lazily created instance and reports heap
 * headroom from the Java runtime.
 */
package im.zego.zegodocs.cache

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import im.zego.zegodocs.pdfview.BaseDocsView
import im.zego.zegodocs.sdk.log.DocsLog
import kotlin.math.pow

class AppMemoryCache(val context: Context) :BaseDocsView.BitmapCache{
    private val minSizeMb = 8
    private val maxSizeMb = 72
    private val cache = BitmapLruCache(minSizeMb)
    private val memoryInfo = ActivityManager.MemoryInfo()
    private var activityManager: ActivityManager?=null

    init {
        // The init call raises capacity at once: 8 * 10 = 80 is capped to 72, and 8 < 72 triggers
        // a resize. Every later call computes a target of at most 72, so it cannot raise capacity
        // any further.
        adjustMaxSize(minSizeMb)
    }

    /**
     * Grows capacity only and never shrinks it. For example, sizeNeed 3 gives a target of 30, and
     * a resize happens only if maxSize is below 30. Zero or negative sizes return before anything
     * is logged.
     */
    private fun adjustMaxSize(sizeNeed: Int) {
        if (sizeNeed<=0){
            return
        }

        val targetSize = (sizeNeed*10).let {
            if (it>=maxSizeMb) maxSizeMb else it
        }

        if (cache.maxSize()<targetSize){
            cache.resize(targetSize)
        }
        DocsLog.info("KEY_MEMORY", "adjustMaxSize()", 105, "", "size:${cache.size()} M / ${cache.maxSize()} M")
    }

    override fun remove(key:String){
        cache.remove(key)
    }

    override fun removeByPrefix(keyPrefix:String){
        DocsLog.info("KEY_MEMORY", "removeAllImageWithKeyPrefix()", 91, "", "000 size:${cache.size()} M / ${cache.maxSize()} M")
        cache.removeWithPrefix(keyPrefix)
        DocsLog.info("KEY_MEMORY", "removeAllImageWithKeyPrefix()", 93, "", "111 size:${cache.size()} M / ${cache.maxSize()} M")
    }

    override fun put(key:String , bitmap: Bitmap){
        // toInt truncates, so a bitmap under 1 MB yields 0 and adjustMaxSize returns early. sizeOf
        // rounds up, so the cache still charges that bitmap as 1.
        val bitmapSizeMb = BitmapLruCache.getBitmapSizeMb(bitmap).toInt()
        DocsLog.info("KEY_MEMORY", "putImage()", 77, "", "key:${key},bitmap = ${bitmap.width},${bitmap.height},put ${bitmapSizeMb} M done, cache use:${cache.size()} M / ${cache.maxSize()} M")
        // This call only logs device memory and does not change the cache.
        checkDeviceMemory()
        adjustMaxSize(bitmapSizeMb)
        cache.put(key,bitmap)

    }

    override fun get(key:String):Bitmap? {
        return  cache.get(key)
    }

    fun appEnterBackground(){
        // Evicts least recently used entries until their total is at most 5 MB. maxSize is
        // unchanged, so the cache can fill back up to full capacity.
        cache.trimToSize(5)
        DocsLog.info("KEY_MEMORY", "appEnterBackground()", 88, "", "trimTo:5M")

    }

    /**
     * The ActivityManager is looked up once and reused. If it is null, memoryInfo keeps whatever
     * values it already held. All figures are converted to MB by dividing by 2^20. percentAvail
     * is, for example, 1024 / 4096 * 100 = 25.
     */
    fun checkDeviceMemory(){
        if (activityManager==null){
            activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        }
        val activeManager = activityManager
        activeManager?.getMemoryInfo(memoryInfo)
        val availableMems = memoryInfo.availMem /2f.pow(20)
        val totalMems = memoryInfo.totalMem /2f.pow(20)
        val threshold = memoryInfo.threshold/2f.pow(20)
        val isLowMemory = memoryInfo.lowMemory
        val percentAvail = availableMems/totalMems*100.0
        DocsLog.info("KEY_MEMORY", "checkDeviceMemory()", 70, "", "check device memory(),availableMems:$availableMems,totalMems = $totalMems,percentAvail:${percentAvail},threshold:$threshold,isLowMemory:$isLowMemory")

    }
    fun appOnLowMemory() {
        cache.trimToSize(5)
        DocsLog.info("KEY_MEMORY", "onLowMemory()", 95, "", "trimTo:5M")
    }

    companion object{
        /**
         * Holds the context from the first obtain call. Later contexts passed to obtain are
         * ignored.
         */
        private var instance: AppMemoryCache?=null


        @JvmStatic
        fun getAvailableMemoryMb():Int{
            // The fraction is truncated and anything under 32 MB reports 0: 40.7 gives 40, while
            // 31.9 gives 0.
            var realFree: Int =  getProcessAvailableMemory().toInt()
            return if (realFree>=32){
                realFree
            }else{
                0
            }
        }

        /**返回共享实例，首次调用时创建
         * */
        @JvmStatic
        fun obtain(context: Context): AppMemoryCache {
            if (instance==null){
                instance = AppMemoryCache(context)
            }
            return instance!!
        }

        fun getProcessAvailableMemory():Float{
            val max = Runtime.getRuntime().maxMemory() /2f.pow(20) //最大堆内存
            val total = Runtime.getRuntime().totalMemory() /2f.pow(20) //已分配堆内存
            val free = Runtime.getRuntime().freeMemory() /2f.pow(20)   //剩余内存
            // Used heap is total - free, and headroom is max minus used. For example, max 256,
            // total 100 and free 20 give 256 - 80 = 176.
            val realFree = max-(total-free)                       //真正可用内存
            DocsLog.info("KEY_MEMORY", "getProcessAvailableMemory()", 47, "", "max = $max, total = $total,free:$free,realFree:$realFree")
            return  realFree
        }

    }


}
