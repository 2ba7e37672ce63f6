package im.zego.superboard

import im.zego.superboard.utils.ZegoSuperBoardLogger
import im.zego.zegodocs.IZegoDocsViewCurrentStepChangeListener
import im.zego.zegodocs.ZegoDocsView

/**
 * Listener for document step changes.
 *
 * When the step of the document view is changed by a click, the sub view is scrolled to the
 * vertical position and step of the document view.
 *
 * @property docsView The docs view that the listener is attached to
 * @property subViewImpl The sub view that is scrolled
 */
class DocsStepChangeListener(private val docsView: ZegoDocsView, private val subViewImpl: ZegoSuperBoardSubViewImpl) : IZegoDocsViewCurrentStepChangeListener {
    /**
     * Left empty: only click-driven step changes are mirrored to the sub view. Other step changes
     * do not scroll it.
     */
    override fun onChanged() {
    }

    /**
     * Callback for when the step of the document view is changed by a click.
     */
    override fun onStepChangeForClick() {
        // Log the current scroll position of the document view
        ZegoSuperBoardLogger.i(ZegoSuperBoardLogger.KEY_VIEW, "onStepChangeForClick()", 444, "scroll to ${docsView.verticalPercent}")
        // Scroll to the current percent position and step; the result is ignored
        subViewImpl.scrollTo(0f, docsView.verticalPercent, docsView.currentStep) {

        }
    }
}
