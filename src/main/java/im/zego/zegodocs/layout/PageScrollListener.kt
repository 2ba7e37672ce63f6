/*
 * Forwards RecyclerView scroll events to an optional PageScrollCallback: each scroll increment as
 * float deltas, and recordScrollStart whenever scrolling comes to rest.
 */
package im.zego.zegodocs.layout

import androidx.recyclerview.widget.RecyclerView

class PageScrollListener constructor() : RecyclerView.OnScrollListener() {
    /**
     * Assigning the property and calling setScrollListener do the same thing; null stops all
     * forwarding.
     */
    var listener: PageScrollCallback? = null;

    fun setScrollListener(listener: PageScrollCallback?) {
        this.listener = listener;
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // 当屏幕停止滚动
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Fires on each change into the idle state, after a drag or a fling settles.
            listener?.recordScrollStart(recyclerView)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // dx，dy表示屏幕的增量
        listener?.onScrollDelta(recyclerView, dx * 1f, dy * 1f)
    }
}
