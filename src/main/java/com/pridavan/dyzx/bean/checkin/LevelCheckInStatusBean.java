/*
 * Response holder for a check-in status carrying deliverId, recordId and an int isCheckIn.
 */
package com.pridavan.dyzx.bean.checkin;

public class LevelCheckInStatusBean {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public String deliverId;
        public String recordId;
        public int isCheckIn;
    }
}
