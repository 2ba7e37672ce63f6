package im.zego.zegodocs.sdk.model

/**
 * 上传或缓存的进度
 */
class ZegoProgress(
    /**
     * 进度百分比
     */
    var percent: Float
)
