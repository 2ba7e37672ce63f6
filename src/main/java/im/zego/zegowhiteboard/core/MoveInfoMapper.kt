/*
 * Converts a selected graph into a ZegoWhiteboardMoveInfo carrying its graph ID and its left and
 * top range offsets truncated to whole pixels.
 */
package im.zego.zegowhiteboard.core

import android.graphics.Point
import com.zego.edu.whiteboard.ZegoWhiteboardMoveInfo
import im.zego.zegowhiteboard.graph.BaseWhiteboardGraph

class MoveInfoMapper: (BaseWhiteboardGraph)-> ZegoWhiteboardMoveInfo {
  override fun invoke(selectedGraph: BaseWhiteboardGraph): ZegoWhiteboardMoveInfo {
    return ZegoWhiteboardMoveInfo().apply {
      graphicId =  selectedGraph.graphId
      pos = Point(selectedGraph.getRangeLeftOffset().toInt(), selectedGraph.getRangeTopOffset().toInt())
    }
  }
}
