/*
 * An immutable width and height pair; the companion holds a shared, reassignable instance that
 * starts at 0 by 0.
 */
package im.zego.zegodocs.sdk

class ZegoSize(
    /**
     * 宽度
     */
    val width: Int,
    /**
     * 高度
     */
    val height: Int
) {
    override fun toString(): String {
        return "ZegoSize(width=$width, height=$height)"
    }

    companion object {
        var instance: ZegoSize = ZegoSize(0, 0)
    }
}
