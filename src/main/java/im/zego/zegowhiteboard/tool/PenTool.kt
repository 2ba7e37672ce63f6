/*
 * Starts a new BrushGraph for each press and passes every touch event to the graph of the current
 * stroke, which it also returns.
 */
package im.zego.zegowhiteboard.tool

import android.view.MotionEvent
import im.zego.zegowhiteboard.graph.BaseWhiteboardGraph
import im.zego.zegowhiteboard.graph.BrushGraph

// 画笔工具：按下时新建 BrushGraph 并转发触摸事件。
internal class PenTool : BaseTool() {
    init {
        mFlags = 1
    }

    /** 当前正在绘制的路径 Graph，每次 ACTION_DOWN 重新创建。 */
    private var penGraph: BrushGraph? = null

    /**
     * 笔迹生命周期：
     * 1. ACTION_DOWN：新建 BrushGraph。
     * 2. 所有事件转发给当前 BrushGraph。
     */
    override fun handleEvent(event: MotionEvent): BaseWhiteboardGraph? {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            penGraph = BrushGraph()
        }
        // After ACTION_UP the finished graph still receives events until the next ACTION_DOWN
        // replaces it.
        penGraph?.handleTouch(event)
        return penGraph
    }
}
