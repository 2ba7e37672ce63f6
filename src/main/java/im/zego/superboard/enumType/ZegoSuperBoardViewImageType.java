/*
 * Tags what an image is used for with the int codes 0 to 2, which getType returns unchanged.
 */
package im.zego.superboard.enumType;

/**
 * Description: 图片用途，数值与白板的图片类型相同 .
 * <p>
 */
public enum ZegoSuperBoardViewImageType {
    /** 图形贴图 */
    Graphic(0),
    /** 自定义图形 */
    Custom(1),
    /** 鼠标指针图片 */
    Cursor(2);

    private final int type;

    ZegoSuperBoardViewImageType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
