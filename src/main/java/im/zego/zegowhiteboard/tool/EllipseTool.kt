/*
 * Creates a new EllipseGraph on each ACTION_DOWN and forwards every touch event to the graph of
 * the current gesture, which it also returns.
 */
package im.zego.zegowhiteboard.tool

import android.view.MotionEvent
import im.zego.zegowhiteboard.graph.BaseWhiteboardGraph
import im.zego.zegowhiteboard.graph.EllipseGraph

// 椭圆工具：按下时新建 Graph 并转发触摸事件。
internal class EllipseTool : BaseTool() {
    init {
        mFlags = 16
    }

    /** 当前 Graph，每次 ACTION_DOWN 重新创建。 */
    private var ellipseGraph: EllipseGraph? = null

    /**
     * ACTION_DOWN 时新建 EllipseGraph，所有事件转发给当前 Graph。
     */
    override fun handleEvent(event: MotionEvent): BaseWhiteboardGraph? {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            ellipseGraph = EllipseGraph()
        }
        // Before the first ACTION_DOWN this is null, and the event is dropped.
        ellipseGraph?.handleTouch(event)
        return ellipseGraph
    }
}
