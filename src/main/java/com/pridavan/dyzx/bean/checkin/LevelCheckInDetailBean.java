/*
 * Response holder carrying code, msg and one LevelCheckInRecordBean as data.
 */
package com.pridavan.dyzx.bean.checkin;

public class LevelCheckInDetailBean {
    public int code;
    public String msg;
    public LevelCheckInRecordBean data;
}
