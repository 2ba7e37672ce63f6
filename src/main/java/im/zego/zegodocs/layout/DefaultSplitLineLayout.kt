/*
 * A SplitLineLayout that draws its bottom split line on itself as soon as it is created.
 */
package im.zego.zegodocs.layout

import android.content.Context

class DefaultSplitLineLayout(context: Context) : SplitLineLayout(context) {

    init {
        addSplitLine(context, this)
    }

}
