/*
 * Draws a cursor image decoded from the file at CursorInfo.address and keeps graphRange, a
 * bitmap-sized box whose top-left sits offset pixels before the cursor hotspot, in step with a
 * cursor on the ZegoWhiteboardCanvas. Local input goes through drawBounds, which registers the
 * cursor with setCursor and stores the returned graphId, and then through drawPoint or moveBy,
 * which move the canvas cursor and the box together. Remote updates arrive through updateCursor or
 * updateCursorPosition, which place the box from the last bound point. When no bitmap could be
 * decoded, drawing and box updates are skipped, but the canvas calls still happen.
 */
package im.zego.zegowhiteboard.graph

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.util.Log
import com.zego.edu.whiteboard.ZegoWhiteboardCanvas
import com.zego.edu.whiteboard.ZegoWhiteboardCursorInfo
import com.zego.edu.whiteboard.ZegoWhiteboardGraphicProperties
import im.zego.zegowhiteboard.model.CursorInfo
import im.zego.zegowhiteboard.utils.Logger

class CursorGraph(
    private var mCursorInfo: CursorInfo
) : BaseWhiteboardGraph() {
    private val tag = "CursorGraph"

    init {
        graphType = GraphType.CURSOR
    }

    /**
     * Null when decoding failed, and every method that reads it then leaves graphRange as it was.
     */
    private var bitmap: Bitmap? = null
    /**
     * Reused by each drawScaled call and reset first, so no transform carries over from the
     * previous draw.
     */
    private val matrix = Matrix()

    init {
        // The box starts at the hotspot offset itself: a 32x32 image with offset (4,2) gives the
        // range (4,2)-(36,34).
        this.bitmap = BitmapFactory.decodeFile(mCursorInfo.address)
        Log.d(tag, "null() called,mCursorInfo.mPos:${mCursorInfo.offset}")
        bitmap?.let {
            val cursorWidth = it.width.toFloat()
            val cursorHeight = it.height.toFloat()
            val left = mCursorInfo.offset.x.toFloat()
            val top = mCursorInfo.offset.y.toFloat()
            graphRange.set(left, top, left + cursorWidth, top + cursorHeight)
        }
    }

    fun applyCursor(
        canvas: ZegoWhiteboardCanvas,
        cursorType: Int,
        anchorX: Int,
        anchorY: Int
    ): Long {
        // The id returned by the canvas becomes graphId in drawBounds and startDrawIfVisible.
        val graphId = canvas.setCursor(cursorType, anchorX, anchorY)
        return graphId
    }

    override fun moveTo(x: Float, y: Float) {
        graphRange.offset(x, y)
    }

    override fun drawPoint(x: Float, y: Float, canvas: ZegoWhiteboardCanvas) {
        moveCursorAt(canvas, x, y)
    }

    override fun drawBounds(x: Int, y: Int, whiteboardCanvas: ZegoWhiteboardCanvas) {
        // Registers the cursor with its hotspot at x,y and keeps the returned id for later moves.
        graphId = applyCursor(whiteboardCanvas, mCursorInfo.type, x, y)
        Logger.d(tag, "startSDKDraw,pointX = $x, pointY = $y , graphId = $graphId")
        bitmap?.let {
            graphRange.offset(x.toFloat(), y.toFloat())
        }
    }


    fun updateCursor(
        graphId: Long,
        graphicProperties: ZegoWhiteboardGraphicProperties,
        bounds: Array<Point>,
        cursorInfo: CursorInfo
    ) {
        // If the new file fails to decode, the old bitmap and info are kept, yet the next line
        // still copies the new offset.
        updateCursorInfo(cursorInfo)
        mCursorInfo.offset.set(cursorInfo.offset.x, cursorInfo.offset.y)
        this@CursorGraph.graphId = graphId
        bitmap?.let {
            val cursorWidth = it.width.toFloat()
            val cursorHeight = it.height.toFloat()
            // The last bound point is taken as the hotspot, so bounds must not be empty; a last
            // point of (300,200) with offset (4,2) puts the box top-left at (296,198).
            val x =
                (bounds[bounds.size - 1].x - cursorInfo.offset.x).toFloat()
            val y =
                (bounds[bounds.size - 1].y - cursorInfo.offset.y).toFloat()
            graphRange.set(x, y, x + cursorWidth, y + cursorHeight)
        }
    }

    override fun draw(canvas: Canvas, paint: Paint) {
        drawScaled(canvas, paint, 1f)
    }

    fun drawScaled(canvas: Canvas, paint: Paint, scale: Float) {
        bitmap?.let {
            matrix.reset()
            // The pivot is the hotspot, so scaling keeps the tip of the cursor where it is.
            val centerX = graphRange.left + mCursorInfo.offset.x
            val centerY = graphRange.top + mCursorInfo.offset.y
            Logger.d(
                tag,
                "drawGraph originX = $centerX ,originY = $centerY "
            )
            // 设置初始平移
            matrix.setTranslate(graphRange.left, graphRange.top)
            // 按 scale 与屏幕密度的比值反向缩放
            val normalScale = scale / Resources.getSystem().displayMetrics.density
            // Example: with density 2 and scale 4, normalScale is 2 and the image is drawn at half
            // size around the hotspot.
            matrix.postScale(1 / normalScale, 1 / normalScale, centerX, centerY)
            // 绘制鼠标
            canvas.drawBitmap(it, matrix, paint)
        }
    }

    override fun drawOnCanvas(canvas: ZegoWhiteboardCanvas) {}

    /**
     * A cursor is never rejected as too small, unlike shapes that check their size.
     */
    override fun isValid(): Boolean {
        return true
    }

    fun getCursorInfo(): CursorInfo {
        return mCursorInfo
    }

    fun moveCursorAt(canvas: ZegoWhiteboardCanvas, x: Float, y: Float) {
        moveCursor(canvas, x.toInt(), y.toInt())
        bitmap?.let {
            val cursorWidth = it.width.toFloat()
            val cursorHeight = it.height.toFloat()
            // x,y is the hotspot; subtracting the offset turns it into the box top-left.
            val left = x - mCursorInfo.offset.x.toFloat()
            val top = y - mCursorInfo.offset.y.toFloat()
            graphRange.set(left, top, left + cursorWidth, top + cursorHeight)
        }
    }

    fun moveCursor(canvas: ZegoWhiteboardCanvas, x: Int, y: Int) {
        canvas.moveCursor(x, y)
    }

    fun updateCursorInfo(cursorInfo: CursorInfo) {
        val bitmap = BitmapFactory.decodeFile(cursorInfo.address)
        if (bitmap == null) {
            Logger.i(
                Logger.KEY_VIEW,
                "onCursorUpdated()", 0x4a, "", "", "decode cursor file failed,${cursorInfo.address}"
            )
            return
        }
        this.bitmap = bitmap

        mCursorInfo.address = cursorInfo.address
        // This assigns the caller's offset object itself rather than copying its values, so later
        // changes to one show in the other.
        mCursorInfo.offset = cursorInfo.offset
        mCursorInfo.url = cursorInfo.url
        mCursorInfo.type = cursorInfo.type
    }

    /**
     * Places the box the same way as updateCursor, but takes the SDK cursor's mPos as the offset
     * and changes neither the bitmap nor mCursorInfo.
     */
    fun updateCursorPosition(bounds: Array<Point>, cursorInfo: ZegoWhiteboardCursorInfo) {
        bitmap?.let {
            val cursorWidth = it.width.toFloat()
            val cursorHeight = it.height.toFloat()
            val x =
                (bounds[bounds.size - 1].x - cursorInfo.mPos.x).toFloat()
            val y =
                (bounds[bounds.size - 1].y - cursorInfo.mPos.y).toFloat()
            graphRange.set(x, y, x + cursorWidth, y + cursorHeight)
        }
    }

    /**
     * Compares against the url stored by the constructor or by the last successful
     * updateCursorInfo.
     */
    fun isDifferentUrl(url: String): Boolean {
        return url != mCursorInfo.url
    }

    fun startDrawIfVisible(x: Int, y: Int, whiteboardCanvas: ZegoWhiteboardCanvas) {
        // A box left of zero, as hideCursor leaves it at -512, counts as hidden, so no cursor is
        // registered.
        if (graphRange.left < 0f) return
        graphId = applyCursor(whiteboardCanvas, mCursorInfo.type, x, y)
        bitmap?.let {
            graphRange.offset(0f, 0f)
        }
    }

    fun hideCursor(canvas: ZegoWhiteboardCanvas) {
        // Parks both the canvas cursor and the box at (-512,-512), outside the visible area.
        moveCursor(canvas, -512, -512)
        bitmap?.let {
            val cursorWidth = it.width.toFloat()
            val cursorHeight = it.height.toFloat()
            val left = -512f
            val top = -512f
            graphRange.set(left, top, left + cursorWidth, top + cursorHeight)
        }
    }

    fun moveCursorWithOffset(canvas: ZegoWhiteboardCanvas, x: Float, y: Float) {
        // Adds the offset back so moveCursorAt receives the hotspot and sets the box top-left to
        // exactly x,y.
        moveCursorAt(
            canvas,
            x + mCursorInfo.offset.x,
            y + mCursorInfo.offset.y
        )
    }

    fun moveBy(canvas: ZegoWhiteboardCanvas, x: Float, y: Float) {
        // Example: with box left 100, offset x 4 and a shift of 10, the box moves to 110, the
        // canvas cursor goes to 114, and the box ends at 110 again.
        graphRange.offset(x, y)
        moveCursorWithOffset(canvas, graphRange.left, graphRange.top)
    }
}
