/*
 * Holds a whiteboard background image read from a local file and draws it scaled to fit the view,
 * placed according to a fit mode. The constructor reads only the image bounds and the EXIF
 * orientation, swapping width and height for 90 and 270 degree rotations. If a width is found, it
 * posts itself to a background looper, where DecodeCallback decodes and rotates the full bitmap
 * and then asks the view to redraw. draw combines getFitScale and the two offset methods, which
 * depend on the rotated image size and on the view size passed to setViewWidth and setViewHeight.
 */
package im.zego.zegowhiteboard.graph

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.media.ExifInterface
import android.os.Handler
import com.zego.edu.whiteboard.ZegoWhiteboardCanvas
import com.zego.edu.whiteboard.ZegoWhiteboardGraphicProperties
import im.zego.zegowhiteboard.ZegoWhiteboardViewImageFitMode
import im.zego.zegowhiteboard.core.BgHandlerThread
import im.zego.zegowhiteboard.core.ZegoWhiteboardContentView
import im.zego.zegowhiteboard.utils.Logger
import im.zego.zegowhiteboard.utils.ZegoFileUtil
import java.io.FileInputStream
import java.io.IOException
import java.lang.ref.WeakReference

/**
 * The view is held through a weak reference, so the decode callback redraws it only if it still
 * exists.
 */
class BackgroundGraph(private val filePath: String, fitMode: ZegoWhiteboardViewImageFitMode, private val viewRef: WeakReference<ZegoWhiteboardContentView>) : BaseWhiteboardGraph() {
    /**
     * Stays null until the background decode finishes, and draw skips it until then.
     */
    private var bitmap: Bitmap? = null
    /**
     * While the view size is still zero, the fit scale falls back to 1 and both offsets to 0.
     */
    private var viewWidth: Float = 0f
    private var viewHeight: Float = 0f
    private var graphicProperties: ZegoWhiteboardGraphicProperties? = null

    var url: String = ""
        private set
    private var hash: String = ""
    var fitMode: ZegoWhiteboardViewImageFitMode = fitMode
        private set

    private val matrix: Matrix = Matrix()

    /**
     * These are the dimensions after EXIF rotation, so they match the bitmap that rotateBitmap
     * produces; they stay 0 or negative when the bounds could not be read.
     */
    private var imageWidth: Int = 0
    private var imageHeight: Int = 0
    /**
     * True once the bounds were read with a positive width; it does not mean the full bitmap is
     * decoded yet.
     */
    var loaded: Boolean = false
        private set

    init {
        graphType = BaseWhiteboardGraph.GraphType.BACKGROUND
        val options = BitmapFactory.Options()
        // Reads only outWidth and outHeight without allocating pixels; BitmapFactory sets outWidth
        // to -1 on a decode error, which the imageWidth > 0 check rejects.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(filePath, options)

        val exifRotation = readExifRotation(filePath)
        when (exifRotation) {
            // A 4000x3000 photo tagged ROTATE_90 is stored here as 3000 wide and 4000 high.
            90, 270 -> {
                imageWidth = options.outHeight
                imageHeight = options.outWidth
            }
            else -> {
                imageWidth = options.outWidth
                imageHeight = options.outHeight
            }
        }

        if (imageWidth > 0) {
            loaded = true
            startDecode()
        }
    }

    /**
     * Maps the EXIF orientation tag to a rotation in degrees. Flipped or transposed orientations,
     * and files whose EXIF cannot be read, give 0.
     */
    private fun readExifRotation(path: String): Int {
        return try {
            val exif = ExifInterface(path)
            val orientation = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        } catch (e: IOException) {
            e.printStackTrace()
            0
        }
    }

