/*
 * Creates a new LineGraph on each ACTION_DOWN and forwards every touch event to it, returning the
 * graph of the current gesture.
 */
package im.zego.zegowhiteboard.tool

import android.view.MotionEvent
import im.zego.zegowhiteboard.graph.BaseWhiteboardGraph
import im.zego.zegowhiteboard.graph.LineGraph

// 直线工具：按下时新建 Graph 并转发触摸事件。
internal class LineTool : BaseTool() {
    init {
        mFlags = 4
    }

    /** 当前 Graph，每次 ACTION_DOWN 重新创建。 */
    private var lineGraph: LineGraph? = null

    /**
     * ACTION_DOWN 时新建 LineGraph，所有事件转发给当前 Graph。
     */
    override fun handleEvent(event: MotionEvent): BaseWhiteboardGraph? {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            lineGraph = LineGraph()
        }
        // Before the first ACTION_DOWN this is null, and events are dropped.
        lineGraph?.handleTouch(event)
        return lineGraph
    }
}
