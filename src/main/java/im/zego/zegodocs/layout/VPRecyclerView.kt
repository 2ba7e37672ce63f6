/*
 * A RecyclerView that keeps its own vertical and horizontal scroll offsets by adding up scroll
 * deltas, and runs programmatic scrolls to a target Y offset that report completion to a listener.
 * scrollToOffsetY and scrollToTop map the target to a page through layoutSubFile, jump with
 * scrollToPositionWithOffset and may set scrollToPending. Completion arrives either from a posted
 * onPostScroll (same page) or from the view-tree scroll-changed callback registered in
 * onAttachedToWindow; both snap the tracked offset to the target. installScrollListener routes
 * PageScrollListener events into recordScrollStart and onScrollDelta, which ignore events while
 * scrollToPending is set.
 */
package im.zego.zegodocs.layout

import android.content.Context
import android.util.AttributeSet
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import im.zego.zegodocs.IZegoDocsViewScrollCompleteListener
import im.zego.zegodocs.sdk.log.DocsLog

internal open class VPRecyclerView : RecyclerView {

    interface DocScrollCallback {
        fun onScrollFinished(isScrollFinish: Boolean)
    }

    /**
     * Running totals of scroll deltas; a finished programmatic scroll overwrites the vertical one
     * with targetOffsetY.
     */
    internal var mVerticalScrollOffset = 0f
    internal var mHorizontalScrollOffset = 0f

    internal val verticalScrollOffset: Float
        get() = mVerticalScrollOffset
    internal val horizontalScrollOffset: Float
        get() = mHorizontalScrollOffset

    internal var layoutSubFile: DocPageLayout? = null

    private var flingFlag = false

    /**
     * Offset seen at the previous recordScrollStart, so onScrollFinished(true) fires only when the
     * offset moved since then.
     */
    private var lastVerticalOffset = 0f
    /**
     * Set by a cross-page scrollToOffsetY or by scrollToTop, and cleared by handleScrollChanged or
     * onPostScroll; while it is set, delta and scroll-start events are dropped.
     */
    private var scrollToPending = false

    private var scrollAnimating = false
    private var targetOffsetY = 0f
    private var scrollCompleteListener: IZegoDocsViewScrollCompleteListener? = null
    var mVTOOnScrollChangedCallback: ViewTreeObserver.OnScrollChangedListener? = null

    internal var docScrollDefaultCallback: DocScrollCallback? = null
    private val tag = "VPRecyclerView"

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Missing layout, invalid offset or invalid page call the listener with false if one was
     * given. A page start or first item index out of range returns silently. Example: the target
     * page starts at 2000 and targetOffsetY is 2300, so scrollToPositionWithOffset(firstItem,
     * -300) puts that item 300 px above the top and the viewport begins at 2300.
     */
    fun scrollToOffsetY(
        targetOffsetY: Float,
        initiative: Boolean,
        scrollCompleteListener: IZegoDocsViewScrollCompleteListener?
    ) {
        val layout = layoutSubFile
        if (layout == null) {
            scrollCompleteListener?.onScrollComplete(false)
            return
        }
        val targetOffsetYInt = targetOffsetY.toInt()
        if (isOffsetValid(targetOffsetYInt).not() && scrollCompleteListener == null) {
            return
        }
        if (isOffsetValid(targetOffsetYInt).not()) {
            scrollCompleteListener?.onScrollComplete(false)
            return
        }
        // The current page comes from the tracked offset, not from the view's measured scroll
        // position.
        val curPage = layout.getPageIndexByOffset(verticalScrollOffset.toInt())
        val targetPage = layout.getPageIndexByOffset(targetOffsetYInt)
        DocsLog.info("KEY_DOCSVIEW", "scrollToOffsetY()", 76, "", "curPage:$curPage targetPage:$targetPage")
        if (isPageValid(targetPage).not() && scrollCompleteListener == null) {
            return
        }
        if (isPageValid(targetPage).not()) {
            scrollCompleteListener?.onScrollComplete(false)
            return
        }
        val targetPageOffsetY = layout.getPageOffsetY(targetPage).toInt()
        val firstItemIndex = layout.getFirstItemIndex(targetPage)
        // an out-of-range page position ends here without notifying the listener
        if (isOffsetValid(targetPageOffsetY).not()) {
            return
        }
        if (isPositionValid(firstItemIndex).not()) {
            return
        }
        this.targetOffsetY = targetOffsetY
        this.scrollCompleteListener = scrollCompleteListener
        // Only a page change marks the scroll pending; handleScrollChanged then finishes it on the
        // next view-tree scroll event.
        if (targetPage != curPage) {
            this.scrollToPending = true
        }

        (layoutManager as GridLayoutManager).scrollToPositionWithOffset(firstItemIndex, (targetPageOffsetY - targetOffsetY).toInt())
        // The same page may produce no scroll event, so completion is posted to run on a later
        // main-thread message.
        if (targetPage == curPage) {
            post { onPostScroll() }
        }
    }

    fun recordScrollStart(recyclerView: RecyclerView?) {
        if (scrollToPending) {
            return  // next is scroll to, wait it to finish
        }
        // A user-driven scroll is starting, so any programmatic-scroll state is reset.
        flingFlag = false
        scrollToPending = false
        scrollAnimating = false
        if (verticalScrollOffset != lastVerticalOffset) {
            docScrollDefaultCallback?.onScrollFinished(true)
        }
        lastVerticalOffset = verticalScrollOffset
    }

