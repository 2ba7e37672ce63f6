package im.zego.zegowhiteboard.tool

import android.view.MotionEvent
import im.zego.zegowhiteboard.graph.BaseWhiteboardGraph
import im.zego.zegowhiteboard.graph.LaserGraph

// 激光笔工具：所有事件转发给同一个 LaserGraph。
internal class LaserTool : BaseTool() {
    init {
        mFlags = 128
    }

    /** 跨手势共享的激光笔 Graph；graphId 为 0 表示尚未在画布上创建。 */
    private val laserGraph: LaserGraph = LaserGraph()

    fun getLaserGraph(): LaserGraph {
        return laserGraph
    }

    override fun handleEvent(event: MotionEvent): BaseWhiteboardGraph? {
        laserGraph.handleTouch(event)
        return laserGraph
    }
}
