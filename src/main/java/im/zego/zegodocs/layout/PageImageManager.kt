/*
 * Fetches page images for a paged document list from ZegoDocsSDK, caches them as bitmaps, and
 * rebinds adapter items when they arrive. The cache key is built from file, position, virtual page
 * and scale. requestImage is the entry point: it returns a cached bitmap or sends an SDK request
 * that packs position and scale into the user data. The reply handler routes by error code, image
 * source and the adapter's item view type to a handler that decodes the page only after checking
 * its estimated size against free memory. Items of view type 2 instead share one
 * BitmapRegionDecoder, built from the page image file, and decode their own rectangle on an
 * AsyncTask. setAdapter must be called before any request, and inSampleSize and docType are shared
 * state read by every decode path.
 */
package im.zego.zegodocs.layout

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Rect
import android.os.AsyncTask
import im.zego.zegodocs.cache.AppMemoryCache
import im.zego.zegodocs.pdfview.BaseDocsView.BitmapCache
import im.zego.zegodocs.sdk.ZegoDocsSDK
import im.zego.zegodocs.sdk.log.DocsLog
import im.zego.zegodocs.sdk.model.ZegoDocsPageReply
import im.zego.zegodocs.sdk.model.ZegoDocsSubFile
import java.io.FileInputStream
import java.io.InputStream
import java.lang.ref.WeakReference
import kotlin.math.ceil
import kotlin.math.min
import kotlin.math.pow

/**
 * fileAccessToken is used only to reload the file after SDK error -112, and sdkImageMaxBuffer caps
 * the scale requestImage asks for.
 */