    fun onScrollDelta(recyclerView: RecyclerView?, dx: Float, dy: Float) {
        if (scrollToPending) {
            return  // next is scroll to, wait it to finish
        }
        // Because offsets are sums of deltas, they stay correct only if every delta is delivered;
        // a programmatic scroll resets the vertical one to its target.
        mVerticalScrollOffset += dy
        mHorizontalScrollOffset += dx
        if (scrollAnimating) {
            scrollAnimating = false
            scrollCompleteListener?.let {
                scrollCompleteListener = null
                it.onScrollComplete(true)
            }
        }
        // Sent on every accepted delta, marking the scroll as still in progress.
        docScrollDefaultCallback?.onScrollFinished(false)
    }

    /**
     * Always marks the scroll pending and leaves completion to handleScrollChanged; with no layout
     * nothing happens and the listener is never called.
     */
    fun scrollToTop(scrollToInterface: IZegoDocsViewScrollCompleteListener) {
        layoutSubFile?.let {
            scrollToPending = true
            targetOffsetY = 0f
            scrollCompleteListener = scrollToInterface
            (layoutManager as GridLayoutManager).scrollToPositionWithOffset(0, 0)
        }
    }

    /**
     * Runs on every view-tree scroll change but acts only while a programmatic scroll is in
     * flight; the listener is cleared before it is called so it fires at most once.
     */
    private fun handleScrollChanged(view: VPRecyclerView) {
        layoutSubFile ?: return
        if (view.scrollToPending.not() && view.scrollAnimating.not()) {
            return
        }
        view.scrollToPending = false
        view.scrollAnimating = false
        view.mVerticalScrollOffset = view.targetOffsetY
        view.scrollCompleteListener?.let {
            view.scrollCompleteListener = null
            it.onScrollComplete(true)
        }
    }

    private fun onPostScroll() {
        scrollToPending = false
        mVerticalScrollOffset = targetOffsetY
        scrollCompleteListener?.let {
            this.scrollCompleteListener = null
            it.onScrollComplete(true)
        }
    }

    /**
     * Valid adapter positions are 0 up to items.size - 1.
     */
    private fun isPositionValid(position: Int): Boolean {
        val layout = layoutSubFile
        if (layout == null || position < 0 || position >= layout.items.size) {
            return false
        }
        return true
    }

    /**
     * Valid offsets lie in 0 up to contentSize.height - 1.
     */
    private fun isOffsetValid(offsetY: Int) : Boolean{
        val layout = layoutSubFile
        if (layout == null || offsetY < 0 || offsetY >= layout.contentSize.height) {
            return false
        }
        return true
    }

    /**
     * Page numbers are 1-based: 1 up to pageCount.
     */
    fun isPageValid(page: Int): Boolean {
        val layout = layoutSubFile
        if (layout == null || page < 1 || page > layout.pageCount) {
            return false
        }
        return true
    }

    /**
     * Requires layoutSubFile to be set; otherwise the !! throws.
     */
    fun getPageOffsetY(targetPageNumber: Int): Float {
        return layoutSubFile!!.getPageOffsetY(targetPageNumber).toFloat()
    }

    fun isScrolling(): Boolean = scrollAnimating || scrollToPending


    /**
     * Converts the position to a child index by subtracting the first visible position (first 5,
     * position 7 gives child 2), then checks that the holder's adapterPosition matches. It returns
     * null if nothing is visible, no child is there, or the holder does not match.
     */
    fun findViewHolderAt(position: Int): ViewHolder? {
        val layoutManager = layoutManager as VPLayoutManager
        val firstPosition = layoutManager.findFirstVisibleItemPosition()
        if (firstPosition != RecyclerView.NO_POSITION) {
            val childIndex = position - firstPosition
            val child = getChildAt(childIndex) ?: return null
            val holder = getChildViewHolder(child)
            if (position != holder.adapterPosition)
                return null
            return holder
        }
        return null
    }

    var activeOnScrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Must be called for the tracked offsets and the scroll callbacks to update at all.
     */
    fun installScrollListener() {
        val listener = PageScrollListener().apply {
            listener = object : PageScrollCallback {
                override fun recordScrollStart(recyclerView: RecyclerView?) {
                    this@VPRecyclerView.recordScrollStart(recyclerView)
                }

                override fun onScrollDelta(recyclerView: RecyclerView?, dx: Float, dy: Float) {
                    this@VPRecyclerView.onScrollDelta(recyclerView, dx, dy)
                }
            }
        }
        addOnScrollListener(listener)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false

        mVTOOnScrollChangedCallback = ViewTreeObserver.OnScrollChangedListener { handleScrollChanged(this@VPRecyclerView) }
        viewTreeObserver.addOnScrollChangedListener(mVTOOnScrollChangedCallback)
        // Returning false keeps RecyclerView's default fling handling; the listener only records
        // that a fling began.
        onFlingListener = object : OnFlingListener() {
            override fun onFling(velocityX: Int, velocityY: Int): Boolean {
                flingFlag = true
                return false
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Dropping the stored listener means a scroll still pending at detach never reports back.
        scrollCompleteListener = null
        setOnFlingListener(null)

        mVTOOnScrollChangedCallback?.let {
            viewTreeObserver.removeOnScrollChangedListener(it)
            mVTOOnScrollChangedCallback = null
        }

        super.onDetachedFromWindow()
    }
}
