/*
 * An indeterminate ProgressBar, so it keeps spinning without any progress value to update.
 */
package im.zego.zegodocs.layout

import android.content.Context
import android.widget.ProgressBar

/**
 * Spinner shown under a page until its image arrives.
 */
class LoadingView(context: Context) : ProgressBar(context) {
    init {
        isIndeterminate = true
    }
}
