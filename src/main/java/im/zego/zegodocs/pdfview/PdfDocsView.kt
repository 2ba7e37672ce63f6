/*
 * Shows one sub-file of a document as a vertical list of page images drawn on demand.
 * loadFilesWithToken builds the PageImageManager and the VPRecyclerView, then calls switchSubFile
 * for sub-file 0. switchSubFile turns the base-class layout into a VPLayoutManager and a
 * PageListAdapter whose bitmaps come from that manager. loadFiles and, in flip mode, loadSubFile
 * rebuild through switchSubFile, and loadFiles restores the scroll position as a fraction of
 * pageSize.height. loadFilesWithToken must run first: before it, the calls that go through
 * recyclerView do nothing.
 */
package im.zego.zegodocs.pdfview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.util.Size
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import im.zego.zegodocs.IZegoDocsViewListener
import im.zego.zegodocs.IZegoDocsViewLoadListener
import im.zego.zegodocs.IZegoDocsViewScrollCompleteListener
import im.zego.zegodocs.cache.AppMemoryCache
import im.zego.zegodocs.layout.LayoutHelper
import im.zego.zegodocs.layout.PageImageManager
import im.zego.zegodocs.layout.PageListAdapter
import im.zego.zegodocs.layout.VPLayoutManager
import im.zego.zegodocs.layout.VPRecyclerView
import im.zego.zegodocs.sdk.ZegoSize
import im.zego.zegodocs.sdk.log.DocsLog
import im.zego.zegodocs.sdk.model.ZegoDocsSubFile
import im.zego.zegodocs.sdk.model.ZegoDocsViewPage

/**
 * pdf 子文件显示
 */
