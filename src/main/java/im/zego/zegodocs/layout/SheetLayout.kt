/*
 * Lays out one document page, possibly split into virtual pages, by delegating to PageLayout and
 * concatenating the resulting items and heights. A display style of 4 is resolved to 2 or 3 by
 * comparing aspect ratios. A nonzero orientation lays all virtual pages out in one PageLayout;
 * orientation 0 gives each its own, with only the last marked as at page bottom.
 * adjustContentHeight later stretches those at-bottom items.
 */
package im.zego.zegodocs.layout

import im.zego.zegodocs.layout.LayoutHelper.DisplayItem
import im.zego.zegodocs.sdk.ZegoSize
import im.zego.zegodocs.sdk.model.ZegoDocsPageInfo
import im.zego.zegodocs.sdk.model.ZegoDocsVirtualPageInfo

internal class SheetLayout(docType: Int, pagesMaxWidth: Int, showMaxSize: ZegoSize, displayStyle: Int) {
    val items = ArrayList<DisplayItem>()
    val docType: Int
    val pagesMaxWidth: Int
    val showMaxSize: ZegoSize

    val itemList : ArrayList<DisplayItem>
        get() {
            return items
        }

    val displayStyle: Int

    /**
     * Sum of each PageLayout's last item height, not of all item heights.
     */
    var pageHeightSum = 0f

    var contentHeight = 0

    val totalHeight: Int
        get() = contentHeight

    /**
     * Adds delta both to every item flagged as at page bottom and to contentHeight, so the total
     * stays in step with the stretched items.
     */
    fun adjustContentHeight(delta: Int) {
        for (item in items) {
            if (item.isAtPageBottom()) {
                item.displaySize =
                    ZegoSize(item.displaySize.width, item.displaySize.height + delta)
            }
        }
        contentHeight += delta
    }



    /**
     * When virtualPageInfos is null, the result is no items and zero heights.
     */
    fun layoutPages(pageInfo: ZegoDocsPageInfo, mShowMaxSize: ZegoSize) {
        items.clear()
        val pageSize = pageInfo.size
        val pageLayoutDirection = pageInfo.orientation
        val vPages: Array<ZegoDocsVirtualPageInfo>? = pageInfo.virtualPageInfos
        var pageDisplayStyleMapped: Int = displayStyle
        // Example: a 1600x900 page (ratio 1.78) in a 1000x1000 area (ratio 1.0) is relatively
        // wider, so it gets style 2; a relatively taller page gets 3.
        if (displayStyle == 4) {
            pageDisplayStyleMapped =
                    if (pageSize.width.toFloat() / pageSize.height > showMaxSize.width.toFloat() / showMaxSize.height) {
                        2
                    } else {
                        3
                    }
        }
        val pageLayoutArray = ArrayList<PageLayout>()
        if (vPages != null) {
            //处理分片数组
            if (pageLayoutDirection != 0) {
                val layout = PageLayout(
                    docType,
                    pageSize,
                    pageDisplayStyleMapped,
                    pagesMaxWidth,
                    showMaxSize,
                    true
                )
                layout.layoutPages(vPages, mShowMaxSize)
                pageLayoutArray.add(layout)

            } else {
                for (i in vPages.indices) {
                    val pageInfo = vPages[i]
                    if (pageInfo != null) {
                        val pageLayout = PageLayout(docType, pageSize, pageDisplayStyleMapped, pagesMaxWidth, showMaxSize, i == vPages.size - 1)
                        val tmpVPages = arrayOf(pageInfo)
                        pageLayout.layoutPages(tmpVPages, mShowMaxSize)
                        pageLayoutArray.add(pageLayout)
                    }
                }
            }
        }
        items.clear()
        contentHeight = 0
        pageHeightSum = 0f
        for (pageLayout in pageLayoutArray) {
            contentHeight += pageLayout.totalHeight
            pageHeightSum += pageLayout.getLastItemHeight()
            items.addAll(pageLayout.getDisplayItems())
        }
    }

    init {
        this.docType = docType
        this.pagesMaxWidth = pagesMaxWidth
        this.showMaxSize = showMaxSize
        this.displayStyle = displayStyle
    }
}
