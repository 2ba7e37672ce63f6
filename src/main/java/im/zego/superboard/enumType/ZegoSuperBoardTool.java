/*
 * Each tool carries a distinct power-of-two code from 1 to 512, with None as 0, read back through
 * getToolType.
 */
package im.zego.superboard.enumType;

/**
 * Description: 教具类型，数值与白板 SDK 的教具类型相同 .
 * <p>
 */
public enum ZegoSuperBoardTool {
    None(0),
    Pen(1),
    Text(2),
    Line(4),
    Rect(8),
    Ellipse(16),
    Selector(32),
    Eraser(64),
    Laser(128),
    Click(256),
    CustomImage(512);

    private final int toolType;

    ZegoSuperBoardTool(int toolType) {
        this.toolType = toolType;
    }

    public int getToolType() {
        return toolType;
    }
}