class PageImageManager(
    val fileId: String,
    val fileAccessToken: String,
    val sdkImageMaxBuffer: Long
) {
    private val tag = "docs-java"
    /**
     * Every key this class stores starts with fileId, which is what clearCache depends on.
     */
    private var imageCache: BitmapCache? = null
    private var adapterRef: WeakReference<PageListAdapter>? = null
    private var docType = 0
    /**
     * Applies to every decode by this manager; it stays 1 unless docType is 16, and in that case
     * each large page can only raise it, because the new factor is multiplied onto the current
     * one.
     */
    private var inSampleSize = 1 /// default

    /**
     * Set by the first request for a type-2 item, so later type-2 items wait for the region
     * decoder instead of sending more SDK requests.
     */
    private var hasRequestedPieceImage = false
    /**
     * Built from the first type-2 image file and then shared by all type-2 items; queued region
     * tasks read it when they run, not when they are queued.
     */
    private var regionDecoder: BitmapRegionDecoder? = null

    interface ImageLoadListener {
        fun onPageFailed(position: Int)
        fun onMemoryLow()
    }

    /**
     * onPageFailed is called for error codes -113 and -102; onMemoryLow is called whenever an
     * estimated bitmap would need at least the free memory that AppMemoryCache reports.
     */
    var listener: ImageLoadListener? = null

    /**
     * Passing null first removes this file's entries from the current cache and then drops the
     * cache, so later decodes are not cached and requestImage finds nothing.
     */
    internal fun setImageCache(cache: BitmapCache?) {
        if (cache == null) {
            clearCache()
        }
        imageCache = cache
    }

    fun setAdapter(adapter: PageListAdapter) {
        adapterRef = WeakReference(adapter)
    }

    /**
     * A region task that has not started yet then gets a null decoder and delivers no bitmap.
     */
    fun releaseRegionDecoder() {
        this.regionDecoder = null
    }

    /**
     * Precondition: setAdapter must have run, since adapterRef is dereferenced with !!; if the
     * adapter has already been collected, the request is dropped.
     */
    private fun requestSdkVirtualPage(virtualPageNumber: Int, position: Int, rate: Float) {
        val adapter = adapterRef!!.get() ?: return
        val isPieceType = adapter.getItemViewType(position) == 2
        DocsLog.log(
            "KEY_MANAGER", "requestSdkVirtualPage()", 122,
            fileId,
            "virtualPageNumber = $virtualPageNumber, position = $position, rate = $rate" +
                    ",\nisPieceType:$isPieceType,mCurRegionDecoder = $regionDecoder" +
                    ", mHasRequestPieceImagePath = $hasRequestedPieceImage"
        )
        if (isPieceType) {
            // 已有 regionDecoder 时直接解码分块，否则只请求一次图片路径
            if (regionDecoder != null) {
                decodePieceImage(adapter, position)
                return
            }
            if (hasRequestedPieceImage) {
                return
            }
            hasRequestedPieceImage = true
        }
        // The reply handler takes position and scale from this packed user data, not from its own
        // arguments.
        ZegoDocsSDK.getInstance().getPageImage(
            fileId, virtualPageNumber, rate, packUserData(position, rate)
        ) { seq, err, status, source, reply, o ->
            onPageImageReply(virtualPageNumber, position, seq, err, status, source, reply, o)
        }
    }

    // ========== private ==========
    private fun onPageImageReply(
        virtualPageNumber: Int,
        requestPosition: Int,
        seq: Int,
        err: Int,
        status: Int,
        source: Int,
        reply: ZegoDocsPageReply?,
        o: Any?
    ) {
        // Runs as the SDK callback, with the same !! precondition as the request; replies that
        // arrive after the adapter is gone are ignored.
        val adapter = adapterRef!!.get() ?: return
        val userData = (o as Long)
        // Position comes from the upper 32 bits of the user data, and the scale times ten from the
        // lower 32 bits.
        val position = unpackPosition(userData).toInt()
        val scale = unpackScale(userData).toInt()
        DocsLog.log(
            "KEY_MANAGER", "getPageImage()", 150,
            fileId,
            "getPageImage callback seq:" + seq + " err:" + err + " status:" + status + " source:"
                    + source + " fileId:" + fileId + " pos:" + position + " virtualPageNumber:" + virtualPageNumber
        )
        // Only these error codes are handled; any other code gets nothing beyond the log line
        // above.
        when (err) {
            -112 -> {
                DocsLog.log("KEY_MANAGER", "()", 154, fileId, "reload for CacheNotExist")
                // The code logs -112 as a missing cache and reloads the file; on success the stale
                // bitmap is evicted and the item is rebound, so it requests the page again.
                ZegoDocsSDK.getInstance().loadFile(
                    fileId, fileAccessToken
                ) { seq, err, status, path, subFiles ->
                    onReloadCacheReply(reply, position, requestPosition, scale, seq, err, status, path, subFiles)
                }
            }
            -113, -102 -> {
                listener?.onPageFailed(position)
            }
            0 -> {
                // The view type is read for the unpacked position at reply time, so a reply is
                // only decoded if that item still has a matching type.
                val itemViewType = adapter.getItemViewType(position)
                val freeMemory = AppMemoryCache.getAvailableMemoryMb()
                DocsLog.log(
                    "KEY_MANAGER", "()", 171,
                    fileId,
                    "source:$source,itemViewType:$itemViewType,replyModel:$reply"
                )
                if (reply == null) {
                    DocsLog.log(
                        "KEY_MANAGER", "()", 173,
                        fileId,
                        "getPageI**** ret ignore position:$position fileId:$fileId reply model null"
                    )
                } else {
                    /// got rendered image data
                    if (source == 0 && reply.imageData != null) {
                        // Rendered byte data is used only for type-1 items and is discarded for
                        // any other type.
                        if (itemViewType == 1) {
                            onRspRender(adapter, position, reply, userData, freeMemory)
                        }
                    } else {
                        // For replies that carry a path, source 2 is decoded only for type-1
                        // items; source 1 is decoded for both types, with type 2 going to the
                        // region decoder.
                        val havePath = reply.imagePath != null && reply.imagePath.isNotEmpty()
                        if (source == 2 && havePath) {
                            if (itemViewType == 1) {
                                onRspPreviewImage(adapter, position, reply, userData, freeMemory)
                            }
                        } else if (source == 1 && havePath) {
                            when (itemViewType) {
                                1 -> {
                                    onRspOrgImage(adapter, position, reply, userData, freeMemory)
                                }
                                2 -> {
                                    onRspNeedPieceImage(adapter, position, reply, userData, freeMemory)
                                }
                            }
                        }
                    }
                    // Clears the reply's byte array once it has been handled, so the reply no
                    // longer references it.
                    reply.imageData = null
                }
            }
        }
    }

    private fun onReloadCacheReply(
        reply: ZegoDocsPageReply?,
        position: Int,
        requestPosition: Int,
        scale: Int,
        seq: Int,
        err: Int,
        status: Int,
        path: String?,
        subFiles: Array<ZegoDocsSubFile>?
    ) {
        val adapter = adapterRef!!.get() ?: return
        // A failed reload evicts nothing and refreshes nothing.
        if (err == 0) {
            if (reply != null) {
                // 清缓存
                imageCache?.remove(buildCacheKey(fileId, requestPosition, reply.vPageNumber, scale))
            }
            // 刷新该项，重新请求图片
            adapter.notifyItemChanged(position, 1)
        }
    }

    /**
     * Example: fileId doc, position 3, virtual page 5 and scale 16 give doc_3_5_16. The last part
     * is the scale times ten, so the same page at 1.6 and at 1.0 is stored as two separate
     * entries.
     */
    private fun buildCacheKey(fileId: String, pos: Int, virtualPageNumber: Int, needScale_t10: Int): String {
        return "${fileId}_${pos}_${virtualPageNumber}_$needScale_t10"
    }

    /**
     * Works in two passes: a bounds-only decode fills outWidth and outHeight, and those sizes set
     * the sample size and feed the memory check. Only after that is the full bitmap decoded and
     * cached.
     */
    private fun onRspRender(
        adapter: PageListAdapter,
        requestPosition: Int,
        replyModel: ZegoDocsPageReply,
        userData: Long,
        freeMemory: Int
    ) {
        val scale = unpackScale(userData).toInt()
        @Suppress("NAME_SHADOWING") val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeByteArray(
            replyModel.imageData!!,
            0,
            replyModel.len,
            options
        )
        // The bounds are first divided by the current sample size, so the factor that
        // calcInSampleSize returns multiplies onto it.
        if (docType == 16) {
            setInSampleSize(
                calcInSampleSize(
                    options.outWidth / inSampleSize,
                    options.outHeight / inSampleSize
                ) * inSampleSize,
                docType
            )
        }
        // If the bitmap would need at least the free memory, nothing is decoded and the listener
        // is told instead.
        if (estimateBitmapMb(options.outWidth / inSampleSize, options.outHeight / inSampleSize)
            >= freeMemory
        ) {
            listener?.onMemoryLow()
        } else {
            options.inJustDecodeBounds = false
            options.inSampleSize = inSampleSize
            // RGB_565 takes two bytes per pixel, which is what estimateBitmapMb assumes for every
            // docType other than 16.
            if (docType != 16) {
                options.inPreferredConfig = Bitmap.Config.RGB_565
            }

            val bitmap = BitmapFactory.decodeByteArray(
                replyModel.imageData, 0, replyModel.len, options
            )

            if (bitmap != null) {
                imageCache?.let {
                    it.put(
                        buildCacheKey(
                            fileId,
                            requestPosition,
                            replyModel.vPageNumber,
                            scale
                        ), bitmap
                    )
                }
                // Rebinds the item without a payload, unlike the handlers for path replies, which
                // pass payload 1.
                adapter.notifyItemChanged(requestPosition)

            } else {
                DocsLog.log(
                    "KEY_MANAGER", "onRspRender()",
                    286, fileId,
                    "getPageI**** ret position:$requestPosition decode fail"
                )
            }
        }
    }

    /**
     * Uses the same passes as onRspRender but reads from the reply's file path. A bitmap already
     * cached under the same key wins, so a late preview never replaces it.
     */
    private fun onRspPreviewImage(
        adapter: PageListAdapter,
        requestPosition: Int,
        replyModel: ZegoDocsPageReply,
        userData: Long,
        freeMemory: Int
    ) {
        val scale = unpackScale(userData).toInt()
        val oldBitmap = imageCache?.get(
            buildCacheKey(
                fileId,
                requestPosition,
                replyModel.vPageNumber,
                scale
            )
        )
        if (oldBitmap != null) {
            DocsLog.log(
                "KEY_MANAGER",
                "onRspPreviewImage()",
                297,
                fileId,
                "getPageI**** ret position:$requestPosition late"
            )
        } else {
            @Suppress("NAME_SHADOWING") val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(replyModel.imagePath, options)
            if (docType == 16) {
                setInSampleSize(
                    calcInSampleSize(
                        options.outWidth / inSampleSize,
                        options.outHeight / inSampleSize
                    ) * inSampleSize,
                    docType
                )
            }
            if (estimateBitmapMb(
                    options.outWidth / inSampleSize,
                    options.outHeight / inSampleSize
                ) >= freeMemory
            ) {
                listener?.onMemoryLow()
            } else {
                options.inJustDecodeBounds = false
                options.inSampleSize = inSampleSize
                if (docType != 16) {
                    options.inPreferredConfig = Bitmap.Config.RGB_565
                }
                val bitmap = BitmapFactory.decodeFile(replyModel.imagePath, options)
                if (bitmap != null) {
                    imageCache?.let {
                        it.put(
                            buildCacheKey(
                                fileId,
                                requestPosition,
                                replyModel.vPageNumber,
                                scale
                            ), bitmap
                        )
                    }
                    adapter.notifyItemChanged(requestPosition, 1)

                } else {
                    DocsLog.log(
                        "KEY_MANAGER", "onRspPreviewImage()",
                        306, fileId,
                        "getPageI**** ret position:$requestPosition decode fail"
                    )
                }
            }
        }
    }

    /**
     * Decodes nothing here: it opens the region decoder once from the image file and rebinds every
     * item, so type-2 items call requestImage again and reach decodePieceImage.
     */
    private fun onRspNeedPieceImage(
        adapter: PageListAdapter,
        requestPosition: Int,
        replyModel: ZegoDocsPageReply,
        userData: Long,
        freeMemory: Int
    ) {
        DocsLog.log(
            "KEY_MANAGER", "onRspNeedPieceImage()", 317,
            fileId,
            "imagePath:" + replyModel.imagePath
        )
        if (regionDecoder == null) {
            try {
                val inputStream: InputStream = FileInputStream(replyModel.imagePath)
                regionDecoder = BitmapRegionDecoder.newInstance(inputStream, true)
            } catch (e: Exception) {
                // After a failure the decoder stays null, and because hasRequestedPieceImage is
                // already true, type-2 items send no new request.
                DocsLog.log("KEY_ERROR", "BitmapRegionDecoder()", 332, fileId, e.toString())
            }
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Same steps as onRspRender, but decoding the original image from its file path.
     */
    private fun onRspOrgImage(
        adapter: PageListAdapter,
        requestPosition: Int,
        replyModel: ZegoDocsPageReply,
        userData: Long,
        freeMemory: Int
    ) {
        // Unlike onRspPreviewImage, this does not check for an existing entry, so it overwrites
        // any bitmap cached under the same key.
        val scale = unpackScale(userData).toInt()
        @Suppress("NAME_SHADOWING") val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(replyModel.imagePath, options)
        if (docType == 16) {
            setInSampleSize(
                calcInSampleSize(
                    options.outWidth / inSampleSize,
                    options.outHeight / inSampleSize
                ) * inSampleSize,
                docType
            )
        }
        if (estimateBitmapMb(options.outWidth / inSampleSize, options.outHeight / inSampleSize)
            >= freeMemory
        ) {
            listener?.onMemoryLow()
        } else {
            options.inSampleSize = inSampleSize
            options.inJustDecodeBounds = false
            if (docType != 16) {
                options.inPreferredConfig = Bitmap.Config.RGB_565
            }
            val bitmap = BitmapFactory.decodeFile(replyModel.imagePath, options)
            if (bitmap != null) {
                imageCache?.let {
                    it.put(
                        buildCacheKey(
                            fileId,
                            requestPosition,
                            replyModel.vPageNumber,
                            scale
                        ), bitmap
                    )
                }
                adapter.notifyItemChanged(requestPosition, 1)

            } else {
                DocsLog.log(
                    "KEY_MANAGER", "onRspOrgImage()",
                    322, fileId,
                    "getPageI**** ret position:$requestPosition decode fail"
                )
            }
        }
    }

    /**
     * Multiplies every rate that requestImage receives before the cap is applied.
     */
    private var outerScale = 1f

    fun setOuterScale(scale: Float) {
        this.outerScale = scale
    }

    /**
     * Returns a cached bitmap if one exists; otherwise it starts an SDK request and returns null,
     * and the bitmap arrives later through the cache and a notifyItemChanged. Any view type other
     * than 1 or 2 gets null with no request.
     */
    fun requestImage(position: Int, vPageNumber: Int, rate: Float): Bitmap? {
        DocsLog.log(
            "KEY_MANAGER", "requestImage()", 86,
            fileId,
            "position = $position, vPageNumber = $vPageNumber, rate = $rate"
        )
        val adapter = adapterRef?.get() ?: return null
        when (adapter.getItemViewType(position)) {
            1 -> {
                val item = adapter.getItem(position) as LayoutHelper.PageItem
                val itemOrgSize = item.orgSize
                // Example: a buffer of 16,000,000 gives SIZE_MAX 4,000,000, and a 1000 by 1000
                // page gives maxScale 4.0. A texture limit of 4096 would allow 4.096, and a tile
                // size of 2048 would cut the cap to 2.048.
                val SIZE_MAX = sdkImageMaxBuffer.toFloat() / 4
                var maxScale = SIZE_MAX / itemOrgSize.width / itemOrgSize.height
                maxScale = min(
                    maxScale,
                    LayoutHelper.maxTextureSize.toFloat() / itemOrgSize.width
                ) //确保宽度不要超过硬件上限
                maxScale = min(
                    maxScale,
                    LayoutHelper.maxTextureSize.toFloat() / itemOrgSize.height
                ) //确保高度不要超过硬件上限
                maxScale = min(maxScale, LayoutHelper.getTileSize().toFloat() / itemOrgSize.width)
                maxScale = min(maxScale, LayoutHelper.getTileSize().toFloat() / itemOrgSize.height)
                val availableScale = min(outerScale * rate, maxScale)
                // Rounds the scale up to the next multiple of 0.2, kept as an even count of
                // tenths: 1.5 gives ceil(7.5) = 8, times 2 = 16, so needScale is 1.6 and nearby
                // zoom levels share one cache entry.
                val needScale_t10 = ceil((availableScale * 10F / 2)).toInt() * 2
                val needScale = needScale_t10 / 10f
                val preBitmap = imageCache?.get(buildCacheKey(fileId, position, vPageNumber, needScale_t10))
                DocsLog.log(
                    "KEY_MANAGER", "requestImage()", 107, "", "requestImage preBitmap:" +
                            "$preBitmap pos:$position virtualPageNumber:" +
                            "$vPageNumber needScale_t10:$needScale_t10"
                )
                if (preBitmap != null) {
                    return preBitmap
                }
                requestSdkVirtualPage(vPageNumber, position, needScale)
            }
            // Type-2 items always use scale 10, which is what rate 1 packs to and what
            // decodePieceImage uses in its key.
            2 -> {
                val preBitmap = imageCache?.get(
                    buildCacheKey(
                        fileId,
                        position,
                        vPageNumber,
                        10
                    )
                )
                if (preBitmap != null) {
                    return preBitmap
                }
                requestSdkVirtualPage(vPageNumber, position, 1F)
            }
        }
        return null
    }

    /**
     * 估算位图占用的内存，单位 MB
     */
    private fun estimateBitmapMb(width: Int, height: Int): Float {
        val bytes: Float
        // Example: 1000 by 2000 pixels at two bytes is 4,000,000 bytes, about 3.81 MB after
        // dividing by 2^20; at four bytes it is about 7.63 MB.
        if (docType == 16) {
            bytes = width.toLong() * height.toLong() * 4.toFloat()
        } else {
            bytes = width.toLong() * height.toLong() * 2.toFloat()
        }
        return bytes / 2.0.pow(20.0).toFloat()
    }

    /**
     * Rate times ten is truncated to an int: position 3 and rate 2.0 give (3 shl 32) + 20, which
     * unpack back to 3 and 20.
     */
    private fun packUserData(position: Int, rate: Float): Long {
        return (position.toLong() shl 32) + (rate * 10).toInt()
    }

    private fun unpackPosition(userData: Long): Long {
        return userData ushr 32
    }

    private fun unpackScale(userData: Long): Long {
        return userData and 0xffffffff
    }

    /**
     * The first halving is not counted. At four bytes per pixel, 4000 by 4000 is about 61 MB, over
     * the 48 MB limit, but 2000 by 2000 is about 15 MB, so the result is 1. An 8000 by 8000 image
     * needs one more halving and returns 2.
     */
    private fun calcInSampleSize(width: Int, height: Int): Int {
        var width = width
        var height = height
        var inSampleSize = 1
        if (isLargeBitmap(width, height)) {
            width /= 2
            height /= 2
            while (isLargeBitmap(width, height)) {
                inSampleSize *= 2
                width /= 2
                height /= 2
            }
        }
        return inSampleSize
    }

    /**
     * Also called from outside with a starting value. Any docType other than 16 forces the sample
     * size to 1, and docType selects 4 or 2 bytes per pixel in estimateBitmapMb.
     */
    fun setInSampleSize(inSampleSize: Int, docType: Int) {
        DocsLog.log(
            "KEY_MANAGER", "setInSampleSize()", 360,
            fileId, "inSample:$inSampleSize,docType:$docType"
        )
        this.inSampleSize = inSampleSize
        this.docType = docType
        when (docType) {
            16 -> {
                this.inSampleSize = inSampleSize
            }
            else -> {
                this.inSampleSize = 1
            }
        }
    }

    /**
     * The 48 MB threshold goes through estimateBitmapMb, so the result depends on the current
     * docType.
     */
    private fun isLargeBitmap(width: Int, height: Int): Boolean {
        val MAX_BITMAP = 48f
        return estimateBitmapMb(width, height) > MAX_BITMAP
    }

    /**
     * Decodes one rectangle from the shared region decoder on a background thread, then passes the
     * result to onDecoded on the main thread in onPostExecute.
     */
    class RegionDecodeTask(val inSampleSize: Int) :
        AsyncTask<Rect?, Void?, Bitmap?>() {
        var callback: DecodeCallback? = null

        interface DecodeCallback {
            fun provideDecoder(): BitmapRegionDecoder?
            fun onDecoded(bitmap: Bitmap?)
        }

        /**
         * Only the first rect passed to execute is used, and the decoder is fetched at this point,
         * so a released decoder yields null.
         */
        override fun doInBackground(vararg params: Rect?): Bitmap? {
            val decoder = callback?.provideDecoder()
            val options = BitmapFactory.Options()
            options.inSampleSize = inSampleSize
            options.inJustDecodeBounds = false
            return decoder?.decodeRegion(params[0], options)
        }

        override fun onPostExecute(result: Bitmap?) {
            super.onPostExecute(result)
            callback?.onDecoded(result)
        }
    }

    /**
     * Checks memory the same way the full-page decodes do, then decodes the item's rectangle at
     * the current sample size. It caches the result with scale 10, so the next requestImage call
     * for that item finds it.
     */
    private fun decodePieceImage(adapter: PageListAdapter, position: Int) {
        val item = adapter.getItem(position) as LayoutHelper.RectItem
        val freeMemory = AppMemoryCache.getAvailableMemoryMb()
        if (estimateBitmapMb(item.rect.width() / inSampleSize, item.rect.height() / inSampleSize)
            >= freeMemory
        ) {
            listener?.onMemoryLow(); return
        }
        val task = RegionDecodeTask(inSampleSize)
        // onDecoded stops once the adapter reference has been cleared; otherwise it notifies the
        // adapter captured when the task was made.
        task.callback = object : RegionDecodeTask.DecodeCallback {
            override fun provideDecoder(): BitmapRegionDecoder? {
                return regionDecoder //获取当前的regionDecoder
            }

            override fun onDecoded(bitmap: Bitmap?) {
                if (adapterRef?.get() == null) return
                // A null bitmap, or a cache dropped by setImageCache(null), leaves the item
                // unchanged.
                if (bitmap != null && imageCache != null) {
                    imageCache?.put(
                        buildCacheKey(
                            fileId,
                            position,
                            item.virtualPageNumber,
                            10
                        ), bitmap
                    )
                    adapter.notifyItemChanged(position, 1)
                }
            }
        }
        DocsLog.log(
            "KEY_DOCSVIEW", "decodePieceImage", 220, fileId,
            "rect = " + item.rect + ", position = " + position
        )
        // AsyncTask.execute runs tasks one at a time on a shared background executor.
        task.execute(item.rect)
    }

    /**
     * Keeps an existing cache; otherwise it takes the one that AppMemoryCache.obtain returns for
     * the context.
     */
    fun initImageCache(context: Context) {
        if (this.imageCache == null) {
            imageCache = AppMemoryCache.obtain(context)
        }
    }

    /**
     * Removes only entries whose keys start with this fileId, as every key built by buildCacheKey
     * does.
     */
    fun clearCache() {
        imageCache?.removeByPrefix(fileId)
    }

}
