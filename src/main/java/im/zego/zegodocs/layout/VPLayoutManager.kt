/*
 * Grid layout manager whose span for each item equals that item's display width, so spanCount acts
 * as a row width in the same units and items fill rows by width. Vertical scrolling can be
 * switched off.
 */
package im.zego.zegodocs.layout

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import im.zego.zegodocs.layout.LayoutHelper.DisplayItem

internal class VPLayoutManager(context: Context, spanCount: Int, itemDisplayInfos: List<DisplayItem>, displayStyle: Int) : GridLayoutManager(context, spanCount) {
    private var scrollable = true
    private val displayStyle: Int
    val items: List<DisplayItem> = itemDisplayInfos

    fun setScrollEnabled(enable: Boolean) {
        scrollable = enable
    }

    /**
     * Returning false blocks vertical scrolling regardless of content.
     */
    override fun canScrollVertically(): Boolean {
        return if (!scrollable) false else super.canScrollVertically()
    }

    init {
        this.displayStyle = displayStyle
        setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return items[position].displaySize.width
            }
        })
    }
}
