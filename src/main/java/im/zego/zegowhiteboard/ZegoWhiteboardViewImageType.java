/*
 * Pairs three image uses with the integers 0 to 2 for the int overload of valueOf, which
 * ZegoWhiteboardView.addImage relies on; a miss such as valueOf(5) gives null instead of a
 * default.
 */
package im.zego.zegowhiteboard;

/**
 * Description: 白板中图片的用途 .
 * <p>
 */
public enum ZegoWhiteboardViewImageType {
    /** 图形贴图 */
    ZegoWhiteboardViewImageGraphic(0),
    /** 自定义图形，按下即绘制 */
    ZegoWhiteboardViewImageCustom(1),
    /** 鼠标指针图片 */
    ZegoWhiteboardViewImageCursor(2);

    private final int type;

    ZegoWhiteboardViewImageType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * 由数值取图片类型，未知数值返回 null
     */
    public static ZegoWhiteboardViewImageType valueOf(int type) {
        for (ZegoWhiteboardViewImageType imageType : values()) {
            if (imageType.type == type) {
                return imageType;
            }
        }
        return null;
    }
}
