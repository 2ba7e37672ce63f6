/*
 * Handles the end of a background image download for one content view. On success it builds a
 * BackgroundGraph from the downloaded file, puts it under key 0 of the view's backgroundGraphs,
 * applies the synced properties at the view's width scale and redraws. A file that does not
 * decode, or any non-zero download error, is reported to the manager listener instead. The version
 * captured at construction is compared with the view's backgroundVersion, so a download that
 * finishes after a newer request is dropped.
 */
package im.zego.zegowhiteboard.core

import com.zego.edu.whiteboard.ZegoWhiteboardGraphicProperties
import im.zego.zegowhiteboard.ZegoWhiteboardViewImageFitMode
import im.zego.zegowhiteboard.graph.BackgroundGraph
import im.zego.zegowhiteboard.utils.Logger
import java.lang.ref.WeakReference

class BackgroundDownloadListener(
    private val version: Int,
    private val view: ZegoWhiteboardContentView,
    private val url: String,
    private val whiteboardViewImageFitMode: Int,
    private val graphId: Long,
    private val properties: ZegoWhiteboardGraphicProperties,
    private val extra: String?
) :
    DownloadListener {
    override fun onDownloadFile(srcUrl: Int, errorCode: Int, complete: Boolean, value: Float, address: String) {
        if (errorCode == 0) {
            // A newer background was requested while this one was downloading.
            if(version < view.backgroundVersion) {
                Logger.i(Logger.KEY_GRAPHIC, "onBackgroundUpdated()", 1650, "", "", "onBackgroundUpdated :version = $version :: backgroundVersion = ${view.backgroundVersion} :: url = $url}")
                return
            }
            val graph =
                    BackgroundGraph(
                            address, ZegoWhiteboardViewImageFitMode.valueOf(whiteboardViewImageFitMode), WeakReference(view)
                    )
            if (graph.loaded) {
                graph.graphId = graphId
                graph.setCallback { view.invalidate() }
                // Only key 0 is replaced here; other keys in the map are left as they are, whereas
                // the view's own onBackgroundUpdated clears the map first.
                view.backgroundGraphs[0] = graph
                // Ratio of the visible width to the 1280 reference width; a 640-pixel-wide visible
                // rect gives 0.5.
                val ratio = view.visibleRect.width() / 1280f
                graph.updateFromProperties(
                    properties,
                    url,
                    ZegoWhiteboardViewImageFitMode.valueOf(whiteboardViewImageFitMode),
                    extra ?: "",
                    ratio
                )
                view.invalidate()
            } else {
                Logger.e(Logger.KEY_ERROR,"onbackgroundUpdate()", 1872 , view.whiteboardViewModel.whiteboardID.toString(), "", "decode image fail:3030009")
                WhiteboardCoreManager.getManagerListener()?.onError(3030009)
            }
        } else {
            // No graph is created for a failed download; the raw code is mapped by ErrorCodeMapper
            // before it is reported.
            WhiteboardCoreManager.getManagerListener()?.onError(
                    ErrorCodeMapper.convertCode(errorCode)
            )
        }
    }
}
