/*
 * Pairs five background-image alignments with the integers 0 to 4. The int overload of valueOf
 * scans values() in order and returns the first match, so a number outside that range, such as 9,
 * quietly becomes left alignment instead of failing.
 */
package im.zego.zegowhiteboard;

/**
 * Description: 背景图片在白板中的对齐方式 .
 * <p>
 */
public enum ZegoWhiteboardViewImageFitMode {
    ZegoWhiteboardViewImageFitModeLeft(0),
    ZegoWhiteboardViewImageFitModeRight(1),
    ZegoWhiteboardViewImageFitModeTop(2),
    ZegoWhiteboardViewImageFitModeBottom(3),
    ZegoWhiteboardViewImageFitModeCenter(4);

    private final int type;

    ZegoWhiteboardViewImageFitMode(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * 由数值取对齐方式，未知数值按左对齐处理
     */
    public static ZegoWhiteboardViewImageFitMode valueOf(int type) {
        for (ZegoWhiteboardViewImageFitMode mode : values()) {
            if (mode.type == type) {
                return mode;
            }
        }
        return ZegoWhiteboardViewImageFitModeLeft;
    }
}
