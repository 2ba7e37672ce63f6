/*
 * Shows a list of precomputed display items in a RecyclerView, sizing each cell from its item.
 * Page and rect cells are filled with bitmaps pulled from an optional provider. Each item's type
 * chooses the cell view in onCreateViewHolder and also decides whether bindImage asks for a
 * bitmap. A full bind sets size, image and split line, while a bind with payloads refreshes only
 * the image.
 */
package im.zego.zegodocs.layout

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import im.zego.zegodocs.sdk.log.DocsLog

class PageListAdapter(
    private val itemDisplayList: List<LayoutHelper.DisplayItem>,
    private val needsDisplaySplitLine: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Returning null leaves the cell's loading indicator visible. onImageBound is called only
     * after a non-null bitmap has been placed.
     */
    interface PageBitmapProvider {
        fun renderBitmap(position: Int, vPageNumber: Int, rate: Float): Bitmap?

        fun onImageBound()
    }

    private val logTag = "VPAdapter"
    private var imageProvider: PageBitmapProvider? = null
    /**
     * When false, binding a page or rect cell clears its image instead of asking the provider.
     */
    private var imageLoadEnabled = true

    private fun bindImage(holder: RecyclerView.ViewHolder, position: Int, itemDisplayInfo: LayoutHelper.DisplayItem) {
        val type = itemDisplayInfo.type
        if (imageLoadEnabled) {
            // type 1 is a page item, type 2 a rect page item
            if (type == 1 || type == 2) {
                // The virtual page number must be read through the concrete class, so an item
                // whose type does not match its class throws ClassCastException here.
                val vPageNumber = if (type == 1) {
                    (itemDisplayInfo as LayoutHelper.PageItem).virtualPageNumber
                } else {
                    (itemDisplayInfo as LayoutHelper.RectItem).virtualPageNumber
                }
                val pageItemView = holder.itemView as PageItemView
                // With no provider set, the ?. call yields null, so the cell takes the loading
                // branch below.
                val bitmap = imageProvider?.renderBitmap(position, vPageNumber, itemDisplayInfo.getRatio())
                DocsLog.info(
                    "KEY_DOCSVIEW", "updateImage()", 110, "",
                    "updateImage position = $position, vPageNumber = $vPageNumber,bitmap:$bitmap"
                )
                if (bitmap != null) {
                    pageItemView.imageView.setImageBitmap(bitmap)
                    pageItemView.loadingView.visibility = View.INVISIBLE
                    imageProvider?.onImageBound()
                } else {
                    // Set explicitly because a reused view may still have the indicator hidden
                    // from an earlier item.
                    pageItemView.loadingView.visibility = View.VISIBLE
                }
            }
        } else {
            if (type == 1 || type == 2) {
                (holder.itemView as PageItemView).imageView.setImageBitmap(null)
            }
        }
    }

    private fun bindLayoutSize(holder: RecyclerView.ViewHolder, position: Int, itemDisplayInfo: LayoutHelper.DisplayItem) {
        // Replaces the MATCH_PARENT params set at creation with the item's pixel size. Reassigning
        // layoutParams requests a new layout.
        val lp = holder.itemView.layoutParams
        lp.width = itemDisplayInfo.displaySize.width
        lp.height = itemDisplayInfo.displaySize.height
        holder.itemView.layoutParams = lp
    }

    private fun bindSplitLine(holder: RecyclerView.ViewHolder, position: Int, itemDisplayInfo: LayoutHelper.DisplayItem) {
        val splitLine = (holder.itemView as SplitLineLayout).splitLine
        // The line shows only when split lines are enabled and the item ends a page. INVISIBLE
        // keeps its space otherwise.
        splitLine.visibility = if (needsDisplaySplitLine && itemDisplayInfo.isAtPageBottom()) View.VISIBLE else View.INVISIBLE
    }

    fun getItem(position: Int): LayoutHelper.DisplayItem {
        return itemDisplayList[position]
    }

    fun getItemDisplayList(): List<LayoutHelper.DisplayItem> {
        return itemDisplayList
    }

    fun setImageProvider(provider: PageBitmapProvider?) {
        imageProvider = provider
    }

    fun setImageLoadEnabled(valid: Boolean) {
        imageLoadEnabled = valid
    }

    fun getNeedsDisplaySplitLine(): Boolean {
        return needsDisplaySplitLine
    }

    fun getImageProvider(): PageBitmapProvider? {
        return imageProvider
    }

    override fun getItemCount(): Int {
        return itemDisplayList.size
    }

    override fun getItemViewType(position: Int): Int {
        return itemDisplayList[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        bindLayoutSize(holder, position, item)
        bindImage(holder, position, item)
        bindSplitLine(holder, position, item)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Empty payloads make the base class route to the two-argument onBindViewHolder for a full
        // bind. Any payload at all re-runs only bindImage, leaving size and split line as they
        // were.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            bindImage(holder, position, getItem(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Types 1 and 2 get a page view with image and loading indicator. Every other type gets a
        // split-line layout, which bindImage never touches.
        val holder = if (viewType == 1 || viewType == 2) {
            val frameLayout = PageItemView(parent.context)
            frameLayout.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            ImageViewHolder(frameLayout)
        } else {
            val splitLineLayout = DefaultSplitLineLayout(parent.context)
            splitLineLayout.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            SplitLineViewHolder(splitLineLayout)
        }
        return holder
    }


    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        val itemView = holder.itemView
        // Clearing the bitmap on recycle means a reused cell starts blank instead of showing the
        // previous page.
        if (itemView is PageItemView) {
            itemView.imageView.setImageBitmap(null)
        }
    }


    class ImageViewHolder(private val view: View) :
        RecyclerView.ViewHolder(view) {
        fun getView(): View {
            return view
        }
    }

    class SplitLineViewHolder(private val view: View) :
        RecyclerView.ViewHolder(view) {
        fun getView(): View {
            return view
        }
    }
}
