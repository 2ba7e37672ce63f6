/*
 * Provides shared layout helpers: a one-time EGL probe for the largest GL texture size, a tile
 * edge derived from the platform's largest canvas bitmap, dp-to-px conversion, and builders that
 * pad a row or column of display items with black or white blank items so the row or column fills
 * a display size. DisplayItem and its page, rect and blank subclasses are the units these helpers
 * and the per-page layouts pass around, and each subclass fixes its type to one of the TYPE_
 * constants. maxTextureSize is computed when LayoutHelper is first accessed, which creates and
 * tears down an EGL context on that thread.
 */
package im.zego.zegodocs.layout

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface
import android.opengl.GLES10
import android.util.Size
import android.util.TypedValue
import im.zego.zegodocs.sdk.ZegoSize
import kotlin.math.sqrt

object LayoutHelper {
    // 显示缩放比例
    var displayScale = 3f

    // 支持的纹理尺寸
    val maxTextureSize: Int = queryMaxTextureSize()

    // 通过临时 EGL 环境查询 GL 支持的最大纹理尺寸
    private fun queryMaxTextureSize(): Int {
        // Runs once, from the maxTextureSize initializer; every EGL object created here lives only
        // for this call and is released before it returns on the success path.
        val display: EGLDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
        val version = IntArray(2)
        // The EGL major and minor versions are written into slots 0 and 1 of the same array and
        // are not read afterwards.
        EGL14.eglInitialize(display, version, 0, version, 1)
        // Asks for an RGB config that is OpenGL ES 2 renderable and can back a pbuffer, since
        // there is no window to draw into.
        val configAttributes = intArrayOf(
            EGL14.EGL_COLOR_BUFFER_TYPE,
            EGL14.EGL_RGB_BUFFER,
            EGL14.EGL_LEVEL,
            0,
            EGL14.EGL_RENDERABLE_TYPE,
            EGL14.EGL_OPENGL_ES2_BIT,
            EGL14.EGL_SURFACE_TYPE,
            EGL14.EGL_PBUFFER_BIT,
            EGL14.EGL_NONE
        )
        // Only one matching config is requested, and configsNumber reports how many were returned.
        val eglConfigs = arrayOfNulls<EGLConfig>(1)
        val configsNumber = IntArray(1)
        EGL14.eglChooseConfig(
            display,
            configAttributes,
            0, eglConfigs, 0, 1,
            configsNumber, 0
        )
        // Without a config no context can be made, so the display is released and 0 is returned,
        // which then becomes maxTextureSize.
        if (configsNumber[0] <= 0) {
            EGL14.eglTerminate(display)
            return 0
        }
        val eglConfig: EGLConfig? = eglConfigs[0]
        // A tiny 64x64 offscreen surface is enough, because its only role is to let the context be
        // made current.
        val surfaceAttrs = intArrayOf(
            EGL14.EGL_WIDTH, 64,
            EGL14.EGL_HEIGHT, 64,
            EGL14.EGL_NONE
        )
        val eglSurface: EGLSurface =
            EGL14.eglCreatePbufferSurface(display, eglConfig, surfaceAttrs, 0)
        val contextAttrs = intArrayOf(
            EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
            EGL14.EGL_NONE
        )
        val eglContext: EGLContext =
            EGL14.eglCreateContext(display, eglConfig, EGL14.EGL_NO_CONTEXT, contextAttrs, 0)
        var maxSize = 0
        // glGetIntegerv reads state of the current context, so the context must be bound before
        // the query below.
        EGL14.eglMakeCurrent(
            display,
            eglSurface,
            eglSurface,
            eglContext
        )
        val maxTextureSize = IntArray(1)
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0)
        maxSize = maxTextureSize[0]
        // The context is unbound before the surface and context are destroyed, and the display is
        // terminated last.
        EGL14.eglMakeCurrent(
            display,
            EGL14.EGL_NO_SURFACE,
            EGL14.EGL_NO_SURFACE,
            EGL14.EGL_NO_CONTEXT
        )
        EGL14.eglDestroySurface(display, eglSurface)
        EGL14.eglDestroyContext(display, eglContext)
        EGL14.eglTerminate(display)
        return maxSize
    }

    /**
     * 获取 Canvas 支持的最大尺寸
     *
     * @return byte units
     */
    @SuppressLint("PrivateApi")
    private fun getMaxBitmapSize(): Int {

        // Reads the hidden static MAX_BITMAP_SIZE of DisplayListCanvas by reflection; for a static
        // field getInt ignores its argument.
        try {
            val dlcClass = Class.forName("android.view.DisplayListCanvas")
            val dlcMaxSize = dlcClass.getDeclaredField("MAX_BITMAP_SIZE")
            if (dlcMaxSize != null) {
                dlcMaxSize.isAccessible = true
                return dlcMaxSize.getInt(dlcClass)
            }
        } catch (e: Exception) {
            // 反射失败时使用默认值
        }
        // Used when the class or field is absent or cannot be read: 100 * 1024 * 1024 =
        // 104,857,600 bytes.
        return 100 * 1024 * 1024
    }

    // 分片的最大边长：按 RGBA 每像素 4 字节计算
    fun getTileSize(): Int {
        // Divides the byte limit by 4 bytes per pixel and takes the square root. With the
        // fallback, 104,857,600 / 4 = 26,214,400 pixels, giving a 5120 x 5120 tile that stays
        // within the limit.
        val maxPixels = getMaxBitmapSize().toDouble() / 4
        return sqrt(maxPixels).toInt()
    }

    // dp 转 px
    fun dpToPx(context: Context, dpValue: Float): Int {
        val r = context.resources
        // applyDimension scales by the display density and toInt truncates, so 9 dp at density 1.5
        // gives 13.5 and returns 13.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dpValue, r.displayMetrics
        ).toInt()
    }

    // 在水平方向上增加黑边，保证子控件占满屏幕，布局填充父容器
    fun addHorizontalMargins(
        itemDisplayInfos: ArrayList<DisplayItem>,
        lineWidth: Int,
        lineHeight: Int,
        displaySize: ZegoSize,
        atPageBottom: Boolean
    ): Int {
        val widthDiff = displaySize.width - lineWidth
        val leftWidth = widthDiff / 2
        val rightWidth = displaySize.width - leftWidth - lineWidth
        // The left pad is inserted at index 0 and the right pad is appended, so the row reads pad,
        // items, pad.
        if (leftWidth > 0) {
            itemDisplayInfos.add(
                0,
                createBlankItem(
                    leftWidth,
                    lineHeight,
                    atPageBottom,
                    Color.BLACK
                )
            )
        }
        if (rightWidth > 0) {
            itemDisplayInfos.add(
                createBlankItem(
                    rightWidth,
                    lineHeight,
                    atPageBottom,
                    Color.BLACK
                )
            )
        }
        // Because rightWidth is the remainder, this sum always equals displaySize.width, whether
        // or not any pads were added.
        return leftWidth + rightWidth + lineWidth
    }

    // 在垂直方向上增加白边，保证子控件占满屏幕，布局填充父容器
    fun addVerticalMargins(
        itemDisplayInfos: ArrayList<DisplayItem>,
        alreadyHeight: Int,
        displaySize: ZegoSize
    ): Int {
        // As in addHorizontalMargins, an odd difference puts the extra pixel in the bottom pad,
        // and the return value always equals displaySize.height.
        var heightDiff = displaySize.height - alreadyHeight
        val topHeight = heightDiff / 2
        val bottomHeight = displaySize.height - topHeight - alreadyHeight
        if (topHeight > 0) {
            itemDisplayInfos.add(
                0,
                createBlankItem(
                    displaySize.width,
                    topHeight,
                    false,
                    Color.WHITE
                )
            )
        }
        // Only the bottom pad is flagged as at page bottom, and both pads span the full display
        // width.
        if (bottomHeight > 0) {
            itemDisplayInfos.add(
                createBlankItem(
                    displaySize.width,
                    bottomHeight,
                    true,
                    Color.WHITE
                )
            )
        }
        return topHeight + bottomHeight + alreadyHeight
    }

    /**
     * Returns the width and height in pixels from the display metrics of the given context's
     * resources.
     */
    fun getScreenSize(context: Context): Size {
        val widthPixels = context.resources.displayMetrics.widthPixels
        val heightPixels = context.resources.displayMetrics.heightPixels
        return Size(widthPixels, heightPixels)
    }

    // -------- item display style ------------

    /**
     * 按宽度铺满，纵向滚动
     */
    const val STYLE_SINGLE = 1

    /**
     * 固定宽度、高度自适应布局
     */
    const val STYLE_FIT_WIDTH = 2

    /**
     * 固定高度、宽度自适应布局
     */
    const val STYLE_FIT_HEIGHT = 3

    /**
     * 各页宽高比不一致，纵向滚动
     */
    const val STYLE_MIXED_RATE = 4

    /**
     * 固定宽度、高度自动计算
     */
    const val STYLE_DYNAMIC = 5

    // -------- item type ------------
    const val TYPE_PAGE = 1
    const val TYPE_RECT = 2
    const val TYPE_BLANK = 3

    // -------- meta data ------------
    private const val ALPHA = 4

    /**
     * Base for every layout unit. type is one of the TYPE_ constants, set by each subclass, and
     * getRatio defaults to 1 for items that do not scale page content.
     */
    open class DisplayItem(val type: Int, open var displaySize: ZegoSize, private val atPageBottom: Boolean, open val backgroundColor: Int) {
        var offsetY = 0
        open fun isAtPageBottom(): Boolean {
            return atPageBottom
        }
        open fun getRatio(): Float {
            return 1.0f
        }
    }

    class PageItem(displaySize: ZegoSize,atPageBottom: Boolean, backgroundColor: Int, val virtualPageNumber: Int, val orgSize: ZegoSize)
        : DisplayItem(TYPE_PAGE, displaySize, atPageBottom, backgroundColor) {

        /**
         * Scale from original to displayed width. For example, 720 / 1440 gives 0.5.
         */
        override fun getRatio(): Float {
            return displaySize.width.toFloat() / orgSize.width
        }
    }

    /**
     * Every margin pad built above goes through here, so each pad is a TYPE_BLANK item.
     */
    fun createBlankItem(
        width: Int,
        height: Int,
        atPageBottom: Boolean,
        backgroundColor: Int
    ): DisplayItem {
        return BlankItem(
            ZegoSize(width, height),
            atPageBottom,
            backgroundColor
        )
    }

    /**
     * Redeclares displaySize with its own backing field; the setter only stores the value.
     */
    class BlankItem(displaySize: ZegoSize,atPageBottom: Boolean, backgroundColor: Int) : DisplayItem(TYPE_BLANK, displaySize, atPageBottom, backgroundColor) {
        override var displaySize: ZegoSize = displaySize
            set(value) {
                field = value
            }
    }

    /**
     * Carries a virtual page number and a rect alongside the shared fields, and adds no behavior.
     */
    class RectItem(displaySize: ZegoSize,atPageBottom: Boolean, backgroundColor: Int,val virtualPageNumber: Int, val rect: Rect) : DisplayItem(TYPE_RECT, displaySize, atPageBottom, backgroundColor) {
    }
}
