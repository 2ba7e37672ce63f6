package im.zego.zegodocs.layout

/**
 * The docs views' name for the page layout of one sub file.
 */
internal typealias DocPageLayout = LayoutSubFile
