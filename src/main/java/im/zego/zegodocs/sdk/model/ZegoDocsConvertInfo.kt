package im.zego.zegodocs.sdk.model

/**
 * Status of an uploaded file's conversion: 1, 2, 4 and 8 while converting, 16 when done, any other
 * value a failure code. fileId is set once the conversion is done.
 */
class ZegoDocsConvertInfo(
    /**
     * 转码状态
     */
    var fileStatus: Int,

    /**
     * 文件 ID
     */
    var fileId: String?
)