internal class PdfDocsView constructor(
    context: Context,
    fileID: String,
    docType: Int,
    fileName: String?,
    docsSubFileArray: Array<ZegoDocsSubFile>
) :
    BaseDocsView(context, fileID, docType, fileName, docsSubFileArray) {

    /**
     * Created only in loadFilesWithToken, and still in place after release().
     */
    private var recyclerView: VPRecyclerView? = null
    /**
     * Page image source. After release() sets it to null, renderBitmap returns null for every
     * page.
     */
    private var bitmapCache: PageImageManager? = null
    /**
     * Read only by loadFilesWithToken, so setCallback must come before that call to replace the
     * default cache.
     */
    private var callback: BaseDocsView.BitmapCache? = null
    private val horizontalScrollOffset: Float
        get() = recyclerView?.mHorizontalScrollOffset ?: 0F
    private val verticalScrollOffset: Float
        get() = recyclerView?.mVerticalScrollOffset ?: 0F
    private var lastNotifyTime: Long = 0 //上次通知时间
    /**
     * Set by the scroll requests. Any nonzero value takes priority over the live offset when
     * loadFiles restores the position, and 0 means no target.
     */
    private var scrollTargetPercent: Float = 0f //滚动到的目标百分比 [0,1]
    private var viewListener: IZegoDocsViewListener? = null

    private val fileType: String = "PDFFile"

    /**
     * Only docType 4 counts. loadSubFile acts only in this mode.
     */
    private val isFlipMode: Boolean
        get() = docType == 4

    /**
     * Kept so that each VPLayoutManager made by switchSubFile starts with the last value given to
     * setScrollEnabled.
     */
    private var scrollEnabled = true
    /**
     * Read only when switchSubFile builds an adapter. Changing it later does not reach the current
     * adapter; setPagesValid does that.
     */
    var valid = true

    /**
     * 刷新可视范围内的页面
     */
    private fun refreshVisiblePages() {
        val currentTime = System.currentTimeMillis()
        // Refreshes run at most once per 1000 ms, a limit shared with retryFailedPosition through
        // lastNotifyTime. A call inside that window retries itself 1000 ms later instead of being
        // dropped.
        if (currentTime - lastNotifyTime > 1000) {
            recyclerView?.let {
                for (i in (it.layoutManager as VPLayoutManager).findFirstVisibleItemPosition()
                    .rangeTo(
                        (it.layoutManager as VPLayoutManager).findLastVisibleItemPosition()
                    )) {
                    // Payload 1 rebinds each visible item with a payload instead of a full rebind,
                    // and the range includes both ends.
                    it.adapter?.notifyItemChanged(i, 1)
                }
            }
            lastNotifyTime = currentTime
        } else {
            // Every call inside the window posts its own retry. Each retry checks the window again
            // and may post once more.
            recyclerView?.postDelayed({
                refreshVisiblePages() //递归延迟
            }, 1000)
        }
    }

    override fun isLoaded(): Boolean {
        // False until switchSubFile installs a layout manager, and while that manager cannot
        // scroll vertically.
        return recyclerView?.layoutManager?.canScrollVertically() ?: false
    }

    override fun release() {
        // Removing the listener and the cache from the manager stops failed pages from posting
        // retries, and the region decoder is freed after that.
        bitmapCache?.clearCache()
        bitmapCache?.listener = null
        bitmapCache?.setImageCache(null)
        bitmapCache?.releaseRegionDecoder()
        bitmapCache = null
        callback = null
    }

    override fun refresh() {
        bitmapCache?.clearCache()
    }

    override fun setScale(scale: Float) {
        bitmapCache?.setOuterScale(scale)
        // Visible pages are redrawn so they pick up the new scale.
        refreshVisiblePages()
    }

    /**
     * 滚动到垂直方向百分比位置
     * @param verticalPercent
     */
    override fun scrollToVerticalPercent(verticalPercent: Float, scrollListener: IZegoDocsViewScrollCompleteListener?) {
        // With pageSize.height 5000 and verticalPercent 0.2, offsetY is 1000.
        val offsetY = pageSize.height * verticalPercent
        scrollTargetPercent = verticalPercent
        recyclerView?.scrollToOffsetY(offsetY, false, scrollListener)
    }

    override fun flipToPage(
        targetPage: Int,
        targetStep: Int,
        flipListener: IZegoDocsViewScrollCompleteListener?
    ) {
        scrollToPage(targetPage, flipListener)
    }

    /**
     * 滚动到指定页
     * @param targetPage
     */
    override fun scrollToPage(targetPage: Int, flipListener: IZegoDocsViewScrollCompleteListener?) {
        recyclerView?.apply {
            // If there is no layout or the page is invalid, the listener hears false at once and
            // no scroll starts.
            if (layout == null || !isPageValid(targetPage)) {
                flipListener?.onScrollComplete(false)
                return
            }
            val offsetY = getPageOffsetY(targetPage)
            // With an offset of 3000 on a pageSize.height of 6000, the target is 0.5. A zero
            // height gives 0 rather than dividing by it.
            scrollTargetPercent =
                if (pageSize.height != 0) offsetY / pageSize.height.toFloat() else 0f

            scrollToOffsetY(offsetY, false, flipListener)
        }
    }

    override fun loadSubFile(
        sheetIndex: Int,
        outerSize: ZegoSize,
        loadListener: IZegoDocsViewLoadListener?
    ) {
        // Outside flip mode the request is ignored and loadListener is never called.
        if (isFlipMode) {
            switchSubFile(sheetIndex, outerSize, loadListener)
        }
    }

    override fun onTouchEvent(ev: MotionEvent) {
        // 按下时清除滚动目标百分比
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            // A touch gives up any pending target, so a later loadFiles restores the offset the
            // user scrolled to.
            scrollTargetPercent = 0f
        }
    }

    override fun setViewListener(listener: IZegoDocsViewListener?) {
        viewListener = listener
    }

    override fun setScrollCompleteListener(listener: IZegoDocsViewScrollCompleteListener) {
    }

    /**
     * 设置缓存
     */
    fun setCallback(callback: BaseDocsView.BitmapCache) {
        this.callback = callback
    }

    /**
     * 设置滚动监听
     * @param callback 回调
     */
    fun setScrollDefaultCallback(callback: VPRecyclerView.DocScrollCallback?) {
        DocsLog.info(
            "KEY_DOCSVIEW",
            "setScrollDefaultCallback()",
            131,
            fileId,
            "callback = $callback"
        )
        // This replaces the callback installed by loadFilesWithToken, so viewListener.onScroll
        // stops firing unless the new callback forwards it.
        recyclerView?.docScrollDefaultCallback = callback
    }

    //load 过程，销毁--重建
    override fun loadFiles(outerSize: ZegoSize, loadListener: IZegoDocsViewLoadListener?) {
        DocsLog.info(
            "KEY_DOCSVIEW",
            "reloadFile",
            230,
            fileId,
            "outerSize = $outerSize, loadListener = $loadListener, mRecyclerView = $recyclerView"
        )
        // Read both before the post and inside it. Inside, it is still read before switchSubFile
        // resets the offset to 0.
        val oldPercent = getVerticalPercent() //重新加载前的滚动百分比
        // If recyclerView is null, nothing is reloaded and loadListener gets no callback.
        recyclerView?.post {
            val oldPercent2 = getVerticalPercent() //重新加载前的滚动百分比
            this@PdfDocsView.switchSubFile(subFileIndex, outerSize, loadListener)
            var percent = scrollTargetPercent //纵向的滚动百分比
            // Priority is scrollTargetPercent, then the offset read inside the post, then the one
            // read before it. Example: target 0, inner 0 and outer 0.3 give a scroll to 0.3 ×
            // pageSize.height.
            if (percent == 0f) {
                percent = if (oldPercent2 != 0f) {
                    oldPercent2
                } else {
                    oldPercent
                }
            }
            DocsLog.info(
                "KEY_DOCSVIEW",
                "reloadFile postDelay",
                261,
                fileId,
                "oldPercent:$oldPercent,scrollTargetPercent:$scrollTargetPercent,oldPercent2：$oldPercent2,"
            )
            // No scroll is needed at 0, because switchSubFile has just reset the offset to 0.
            if (percent != 0f) {
                recyclerView?.scrollToOffsetY(
                    percent * (pageSize.height),
                    false,
                    null
                )
            }
        }
    }

    override fun loadFilesWithToken(
        outerSize: ZegoSize,
        authToken: String,
        maxBufferSize: Long,
        loadListener: IZegoDocsViewLoadListener?
    ) {
        bitmapCache = PageImageManager(
            docId,
            authToken,
            maxBufferSize
        )
        // A cache from setCallback wins. Otherwise the manager builds its own from the application
        // context.
        if (callback != null) {
            bitmapCache?.setImageCache(callback)
        } else {
            // 内部默认实现
            bitmapCache?.initImageCache(context.applicationContext)
        }

        //设置图片缓存监听
        bitmapCache?.listener = (object : PageImageManager.ImageLoadListener {
            override fun onPageFailed(position: Int) {
                // Failures are posted to the view's queue, and retryFailedPosition throttles the
                // redraw.
                recyclerView?.post {
                    retryFailedPosition(position)
                }
            }

            override fun onMemoryLow() {
                DocsLog.info(
                    "KEY_MEMORY", "onAvoidOOM()", 147, "",
                    "getFreeMemory: " + AppMemoryCache.getAvailableMemoryMb()
                )
                // Frees cached page images when memory runs low; the pages stay in the list.
                bitmapCache!!.clearCache()
            }
        })

        //recycler view调用
        recyclerView = VPRecyclerView(context)

        recyclerView?.installScrollListener()
        // viewListener is read on each scroll event, so a listener set later with setViewListener
        // still gets onScroll.
        recyclerView?.docScrollDefaultCallback = object : VPRecyclerView.DocScrollCallback {
            override
            fun onScrollFinished(isScrollFinish: Boolean) {
                if (viewListener != null) {
                    viewListener!!.onScroll(isScrollFinish)
                }
            }
        }
        // A fresh load always starts at sub-file 0.
        switchSubFile(
            0,
            outerSize,
            loadListener
        )
    }

    override fun setScrollEnabled(enable: Boolean) {
        scrollEnabled = enable
        // Before a manager exists, only the flag is stored. switchSubFile applies it to the new
        // manager.
        recyclerView?.layoutManager?.let {
            (it as VPLayoutManager).setScrollEnabled(scrollEnabled)
        }
    }

    fun setPagesValid(valid: Boolean) {
        (recyclerView?.adapter as? PageListAdapter)?.apply {
            setImageLoadEnabled(valid)
            notifyDataSetChanged()
        }
    }

    override fun getView(): View? {
        return recyclerView
    }

    override fun getCurrentPage(): Int {
        // The page under the middle of the view is used: an offset of 1000 with showMaxSize.height
        // 800 looks up offset 1400. Throws if no layout exists.
        return getPageIndexByOffset((verticalScrollOffset + layout!!.showMaxSize.height.toFloat() / 2).toInt())
    }

    override fun getCurrentPageAtTop(): Int {
        // Uses the top edge of the view, with no half-height shift.
        return getPageIndexByOffset(verticalScrollOffset.toInt())
    }

    override fun createPage(): ZegoDocsViewPage {
        val pageIndex = getCurrentPage()
        val viewPage = ZegoDocsViewPage()
        // The rect spans the full showMaxSize width, from the page top to the top plus that page's
        // height.
        val top = layout!!.getPageOffsetY(pageIndex).toFloat()
        val left = 0F
        val right = layout!!.showMaxSize.width.toFloat()
        val bottom = top + layout!!.getPageHeight(pageIndex)
        viewPage.rect = RectF(left, top, right, bottom)
        return viewPage
    }

    override fun getVerticalPercent(): Float {
        // Example: offset 1500 on a pageSize.height of 6000 gives 0.25. A zero height gives 0.
        val percent =
            if (pageSize.height != 0) verticalScrollOffset / pageSize.height.toFloat() else 0f
        return percent
    }

    override fun isScrolling(): Boolean {
        return if (recyclerView?.isScrolling() ?: false) {
            true
        } else false
    }

    override fun isScrollable(): Boolean {
        return layout?.isScrollable() ?: false;
    }

    private fun switchSubFile(
        subFileIndex: Int,
        outerSize: ZegoSize,
        loadListener: IZegoDocsViewLoadListener?
    ) {
        DocsLog.info(
            "KEY_DOCSVIEW",
            "switchSubFile()",
            60,
            fileId,
            "subFileIndex = $subFileIndex, outerSize = $outerSize, mRecyclerView = $recyclerView, loadListener = $loadListener"
        )
        // Captured before switchSubFileLayout replaces layout, to report the old-to-new visible size.
        val oldShowSize = layout?.showSize

        // 切换子文件
        if (!switchSubFileLayout(subFileIndex, outerSize)) {
            DocsLog.error(
                "KEY_ERROR",
                "switchSubFile()",
                68,
                fileId,
                "pageInfo.isNullOrEmpty() "
            )
            loadListener?.onLoadFile(2000001)
            return
        }

        if (layout!!.showSize.width == 0) {
            DocsLog.error(
                "KEY_ERROR",
                "switchSubFile()",
                76,
                docId,
                "subFileLayout.getShowSize().width is 0, " +
                        "ZegoDocsViewErrorSizeInvalid"
            )
            // width cannot be 0
            loadListener?.onLoadFile(2030004)
            return
        }

        recyclerView?.apply {
            // 初始化layout params
            val params = FrameLayout.LayoutParams(
                layout!!.showSize.width, layout!!.showSize.height
            )
            params.gravity = Gravity.CENTER
            layoutParams = params

            layoutSubFile = layout

            //切换管理、赋值
            val manager = VPLayoutManager(
                context,
                layout!!.showSize.width,
                layout!!.items,
                layout!!.displayStyle
            )
            // The stored flag is applied before the manager is installed, so a new sub-file keeps
            // the scroll setting.
            manager.setScrollEnabled(scrollEnabled)
            manager.setRecycleChildrenOnDetach(true)
            layoutManager = manager
            // The offset restarts at 0 for the new sub-file, and loadFiles relies on this when it
            // restores a position.
            mVerticalScrollOffset = 0f //滚动归零

            //wps图片支持
            val isWpsDoc: Boolean =
                manager.orientation == LinearLayoutManager.VERTICAL && (docType == 2
                        || docType == 4
                        || docType == 8
                        || docType == 32)

            //适配器 分页信息
            val pageAdapter = PageListAdapter(
                this@PdfDocsView.layout!!.items,
                valid && isWpsDoc
            )
            val inSampleSize: Int = this@PdfDocsView.layout!!.inSampleSize
            // The image manager gets the layout's inSampleSize and the new adapter before the
            // adapter is installed. If it is null, pages render no bitmap.
            bitmapCache?.apply {
                setInSampleSize(inSampleSize, docType)
                setAdapter(pageAdapter)
            }
            adapter = pageAdapter
            // The provider reads bitmapCache on each request, so after release() it returns null
            // instead of failing.
            pageAdapter.setImageProvider(object : PageListAdapter.PageBitmapProvider {
                override
                fun renderBitmap(position: Int, vPageNumber: Int, rate: Float): Bitmap? {
                    return bitmapCache?.requestImage(position, vPageNumber, rate)
                }

                override
                fun onImageBound() {
                }
            })
            // Code 0 is sent only after the adapter is in place, and before the size-change
            // notice.
            loadListener?.onLoadFile(0)

            //通知大小变化
            val oldSize = Size(oldShowSize?.width ?: 0, oldShowSize?.height ?: 0)
            val newSize = Size(layout!!.showSize.width, layout!!.showSize.height)
            visibleSizeChangedListener?.onVisibleSizeChanged(oldSize, newSize)

            DocsLog.info(
                "KEY_MEMORY",
                "CommonLayoutLine()",
                150,
                "",
                "glMax:" + LayoutHelper.maxTextureSize + ",bitmapMax:" + LayoutHelper.getTileSize()
            )
        }
    }

    /**
     * Redraws one failed page. It uses the same 1000 ms window and lastNotifyTime as
     * refreshVisiblePages, so a refresh of either kind delays the other.
     */
    private fun retryFailedPosition(position: Int) {
        DocsLog.info(
            "KEY_DOCSVIEW",
            "retryFailedPosition()",
            206,
            fileId,
            "position = $position"
        )
        //通知
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastNotifyTime > 1000) {
            recyclerView?.let {
                it.adapter?.notifyItemChanged(position, 1)
            }
            lastNotifyTime = currentTime
        } else {
            recyclerView?.postDelayed({
                retryFailedPosition(position) //递归延迟
            }, 1000)
        }
    }

}
