/*
 * Holds the state of one whiteboard and relays SDK whiteboard events to a scroll view parent. The
 * constructor copies scroll, scale, aspect, step, order and identity values from the SDK model,
 * then decodes the model's JSON content into the same view model. Event methods that carry scroll
 * or scale values update the view model first and then forward to the parent; the others only
 * forward. The parent is held weakly and must be attached with setParent; until then, or once it
 * is cleared or collected, every forward silently does nothing.
 */
package im.zego.zegowhiteboard.core

import android.graphics.Point
import android.graphics.PointF
import com.zego.edu.whiteboard.ZegoWhiteboardCursorInfo
import com.zego.edu.whiteboard.ZegoWhiteboardGraphicProperties
import com.zego.edu.whiteboard.ZegoWhiteboardModel
import im.zego.zegowhiteboard.ZegoWhiteboardView
import im.zego.zegowhiteboard.model.ZegoWhiteboardViewModel
import im.zego.zegowhiteboard.utils.Logger
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * 白板 Presenter：负责将 SDK 回调与 ViewParent 的展示行为解耦，
 * 同时统一管理白板视图模型以及内容编解码。
 */
class WhiteboardPresenter(model: ZegoWhiteboardModel) {

    /**
     * There is a single mutable view model per presenter, and getViewModel hands out this same
     * instance, so callers see later scroll and scale updates.
     */
    private var viewModel: ZegoWhiteboardViewModel = ZegoWhiteboardViewModel()
    /**
     * The reference is weak so the presenter does not keep the view tree alive; it stays null
     * until setParent is called.
     */
    private var viewParentRef: WeakReference<ScrollWhiteboardViewParent>? = null

    init {
        viewModel.aspectWidth = model.aspectRatioWidth()
        viewModel.aspectHeight = model.aspectRatioHeight()
        viewModel.verticalScrollPercent = model.canvasVerticalScrollPercent()
        viewModel.horizontalScrollPercent = model.canvasHorizontalScrollPercent()
        // A step below 1 from the model, such as 0, is raised to 1; later scroll callbacks store
        // the step without this clamp.
        viewModel.pptStep = Math.max(model.pptStep(), 1)
        viewModel.whiteboardID = model.id()
        viewModel.name = model.name()
        viewModel.scaleFactor = model.canvasScaleFactor()
        viewModel.horizontalScalePercent = model.canvasXOffSetPercent()
        viewModel.verticalScalePercent = model.canvasYOffSetPercent()
        viewModel.zOrder = model.zOrder()
        viewModel.createTime = model.createTime()
        viewModel.h5Extra = model.h5Extra()
        // This runs last, so decoded file info, page count, room id and unique id land on the view
        // model already filled above; empty content leaves those fields unchanged.
        contentCodec.decode(model.content(), viewModel)
    }

    // ---- Public helpers ----
    fun getViewModel(): ZegoWhiteboardViewModel = viewModel

    fun getWhiteboardId(): Long = viewModel.whiteboardID

    fun getWhiteboardView(): ZegoWhiteboardView? {
        // The result is null when no parent was attached or when the weak reference was cleared or
        // collected.
        return viewParentRef?.get()?.let {
            it.parent as ZegoWhiteboardView
        }
    }

    fun setParent(parent: ScrollWhiteboardViewParent) {
        viewParentRef = WeakReference(parent)
    }

    fun detachParent() {
        // This clears the referent but keeps the wrapper, so later calls get null from get() and
        // skip forwarding; setParent replaces the wrapper with a fresh reference.
        viewParentRef?.clear()
    }

    fun refresh() {
        viewParentRef?.get()?.resetContent()
    }

    fun setInteractive(enabled: Boolean) {
        viewParentRef?.get()?.setContentEnabled(enabled)
    }

    fun setDrawingEnabled(enabled: Boolean) {
        viewParentRef?.get()?.setTouchEnabled(enabled)
    }

    // ---- SDK / ViewParent 事件转发 ----
    fun onGraphicUpdated(whiteboardId: Long, graphId: Long, graphicProperties: ZegoWhiteboardGraphicProperties, pointBegin: Point, pointEnd: Point) {
        viewParentRef?.get()?.updateGraphRange(graphId, graphicProperties, pointBegin, pointEnd)
    }

    fun onGraphicAdded(whiteboardId: Long, graphId: Long, graphicProperties: ZegoWhiteboardGraphicProperties, pointBegin: Point, pointEnd: Point) {
        viewParentRef?.get()?.addGraphRange(graphId, graphicProperties, pointBegin, pointEnd)
    }

    fun onUserJoined(whiteboardId: Long, graphId: Long, userId: String, userName: String) {
        viewParentRef?.get()?.removeGraph(graphId)
    }

