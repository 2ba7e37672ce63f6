/*
 * Turns the page sizes of one sub-file into a stacked list of display items, plus tables that map
 * a vertical scroll offset to pages. calcPagesBasicInfo measures the pages (widest width, summed
 * height, and whether all share one width/height ratio) and, from docType and outerSize, picks
 * displayStyle and showMaxSize. rebuildItemDisplayInfos then lays out each page through
 * SheetLayout, appends its items, and records where each page starts and which item begins it.
 * From the stacked height it derives showSize, contentSize and inSampleSize. The offset queries
 * read pageOffsetYList and contentSize, so they reflect only the latest rebuild.
 */
package im.zego.zegodocs.layout

import android.util.SparseIntArray
import im.zego.zegodocs.sdk.ZegoSize
import im.zego.zegodocs.sdk.log.DocsLog
import im.zego.zegodocs.sdk.model.ZegoDocsPageInfo
import im.zego.zegodocs.sdk.model.ZegoDocsSubFile
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.roundToLong

/**
 * Lays out the pages of one sub-file. Call calcPagesBasicInfo before rebuildItemDisplayInfos,
 * because the rebuild reads maxWidth, showMaxSize and displayStyle, which the first call sets.
 */
internal class LayoutSubFile(val docFileId: String, private val docType: Int, private val subFile: ZegoDocsSubFile) {
    private val tag = "LayoutSubFile"

    // 页数
    var pageCount  = 0
        private set

    // 所有页中的最大宽度（原始尺寸）
    var maxWidth = 0
        /**
         * Widest original page width; rebuildItemDisplayInfos divides by it to scale original
         * heights into display units.
         */
        private set

    // 所有页的总高度（原始尺寸）
    var totalHeight = 0
        private set

    // 文档显示尺寸
    var showSize = ZegoSize.instance
        private set

    // 文档显示最大尺寸
    var showMaxSize = ZegoSize.instance
        private set

    // 文档显示样式
    var displayStyle = 1
        /**
         * Holds the value of STYLE_SINGLE until calcPagesBasicInfo chooses a style.
         */
        private set

    // 内容实际完整显示尺寸（从上到下）
    var contentSize = ZegoSize.instance
        private set

    // 每页中各层的显示信息
    val items = ArrayList<LayoutHelper.DisplayItem>()

    // 页码和对应 item 索引
    private val pageIndexMap = SparseIntArray()

    // 每页对应的 y 位置
    private val pageOffsetYList: MutableList<Int> = ArrayList()

    // 图片解码缩放值
    var inSampleSize = 1
        /**
         * A power of two, recomputed at the end of each rebuild from showSize and the original
         * maxWidth x totalHeight.
         */
        private set

    // 按指定小数位数四舍五入
    private fun roundTo(number: Float, places: Int): Double {
        // For example, roundTo(1.23456f, 3) multiplies by 1000, rounds 1234.56 to 1235 and returns
        // 1.235.
        val scale = 10.0.pow(places).toDouble()
        return (number * scale).roundToLong() / scale
    }

    /**
     * Doubles the sample size while both halved sides stay above showSize. For example, 4000 x
     * 3000 against 1000 x 800 gives 2, because one more halving would bring the width to 1000,
     * which is not above 1000.
     */
    private fun calcInSampleSize(showSize: ZegoSize, width: Int, height: Int): Int {
        var inSampleSize = 1
        // If either side already fits, there is no downsampling and 1 is returned.
        if (width > showSize.width && height > showSize.height) {
            var halfWidth = width
            var halfHeight = height

            // Calculate the largest inSampleSize value that is a power of 2 and keeps width
            // and height larger than the requested width and height.
            while (halfHeight / 2 > showSize.height && halfWidth / 2 > showSize.width) {
                inSampleSize *= 2
                halfWidth /= 2
                halfHeight /= 2
            }
        }

        DocsLog.log(
            "KEY_DOCSVIEW",
            "calcInSampleSize()",
            352,
            docFileId,
            "inSampleSize:$inSampleSize"
        )

        return inSampleSize
    }

