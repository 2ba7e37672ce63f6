/*
 * Shows a raster or SVG image as a whiteboard graph that can be created by dragging and resized
 * with eight handles. The constructor probes the file and picks raster, SVG or a blank
 * placeholder, reads the EXIF orientation and, when not editing, fits the size to a view. One
 * Matrix maps the unscaled handle points (originalHandles) to on-screen handles, and draw, move,
 * finishAnimation and applyProperties all rebuild the handles from it. graphRange comes from the
 * extreme handles. onTouch scales the matrix during a drag; on release it re-decodes the bitmap at
 * the new size and resets the matrix to a plain translation, so the next resize starts again from
 * scale 1.
 */
package im.zego.zegowhiteboard.graph

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PointF
import android.media.ExifInterface
import android.view.MotionEvent

import com.caverock.androidsvg.PreserveAspectRatio
import com.caverock.androidsvg.SVG
import com.zego.edu.whiteboard.ZegoWhiteboardCanvas
import com.zego.edu.whiteboard.ZegoWhiteboardGraphicProperties

import im.zego.zegowhiteboard.utils.Logger
import im.zego.zegowhiteboard.utils.ZegoFileUtil

import java.io.FileInputStream
import java.io.IOException

import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.pow

/**
 * Whiteboard graph that shows a bitmap or SVG image, with handles for resizing.
 */