    fun onCanvasScrolled(horizontalPercent: Float, verticalPercent: Float, currentStep: Int) {
        Logger.i(Logger.KEY_VIEW, "onCanvasScrolled()", 273,
            "",
            "",
            "horizontalPercent=$horizontalPercent, verticalPercent=$verticalPercent, Model=$viewModel")
        // 这两类文件按所在页是否变化判断，其余按滚动百分比是否变化判断
        val isDocVertical = viewModel.fileInfo.fileType == 512 || viewModel.fileInfo.fileType == 4096
        // The change flag must be computed before the new percents are written below, because it
        // compares against the stored values. For the two listed file types, percents become
        // rounded page indexes: with 10 pages, an old 0.34 gives rint(3.4)=3 and a new 0.36 gives
        // rint(3.6)=4, so a change is reported; rint rounds halves to even, so 0.25 gives 2. In
        // this branch a horizontal change alone is ignored.
        val hasVerticalChange = if (isDocVertical && viewModel.pageCount != 0) {
            Math.rint((viewModel.pageCount * verticalPercent).toDouble()).toFloat().toInt() != Math.rint((viewModel.verticalScrollPercent * viewModel.pageCount).toDouble()).toFloat().toInt()
        } else {
            // Otherwise, including when pageCount is 0 for those file types, any exact float
            // difference on either axis counts as a change.
            verticalPercent != viewModel.verticalScrollPercent || horizontalPercent != viewModel.horizontalScrollPercent
        }
        viewModel.horizontalScrollPercent = horizontalPercent
        viewModel.verticalScrollPercent = verticalPercent
        viewModel.pptStep = currentStep
        viewParentRef?.get()?.onCanvasScrolled(horizontalPercent, verticalPercent, currentStep, hasVerticalChange)
    }

    /**
     * The scale is stored before forwarding so the view model matches what the parent is told;
     * onCanvasScaled does the same but passes the whiteboard id and calls applyScale instead of
     * setScale.
     */
    fun onScaleChanged(horizontalScalePercent: Float, verticalScalePercent: Float, scaleFactor: Float) {
        viewModel.verticalScalePercent = verticalScalePercent
        viewModel.horizontalScalePercent = horizontalScalePercent
        viewModel.scaleFactor = scaleFactor
        viewParentRef?.get()?.setScale(horizontalScalePercent, verticalScalePercent, scaleFactor)
    }

    fun onCanvasScaled(whiteboardId: Int, horizontalScalePercent: Float, verticalScalePercent: Float, scaleFactor: Float) {
        viewModel.verticalScalePercent = verticalScalePercent
        viewModel.horizontalScalePercent = horizontalScalePercent
        viewModel.scaleFactor = scaleFactor
        viewParentRef?.get()?.applyScale(whiteboardId, horizontalScalePercent, verticalScalePercent, scaleFactor)
    }

    /**
     * Unlike onCanvasScrolled, this stores the new scroll and step without computing whether the
     * page changed.
     */
    fun onScrollCanvas(whiteboardId: Int, horizontalScrollPercent: Float, verticalScrollPercent: Float, pptStep: Int) {
        Logger.i(Logger.KEY_VIEW, "onScrollCanvas()", 254,
            "",
            "",
            "horizontalPercent=$horizontalScrollPercent, verticalPercent=$verticalScrollPercent, currentStep=$pptStep, Model=$viewModel")
        viewModel.horizontalScrollPercent = horizontalScrollPercent
        viewModel.verticalScrollPercent = verticalScrollPercent
        viewModel.pptStep = pptStep
        viewParentRef?.get()?.onScrollCanvas(whiteboardId, horizontalScrollPercent, verticalScrollPercent, pptStep)
    }

    fun onPageSizeChanged(pageCount: Int, id: Int) {
        viewParentRef?.get()?.changeTool(pageCount, id)
    }

    fun onCanvasReady() {
        viewParentRef?.get()?.syncScaleToSdk()
    }

    fun onCanvasReset() {
        viewParentRef?.get()?.scheduleScaleSync()
    }

    fun onGraphicResized(whiteboardId: Long, graphId: Long, graphicProperties: ZegoWhiteboardGraphicProperties, pointBegin: Point, pointEnd: Point) {
        viewParentRef?.get()?.moveGraph(graphId, graphicProperties, pointBegin, pointEnd)
    }

    fun onGraphicDeleted(whiteboardId: Long, graphId: Long, newId: Long) {
        viewParentRef?.get()?.setGraphOrder(graphId, newId)
    }

    fun onCursorMoved(whiteboardId: Long, graphId: Long, position: Point, userId: String, userName: String) {
        // 不执行任何操作
    }

    fun onGraphicMoved(whiteboardId: Long, graphicProperties: ZegoWhiteboardGraphicProperties, position: Point) {
        viewParentRef?.get()?.addGraphAtPoint(whiteboardId, graphicProperties, position)
    }

    fun onTextAdded(whiteboardId: Long, graphId: Long, graphicProperties: ZegoWhiteboardGraphicProperties, position: Point, text: String) {
        viewParentRef?.get()?.addTextGraph(graphId, graphicProperties, position, text)
    }

