/*
 * Creates a new RectGraph on each ACTION_DOWN and forwards every touch event to it, returning the
 * graph of the current gesture.
 */
package im.zego.zegowhiteboard.tool

import android.view.MotionEvent
import im.zego.zegowhiteboard.graph.BaseWhiteboardGraph
import im.zego.zegowhiteboard.graph.RectGraph

// 矩形工具：按下时新建 Graph 并转发触摸事件。
internal class RectangleTool : BaseTool() {
    init {
        mFlags = 8
    }

    /** 当前 Graph，每次 ACTION_DOWN 重新创建。 */
    private var rectGraph: RectGraph? = null

    /**
     * ACTION_DOWN 时新建 RectGraph，所有事件转发给当前 Graph。
     */
    override fun handleEvent(event: MotionEvent): BaseWhiteboardGraph? {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            rectGraph = RectGraph()
        }
        // Events before the first ACTION_DOWN find no graph and return null.
        rectGraph?.handleTouch(event)
        return rectGraph
    }
}
