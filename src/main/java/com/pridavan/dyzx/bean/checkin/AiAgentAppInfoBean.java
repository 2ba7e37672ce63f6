/*
 * Wraps a code, a message and a DataBean holding appId, appKey and model; isSuccess additionally
 * requires data to be non-null.
 */
package com.pridavan.dyzx.bean.checkin;

public class AiAgentAppInfoBean {
    public int code;
    public DataBean data;
    public String msg;

    public boolean isSuccess() {
        return (code == 0 || code == 200) && data != null;
    }

    public static class DataBean {
        public String appId;
        public String appKey;
        public String model;
    }
}
