/*
 * Shares one PathMeasure that BrushGraph uses to measure path lengths and cut leading segments.
 * Each call rebinds it to the given path as an open contour, and extractSegment returns null when
 * no segment can be cut.
 */
package im.zego.zegowhiteboard.graph

import android.graphics.Path
import android.graphics.PathMeasure

object PathMeasurer {
    private val pathMeasure = PathMeasure()
    private var scale: Float = 0f

    fun getLength(path: Path): Float {
        pathMeasure.setPath(path, false)
        return pathMeasure.length
    }

    fun extractSegment(path: Path, startDistance: Float, endDistance: Float): Path? {
        pathMeasure.setPath(path, false)
        val segment = Path()
        val result = pathMeasure.getSegment(startDistance, endDistance, segment, true)
        return if (result) segment else null
    }

    fun setScale(scale: Float) {
        this.scale = scale
    }
}
