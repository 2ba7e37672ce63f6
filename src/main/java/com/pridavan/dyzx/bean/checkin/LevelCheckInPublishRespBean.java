/*
 * Publish response holding recordId and publishCount; isSuccess checks only for code 0 or 200, so
 * data may still be null.
 */
package com.pridavan.dyzx.bean.checkin;

public class LevelCheckInPublishRespBean {
    public int code;
    public DataBean data;
    public String msg;

    public boolean isSuccess() {
        return code == 0 || code == 200;
    }

    public static class DataBean {
        public String recordId;
        public int publishCount;
    }
}
