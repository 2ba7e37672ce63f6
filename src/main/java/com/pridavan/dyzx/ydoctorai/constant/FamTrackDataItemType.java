/*
 * Pairs each tracked item kind with a fixed integer code and converts a code back into its kind.
 */
package com.pridavan.dyzx.ydoctorai.constant;

public enum FamTrackDataItemType {

    FUDIAN(1),
    COUPON(2), //优惠券表
    FAMILY_MEMBER(3), //家庭成员表
    COURSE(4), //课程表
    CARD(5),   //卡表
    RIGHTS_DATE(6),
    ATTENDANCE_DATE(7); //补签

    private final int value;

    FamTrackDataItemType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Scans all seven constants in order; fromValue(5) returns CARD, while a code such as 0 or 8
     * throws IllegalArgumentException instead of returning null.
     */
    public static FamTrackDataItemType fromValue(int value) {
        for (FamTrackDataItemType type : FamTrackDataItemType.values()) {
            if (type.getValue() == value) {
                return type;
            }
        }
        throw new IllegalArgumentException("无效的值: " + value);
    }
}
