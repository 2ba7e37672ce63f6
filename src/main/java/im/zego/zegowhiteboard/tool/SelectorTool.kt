/*
 * Selection tool. Each press starts a fresh SelectorGraph, and the move and up events that follow
 * go to that graph. The graph is returned so the caller can draw the current selection.
 */
package im.zego.zegowhiteboard.tool

import android.view.MotionEvent
import im.zego.zegowhiteboard.graph.BaseWhiteboardGraph
import im.zego.zegowhiteboard.graph.SelectorGraph

// 选择工具：按下时新建 SelectorGraph 并转发触摸事件。
internal class SelectorTool : BaseTool() {
    init {
        mFlags = 32
    }

    /** 当前 Graph，每次 ACTION_DOWN 重新创建。 */
    private var selectorGraph: SelectorGraph? = null

    /**
     * ACTION_DOWN 时新建 Graph，所有事件转发给当前 Graph。
     */
    override fun handleEvent(event: MotionEvent): BaseWhiteboardGraph? {
        // Events before the first ACTION_DOWN return null. A new press drops this tool's reference
        // to the previous graph.
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            selectorGraph = SelectorGraph()
        }
        selectorGraph?.handleTouch(event)
        return selectorGraph
    }
}