    // 按宽高比在外部尺寸内适配
    private fun fitSize(outerSize: ZegoSize, orgRate: Float): ZegoSize {
        val resultSize: ZegoSize
        // Compares the content's width/height ratio with the outer ratio. With outer 1000 x 500
        // (ratio 2), a 2.5 ratio fills the width as 1000 x 400, and a 1.5 ratio fills the height
        // as 750 x 500, with the width rounded up by ceil.
        if (orgRate > outerSize.width * 1f / outerSize.height) {
            // 宽度满填
            resultSize = ZegoSize(outerSize.width, (outerSize.width / orgRate).toInt())
        } else {
            // 高度满填
            resultSize = ZegoSize(
                ceil((outerSize.height * orgRate).toDouble()).toInt(),
                outerSize.height
            )
        }
        return resultSize
    }

    // 根据当前的全局 offset 获取page的position
    fun getPagePosition(offsetY: Int): Float {
        // Returns the 1-based page number plus the fraction of that page already scrolled. For
        // example, page 2 starting at 100 with height 100 and offsetY 150 gives 2.5.
        val b1 = getPageIndexByOffset(offsetY)
        return b1.toFloat() + (offsetY - getPageOffsetY(b1)).toFloat() / getPageHeight(b1);
    }

    // 计算基本信息
    fun calcPagesBasicInfo(outerSize: ZegoSize) {
        DocsLog.log(
            "KEY_DOCSVIEW",
            "calcPagesBasicInfo()",
            82, docFileId,
            "outerSize = $outerSize"
        )

        val pageInfos = this.pageInfos
        // With no page info the method returns early, and every field keeps its previous value.
        if (pageInfos == null || pageInfos.isEmpty()) {
            return
        }
        var firstRate = 0f
        var firstLoop = true
        var sameRate = true
        var accumWidth = 0
        var accumHeight = 0
        for (pi in pageInfos) {
            // Each page's width/height ratio is compared with the first page's ratio.
            val rate = pi.size.width.toFloat() / pi.size.height
            if (firstLoop) {
                firstLoop = false
                firstRate = rate
            }
            // Two ratios count as equal when they match after scaling by 10000 and truncating, so
            // 1.33331 and 1.33339 both give 13333.
            if (sameRate && (rate * 10000).toInt() != (10000 * firstRate).toInt()) {
                sameRate = false
            }
            // maxWidth is the widest page, while totalHeight sums all page heights, as for pages
            // stacked vertically.
            accumWidth = max(pi.size.width, accumWidth)
            accumHeight += pi.size.height
        }
        pageCount = pageInfos.size
        maxWidth = accumWidth
        totalHeight = accumHeight

        DocsLog.log(
            "KEY_DOCSVIEW", "calcPagesBasicInfo()", 121, "", "docFileId:$docFileId" +
                    "  subFile:" + subFile.fileName
                    + " pageCount:" + pageCount
                    + " maxWidth:" + maxWidth
                    + " firstRate:" + firstRate
                    + " sameRate:" + sameRate
        )

        val ppt_max_width = 1440
        val img_max_width = 640
        val img_max_height = 400
        val img_max_rate_diff = 2.2f
        val pdf_aspectratio_dynamic_min = 1.0f
        val pdf_aspectratio_dynamic_max = 2.0846906f

        // Each branch sets both displayStyle and showMaxSize. In the fitting branches other than
        // the STYLE_DYNAMIC one, STYLE_FIT_WIDTH is chosen when the fitted width equals the width
        // it was fitted against, and STYLE_FIT_HEIGHT otherwise.
        when {
            docType == 2 -> {
                // 非量化
                displayStyle = LayoutHelper.STYLE_SINGLE
                showMaxSize = ZegoSize(outerSize.width, outerSize.height)
                DocsLog.log(
                    "KEY_DOCSVIEW",
                    "calcPagesBasicInfo()",
                    128,
                    "",
                    "type:doc fillup:width V-scroll"
                )
            }
            docType == 4 -> {
                // 非量化
                displayStyle = LayoutHelper.STYLE_SINGLE
                showMaxSize = ZegoSize(outerSize.width, outerSize.height)
                DocsLog.log(
                    "KEY_DOCSVIEW",
                    "calcPagesBasicInfo()",
                    132,
                    "",
                    "type:xls fillup:width V-scroll"
                )
            }
            docType == 8 -> {
                // The fitted layout is used only when all pages share one ratio and that ratio
                // lies between the two pdf_aspectratio_dynamic bounds. The upper bound is compared
                // after rounding both sides to 3 decimals, so a ratio slightly above the constant
                // still passes if it rounds to the same value.
                if (sameRate && firstRate >= pdf_aspectratio_dynamic_min && roundTo(firstRate, 3) <= roundTo(
                        pdf_aspectratio_dynamic_max,
                        3
                    )
                ) {
                    showMaxSize = fitSize(outerSize, firstRate)
                    // Comparing the width with outerSize shows which side fitSize filled.
                    if (showMaxSize.width == outerSize.width) {
                        // 左右翻页
                        displayStyle = LayoutHelper.STYLE_FIT_WIDTH
                        DocsLog.log(
                            "KEY_DOCSVIEW",
                            "calcPagesBasicInfo()",
                            140,
                            "",
                            "type:pdf fillup:width H-flip  why:(0.48, 1) && same rate"
                        )
                    } else {
                        displayStyle = LayoutHelper.STYLE_FIT_HEIGHT
                        DocsLog.log(
                            "KEY_DOCSVIEW",
                            "calcPagesBasicInfo()",
                            143,
                            "",
                            "type:pdf fillup:height H-flip  why:(0.48, 1) && same rate"
                        )
                    }
                } else {
                    // 非量化
                    displayStyle = LayoutHelper.STYLE_SINGLE
                    showMaxSize = ZegoSize(outerSize.width, outerSize.height)
                    DocsLog.log(
                        "KEY_DOCSVIEW",
                        "calcPagesBasicInfo()",
                        150,
                        "",
                        "type:pdf fillup:width V-scroll"
                    )
                }
            }
            docType == 1 -> {
                // Mixed ratios get STYLE_MIXED_RATE over the whole outer size. A shared ratio is
                // fitted as in the branch above, but without any range check.
                if (!sameRate) {
                    displayStyle = LayoutHelper.STYLE_MIXED_RATE
                    showMaxSize = ZegoSize(outerSize.width, outerSize.height)
                    DocsLog.log(
                        "KEY_DOCSVIEW",
                        "calcPagesBasicInfo()",
                        167,
                        "",
                        "type:ppt fillup:undefine V-scroll why:not same rate"
                    )
                } else {
                    showMaxSize = fitSize(outerSize, firstRate)
                    val flipStyle: Int
                    if (showMaxSize.width == outerSize.width) {
                        // 左右翻页
                        flipStyle = LayoutHelper.STYLE_FIT_WIDTH
                        DocsLog.log(
                            "KEY_DOCSVIEW",
                            "calcPagesBasicInfo()",
                            157,
                            "",
                            "type:ppt fillup:width H-flip"
                        )
                    } else {
                        flipStyle = LayoutHelper.STYLE_FIT_HEIGHT
                        DocsLog.log(
                            "KEY_DOCSVIEW",
                            "calcPagesBasicInfo()",
                            161,
                            "",
                            "type:ppt fillup:height H-flip"
                        )
                    }
                    displayStyle = flipStyle
                }
            }
            docType == 512 || docType == 4096 -> {
                // Fits the first page's ratio without checking that the pages share it, and always
                // uses STYLE_DYNAMIC.
                showMaxSize = fitSize(outerSize, firstRate)
                displayStyle = LayoutHelper.STYLE_DYNAMIC
                DocsLog.log(
                    "KEY_DOCSVIEW",
                    "calcPagesBasicInfo()",
                    177,
                    "",
                    "type:DynamicPPTH5 fillup:width V-scroll"
                )
            }
            docType == 16 -> {
                // aspectRatio is height over width of the whole stack (summed heights over widest
                // width), the reverse of the width/height rates used elsewhere.
                val aspectRatio = accumHeight.toFloat() / accumWidth
                // When the whole stack fits within 640 x 400, it is fitted into outerSize clamped
                // to at most 640 x 400, using the stack's width/height ratio.
                if (accumWidth <= img_max_width && accumHeight <= img_max_height) {
                    // 量化，填充屏幕，可放大到 640x400
                    showMaxSize =
                        fitSize(ZegoSize(if (outerSize.width < img_max_width) outerSize.width else img_max_width, if (outerSize.height < img_max_height) outerSize.height else img_max_height), accumWidth.toFloat() / accumHeight);
                    val flipStyle: Int
                    // The fill side is judged against img_max_width, so when the clamped width is
                    // below 640 the style is STYLE_FIT_HEIGHT.
                    if (showMaxSize.width == img_max_width) {
                        flipStyle = LayoutHelper.STYLE_FIT_WIDTH
                        DocsLog.log(
                            "KEY_DOCSVIEW",
                            "calcPagesBasicInfo()",
                            181,
                            "",
                            "type:img fillup:width why:640*400"
                        )
                    } else {
                        flipStyle = LayoutHelper.STYLE_FIT_HEIGHT
                        DocsLog.log(
                            "KEY_DOCSVIEW",
                            "calcPagesBasicInfo()",
                            184,
                            "",
                            "type:img fillup:height why:640*400"
                        )
                    }
                    displayStyle = flipStyle
                } else if (aspectRatio <= img_max_rate_diff
                    && accumWidth <= ppt_max_width && aspectRatio >= 0.4796875f
                ) {
                    // 量化，适配
                    showMaxSize = fitSize(outerSize, firstRate)
                    // Reached when the stack's height/width ratio lies between the lower literal
                    // and img_max_rate_diff and the widest page is at most ppt_max_width. The
                    // first page's ratio is then fitted into outerSize.
                    val flipStyle: Int
                    if (showMaxSize.width == outerSize.width) {
                        flipStyle = LayoutHelper.STYLE_FIT_WIDTH
                        DocsLog.log(
                            "KEY_DOCSVIEW",
                            "calcPagesBasicInfo()",
                            197,
                            "",
                            "type:img fillup:width why:<2.2"
                        )
                    } else {
                        flipStyle = LayoutHelper.STYLE_FIT_HEIGHT
                        DocsLog.log(
                            "KEY_DOCSVIEW",
                            "calcPagesBasicInfo()",
                            200,
                            "",
                            "type:img fillup:width why:<2.2"
                        )
                    }
                    displayStyle = flipStyle
                } else {
                    // 非量化
                    displayStyle = LayoutHelper.STYLE_SINGLE;
                    showMaxSize = ZegoSize(outerSize.width, outerSize.height);
                    DocsLog.log(
                        "KEY_DOCSVIEW",
                        "calcPagesBasicInfo()",
                        206,
                        "",
                        "type:img fillup:width"
                    )
                }
            }
            else -> {
                // Any docType not matched above gets the full outer size with STYLE_SINGLE.
                displayStyle = LayoutHelper.STYLE_SINGLE
                showMaxSize = ZegoSize(outerSize.width, outerSize.height)
                DocsLog.log(
                    "KEY_DOCSVIEW",
                    "calcPagesBasicInfo()",
                    211,
                    "",
                    "type:other($docType) fillup:width V-scroll"
                )
            }
        }

        DocsLog.log(
            "KEY_DOCSVIEW",
            "calcPagesBasicInfo()",
            259,
            "",
            "mDisplayStyle:$displayStyle,mShowMaxSize:$showMaxSize"
        )
    }

