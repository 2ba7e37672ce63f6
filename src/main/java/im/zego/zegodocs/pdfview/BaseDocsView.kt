/*
 * Base for document views: holds the sub file list and the index of the one shown, and answers
 * page, size and offset queries from that sub file's DocPageLayout. Subclasses implement loading,
 * scrolling, paging and release. switchSubFileLayout must succeed before layout-backed queries
 * return real values; it validates the index, computes the sub file's first global page index and
 * swaps in a freshly built layout. URL and thumbnail queries read the sub file data directly, so
 * they work before any layout exists.
 */
package im.zego.zegodocs.pdfview

import android.content.Context
import android.graphics.Bitmap
import android.util.Size
import android.view.MotionEvent
import android.view.View
import im.zego.zegodocs.IZegoDocsViewListener
import im.zego.zegodocs.IZegoDocsViewLoadListener
import im.zego.zegodocs.IZegoDocsViewScrollCompleteListener
import im.zego.zegodocs.IZegoDocsViewVisibleSizeChangedListener
import im.zego.zegodocs.layout.DocPageLayout
import im.zego.zegodocs.sdk.ZegoSize
import im.zego.zegodocs.sdk.log.DocsLog
import im.zego.zegodocs.sdk.model.ZegoDocsSubFile
import im.zego.zegodocs.sdk.model.ZegoDocsViewPage

/**
 * The layout state for the current sub file lives in subFileLayout, which only switchSubFileLayout
 * replaces; until then the size, page and offset getters return their fallbacks (0, 0f or
 * ZegoSize.instance()).
 */
