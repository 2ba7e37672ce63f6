/*
 * Base FrameLayout that can add a black line, one dp high, along the bottom of a given parent.
 */
package im.zego.zegodocs.layout

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

open class SplitLineLayout(context: Context) : FrameLayout(context) {
    lateinit var splitLine: View

    /**
     * splitLine is lateinit, so it must not be read before this runs; the parent need not be this
     * layout.
     */
    fun addSplitLine(context: Context, parent: ViewGroup) {
        splitLine = View(context)
        splitLine.setBackgroundColor(Color.BLACK)
        // The height is converted from 1 dp to pixels, and the width fills the parent.
        val params = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            LayoutHelper.dpToPx(
                context,
                1.0f
            )
        )
        params.gravity = Gravity.BOTTOM
        parent.addView(splitLine, params)
    }

}