    // 根据Y轴偏移值获取页码
    fun getPageIndexByOffset(offsetY: Int): Int {
        // binarySearch returns the 0-based index on an exact hit, or -(insertion point) - 1
        // otherwise, and adding 1 and taking the absolute value turns both into a 1-based page
        // number. With starts [0, 100, 200], offset 100 gives page 2, and offset 150 gives
        // insertion point 2, also page 2.
        return Math.abs(
            pageOffsetYList.binarySearch(
                offsetY
            ) + 1
        )
    }

    // 根据页码获取本页高度
    fun getPageHeight(pageNumber: Int): Int {
        // The last page has no next start, so its end is taken from contentSize.height. For
        // example, starts [0, 100] with a content height of 250 give page 2 a height of 150.
        return (if (pageNumber == pageCount) contentSize.height else getPageOffsetY(
            pageNumber + 1
        )) - getPageOffsetY(pageNumber)
    }

    /**
     * Read from subFile on every access, not cached.
     */
    val pageInfos: Array<ZegoDocsPageInfo>?
        get() = subFile.pageInfos

    // 取得页的Y轴偏移位置 pageNumber 从 1 开始
    fun getPageOffsetY(pageNumber: Int): Int {
        // pageNumber must be 1..pageCount; it indexes the list built in rebuildItemDisplayInfos.
        return pageOffsetYList[pageNumber - 1]
    }

