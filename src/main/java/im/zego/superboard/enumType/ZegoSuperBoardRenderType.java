/*
 * Each render type carries its own int code, 1, 2 or 4, read through getRenderType rather than
 * taken from the ordinal.
 */
package im.zego.superboard.enumType;

/**
 * Description: 文件上传后的渲染类型 .
 * <p>
 */
public enum ZegoSuperBoardRenderType {
    /** 位图 */
    Bitmap(1),
    /** 矢量 */
    Vector(2),
    /** 矢量与图片 */
    VectorAndIMG(4);

    private final int renderType;

    ZegoSuperBoardRenderType(int renderType) {
        this.renderType = renderType;
    }

    public int getRenderType() {
        return renderType;
    }
}