internal abstract class BaseDocsView(val context: Context, val fileId: String,
                                     val docType: Int, val fileName: String?,
                                     val subFiles: Array<ZegoDocsSubFile>
){
    abstract fun loadFiles(outerSize: ZegoSize,  loadListener: IZegoDocsViewLoadListener?)
    abstract fun loadFilesWithToken(outerSize: ZegoSize, authToken : String, maxBufferSize : Long, loadListener: IZegoDocsViewLoadListener?)
    open fun loadSubFile(sheetIndex: Int, outerSize: ZegoSize, loadListener: IZegoDocsViewLoadListener?) {
    }
    var subFileLayout: DocPageLayout?=null
    val layout: DocPageLayout?
        get() = subFileLayout
    interface BitmapCache{
        fun get(key:String):Bitmap?
        fun removeByPrefix(keyPrefix:String)
        fun remove(key: String)
        fun put(key: String, bitmap: Bitmap)
    }

    open fun createPage(): ZegoDocsViewPage {
        return ZegoDocsViewPage()
    }
    abstract fun isLoaded():Boolean

    open fun onTouchEvent(ev: MotionEvent) {
    }

    abstract fun refresh()
    abstract fun isScrollable():Boolean
    open fun setViewListener(listener: IZegoDocsViewListener?) {
    }
    abstract fun scrollToPage(page: Int, listener: IZegoDocsViewScrollCompleteListener?)
    abstract fun getView(): View?

    open fun setScrollEnabled(enabled: Boolean) {
    }

    abstract fun isScrolling():Boolean
    var visibleSizeChangedListener: IZegoDocsViewVisibleSizeChangedListener? = null
    /**
     * Pages are numbered from 1 within the current sub file, so page 1 maps to index 0. Page 0,
     * negative pages and pages past the end return null, as do an empty sub file list and a sub
     * file without pages.
     */
    fun getPageUrl(page: Int): String? {
        if (subFiles.isEmpty()) {
            return null
        }
        // currentSubFileIndex starts at 0 and is changed only by switchSubFileLayout after range
        // checks.
        val subFileinfo_ = subFiles[currentSubFileIndex]
        val pageInfo = subFileinfo_.pageInfos
        if (pageInfo == null || pageInfo.isEmpty()) {
            return null
        }
        if (page >= 1 && page <= pageInfo.size) {
            return pageInfo[page - 1].pageData
        }
        return null
    }
    abstract fun scrollToVerticalPercent(percent: Float, listener: IZegoDocsViewScrollCompleteListener?)

    abstract fun getVerticalPercent(): Float
    open fun setScale(scale: Float) {
    }
    fun getPercentByOffset(offsetY: Int): Float {
        return if (subFileLayout != null) subFileLayout!!.getPagePosition(offsetY) else 0f
    }
    /**
     * One entry per sub file in array order, taken from each sub file's fileName.
     */
    val subFileIds: ArrayList<String>
        get() {
            val result = ArrayList<String>(0)
            for (subFileinfo in subFiles) {
                result.add(subFileinfo.fileName)
            }
            return result
        }
    var currentSubFileIndex = 0
    val subFileIndex: Int
        get() = currentSubFileIndex

    /**
     * Returns false and changes no state for an out-of-range index or for a sub file with no
     * pages.
     */
    fun switchSubFileLayout(subFileIndex: Int, outerSize: ZegoSize):Boolean {
        if (subFileIndex < 0 || subFileIndex >= subFiles.size) {
            DocsLog.error("KEY_ERROR", "switchSubFile()", 60, fileId,
                "size:" + subFiles.size + ",sheetIndex wrong")
            return false
        }
        val subFileInfo = subFiles[subFileIndex]
        val pageInfoArray = subFileInfo.pageInfos
        if (pageInfoArray == null || pageInfoArray.isEmpty()) {
            DocsLog.error("KEY_ERROR", "loadFilesInner()", 32, fileId,
                "pageInfo.isNullOrEmpty() ")
            return false
        }
        // The index is set before the layout is built, and subFileLayout is replaced only after
        // both layout calls finish.
        this.currentSubFileIndex = subFileIndex
        var firstPageIndex_ = 0
        // firstPageIndex_ counts the pages of all earlier sub files, with a null page list
        // counting as 0. For example, with sub files of 3 and 5 pages, switching to index 2 gives
        // 8, which rebuildItemDisplayInfos receives.
        if (subFileIndex > 0) {
            for (index in 0 until subFileIndex) { // from 0 to (subFileIndex - 1)
                val subFileinfo = subFiles[index]
                val pageInfos = subFileinfo.pageInfos
                firstPageIndex_ += if (pageInfos != null) pageInfos.size else 0
            }
        }
        val subFileLayout = DocPageLayout(fileId, docType, subFileInfo)
        subFileLayout.calcPagesBasicInfo(outerSize)
        subFileLayout.rebuildItemDisplayInfos(firstPageIndex_)
        this.subFileLayout = subFileLayout
        return true
    }
    /**
     * Width divided by height of the sheet's showSize.
     */
    val aspectRatio: Float
        get() {
            val sheetSize = if (subFileLayout != null) subFileLayout!!.showSize else ZegoSize.instance
            return sheetSize.width.toFloat() / sheetSize.height
        }
    abstract fun getCurrentPage(): Int

    /**
     * Maps a vertical offset to a page index through the layout.
     */
    fun getPageIndexByOffset(offsetY: Int): Int {
        return if (subFileLayout != null) subFileLayout!!.getPageIndexByOffset(offsetY) else 0
    }
    fun getPageCount(): Int {
            return if (subFileLayout != null) subFileLayout!!.pageCount else 0
        }
    /**
     * Thumbnail URLs of the current sub file in page order. Entries may be null, and the list is
     * empty when there are no sub files or the current one has no pages.
     */
    fun getThumbnailUrlList(): ArrayList<String?> {
        val thumbnailUrlList = ArrayList<String?>()
        DocsLog.info("KEY_DOCSVIEW", "getThumbnailUrlList()", 100,
            fileId, "docsSubFileArray size:" + subFiles.size + " , docType:" + docType)
        if (subFiles.isNotEmpty()) {
            val subFileInfo = subFiles[currentSubFileIndex]
            val pageInfoArray = subFileInfo.pageInfos
            if (pageInfoArray == null || pageInfoArray.isEmpty()) {
                return ArrayList()
            }
            for (pageinfo in pageInfoArray) {
                thumbnailUrlList.add(pageinfo.thumbnailUrl)
            }
        }
        return thumbnailUrlList
    }

    /**
     * sheetSize reports the layout's showSize and pageSize its contentSize, both converted to
     * android.util.Size.
     */
    val sheetSize: Size
        get() {
            val sheetSize = if (subFileLayout != null) subFileLayout!!.showSize else ZegoSize.instance
            return Size(sheetSize.width, sheetSize.height)
        }
    val pageSize: Size
        get() {
            val pageSize = if (subFileLayout != null) subFileLayout!!.contentSize else ZegoSize.instance
            return Size(pageSize.width, pageSize.height)
        }

    val fileTitle: String?
        get() {
            return fileName
        }
    val docTypeCode: Int
        get() {
            return docType
        }
    val docId: String
        get() {
            return fileId
        }

    abstract fun setScrollCompleteListener(listener: IZegoDocsViewScrollCompleteListener)

    abstract fun flipToPage(page: Int, strip: Int, listener: IZegoDocsViewScrollCompleteListener?)

    abstract fun release()
    abstract fun getCurrentPageAtTop(): Int
}
