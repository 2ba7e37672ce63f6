/*
 * Holds one page image as optional bytes or an optional path, together with its number, size,
 * length and format.
 */
package im.zego.zegodocs.sdk.model

import im.zego.zegodocs.sdk.ZegoSize

class ZegoDocsPageReply(
    var vPageNumber: Int,
    var size: ZegoSize,
    var len: Int,
    var format: Int,
    var imageData: ByteArray?,
    var fileId: String?,
    val imagePath: String?
)
