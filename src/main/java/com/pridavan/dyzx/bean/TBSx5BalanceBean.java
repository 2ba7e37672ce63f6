/*
 * Holds a balance response: available and used counts as strings, plus a header with a return code
 * and reason.
 */
package com.pridavan.dyzx.bean;

import java.io.Serializable;

public class TBSx5BalanceBean implements Serializable{
    // 可用购买余额
    private String available_number ;
    // 请求头
    private HeaderBean header ;
    // 已用购买余额
    private String used_number ;

    /**
     * Both counts are strings, so numeric comparison needs parsing first and fails on null or
     * non-numeric text.
     */
    public String getAvailable_number() {
        return available_number;
    }

    public HeaderBean getHeader() {
        return header;
    }

    public String getUsed_number() {
        return used_number;
    }

    public void setAvailable_number(String available_number) {
        this.available_number = available_number;
    }

    public void setHeader(HeaderBean header) {
        this.header = header;
    }

    public void setUsed_number(String used_number) {
        this.used_number = used_number;
    }

    /**
     * Status part of the response. ret is a primitive int, so it reads as 0 when never set, and
     * reason may be null.
     */
    public static class HeaderBean implements Serializable{
        private String reason ;

        private int ret ;

        public String getReason() {
            return reason;
        }

        public int getRet() {
            return ret;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setRet(int ret) {
            this.ret = ret;
        }
    }
}