    private fun rotateBitmap(degrees: Int, bitmap: Bitmap): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degrees.toFloat())
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * Runs on the BgHandlerThread looper, off the UI thread, which is why the view is refreshed
     * with postInvalidate and not invalidate.
     */
    class DecodeCallback : Handler.Callback {
        override fun handleMessage(msg: android.os.Message): Boolean {
            val graph = msg.obj as BackgroundGraph
            graph.decodeBitmap()
            val handleView = graph.viewRef.get()
            handleView?.postInvalidate()
            return false
        }
    }

    /**
     * The background does not move, so offsets are ignored.
     */
    override fun moveTo(dx: Float, dy: Float) {}

    fun setViewWidth(viewWidth: Float) {
        this.viewWidth = viewWidth
    }

    fun setViewHeight(viewHeight: Float) {
        this.viewHeight = viewHeight
    }

    /**
     * The coordinates are ignored; the canvas receives only the source url, hash and fit mode
     * type.
     */
    override fun drawPoint(xFloat: Float, yFloat: Float, whiteboardCanvas: ZegoWhiteboardCanvas) {
        whiteboardCanvas.setBackGround(url, hash, fitMode.type)
    }

    /**
     * The id returned by beginDraw becomes this graph's id; the draw it opens is closed by endDraw
     * in drawOnCanvas.
     */
    override fun drawBounds(color: Int, width: Int, whiteboardCanvas: ZegoWhiteboardCanvas) {
        setGraphId(whiteboardCanvas.beginDraw(graphType.value, color, width))
    }

    /**
     * The canvas is translated first and the matrix scales about the origin, so the image's
     * top-left corner lands exactly at the computed offset.
     */
    override fun draw(canvas: Canvas, paint: Paint) {
        canvas.save()
        canvas.translate(getOffsetX(), getOffsetY())
        matrix.reset()
        val scale = getFitScale()
        matrix.setScale(scale, scale)
        bitmap?.let { canvas.drawBitmap(it, matrix, paint) }
        canvas.restore()
    }

    fun decodeBitmap() {
        bitmap = decodeBitmapFromPath(filePath, imageWidth, imageHeight)
    }

    /**
     * Each call creates a new Handler on the background looper and posts this graph as the message
     * object for DecodeCallback.
     */
    fun startDecode() {
        val handler = Handler(BgHandlerThread.getLooper2(), DecodeCallback())
        val msg = android.os.Message.obtain()
        msg.obj = this
        handler.sendMessage(msg)
    }

    /**
     * Decodes the whole file at full resolution and then applies the EXIF rotation.
     */
    fun decodeBitmapFromPath(filePath: String, reqWidth: Int, reqHeight: Int): Bitmap? {
        val byteArrayFromFile = ZegoFileUtil.getByteArrayFromFile(filePath)
        // bytes 1..3 of a PNG file read "PNG"
        var isPng = false
        // PNG files decode as ARGB_8888 to keep alpha; all other files use RGB_565, which takes 2
        // bytes per pixel instead of 4.
        if (byteArrayFromFile[1].toChar() == 'P' && byteArrayFromFile[2].toChar() == 'N' && byteArrayFromFile[3].toChar() == 'G') {
            isPng = true
        }
        val options = BitmapFactory.Options()
        if (isPng) {
            options.inPreferredConfig = Bitmap.Config.ARGB_8888
        } else {
            options.inPreferredConfig = Bitmap.Config.RGB_565
        }

        // The !! throws if BitmapFactory cannot decode the stream.
        var bitmap = FileInputStream(filePath).use { BitmapFactory.decodeStream(it, null, options)!! }

        val rotation = readExifRotation(filePath)
        bitmap = rotateBitmap(rotation, bitmap)

        if (bitmap != null) {
            val byteCount = bitmap.byteCount
            // Integer division rounds down at each step: a 4000x3000 RGB_565 bitmap is 24,000,000
            // bytes, which becomes 23437 KB and is logged as 22 M.
            val sizeInKb = byteCount / 1024
            val sizeInMb = sizeInKb / 1024
            Logger.i(Logger.KEY_VIEW, "decodeBitmapFromPathSync()", 210, "", "", "bitmap size:${bitmap.width}*${bitmap.height} memory:${sizeInMb} M")
        }
        return bitmap
    }

    override fun drawOnCanvas(whiteboardCanvas: ZegoWhiteboardCanvas) {
        whiteboardCanvas.endDraw()
    }

    /**
     * Copies remotely synced properties. The graph becomes visible only once isEndDraw is set, and
     * the thickness is multiplied by the given scale.
     */
    fun updateFromProperties(graphicProperties: ZegoWhiteboardGraphicProperties, url: String, fitMode: ZegoWhiteboardViewImageFitMode, hash: String, scale: Float) {
        this.graphicProperties = graphicProperties
        setSource(url, fitMode, hash)
        setVisible(graphicProperties.isEndDraw)
        setTimeout(graphicProperties.timeout())
        setColor(graphicProperties.color())
        setThickness(graphicProperties.size() * scale)
        setZOrder(graphicProperties.zOrder().toLong())
        val pos = graphicProperties.pos()
        setPoint(pos)
    }

    fun setSource(url: String, fitMode: ZegoWhiteboardViewImageFitMode, hash: String) {
        this.url = url
        this.fitMode = fitMode
        this.hash = hash
    }

    /**
     * The background always counts as valid, whatever its bitmap state.
     */
    override fun isValid(): Boolean {
        return true
    }

    /**
     * Left mode pins the image to the left edge, Right mode to the right edge, and the other modes
     * centre it. For a 1000x500 view and a 2000x500 image, the scale is 0.5, so the 1000-wide
     * image gets offsetX 0 in every mode.
     */
    fun getOffsetX(): Float {
        if (imageWidth == 0 || viewWidth == 0f) {
            return 0f
        }
        val scale = getFitScale()
        var offsetX = 0f
        when (fitMode) {
            ZegoWhiteboardViewImageFitMode.ZegoWhiteboardViewImageFitModeLeft -> {
                offsetX = 0f
            }
            ZegoWhiteboardViewImageFitMode.ZegoWhiteboardViewImageFitModeTop, ZegoWhiteboardViewImageFitMode.ZegoWhiteboardViewImageFitModeCenter, ZegoWhiteboardViewImageFitMode.ZegoWhiteboardViewImageFitModeBottom -> {
                offsetX = (viewWidth - imageWidth * scale) / 2
            }
            ZegoWhiteboardViewImageFitMode.ZegoWhiteboardViewImageFitModeRight -> {
                offsetX = viewWidth - imageWidth * scale
            }
        }
        return offsetX
    }

    /**
     * Top mode pins the image to the top and Bottom mode to the bottom; the others centre it. In
     * the 1000x500 view example, the image is 250 high, so Center gives offsetY (500 - 250) / 2 =
     * 125.
     */
    fun getOffsetY(): Float {
        if (imageHeight == 0 || viewHeight == 0f) {
            return 0f
        }
        val scale = getFitScale()
        var offsetY = 0f
        when (fitMode) {
            ZegoWhiteboardViewImageFitMode.ZegoWhiteboardViewImageFitModeLeft, ZegoWhiteboardViewImageFitMode.ZegoWhiteboardViewImageFitModeCenter, ZegoWhiteboardViewImageFitMode.ZegoWhiteboardViewImageFitModeRight -> {
                offsetY = (viewHeight - imageHeight * scale) / 2
            }

            ZegoWhiteboardViewImageFitMode.ZegoWhiteboardViewImageFitModeTop -> {
                offsetY = 0f
            }
            ZegoWhiteboardViewImageFitMode.ZegoWhiteboardViewImageFitModeBottom -> {
                offsetY = viewHeight - imageHeight * scale
            }
        }
        return offsetY
    }

    /**
     * Takes the smaller of the two ratios so the whole image fits inside the view. For example,
     * scaleX 0.5 and scaleY 1 give 0.5. If either size is unknown, it returns 1.
     */
    fun getFitScale(): Float {
        if (imageWidth == 0 || viewWidth == 0f || imageHeight == 0 || viewHeight == 0f) {
            return 1f
        }
        val scaleX = viewWidth / imageWidth
        val scaleY = viewHeight / imageHeight
        val scale = if (scaleX < scaleY) {
            scaleX
        } else {
            scaleY
        }
        return scale
    }
}
