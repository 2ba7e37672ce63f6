/*
 * Holds a checked local image path and, on each press while the path is set, places a new editing
 * BitmapGraph at the touch point; every event then goes to the current graph.
 */
package im.zego.zegowhiteboard.tool

import android.graphics.PointF
import android.view.MotionEvent
import im.zego.zegowhiteboard.graph.BaseWhiteboardGraph
import im.zego.zegowhiteboard.graph.BitmapGraph
import java.io.File

// 图片工具：按下时以设置的本地图片文件创建 BitmapGraph。
internal class ImageTool : BaseTool() {
    init {
        mFlags = 512
    }

    /** 本地图片文件路径；文件不存在、不是文件或不可读时为 null。 */
    private var filePath: String? = null

    fun setFilePath(filePath: String) {
        this.filePath = filePath
        try {
            val f = File(this.filePath)
            // A missing, non-file or unreadable path is cleared, so later presses create no new
            // graph.
            if (!f.exists() || !f.isFile || !f.canRead()) this.filePath = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** 当前正在绘制的位图 Graph。 */
    var imageGraph: BitmapGraph? = null

    /**
     * 每次 ACTION_DOWN 且路径有效时，在按下位置新建 Graph。所有事件转发给当前 Graph。
     */
    override fun handleEvent(event: MotionEvent): BaseWhiteboardGraph? {
        // With no valid path a press creates nothing, and the previous imageGraph, if any, keeps
        // receiving events.
        if (event.actionMasked == MotionEvent.ACTION_DOWN && filePath != null) {
            imageGraph = BitmapGraph(
                filePath!!,
                editing = true,
                position = PointF(event.x, event.y)
            )
        }
        imageGraph?.handleTouch(event)
        return imageGraph
    }
}
