/*
 * Serves as a scroll listener for positions the view has already applied, so it only reports
 * failures. A non-zero errorCode goes to the error log with the percents and step. Success
 * produces no output, and nothing is retried or undone.
 */
package im.zego.zegowhiteboard.core

import im.zego.zegowhiteboard.utils.Logger

/**
 * Scroll result of a position the view sent on its own; the view has already moved, so a failure
 * is only logged.
 */
class ScrollCallback : ScrollListener {
    override fun onScrollCanvas(
        seq: Int,
        errorCode: Int,
        whiteboardId: Long,
        horizontalPercent: Float,
        verticalPercent: Float,
        pptStep: Int
    ) {
        if (errorCode != 0) {
            Logger.e(
                Logger.KEY_ERROR,
                "scrollCanvas()",
                0,
                whiteboardId.toString(),
                "",
                "scroll failed:$errorCode, horizontalPercent = $horizontalPercent, verticalPercent = $verticalPercent, pptStep = $pptStep"
            )
        }
    }
}
