package im.zego.zegowhiteboard.tool

import android.view.MotionEvent
import im.zego.zegowhiteboard.graph.BaseWhiteboardGraph

// 教具基类：接收触摸事件，返回正在绘制的 Graph。
abstract class BaseTool {
    /** 教具类型值，与 setToolType 的取值相同。 */
    var mFlags: Int = 0

    /**
     * 处理一个触摸事件，返回当前 Graph；不产生 Graph 时返回 null。
     */
    abstract fun handleEvent(event: MotionEvent): BaseWhiteboardGraph?
}