    // 取得指定页的第一个 item 索引，pageNumber 从 1 开始
    fun getFirstItemIndex(pageNumber: Int): Int {
        // SparseIntArray returns the default 0 for a page number that was never recorded.
        return pageIndexMap[pageNumber, 0]
    }

    // 支持多页合成
    fun rebuildItemDisplayInfos(preFileTotalSize: Int) {
        // All three tables are rebuilt from scratch, so no index from an earlier rebuild carries
        // over.
        pageOffsetYList.clear()
        pageIndexMap.clear()
        items.clear()

        val mutableList = mutableListOf<LayoutHelper.RectItem>()
        var accumDisplayHeight = 0
        var accumPageHeight = 0

        // 构建每一页的各层信息
        for (pi in pageInfos!!) {
            // A page starts at the display height accumulated before it, so the first page starts
            // at 0, and the list stays ascending for binary search while heights are non-negative.
            pageOffsetYList.add(accumDisplayHeight)
            // Keys are pi.pageNumber minus preFileTotalSize, and values are the index in items of
            // the page's first item.
            pageIndexMap.put(pi.pageNumber - preFileTotalSize, items.size)
            mutableList.clear()

            // A fresh SheetLayout is built for every page, using the style and sizes chosen in
            // calcPagesBasicInfo.
            val sheetLayout = SheetLayout(docType, maxWidth, showMaxSize, displayStyle)

            // 创建每页的显示布局
            sheetLayout.layoutPages(pi, showMaxSize)

            items.addAll(sheetLayout.items)
            // adj is how far the stacked display height lags behind the page heights scaled by
            // showMaxSize.width / maxWidth. For example, maxWidth 1000, display width 500, a first
            // page 333 high and a content height of 166 give adj 0.5. That rounds to 1, which is
            // passed to adjustContentHeight before contentHeight is added to the total.
            val adj = (accumPageHeight + pi.size.height) * showMaxSize.width.toFloat() / maxWidth - (accumDisplayHeight + sheetLayout.contentHeight)
            val adjInt = adj.roundToInt()
            // Only a positive lag is passed on; a negative lag, or one that rounds to 0, leaves
            // the page as laid out.
            if (adj > 0 && adjInt > 0) {
                sheetLayout.adjustContentHeight(adjInt)
            }
            accumDisplayHeight += sheetLayout.contentHeight
            sheetLayout.totalHeight
            accumPageHeight += pi.size.height
        }

        // For STYLE_SINGLE, STYLE_FIT_WIDTH and STYLE_DYNAMIC, the height is the stacked height
        // capped at showMaxSize.height, or showMaxSize.height when nothing was stacked.
        // STYLE_FIT_HEIGHT and STYLE_MIXED_RATE use showMaxSize unchanged.
        showSize = when (displayStyle) {
            LayoutHelper.STYLE_SINGLE, LayoutHelper.STYLE_FIT_WIDTH, LayoutHelper.STYLE_DYNAMIC
            -> ZegoSize(
                showMaxSize.width,
                if (accumDisplayHeight == 0) showMaxSize.height else min(
                    accumDisplayHeight,
                    showMaxSize.height
                )
            )
            else -> showMaxSize
        }

        // 内容完整显示尺寸：从上到下（全部显示内容时的尺寸）
        contentSize = ZegoSize(
            showSize.width,
            if (accumDisplayHeight == 0) showSize.height else accumDisplayHeight
        )

        DocsLog.log(
            "KEY_DOCSVIEW",
            "rebuildItemDisplayInfos()",
            266,
            "",
            "showSize:$showSize," +
                    "mDisplayStyle:$displayStyle,docFileId:$docFileId,pagesOrgSize:$maxWidth * $totalHeight," +
                    "contentSize:${contentSize.width} * ${contentSize.height}"
        )

        DocsLog.log(
            "KEY_DOCSVIEW",
            "rebuildItemDisplayInfos()",
            283,
            "",
            "accumDisplayHeight:$accumDisplayHeight" +
                    ",w/h page:" + ((1.0f * maxWidth / totalHeight))
                    + " display:" + ((1.0f * contentSize.width / contentSize.height))
                    + ",mPageOffsetYList:${pageOffsetYList}"
        )

        // Uses the capped showSize. For example, an original 2000 x 9000 against a showSize of 500
        // x 1000 gives 2.
        inSampleSize = calcInSampleSize(showSize, maxWidth, totalHeight)
    }

    fun isScrollable(): Boolean {
        // True only for more than one page in STYLE_FIT_WIDTH or STYLE_FIT_HEIGHT; a single page
        // and every other style give false.
        return pageCount > 1 && (displayStyle == LayoutHelper.STYLE_FIT_WIDTH || displayStyle == LayoutHelper.STYLE_FIT_HEIGHT)
    }
}
