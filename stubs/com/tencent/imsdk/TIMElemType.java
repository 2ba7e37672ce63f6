// Stand-in for the Tencent IM SDK (imsdk 5.1.62; native core, not loaded on the JVM): the element
// types of a legacy message.
package com.tencent.imsdk;

public enum TIMElemType {
    Invalid(0),
    Text(1),
    Image(2),
    Sound(3),
    Custom(4),
    File(5),
    GroupTips(6),
    Face(7),
    Location(8),
    Video(9);

    private final int value;

    TIMElemType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
