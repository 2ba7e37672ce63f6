/*
 * Represents a text shape on the whiteboard: the string, a TextPaint that styles it, and a
 * StaticLayout that draw renders at startPoint. The bounds (startPoint, endPoint and graphRange)
 * come from measureText, which lays the text out without wrapping and takes the widest line and
 * the total height. Creating a shape runs drawBounds, then drawPoint, then drawOnCanvas against
 * the canvas. Editing is bracketed by beginEdit and commitEdit, with the editing flag reported by
 * isLocked. applyProperties places the shape either at once or through a move animation, and
 * finishAnimation then repeats the same placement.
 */
package im.zego.zegowhiteboard.graph

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

import com.zego.edu.whiteboard.ZegoWhiteboardCanvas
import com.zego.edu.whiteboard.ZegoWhiteboardGraphicProperties

import im.zego.zegowhiteboard.utils.Logger

import java.util.Collections

import kotlin.math.roundToInt

class TextGraph: BaseWhiteboardGraph() {

    /**
     * A blank string makes isValid false.
     */
    private var text: String = ""
    /**
     * startPoint is the top-left where the layout is drawn; endPoint is startPoint plus the
     * measured text size.
     */
    private var startPoint = PointF()
    private var endPoint = PointF()

    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    /**
     * The anchor set by applyProperties; onMoved offsets from it and finishAnimation places the
     * text there again.
     */
    private var beginPoint: Point = Point()
    /**
     * Stored by applyProperties; finishAnimation dereferences it with !!, so applyProperties must
     * run first.
     */
    private var graphicProperties: ZegoWhiteboardGraphicProperties? = null

    private val path = Path()

    /**
     * True from beginEdit until commitEdit.
     */
    private var editing = false

    /**
     * Line metrics are fixed when the layout is built, so size, bold, skew or typeface changes
     * reach the layout only on the next setText.
     */
    private var layout: StaticLayout

    init {
        graphType = BaseWhiteboardGraph.GraphType.TEXT
        // Builds a layout for the empty string so that draw has something to render before any
        // setText.
        layout = createLayout(text, textPaint)
    }

    fun beginEdit(zegoWhiteboardCanvas: ZegoWhiteboardCanvas) {
        Logger.i(Logger.KEY_GRAPHIC, "enterEditStatus()", 263, "", "", "beginUpdate()")
        zegoWhiteboardCanvas.beginUpdate()
        editing = true
    }

    fun setFakeBold(is2Bold: Boolean) {
        textPaint.isFakeBoldText = is2Bold
    }

    fun setItalic(isItalic: Boolean) {
        // A negative skew slants the glyphs to the right as a synthetic italic; 0 keeps them
        // upright.
        val skewX = if (isItalic) {
            -0.2f
        } else {
            0f
        }
        textPaint.textSkewX = skewX
    }

    fun setTextColor(color: Int) {
        textPaint.color = color
    }

    fun commitEdit(zegoWhiteboardCanvas: ZegoWhiteboardCanvas) {
        // Sends the text under the graphId returned by beginDraw, before endEdit closes the update
        // opened by beginEdit.
        zegoWhiteboardCanvas.editText(graphId, text)
        endEdit(zegoWhiteboardCanvas)
    }

    fun setTextSize(textSize: Float) {
        // Rounds to whole pixels, e.g. 17.6 becomes 18.
        textPaint.textSize = textSize.roundToInt().toFloat()
    }

    private fun endEdit(zegoWhiteboardCanvas: ZegoWhiteboardCanvas) {
        Logger.i(Logger.KEY_GRAPHIC, "exitEditStatus()", 276, "", "", "endUpdate()")
        zegoWhiteboardCanvas.endUpdate()
        editing = false
    }

    /**
     * Keeps startPoint and the left/top of graphRange and extends only right and bottom, e.g.
     * start (10,20) with a 50x30 measure gives end (60,50).
     */
    fun updateBounds() {
        val size = measureText(text)
        endPoint.x = startPoint.x + size.width()
        endPoint.y = startPoint.y + size.height()
        graphRange.right = endPoint.x
        graphRange.bottom = endPoint.y
    }

    /**
     * Clears position and bounds only; the text and the layout are kept.
     */
    fun reset() {
        startPoint.set(0.0f, 0.0f)
        endPoint.set(0.0f, 0.0f)
        graphRange.setEmpty()
        originalPosition.set(0.0f, 0.0f)
    }

    fun getStartPoint(): PointF {
        return startPoint
    }

    fun getText(): String {
        return text
    }

    fun setText(text: String) {
        this.text = text
        layout = createLayout(text, textPaint)
    }

    private fun createLayout(text: CharSequence, textPaint: TextPaint): StaticLayout {
        return StaticLayout(
            text,
            textPaint,
            Int.MAX_VALUE,
            Layout.Alignment.ALIGN_NORMAL,
            1.0f,
            0.0f,
            false
        )
    }

    /**
     * Lays out a fresh copy with the current paint; width is the widest line truncated to an int
     * and height is the whole layout, e.g. "ab\ncdef" is as wide as "cdef" and two lines tall.
     */
    fun measureText(text: String): RectF {
        val staticLayout = createLayout(text, textPaint)
        val maxWidthList = ArrayList<Int>()
        val lineCount = staticLayout.lineCount
        if (lineCount > 0) {
            for (i in 0 until lineCount) {
                maxWidthList.add(staticLayout.getLineWidth(i).toInt())
            }
        }
        val width = Collections.max(maxWidthList).toFloat()
        val height = staticLayout.height.toFloat()
        return RectF(0f, 0f, width, height)
    }

