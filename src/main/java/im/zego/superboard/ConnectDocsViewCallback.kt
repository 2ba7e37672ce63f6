package im.zego.superboard

import im.zego.zegodocs.ZegoDocsView
import im.zego.zegowhiteboard.ZegoWhiteboardView

/**
 * Callback with a result code.
 * On result 0 it connects the docsView to all WhiteboardViews of the subview.
 * @property subViewImpl The subview implementation
 * @property docsView The docsView to connect to
 */
internal class ConnectDocsViewCallback(private val subViewImpl: ZegoSuperBoardSubViewImpl, private val docsView: ZegoDocsView) : (Int) -> Unit {

    /**
     * Connects the docsView to all WhiteboardViews of the subview.
     * @param element The result code
     */
    override fun invoke(element: Int) {

        // If the result code is 0
        if (element == 0) {

            // Go through all WhiteboardViews of the subview
            for (whiteboardView: ZegoWhiteboardView in subViewImpl.whiteboardViewList) {

                // 将 whiteboardview 关联到 docsView
                // Connect the WhiteboardView to the docsView
                subViewImpl.connectDocsViewAndWhiteboardView(whiteboardView, docsView)
            }
        }
    }
}
