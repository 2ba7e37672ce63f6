/*
 * Provides the eraser tool, which never creates a graph, along with a hit test that enlarges thin
 * rectangles so they can still be touched.
 */
package im.zego.zegowhiteboard.tool

import android.graphics.RectF
import android.view.MotionEvent
import im.zego.zegowhiteboard.graph.BaseWhiteboardGraph

// 橡皮擦工具：不创建 Graph，提供命中判定。
internal class EraserTool : BaseTool() {
    init {
        mFlags = 64
    }

    override fun handleEvent(event: MotionEvent): BaseWhiteboardGraph? {
        return null
    }

    companion object {
        /**
         * 命中判定：矩形宽或高小于 20px 时，将矩形各边向外扩展 20px 后判定；
         * 否则直接判定触摸点是否在矩形内。
         */
        fun hitTest(rect: RectF, event: MotionEvent): Boolean {
            // If either side is under 20, both axes grow by 20 on each side; a rect spanning 0..10
            // by 0..100 is hit by a touch at (-15, 50) through the range -20..30.
            if (rect.width() < 20f || rect.height() < 20f) {
                if (event.x >= rect.left - 20f && event.x < rect.right + 20f) {
                    if (event.y >= rect.top - 20f && event.y < rect.bottom + 20f) {
                        return true
                    }
                }
                return false
            }
            return rect.contains(event.x, event.y)
        }
    }
}
