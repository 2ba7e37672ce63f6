/*
 * Turns one physical page's virtual pages into a flat list of display items and tracks the
 * resulting content size. Tiling applies only when docType is 16 and the first page is still
 * larger than pieceWidthLimit on some side after power-of-two downsampling against the caller's
 * show size. In that case the raw page is cut into RectItems row by row, and each row is padded
 * with a blank item. Otherwise each virtual page becomes one PageItem, and LayoutHelper adds
 * horizontal margins. calcItemSize sizes every item, and each layoutPages call first resets items
 * and all size fields.
 */
package im.zego.zegodocs.layout

import android.graphics.Rect
import im.zego.zegodocs.layout.LayoutHelper.DisplayItem
import im.zego.zegodocs.layout.LayoutHelper.PageItem
import im.zego.zegodocs.layout.LayoutHelper.RectItem
import im.zego.zegodocs.sdk.ZegoSize
import im.zego.zegodocs.sdk.log.DocsLog
import im.zego.zegodocs.sdk.model.ZegoDocsVirtualPageInfo

internal class PageLayout(docType: Int, pageSize: ZegoSize, pageDisplayStyle: Int, pagesMaxWidth: Int, showMaxSize: ZegoSize, atPageBottom: Boolean) {
    val items = ArrayList<DisplayItem>()
    private val pageSize: ZegoSize
    private val pageDisplayStyle: Int
    private val pagesMaxWidth: Int
    private val showMaxSize: ZegoSize
    private val docType: Int
    private val atPageBottom: Boolean
    /**
     * Largest tile edge in raw pixels: the smaller of LayoutHelper's maximum texture size and tile
     * size, fixed at construction.
     */
    private val pieceWidthLimit: Int
    /**
     * Display height of the most recently laid out item: the last tile of the last row, or the
     * last virtual page.
     */
    var pageHeight = 0f

    fun getDisplayItems() : ArrayList<DisplayItem> {
        return items
    }

    fun getLastItemHeight():Float{
        return pageHeight
    }

    val totalHeight: Int
        get() = contentHeight

    /**
     * Keeps halving while both halves stay above the show size and returns the power-of-two
     * factor. Example: 4000x3000 against 1000x1000 gives halves of 2000x1500, so the factor
     * becomes 2 and the halves become 1000x750. Since 1000 is not above 1000, the loop stops at 2.
     * If either side already fits, the result is 1.
     */
    private fun calcSampleSize(showSize: ZegoSize, width: Int, height: Int): Int {
        var sampleSize = 1
        if (width > showSize.width && height > showSize.height) {
            var halfWidth = width / 2
            var halfHeight = height / 2
            while (halfWidth > showSize.width && halfHeight > showSize.height) {
                sampleSize *= 2
                halfWidth /= 2
                halfHeight /= 2
            }
        }
        return sampleSize
    }

