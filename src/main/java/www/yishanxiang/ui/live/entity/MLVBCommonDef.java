/*
 * Holds the operation codes that MLVBLiveRoomImpl.setCustomInfo reads to choose how a stored room
 * field is changed.
 */
package www.yishanxiang.ui.live.entity;

/**
 * Constants of the live room.
 */
public class MLVBCommonDef {

    /**
     * How setCustomInfo changes a room field: set it, or add to or subtract from a number.
     */
    public enum CustomFieldOp {
        SET,
        INC,
        DEC
    }
}
