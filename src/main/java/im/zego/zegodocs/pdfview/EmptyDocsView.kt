/*
 * Lets callers use a document that has nothing to show through the same calls as a real one.
 * Queries return fixed values: not loaded, no view, page 1, offset 0, not scrolling and not
 * scrollable. loadFiles and the scroll and flip requests answer their listener at once, and
 * release, refresh and loadFilesWithToken do nothing.
 */
package im.zego.zegodocs.pdfview

import android.content.Context
import android.view.View
import im.zego.zegodocs.IZegoDocsViewLoadListener
import im.zego.zegodocs.IZegoDocsViewScrollCompleteListener
import im.zego.zegodocs.sdk.ZegoSize

/**
 * 空文档视图
 */
internal class EmptyDocsView (context: Context): BaseDocsView(context, "", 0, "", arrayOf()) {
    override fun isLoaded(): Boolean {
        return false
    }

    override fun release() {
    }

    override fun refresh() {
    }

    override fun setScrollCompleteListener(listener: IZegoDocsViewScrollCompleteListener) {
    }

    override fun loadFiles(outerSize: ZegoSize, loadListener: IZegoDocsViewLoadListener?) {
        // Reports code 2000002 right away, so a caller waiting on loading still gets a callback
        // even though no view or page is ever created.
        loadListener?.onLoadFile(2000002)
    }

    /**
     * Unlike loadFiles, this never calls loadListener, so a caller that waits for onLoadFile after
     * this call gets no answer.
     */
    override fun loadFilesWithToken(
        outerSize: ZegoSize,
        authToken: String,
        maxBufferSize: Long,
        loadListener: IZegoDocsViewLoadListener?
    ) {
    }

    override fun scrollToVerticalPercent(verticalPercent: Float, scrollListener: IZegoDocsViewScrollCompleteListener?) {
        scrollListener?.onScrollComplete(false)
    }

    override fun flipToPage(
        targetPage: Int,
        targetStep: Int,
        flipListener: IZegoDocsViewScrollCompleteListener?
    ) {
        flipListener?.onScrollComplete(false)
    }

    override fun scrollToPage(targetPage: Int, flipListener: IZegoDocsViewScrollCompleteListener?) {
        flipListener?.onScrollComplete(false)
    }

    /**
     * Null here means callers have no view to attach for this document.
     */
    override fun getView(): View? {
        return null
    }

    /**
     * Page 1 is returned instead of 0, the same value getCurrentPageAtTop gives.
     */
    override fun getCurrentPage(): Int {
        return 1
    }

    override fun getCurrentPageAtTop(): Int {
        return 1
    }

    override fun getVerticalPercent(): Float {
        return 0f
    }

    override fun isScrolling(): Boolean {
        return false
    }

    override fun isScrollable(): Boolean {
        return false;
    }
}