    // TODO 纯图片处理（分片情况）
    fun layoutPages(vPages: Array<ZegoDocsVirtualPageInfo>, mShowMaxSize: ZegoSize) {
        items.clear()
        contentWidth = 0
        contentHeight = 0
        pageHeight = 0f
        // vPages must be non-empty because index 0 is read unconditionally; only the first virtual
        // page decides the branch, and the downsampled size serves that decision alone.
        val inSampleSize = calcSampleSize(mShowMaxSize, vPages[0].size.width, vPages[0].size.height)
        val newWidth: Int = vPages[0].size.width / inSampleSize
        val newHeight: Int = vPages[0].size.height / inSampleSize
        if (docType == 16 && (newWidth > pieceWidthLimit || newHeight > pieceWidthLimit)) {
            // 如果resize小图之后还是很大，需要分片
            DocsLog.info("KEY_DOCSVIEW", "setVirtualPages()", 52, "",
                    "kPieceWidthLimit:" + pieceWidthLimit + ",inSampleSize:" + inSampleSize +
                            ",newWidth:" + newWidth + ",newHeight:" + newHeight)

            // 小图向下取整，大图向上取整，或者都向上取整
            val physicalPageOriginInfo = vPages[0]
            val pageRectListRawSize = physicalPageOriginInfo.size
            // Tile counts round up and use the raw size. With a limit of 2048 and a raw width of
            // 5000, the mod is 904 and maxX is 3, so the tiles are 2048, 2048 and 904 wide.
            val mod_pieceX = pageRectListRawSize.width % pieceWidthLimit
            var maxX =
                    if (mod_pieceX > 0) pageRectListRawSize.width / pieceWidthLimit + 1 else pageRectListRawSize.width / pieceWidthLimit
            val mod_pieceY = pageRectListRawSize.height % pieceWidthLimit
            var maxY = if (mod_pieceY > 0) pageRectListRawSize.height / pieceWidthLimit + 1 else pageRectListRawSize.height / pieceWidthLimit
            if (maxY > 0) {
                var pageIndexY = 0
                do {
                    var clipHeight: Int = pieceWidthLimit
                    if (pageIndexY == maxY - 1 && mod_pieceY > 0) {
                        // 最后一片不足pieceWidthLimit，只截取有效区域
                        clipHeight = mod_pieceY
                    }
                    var rowWidth = 0
                    if (maxX > 0) {
                        var pageIndexX = 0
                        do {
                            var clipWidth: Int = pieceWidthLimit
                            if (pageIndexX == maxX - 1 && mod_pieceX > 0) {
                                // 最后一片不足pieceWidthLimit，只截取有效区域
                                clipWidth = mod_pieceX
                            }
                            // Right and bottom start at 0 and are then set, so each piece covers
                            // its own cell of the raw page, cut short at the page edge in the last
                            // row and column.
                            val pieceRect = Rect(pieceWidthLimit * pageIndexX, pieceWidthLimit * pageIndexY, 0, 0)
                            pieceRect.right = pieceRect.left + clipWidth
                            pieceRect.bottom = pieceRect.top + clipHeight

                            val pageInitSize: ZegoSize = ZegoSize(clipWidth, clipHeight)
                            // Each tile is scaled on its own, and the row's height is taken from
                            // the last tile in the row.
                            val size: FloatArray = calcItemSize(pageInitSize, pageSize, pagesMaxWidth, showMaxSize, pageDisplayStyle)
                            pageHeight = size[1]
                            var displaySize: ZegoSize = ZegoSize(size[0].toInt(), size[1].toInt())
                            rowWidth += displaySize.width

                            val pageItem: RectItem = RectItem(displaySize, false, -1, physicalPageOriginInfo.virtualPageNumber, pieceRect)
                            items.add(pageItem)
                            pageIndexX++

                        } while (pageIndexX < maxX)
                    }
                    contentWidth = Math.max(contentWidth, rowWidth)
                    // Any room left of the show width is filled by a blank item of the row's
                    // height; a row at or beyond that width gets none. contentWidth keeps the
                    // widest row.
                    val leftWidth = showMaxSize.width - rowWidth
                    if (leftWidth > 0) {
                        val blankItem = LayoutHelper.createBlankItem(leftWidth, pageHeight.toInt(), atPageBottom, -0x1000000)
                        items.add(blankItem)
                    }
                    contentHeight += pageHeight.toInt()
                    pageIndexY++
                } while (pageIndexY < maxY)
            }
        } else {
            for (pageInfo in vPages) {
                val size: FloatArray = calcItemSize(pageInfo.size, pageSize, pagesMaxWidth, showMaxSize, pageDisplayStyle)
                pageHeight = size[1]
                // contentHeight takes each page's height in turn and ends at the last one, while
                // contentWidth accumulates across pages before margins replace it.
                contentHeight = pageHeight.toInt()
                val displaySize: ZegoSize = ZegoSize(size[0].toInt(), size[1].toInt())
                contentWidth += displaySize.width
                val pageItem: PageItem = PageItem(displaySize, atPageBottom, -1, pageInfo.virtualPageNumber, pageInfo.size)
                items.add(pageItem)
            }
            contentWidth = LayoutHelper.addHorizontalMargins(items, contentWidth, contentHeight, showMaxSize, atPageBottom)
        }
    }

    /**
     * Returns {width, height} while keeping the item's aspect ratio. Styles 1 and 2, and items at
     * least as tall as pageSize, fit by width: an item at least pagesMaxWidth wide takes the full
     * show width, otherwise a share of it. For example, show width 1000, pagesMaxWidth 2000 and
     * item 1000x500 give 500x250. Shorter items in other styles scale by height: show height 800,
     * page height 1600 and item height 400 give height 200.
     */
    fun calcItemSize(itemOrgSize: ZegoSize, pageSize: ZegoSize, pagesMaxWidth: Int, showMaxSize: ZegoSize, pageDisplayStyle: Int): FloatArray {
        var height: Float
        var width: Float
        if (pageDisplayStyle == 1 || pageDisplayStyle == 2) {
            width = if (itemOrgSize.width >= pagesMaxWidth) showMaxSize.width.toFloat() else showMaxSize.width * itemOrgSize.width.toFloat() / pagesMaxWidth
            height = itemOrgSize.height * width / itemOrgSize.width
        } else {
            if (itemOrgSize.height < pageSize.height) {
                height = showMaxSize.height * itemOrgSize.height.toFloat() / pageSize.height
                width = itemOrgSize.width * height / itemOrgSize.height
            } else {
                width = if (itemOrgSize.width >= pagesMaxWidth) showMaxSize.width.toFloat() else showMaxSize.width * itemOrgSize.width.toFloat() / pagesMaxWidth
                height = itemOrgSize.height * width / itemOrgSize.width
            }
        }
        return floatArrayOf(width, height)
    }

    var contentWidth = 0
    var contentHeight = 0

    init {
        this.docType = docType
        this.pageSize = pageSize
        this.pageDisplayStyle = pageDisplayStyle
        this.pagesMaxWidth = pagesMaxWidth
        this.showMaxSize = showMaxSize
        this.atPageBottom = atPageBottom
        pieceWidthLimit = Math.min(LayoutHelper.maxTextureSize, LayoutHelper.getTileSize())
    }
}
