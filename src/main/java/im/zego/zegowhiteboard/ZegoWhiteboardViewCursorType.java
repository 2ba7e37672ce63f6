/*
 * Gives each cursor kind a fixed integer read through getValue; besides None at 0, every value is
 * a distinct power of two, from 1 up to 256.
 */
package im.zego.zegowhiteboard;

/**
 * Description: 鼠标指针类型，数值与对应教具的类型值相同 .
 * <p>
 */
public enum ZegoWhiteboardViewCursorType {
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

    ZegoWhiteboardViewCursorType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