    fun onImageAdded(whiteboardId: Long, graphId: Long, graphicProperties: ZegoWhiteboardGraphicProperties, pointBegin: Point, pointEnd: Point, url: String, hash: String) {
        viewParentRef?.get()?.addImageGraph(graphId, graphicProperties, pointBegin, pointEnd, url, hash)
    }

    fun onFileAdded(whiteboardId: Long, graphId: Long, graphicProperties: ZegoWhiteboardGraphicProperties, url: String?, name: String?, type: Int) {
        viewParentRef?.get()?.addGraphByFile(graphId, graphicProperties, url, name, type)
    }

    fun onFileIdChanged(whiteboardId: Long, currentPageId: String?) {
        viewParentRef?.get()?.onPlayAnimation(currentPageId)
    }

    fun onStrokeAppended(whiteboardId: Long, graphId: Long, graphicProperties: ZegoWhiteboardGraphicProperties, points: Array<PointF>) {
        viewParentRef?.get()?.addPolylineGraph(graphId, graphicProperties, points)
    }

    fun onStrokeUpdated(whiteboardId: Long, graphId: Long, graphicProperties: ZegoWhiteboardGraphicProperties, points: Array<Point>, cursorInfo: ZegoWhiteboardCursorInfo?) {
        viewParentRef?.get()?.addMultiPointGraph(graphId, graphicProperties, points, cursorInfo)
    }

    fun onBoardCleared(whiteboardId: Long, userId: String, userName: String) {
        viewParentRef?.get()?.refreshCanvas()
    }

    /**
     * This updates only the view model; no parent call is made.
     */
    fun setZOrder(zOrder: Long) {
        viewModel.zOrder = zOrder
    }

    // ---- Content codec ----
    class ContentCodec private constructor() {
        fun encode(whiteboardViewModel: ZegoWhiteboardViewModel): String {
            val contentJson = JSONObject()
            val fileInfoJson = JSONObject()
            // Room id and unique id are written only when non-empty, while the page count is
            // always written, so decoding the output leaves empty ids untouched.
            if (whiteboardViewModel.roomId.isNotEmpty()) {
                contentJson.put("room_id", whiteboardViewModel.roomId)
            }
            if (whiteboardViewModel.uniqueId.isNotEmpty()) {
                contentJson.put("unique_id", whiteboardViewModel.uniqueId)
            }
            contentJson.put("whiteboard_page_count", whiteboardViewModel.pageCount)
            val fileId = whiteboardViewModel.fileInfo.fileID
            // file_info is added only when a file id exists; when one does, the name, auth key and
            // type are written too, even if empty.
            if (fileId.isNotEmpty()) {
                fileInfoJson.put("file_id", whiteboardViewModel.fileInfo.fileID)
                fileInfoJson.put("file_name", whiteboardViewModel.fileInfo.fileName)
                fileInfoJson.put("auth_key", whiteboardViewModel.fileInfo.authKey)
                fileInfoJson.put("file_type", whiteboardViewModel.fileInfo.fileType)
                contentJson.put("file_info", fileInfoJson)
            }
            return contentJson.toString()
        }

        fun decode(content: String?, whiteboardViewModel: ZegoWhiteboardViewModel) {
            // Null or empty content returns with the view model unchanged.
            if (content == null || content.isEmpty()) return
            // A JSONException anywhere stops decoding silently and keeps fields already assigned;
            // for example, an unparsable file_info leaves page count, room id and unique id
            // unread.
            try {
                val contentJson = JSONObject(content)
                // optString gives an empty string when file_info is absent, and the object's JSON
                // text when it is present; that text is then parsed a second time.
                val fileInfoText = contentJson.optString("file_info")
                if (fileInfoText.isNotEmpty()) {
                    val fileInfoJson = JSONObject(contentJson.optString("file_info"))
                    whiteboardViewModel.fileInfo.fileID = fileInfoJson.optString("file_id")
                    whiteboardViewModel.fileInfo.fileName = fileInfoJson.optString("file_name")
                    whiteboardViewModel.fileInfo.authKey = fileInfoJson.optString("auth_key")
                    // optString and optInt give an empty string and 0 for missing keys, so a
                    // partial file_info resets the missing fields instead of keeping the old
                    // values.
                    whiteboardViewModel.fileInfo.fileType = fileInfoJson.optInt("file_type")
                }
                // Each top-level key is applied only when present; a value of the wrong type
                // throws and ends decoding at that point.
                if (contentJson.has("whiteboard_page_count")) {
                    whiteboardViewModel.pageCount = contentJson.getInt("whiteboard_page_count")
                }
                if (contentJson.has("room_id")) {
                    whiteboardViewModel.roomId = contentJson.getString("room_id")
                }
                if (contentJson.has("unique_id")) {
                    whiteboardViewModel.uniqueId = contentJson.getString("unique_id")
                }
            } catch (ignored: JSONException) {
            }
        }

        companion object {
            val INSTANCE = ContentCodec()
        }
    }

    companion object {
        // 专用于内容序列化/反序列化的实例
        val contentCodec = ContentCodec.INSTANCE
    }
}
