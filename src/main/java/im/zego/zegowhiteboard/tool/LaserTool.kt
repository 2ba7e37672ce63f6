/*
 * Laser pointer tool. One LaserGraph, made with the tool, receives every touch event and is always
 * returned, so the caller gets the same graph object for every gesture.
 */
package im.zego.zegowhiteboard.tool

import android.view.MotionEvent
import im.zego.zegowhiteboard.graph.BaseWhiteboardGraph
import im.zego.zegowhiteboard.graph.LaserGraph

// 激光笔工具：所有事件转发给同一个 Graph。
internal class LaserTool : BaseTool() {
    init {
        mFlags = 128
    }

    /** 跨事件共享的 Graph。 */
    val laserGraph: LaserGraph = LaserGraph()

    /** 每个事件都直接转发给同一个 Graph，ACTION_DOWN 不会新建。 */
    override fun handleEvent(event: MotionEvent): BaseWhiteboardGraph? {
        // State persists across gestures because the same graph receives every event, and this
        // tool never returns null.
        laserGraph.handleTouch(event)
        return laserGraph
    }
}
