/*
 * Holds a set of welfare-pack records: a rows count and a list of WelfareListBean entries, each
 * with a record number, title, grant time and remark. rows is set separately from the list, so it
 * need not match the list size.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

/**
 * 福利包
 */

public class BoonPackModel implements Serializable {

    private int rows;
    private List<WelfareListBean> welfareList;

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public List<WelfareListBean> getWelfareList() {
        return welfareList;
    }

    public void setWelfareList(List<WelfareListBean> welfareList) {
        this.welfareList = welfareList;
    }

    /**
     * It implements Serializable because the outer object can only be serialized if every element
     * of welfareList is serializable.
     */
    public static class WelfareListBean implements Serializable {

        private int giveRecNo;
        private String title;
        /**
         * Kept as raw text. No parsing or format check happens here, so any date handling is left
         * to the code that reads it.
         */
        private String giveTime;
        private String remark;

        public int getGiveRecNo() {
            return giveRecNo;
        }

        public void setGiveRecNo(int giveRecNo) {
            this.giveRecNo = giveRecNo;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getGiveTime() {
            return giveTime;
        }

        public void setGiveTime(String giveTime) {
            this.giveTime = giveTime;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }

}
