package im.zego.zegodocs.sdk.model

import android.graphics.RectF

/**
 * 文档的一页：在文档内容坐标中的区域
 */
class ZegoDocsViewPage {
    /**
     * 页的区域
     */
    var rect: RectF = RectF()
}
