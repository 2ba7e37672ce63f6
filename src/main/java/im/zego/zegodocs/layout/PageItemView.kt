/*
 * Builds one page cell: a 14dp loading indicator centered in the cell, a center-cropped image
 * filling the whole cell, and the parent class's split line. The lateinit fields are what the
 * adapter uses to show a bitmap or the loading indicator.
 */
package im.zego.zegodocs.layout

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

class PageItemView(context: Context) : SplitLineLayout(context) {

    internal lateinit var loadingView: LoadingView
    internal lateinit var imageView: ImageView

    /**
     * Children are added in this order, so the image view sits above the loading indicator. Both
     * fields are assigned here, before anything can read them.
     */
    init {
        addLoadingView(context, this)
        addImageView(context, this)
        addSplitLine(context, this)
    }

    private fun addImageView(context: Context, parent: ViewGroup) {
        imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        parent.addView(imageView, lp)
    }

    private fun addLoadingView(context: Context, parent: ViewGroup) {
        loadingView = LoadingView(context)
        val lp = FrameLayout.LayoutParams(
            LayoutHelper.dpToPx(context, 14.0f),
            LayoutHelper.dpToPx(context, 14.0f)
        )
        lp.gravity = Gravity.CENTER
        parent.addView(loadingView, lp)
    }

}
