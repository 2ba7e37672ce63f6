package im.zego.zegodocs.sdk.model

/**
 * 子文档
 */
class ZegoDocsSubFile(
    /**
     * 页信息
     */
    var pageInfos: Array<ZegoDocsPageInfo>?,

    /**
     * 文件名
     */
    var fileName: String,

    /**
     * 文件链接
     */
    var fileUrl: String?
)
