/*
 * A mutable pair of a subpage number and that subpage's size.
 */
package im.zego.zegodocs.sdk.model

import im.zego.zegodocs.sdk.ZegoSize

class ZegoDocsVirtualPageInfo(
    /**
     *  子页码
     */
    var virtualPageNumber: Int,

    /**
     * 子页的大小
     */
    var size: ZegoSize
)