    override fun isValid(): Boolean {
        return !text.isBlank()
    }

    fun loadFont(context: Context, fontPath: String, isTextFakeBold: Boolean) {
        // fontPath is stored before the early return, so calling again with the same path keeps
        // the current typeface even if isTextFakeBold differs.
        val fontChanged = fontPath != this.fontPath
        this.fontPath = fontPath
        if (!fontChanged) {
            return
        }
        // Bundled fonts are loaded from assets; any other path, or a failed load, falls back to the default typeface
        val typeface = if (fontPath == regularFontPath || fontPath == boldFontPath) {
            try {
                Typeface.createFromAsset(context.assets, fontPath)
            } catch (e: RuntimeException) {
                if (isTextFakeBold) {
                    Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                } else {
                    Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
                }
            }
        } else if (isTextFakeBold) {
            Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        } else {
            Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
        }
        textPaint.typeface = typeface
    }

    /**
     * Starts empty, so a first call with an empty path leaves the paint's default typeface.
     */
    private var fontPath: String = ""
    private val regularFontPath: String = "fonts/SourceHanSansSC-Regular.otf"
    private val boldFontPath: String = "fonts/SourceHanSansSC-Bold.otf"
    /**
     * Text is drawn with textPaint, not the given paint; only that paint's color and strokeWidth
     * are put back afterwards.
     */
    override fun draw(canvas: Canvas, paint: Paint) {
        val color = paint.color
        val size = paint.textSize
        val strokeWidth = paint.strokeWidth
        canvas.save()
        // The layout draws from its own origin, so translating moves the text to startPoint.
        canvas.translate(startPoint.x, startPoint.y)
        layout.draw(canvas)
        canvas.restore()
        paint.color = color
        paint.strokeWidth = strokeWidth
    }

    override fun drawPoint(x: Float, y: Float, zegoWhiteboardCanvas: ZegoWhiteboardCanvas) {
        // The coordinates are ignored; only the text is sent.
        zegoWhiteboardCanvas.drawText(text)
    }

    override fun drawBounds(scaleX: Int, scaleY: Int, zegoWhiteboardCanvas: ZegoWhiteboardCanvas) {
        // Stores the id returned by beginDraw, which commitEdit later passes to editText.
        graphId = zegoWhiteboardCanvas.beginDraw(graphType.value, scaleX, scaleY)
    }

    override fun drawOnCanvas(zegoWhiteboardCanvas: ZegoWhiteboardCanvas) {
        zegoWhiteboardCanvas.endDraw()
        // Records the top-left once drawing ends.
        originalPosition.set(graphRange.left, graphRange.top)
    }

    /**
     * Relative shift applied to the start, end and range together.
     */
    override fun moveTo(x: Float, y: Float) {
        startPoint.offset(x, y)
        endPoint.offset(x, y)
        graphRange.offset(x, y)
    }

    /**
     * startPoint is set absolutely from beginPoint plus the total translation, graphRange is moved
     * to (x, y), and endPoint is left as it was.
     */
    override fun onMoved(x: Float, y: Float, totalTranslation: PointF) {
        startPoint.set(beginPoint.x + totalTranslation.x, beginPoint.y + totalTranslation.y)
        graphRange.offsetTo(x, y)
    }

    fun applyProperties(graphicProperties: ZegoWhiteboardGraphicProperties, pointBegin: Point, text: String) {
        setTimeout(graphicProperties.timeout())
        setVisible(graphicProperties.isEndDraw)
        this.graphicProperties = graphicProperties
        this.beginPoint = pointBegin

        this.text = text
        setText(text)

        // With a position, the move runs as an animation and finishAnimation finishes the
        // placement; otherwise the same steps run here at once.
        if (hasPosition(graphicProperties)) {
            playMoveAnimation(graphicProperties.isEndDraw, PointF(graphicProperties.pos()))
        } else {
            reset()
            placeAt(PointF(pointBegin))
            setTextColor(graphicProperties.color())
            // moveTo is relative, so the text ends at pointBegin plus pos, e.g. pointBegin
            // (100,50) and pos (10,-5) put startPoint at (110,45).
            moveTo(graphicProperties.pos().x.toFloat(), graphicProperties.pos().y.toFloat())
            callback?.invoke()
        }
    }

    fun placeAt(point: PointF) {
        // The measured rectangle starts at (0,0), so after moveTo the startPoint equals point.
        val textBound = measureText(text)
        startPoint.set(textBound.left, textBound.top)
        endPoint.set(textBound.right, textBound.bottom)
        graphRange.set(textBound)
        moveTo(point.x, point.y)
        originalPosition.set(graphRange.left, graphRange.top)
    }

    override fun isLocked(): Boolean {
        return editing
    }

    override fun finishAnimation() {
        // Rebuilds from scratch with the same steps as the no-position branch of applyProperties.
        reset()
        setText(this.text)
        placeAt(PointF(beginPoint))
        graphicProperties!!.also {
            setVisible(it.isEndDraw)
            setTextColor(it.color())
            moveTo(it.pos().x.toFloat(), it.pos().y.toFloat())
        }

        callback?.invoke()
    }

    override fun toString(): String {
        return "${super.toString()},startPoint:$startPoint,endPoint:$endPoint,text:$text"
    }
}
