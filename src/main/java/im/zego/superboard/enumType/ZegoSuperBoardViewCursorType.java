/*
 * Gives each cursor type a fixed int code, read back through getValue. None is 0, and every other
 * code is a distinct power of two from 1 to 256.
 */
package im.zego.superboard.enumType;

/**
 * Description: 鼠标指针类型，数值与白板的鼠标指针类型相同 .
 * <p>
 */
public enum ZegoSuperBoardViewCursorType {
    None(0),
    Pen(1),
    Line(4),
    Rect(8),
    Ellipse(16),
    Selector(32),
    Eraser(64),
    Laser(128),
    Click(256);

    private final int value;

    ZegoSuperBoardViewCursorType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
