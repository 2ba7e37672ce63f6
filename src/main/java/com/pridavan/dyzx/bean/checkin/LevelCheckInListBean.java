/*
 * Response holder wrapping a total count and a list of LevelCheckInRecordBean rows; the two are
 * set independently.
 */
package com.pridavan.dyzx.bean.checkin;

import java.util.List;

public class LevelCheckInListBean {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public int total;
        public List<LevelCheckInRecordBean> rows;
    }
}
