/*
 * A mutable description of one document page: its number, size, orientation, optional virtual
 * subpages, page data text and thumbnail link; only virtualPageInfos may be null.
 */
package im.zego.zegodocs.sdk.model

import im.zego.zegodocs.sdk.ZegoSize

class ZegoDocsPageInfo(
    /**
     * 页码
     */
    var pageNumber: Int,

    /**
     * 大小
     */
    var size: ZegoSize,

    /**
     * 页的方向
     */
    var orientation: Int,

    /**
     * 虚拟页信息
     */
    var virtualPageInfos: Array<ZegoDocsVirtualPageInfo>?,

    /**
     * 页详情
     */
    var pageData: String,

    /**
     * 缩略图链接
     */
    var thumbnailUrl: String
)