class BitmapGraph(
    private val filePath: String,
    private var editing: Boolean,
    position: PointF,
    viewSize: PointF? = null,
) :
    BaseWhiteboardGraph() {
    /**
     * Empty interface; setListener stores an instance, but no method of it is called in this
     * class.
     */
    interface ChangeListener
    private var listener: ChangeListener? = null
    /**
     * Top-left corner of the begin/end rectangle from applyProperties; move and finishAnimation
     * translate relative to it.
     */
    private var origin: Point = Point()
    private var graphicProperties: ZegoWhiteboardGraphicProperties? = null
    /**
     * Offset reported to the base as the range offset; applyProperties replaces it with the
     * properties' pos, and moveTo shifts it.
     */
    internal var position: PointF = PointF()
    private var bitmap: Bitmap? = null
    private val defaultWidth: Int = 512
    private val defaultHeight: Int = 512
    /**
     * Maps originalHandles to screen coordinates, so its scale entries are the current resize
     * factor relative to the decoded bitmap.
     */
    private val matrix: Matrix = Matrix()
    /**
     * Built on every draw from the absolute scale of matrix plus the top-left handle, so a
     * mirrored drag still draws the bitmap unflipped.
     */
    private val drawMatrix: Matrix = Matrix()
    /**
     * Scratch buffers reused by mapPoint and getScaleX/Y so that drawing allocates nothing; they
     * are not safe for concurrent use.
     */
    private val tmpPoints = FloatArray(2)
    private val matrixValues = FloatArray(9)
    private val touchPoint = PointF()
    private var url: String = ""
    private var hash: String = ""
    private var handleSize: Float = 12.0F
    /**
     * Image size after EXIF rotation: width and height are swapped for 90/270-degree orientations.
     */
    private var originalWidth = 0
    private var originalHeight = 0
    /**
     * Stays 0 unless the constructor fit the image to a view; updateLayout uses that 0 to fall
     * back to the original size.
     */
    private var adaptedWidth = 0
    private var adaptedHeight = 0
    /**
     * Index layout used throughout: 0,1,2 top row left to right, 3 and 4 middle left and right,
     * 5,6,7 bottom row.
     */
    private val originalHandles = Array(8) { PointF() }
    private val handles = Array(8) { PointF() }
    /**
     * Maps each handle to the one opposite it (i to 7-i), e.g. 0 to 7 and 3 to 4; resizing scales
     * about that opposite point.
     */
    private val handleOrder = intArrayOf(7, 6, 5, 4, 3, 2, 1, 0)
    /**
     * EXIF orientation code; 1 is the default used when the tag is absent.
     */
    private var orientation = 1
    private var firstMove: Boolean = true
    private var hasDocumentSize: Boolean = true
    /**
     * inSampleSize used by decodeBitmap; calcInSampleSize recomputes it whenever the visible size
     * changes.
     */
    private var pngSamplingSize: Int = 1
    /**
     * Handle index being dragged; -1 means none is chosen yet, and the first editing move then
     * picks a corner.
     */
    private var hitHandle = 0
    private var isBitmap: Boolean = false
    private var isSVG: Boolean = false
    private var isPngImage: Boolean = false
    private var svg: SVG? = null
    /**
     * True while a drag resizes the image; isLocked reports it, and ACTION_UP/CANCEL clears it.
     */
    private var resizing: Boolean = false

    private var visibleWidth = 0
    private var visibleHeight = 0
    private val TAG = "BitmapGraph"
    internal var showBorder: Boolean = false

    /**
     * Extra touch area around each handle.
     */
    private val extraTouchRange: Int = 24

    /**
     * Snaps the matrix to origin plus the pos from the last applyProperties and rebuilds the
     * handles. graphicProperties must already be set, or the !! throws.
     */
    override fun finishAnimation() {
        matrix.reset()
        matrix.setTranslate(
            (origin.x.toFloat() + graphicProperties!!.pos().x),
            (origin.y.toFloat() + graphicProperties!!.pos().y))

        for (i in originalHandles.indices) {
            mapPoint(matrix, handles[i], originalHandles[i])
        }

        // Notifies whatever callback the base holds, so the view can redraw.
        callback?.invoke()
    }

    override fun getRangeLeftOffset(): Float {
        return position.x
    }

    override fun getRangeTopOffset(): Float {
        return position.y
    }

    /**
     * Incremental move: unlike move, it keeps the current scale because it post-translates rather
     * than resetting.
     */
    override fun moveTo(offsetX: Float, offsetY: Float) {
        matrix.postTranslate(offsetX, offsetY)
        position.offset(offsetX, offsetY)
    }

    override fun drawBounds(canvasWidth: Int, canvasHeight: Int, canvas: ZegoWhiteboardCanvas) {
        // Keeps the id returned by beginDraw; sendEdit later passes it to editImage.
        graphId = canvas.beginDraw(graphType.value, canvasWidth, canvasHeight)
    }

    fun setVisibleSize(visibleWidth: Int, visibleHeight: Int) {
        this.visibleWidth = visibleWidth
        this.visibleHeight = visibleHeight
        // A sampling change only takes effect at the next decodeBitmap call, not on the bitmap
        // already held.
        pngSamplingSize = calcInSampleSize(visibleWidth, visibleHeight, originalWidth, originalHeight)
    }

    fun setShowBorder(showBorder: Boolean) {
      this.showBorder = showBorder
    }

    fun isShowBorder(): Boolean {
        return showBorder
    }

    fun setHandleSize(handleSize: Float) {
        this.handleSize = handleSize
    }

    init {
        graphType = BaseWhiteboardGraph.GraphType.BITMAP

        // With inJustDecodeBounds only the header is read, so no pixels are allocated; outWidth
        // stays -1 when BitmapFactory cannot parse the file, and that sends control to the SVG
        // branch.
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(filePath, options)
        if (options.outWidth != -1) {
            isBitmap = true
            isSVG = false
            originalWidth = options.outWidth
            originalHeight = options.outHeight
            val byteArrayFromFile = ZegoFileUtil.getByteArrayFromFile(filePath)
            // Treats the file as PNG when bytes 1 to 3 spell P, N, G; PNGs are decoded as
            // ARGB_8888 to keep alpha, and other formats as RGB_565.
            isPngImage = byteArrayFromFile[1] == 'P'.code.toByte() && byteArrayFromFile[2] == 'N'.code.toByte() && byteArrayFromFile[3] == 'G'.code.toByte()
            try {
                val exifInterface = ExifInterface(filePath)
                val orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)
                this.orientation = orientation
                // For rotations of 90 or 270 degrees (including transpose/transverse) the
                // displayed image is the stored one turned sideways, so width and height are
                // swapped. If ExifInterface throws, the unswapped sizes set above remain.
                if (orientation == ExifInterface.ORIENTATION_ROTATE_90 ||
                    orientation == ExifInterface.ORIENTATION_ROTATE_270 ||
                    orientation == ExifInterface.ORIENTATION_TRANSVERSE ||
                    orientation == ExifInterface.ORIENTATION_TRANSPOSE
                ) {
                    originalWidth = options.outHeight
                    originalHeight = options.outWidth
                } else {
                    originalWidth = options.outWidth
                    originalHeight = options.outHeight
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.i(Logger.KEY_VIEW, "decodeBitmapFromPathSync()", 581, "", "", "Exception：${e}")
            }
        } else {
            // Not a bitmap: the code tries to parse the file as SVG and swallows parse or IO
            // errors, so svg stays null on failure.
            var inputStream: FileInputStream? = null
            try {
                inputStream = FileInputStream(filePath)
                svg = SVG.getFromInputStream(inputStream)
            } catch (e: Exception) {

            } finally {
                try {
                    inputStream?.close()
                } catch (e: IOException) {

                }
            }
            if (svg != null) {
                isSVG = true
                isBitmap = false
                prepareSvg()
            } else {
                isSVG = false
                isBitmap = false
                originalWidth = defaultWidth
                originalHeight = defaultHeight
            }
        }
        // Only a finished, non-editing image with a known view and image size is fitted. Example:
        // view 1000x800 and image 2000x1000 give scale 0.5, so the adapted size is 1000x500.
        if (!editing && viewSize != null && viewSize.x > 0 && viewSize.y > 0 &&
            originalWidth > 0 && originalHeight > 0
            ) {
            val scale = computeFitScale(viewSize.x, viewSize.y, originalWidth, originalHeight)
            adaptedWidth = (originalWidth * scale).toInt()
            adaptedHeight = (originalHeight * scale).toInt()
            setVisibleSize(viewSize.x.toInt(), viewSize.y.toInt())
        }
        Logger.i(Logger.KEY_VIEW, "BitmapGraph()", 160, "", "", "isBitmap:$isBitmap,isSVG:$isSVG,isPngImage：$isPngImage," +
                "orientation:$orientation,originalSize = ${originalWidth}x$originalHeight,adapteSize:${adaptedWidth}x$adaptedHeight")
        // originalPosition lives in the base class; updateLayout translates the matrix to it.
        originalPosition.set(position.x, position.y)
        // An editing graph is laid out on its first real drag move in onTouch instead of here.
        if (!editing) {
            updateLayout()
        }
    }

    /**
     * Handles are remapped from the matrix on every frame, so any pending matrix change made by
     * onTouch shows up here.
     */
    override fun draw(canvas: Canvas, paint: Paint) {
        for (i in originalHandles.indices) {
            mapPoint(matrix, handles[i], originalHandles[i])
        }

        val topLeftHandle = getTopLeftHandle()
        val bottomRightHandle = getBottomRightHandle()
        drawMatrix.reset()
        // Only scale and translation are used, so the bitmap is drawn at its decoded size times
        // the current resize factor, anchored at the top-left handle.
        drawMatrix.setScale(abs(getScaleX(matrix)), abs(getScaleY(matrix)))

        drawMatrix.postTranslate(topLeftHandle.x, topLeftHandle.y)

        graphRange.set(topLeftHandle.x, topLeftHandle.y, bottomRightHandle.x, bottomRightHandle.y)

        if (isSVG) {
            svg?.let {
                canvas.save()
                // The SVG is rendered straight into graphRange at vector quality; STRETCH, set in
                // prepareSvg, fills the rectangle. The clip keeps overflow from spilling outside
                // it.
                canvas.clipRect(graphRange)
                it.renderToCanvas(canvas, graphRange)
                canvas.restore()
            }

        } else {
            bitmap?.let {
                canvas.drawBitmap(it, drawMatrix, null)
            }
        }

        if (showBorder) {
          drawBorder(canvas, paint)
          drawHandles(canvas, paint)
        }
    }

    override fun drawOnCanvas(canvas: ZegoWhiteboardCanvas) {
        canvas.endDraw()
    }

    /**
     * Applies state received from the whiteboard: the size comes from the begin/end points and the
     * placement from origin plus the properties' pos.
     */
    fun applyProperties(
          graphicProperties: ZegoWhiteboardGraphicProperties,
          pointBegin: Point,
          pointEnd: Point,
          url: String,
          hash: String,
          scale: Float,
    ) {
        resizing = false
        // Component-wise minimum, so the points may arrive in any corner order.
        origin = minPoint(pointBegin, pointEnd)
        this.graphicProperties = graphicProperties
        val imageWidth = abs(pointEnd.x - pointBegin.x)
        val imageHeight = abs(pointEnd.y - pointBegin.y)

        // The bitmap is re-decoded only if one already exists and its size differs; a null bitmap
        // is not decoded here.
        bitmap?.run {
            if (this.width != imageWidth || this.height != imageHeight) {
                bitmap = decodeBitmap(filePath, imageWidth, imageHeight)
            }
        }

        this.setSource(url, hash)
        // Handles are rebuilt unscaled at the new size, so the matrix below only needs a
        // translation.
        initHandles(imageWidth.toFloat(), imageHeight.toFloat())

        setVisible(graphicProperties.isEndDraw)
        setTimeout(graphicProperties.timeout())
        setColor(graphicProperties.color())
        setThickness(graphicProperties.size() * scale)
        setZOrder(graphicProperties.zOrder())

        position = PointF(graphicProperties.pos())
        // When hasPosition is true the move is handed to playMoveAnimation, and finishAnimation
        // later snaps to the final spot; otherwise the matrix jumps there at once.
        if (hasPosition(graphicProperties)) {
            playMoveAnimation(graphicProperties.isEndDraw, PointF(graphicProperties.pos()))
        } else {
            matrix.reset()
            matrix.setTranslate(
                origin.x.toFloat() + graphicProperties.pos().x,
                origin.y.toFloat() + graphicProperties.pos().y)
            for (i in originalHandles.indices) {
                mapPoint(matrix, handles[i], originalHandles[i])
            }
        }
    }

    fun isImage(): Boolean {
        return isBitmap || isSVG
    }

    /**
     * Too small to keep: either side is not larger than a handle, the limit a resize respects.
     */
    fun isTooSmall(): Boolean {
        // Example: with handleSize 12, a 12x300 range counts as too small.
        return graphRange.width() <= handleSize || graphRange.height() <= handleSize
    }

    fun isSvgWithoutDocumentSize(): Boolean {
        return isSVG && !hasDocumentSize
    }

    fun isResizing(): Boolean {
        return resizing
    }

    /**
     * A graph that is being resized reports itself as locked.
     */
    override fun isLocked(): Boolean {
        return isResizing()
    }

    fun setListener(listener: ChangeListener?) {
        this.listener = listener
    }

    fun setSource(url: String, hash: String) {
        this.url = url
        this.hash = hash
    }

    /**
     * Absolute move: the matrix is reset to a translation of origin plus offset, which drops any
     * unreleased resize scale.
     */
    override fun move(offsetPoint: PointF) {
        matrix.reset()
        matrix.setTranslate(origin.x + offsetPoint.x, origin.y + offsetPoint.y)

        for (i in originalHandles.indices) {
            mapPoint(matrix, handles[i], originalHandles[i])
        }

        callback?.invoke()
    }

    override fun drawPoint(offsetX: Float, offsetY: Float, canvas: ZegoWhiteboardCanvas) {
        // Sends only the source url/hash and an integer offset; the size is sent separately by
        // sendEdit.
        canvas.addImage(url, hash, offsetX.toInt(), offsetY.toInt())
    }

    private fun getScaleX(matrix: Matrix): Float {
        // Reads the matrix's raw scale entry; with no rotation in matrix this is the resize
        // factor, and it is negative after a mirrored drag.
        matrix.getValues(matrixValues)
        return matrixValues[Matrix.MSCALE_X]
    }

    private fun getScaleY(matrix: Matrix): Float {
        matrix.getValues(matrixValues)
        return matrixValues[Matrix.MSCALE_Y]
    }

    /**
     * Sets the eight handle points on an unscaled width x height rectangle whose top-left is at
     * 0,0. handles is copied too, so it is valid before any matrix mapping.
     */
    private fun initHandles(width: Float, height: Float) {
        originalHandles[0].set(0F, 0F)
        originalHandles[1].set(width / 2, 0F)
        originalHandles[2].set(width, 0F)
        originalHandles[3].set(0F, height / 2)
        originalHandles[4].set(width, height / 2)
        originalHandles[5].set(0F, height)
        originalHandles[6].set(width / 2, height)
        originalHandles[7].set(width, height)

        for (i in originalHandles.indices) {
            handles[i].set(originalHandles[i].x, originalHandles[i].y)
        }
    }

    private fun minPoint(pointA: Point, pointB: Point): Point {
        // Example: (10,50) and (30,20) give (10,20).
        val x = if (pointA.x > pointB.x) pointB.x else pointA.x
        val y = if (pointA.y > pointB.y) pointB.y else pointA.y
        return Point(x, y)
    }

    override fun isValid(): Boolean {
        // Valid when the range has extent in at least one direction and, while still editing, a
        // bitmap has been decoded.
        return (graphRange.width() != 0f || graphRange.height() != 0f) && (!editing || bitmap != null)
    }

    /**
     * Draws every handle twice, first as a white fill and then as a grey outline, and restores the
     * paint's color and style afterwards. strokeWidth is left as changed.
     */
    private fun drawHandles(canvas: Canvas, paint: Paint) {
        val originalColor = paint.color
        val originalStyle = paint.style

        paint.style = Paint.Style.FILL
        paint.color = Color.WHITE
        paint.strokeWidth = strokeWidth
        for (i in handles.indices) {
            var left = 0F
            var top = 0F
            var right = 0F
            var bottom = 0F

            // Each square is offset to sit outside the image edge. Corner 0 spans (-h,-h) to
            // (0,0), up and left of the corner; edge handle 1 spans x from -h/2 to h/2 just above
            // the top edge; handle 7 spans (0,0) to (h,h).
            when (i) {
                0 -> {
                    top = -handleSize
                    left = top
                }

                1 -> {
                    top = -handleSize
                    right = handleSize / 2
                    left = top / 2
                }

                2 -> {
                    top = -handleSize
                    right = handleSize
                }

                3 -> {
                    top = -handleSize / 2
                    left = -handleSize
                    bottom = handleSize / 2
                }

                4 -> {
                    top = -handleSize / 2
                    right = handleSize
                    bottom = handleSize / 2

                }

                5 -> {
                    left = -handleSize
                    bottom = handleSize
                }

                6 -> {
                    left = -handleSize / 2
                    right = handleSize / 2
                    bottom = handleSize
                }

                7 -> {
                    right = handleSize
                    bottom = handleSize
                }
            }
            canvas.drawRect(
                handles[i].x + left,
                handles[i].y + top,
                handles[i].x + right,
                handles[i].y + bottom,
                paint
            )
        }
        paint.style = Paint.Style.STROKE
        paint.color = Color.parseColor("#b0b3b8")
        paint.strokeWidth = strokeWidth
        for (i in handles.indices) {
            var left = 0F
            var top = 0F
            var right = 0F
            var bottom = 0F

            when (i) {
                0 -> {
                    top = -handleSize
                    left = top
                }

                1 -> {
                    top = -handleSize
                    right = handleSize / 2
                    left = top / 2
                }

                2 -> {
                    top = -handleSize
                    right = handleSize
                }

                3 -> {
                    top = -handleSize / 2
                    left = -handleSize
                    bottom = handleSize / 2
                }

                4 -> {
                    top = -handleSize / 2
                    right = handleSize
                    bottom = handleSize / 2

                }

                5 -> {
                    left = -handleSize
                    bottom = handleSize
                }

                6 -> {
                    left = -handleSize / 2
                    right = handleSize / 2
                    bottom = handleSize
                }

                7 -> {
                    right = handleSize
                    bottom = handleSize
                }
            }
            canvas.drawRect(
                handles[i].x + left,
                handles[i].y + top,
                handles[i].x + right,
                handles[i].y + bottom,
                paint
            )
        }

        paint.color = originalColor
        paint.style = originalStyle
    }

    /**
     * Returns 1 when the image already fits in both directions, otherwise the smaller of the two
     * ratios, so the whole image fits and keeps its aspect. The zero check guards the divisions
     * below.
     */
    fun computeFitScale(
        viewWidth: Float,
        viewHeight: Float,
        imageWidth: Int,
        imageHeight: Int
    ): Float {
        if (imageWidth < viewWidth && imageHeight < viewHeight) {
            return 1.0f
        }
        if (imageWidth == 0 || viewWidth == 0f || imageHeight == 0 || viewHeight == 0f) {
            return 1.0f
        }
        val scaleW = viewWidth / imageWidth
        val scaleH = viewHeight / imageHeight
        return if (scaleW < scaleH) scaleW else scaleH
    }

    /**
     * Decodes the bitmap at the fitted size when one was computed, otherwise at the original size,
     * and sizes the handles to match.
     */
    private fun updateLayout() {
        if (adaptedWidth != 0) {
            bitmap = decodeBitmap(filePath, adaptedWidth, adaptedHeight)
            this.initHandles(
                adaptedWidth.toFloat(),
                adaptedHeight.toFloat()
            )
        } else {
            bitmap = decodeBitmap(filePath, originalWidth, originalHeight)
            this.initHandles(
                originalWidth.toFloat(),
                originalHeight.toFloat()
            )
        }
        // While editing, the image starts shrunk so that its full original size maps to a
        // handleSize square; the drag in onTouch grows it from there. setScale also discards the
        // previous matrix.
        if (editing) {
        matrix.setScale(
                handleSize / originalWidth,
                handleSize / originalHeight
            )
        }
        // Outside editing, this post-translates whatever the matrix already holds; from the
        // constructor that is the identity.
        matrix.postTranslate(
            this.originalPosition.x,
            this.originalPosition.y
        )
        for (i in originalHandles.indices) {
            mapPoint(matrix, handles[i], originalHandles[i])
        }
        val topLeftHandle = getTopLeftHandle()
        val bottomRightHandle = getBottomRightHandle()
        // graphRange has to be set here because isValid and isTooSmall read it before any draw.
        graphRange.set(topLeftHandle.x, topLeftHandle.y, bottomRightHandle.x, bottomRightHandle.y)
    }

    /**
     * Touch handling: DOWN picks a handle, MOVE scales the matrix about the opposite handle,
     * UP/CANCEL bakes the new size into a re-decoded bitmap.
     */
    override fun onTouch(event: MotionEvent) {
        touchPoint.set(event.x, event.y)

        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            firstMove = true
            hitHandle = -1
            // Only a shown border exposes handles, so a touch without one never starts a resize.
            if (!editing) {
                if (showBorder) {
                    var hitsHandles = false
                    for (i in handles.indices) {
                        if (isTouchingHandle(event, handles[i])) {
                            hitHandle = i
                          this.resizing = true
                            hitsHandles = true
                            break
                        }
                    }
                    if (!hitsHandles) {
                      this.resizing = false
                    }
                } else {
                  this.resizing = false
                }
            }
        }
        if (event.actionMasked == MotionEvent.ACTION_MOVE) {

            if (editing) {
                // During creation, the drag counts only after both axes exceed 8 px from
                // downX/downY; the first such move lays the image out and turns resizing on.
                if (if (abs(currentX - downX) > 8f) {
                        abs(currentY - downY) > 8f
                    } else
                        false
                ) {
                    if (firstMove) {
                        updateLayout()
                        this.resizing = true

                        drawMatrix.set(matrix)
                    }
                    firstMove = false
                }


            }
            if (this.resizing && bitmap != null) {

                // In creation mode, the corner to drag is chosen from the drag direction, e.g.
                // right and down picks 7. The event is consumed without scaling, and a drag along
                // exactly one axis leaves hitHandle at -1.
                if (hitHandle == -1) {
                    val diffX = event.x - downX
                    val diffY = event.y - downY
                    if (diffX > 0 && diffY > 0) {
                        hitHandle = 7
                    } else if (diffX < 0 && diffY > 0) {
                        hitHandle = 5
                    } else if (diffX > 0 && diffY < 0) {
                        hitHandle = 2
                    } else if (diffX < 0 && diffY < 0) {
                        hitHandle = 0
                    }
                    return
                }

                // Size change in pixels, signed so that dragging away from the opposite side is
                // positive: for handles 0, 3 and 5 a leftward drag grows the width. Middle handles
                // change only one axis.
                val moveWidth = when (hitHandle) {
                    2, 4, 7 -> event.x - downX
                    1, 6 -> 0f
                    else -> downX - event.x
                }
                val moveHeight = when (hitHandle) {
                    5, 6, 7 -> event.y - downY
                    3, 4 -> 0f
                    else -> downY - event.y
                }
                val finalBitmap = bitmap!!
                val imageWidth = finalBitmap.width.toFloat()
                val imageHeight = finalBitmap.height.toFloat()
                // Outside editing the factor is relative to the decoded bitmap plus 1. Example: a
                // 200 px bitmap dragged 50 px by handle 7 gives 1.25. In creation the image starts
                // near zero, so the factor is the drag alone.
                var scaleX = if (editing) moveWidth / imageWidth else moveWidth / imageWidth + 1
                var scaleY = if (editing) moveHeight / imageHeight else moveHeight / imageHeight + 1
                // Corner drags outside creation keep the aspect ratio by using the smaller factor
                // on both axes.
                if ((hitHandle == 0 || hitHandle == 2 || hitHandle == 5 || hitHandle == 7) && !editing) {
                    scaleX = kotlin.math.min(scaleX, scaleY)
                    scaleY = kotlin.math.min(scaleX, scaleY)
                }
                val finalWidth = finalBitmap.width * abs(scaleX)
                val finalHeight = finalBitmap.height * abs(scaleY)
                // Scales are applied only while both sides stay larger than a handle, so a drag
                // that would shrink the image further is ignored.
                if (finalWidth > handleSize && finalHeight > handleSize) {
                    val origin = handles[handleOrder[hitHandle]]
                    // Dividing by the current matrix scale turns the absolute target into an
                    // increment. Example: the matrix is at 1.25 and the target is 1.3, so the
                    // post-scale is 1.04, which leaves the total at 1.3.
                    val sx = scaleX / getScaleX(matrix)
                    val sy = scaleY / getScaleY(matrix)
                    matrix.postScale(sx, sy, origin.x, origin.y)
                }
            }
        }
        if (event.actionMasked == MotionEvent.ACTION_UP
            || event.actionMasked == MotionEvent.ACTION_CANCEL
        ) {
            // The bitmap is re-decoded at the final range size and the matrix is reset to a pure
            // translation, so the next resize starts with a matrix scale of 1.
            if (this.resizing && bitmap != null) {
                val topLeftHandle = getTopLeftHandle()
                bitmap = decodeBitmap(
                    filePath,
                    graphRange.width().toInt(),
                    graphRange.height().toInt()
                )
                matrix.reset()
                matrix.setTranslate(topLeftHandle.x, topLeftHandle.y)
                this.initHandles(
                    graphRange.width(),
                    graphRange.height()
                )
                for (i in originalHandles.indices) {
                    mapPoint(matrix, handles[i], originalHandles[i])
                }
            }
            // After the first gesture ends, the graph leaves creation mode for good.
            editing = false
            this.resizing = false
        }
    }

    fun sendEdit(canvas: ZegoWhiteboardCanvas) {
        canvas.editImage(
            graphId,
            graphRange.left.toInt(),
            graphRange.top.toInt(),
            graphRange.right.toInt(),
            graphRange.bottom.toInt()
        )
    }

    /**
     * Returns the handle with the smallest x+y, which is the visual top-left even when a negative
     * scale has mirrored the handles. The returned PointF is the live array element, not a copy.
     */
    private fun getTopLeftHandle(): PointF {
        var maxIndex = 0
        var maxValue = handles[0].x + handles[0].y
        for (i in handles.indices) {
            val value = handles[i].x + handles[i].y
            if (maxValue > value) {
                maxIndex = i
                maxValue = value
            }
        }
        return handles[maxIndex]
    }

    /**
     * The mirror of getTopLeftHandle: the largest x+y, with handle 7 as the starting candidate.
     */
    private fun getBottomRightHandle(): PointF {
        var maxIndex = 7
        var maxValue = handles[7].x + handles[7].y
        for (i in handles.indices) {
            val value = handles[i].x + handles[i].y
            if (maxValue < value) {
                maxIndex = i
                maxValue = value
            }
        }
        return handles[maxIndex]
    }

    private fun mapPoint(matrix: Matrix, dst: PointF, src: PointF) {
        tmpPoints[0] = src.x
        tmpPoints[1] = src.y
        matrix.mapPoints(tmpPoints)
        dst.set(tmpPoints[0], tmpPoints[1])
    }

    /**
     * Hit box centred on the handle point with half-width handleSize/2 plus extraTouchRange; with
     * the defaults that is a 60x60 square.
     */
    private fun isTouchingHandle(event: MotionEvent, point: PointF): Boolean {
        val withinX = (event.x > point.x - handleSize / 2 - extraTouchRange &&
                event.x < point.x + handleSize / 2 + extraTouchRange
                )
        val withinY = (event.y > point.y - handleSize / 2 - extraTouchRange &&
                event.y < point.y + handleSize / 2 + extraTouchRange
                )
        return withinX && withinY
    }

    /**
     * Memory used by a bitmap object, in MB
     */
    private fun bitmapMemoryMb(bitmap: Bitmap): Float {
        val pixelCount = bitmap.width.toFloat() * bitmap.height
        return if (bitmap.config == Bitmap.Config.RGB_565) {
            // Example: 1000x500 is 2,000,000 bytes at 4 bytes per pixel, about 1.91 MB, or about
            // 0.95 MB at RGB_565.
            pixelCount * 2 / 2.0.pow(20.0).toFloat()
        } else {
            ceil((pixelCount * 4).toDouble()).toFloat() / 2.0.pow(20.0).toFloat()
        }
    }

    /**
     * Doubles the sample size while half the image, divided by it, still covers the display in
     * both directions. Example: display 500x400 and image 4000x3000 go 1 to 2 to 4, then 375 < 400
     * stops the loop, giving 4.
     */
    private fun calcInSampleSize(displayWidth: Int, displayHeight: Int, imageWidth: Int, imageHeight: Int): Int {
        var inSampleSize = 1
        if (imageWidth > displayWidth && imageHeight > displayHeight) {
          val width: Int = imageWidth / 2
          val height: Int = imageHeight / 2
          while (width / inSampleSize >= displayWidth && height / inSampleSize >= displayHeight) {
              inSampleSize *= 2
          }
        }
        Logger.i(Logger.KEY_VIEW, "calcInSampleSize()", 945, "", "", " visibleWidth = " + displayWidth + ", visibleHeight = " + displayHeight + ", width = " + imageWidth + ", height = " + imageHeight + ",inSampleSize:" + inSampleSize)
        return inSampleSize
    }

    /**
     * Synchronous decoding image
     */
    private fun decodeBitmap(path: String, width: Int, height: Int): Bitmap {
        var newBitmap: Bitmap
        if (isBitmap) {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = false
            options.inSampleSize = pngSamplingSize
            options.inPreferredConfig = if (isPngImage) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
            val sourceBitmap = BitmapFactory.decodeFile(path, options)
            val matrix = Matrix()
            val sampleSize = pngSamplingSize
            // The scale is taken against the sampled original size. Example: originalWidth 4000 at
            // sample 4 is 1000, so a 1000 target gives scale 1. Because originalWidth/Height are
            // already swapped for rotated images, the scale is applied after the rotation.
            val scaleX = width.toFloat() / (originalWidth / sampleSize)
            val scaleY = height.toFloat() / (originalHeight / sampleSize)
            var mtX = scaleX
            var mtY = scaleY
            // Mirror orientations flip by negating a scale, and rotations are prepended with
            // postRotate; createBitmap with a matrix handles any negative or rotated result.
            when (orientation) {
                ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> mtX = -scaleX
                ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
                ExifInterface.ORIENTATION_FLIP_VERTICAL -> mtY = -scaleY
                ExifInterface.ORIENTATION_TRANSPOSE -> {
                    matrix.postRotate(90f)
                    mtX = -scaleX
                }
                ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
                ExifInterface.ORIENTATION_TRANSVERSE -> {
                    matrix.postRotate(270f)
                    mtX = -scaleX
                }
                ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
            }
            matrix.postScale(mtX, mtY)
            newBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.width, sourceBitmap.height, matrix, true)
        } else {
            // SVG graphs draw from the SVG in draw, so this bitmap stays blank; it still lets
            // bitmap-based checks in onTouch and isValid pass.
            newBitmap = Bitmap.createBitmap(width, height, if (isSVG) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565)
        }

        Logger.i(Logger.KEY_VIEW, "decodeBitmapFromPathSync()", 661, "", "", "bitmap size:" + newBitmap.width + "*" + newBitmap.height + " memory:" + bitmapMemoryMb(newBitmap) + " M")

        return newBitmap;
    }

    /**
     * Sets the graph's intrinsic size from the SVG document, then makes the document fill whatever
     * rectangle it is rendered into.
     */
    private fun prepareSvg() {
        if (svg!!.documentWidth != -1f) {
            hasDocumentSize = true
            originalWidth = svg!!.documentWidth.toInt()
            originalHeight = svg!!.documentHeight.toInt()
            // A viewBox equal to the document size lets the later 100% width/height scale the
            // content instead of cropping it.
            if (svg!!.documentViewBox == null) {
                svg!!.setDocumentViewBox(0f, 0f, svg!!.documentWidth, svg!!.documentHeight)
            }
        } else {
            // The root element has no width/height.
            hasDocumentSize = false

            originalWidth = defaultWidth
            originalHeight = defaultHeight

            if (svg!!.documentViewBox == null) {
                // Without a viewBox and a document size, a fixed 1024 square viewBox is assumed so
                // the content can still be scaled.
                svg!!.setDocumentViewBox(0f, 0f, 1024f, 1024f)
            }
        }
        svg!!.setDocumentWidth("100%")
        svg!!.setDocumentHeight("100%")
        // STRETCH makes the SVG scale in both directions to the rectangle it is rendered into.
        svg!!.setDocumentPreserveAspectRatio(PreserveAspectRatio.STRETCH)
    }

    /**
     * Outline drawn half a handle outside the image on every side, so it runs through the centres
     * of the handle squares drawn by drawHandles.
     */
    fun drawBorder(canvas: Canvas, paint: Paint) {

        val originalColor = paint.color
        val originalStyle = paint.style
        paint.style = Paint.Style.STROKE
        paint.color = Color.parseColor("#b0b3b8")
        paint.strokeWidth = strokeWidth
        val topLeftHandle = getTopLeftHandle()
        val bottomRightHandle = getBottomRightHandle()
        canvas.drawRect(topLeftHandle.x - handleSize / 2, topLeftHandle.y - handleSize / 2, bottomRightHandle.x + handleSize / 2, bottomRightHandle.y + handleSize / 2, paint)

        paint.color = originalColor
        paint.style = originalStyle
    }
}
