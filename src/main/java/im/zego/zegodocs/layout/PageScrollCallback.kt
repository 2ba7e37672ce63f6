/*
 * Two scroll hooks for a page list, each given a RecyclerView that may be null, with deltas as
 * floats.
 */
package im.zego.zegodocs.layout

import androidx.recyclerview.widget.RecyclerView

/**
 * Scroll events of the page list: the list came to rest, and each scroll step's delta.
 */
interface PageScrollCallback {
    fun recordScrollStart(recyclerView: RecyclerView?)

    fun onScrollDelta(recyclerView: RecyclerView?, dx: Float, dy: Float)
}
