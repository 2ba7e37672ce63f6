/*
 * Decodes a pending-selection check without BaseBean, keeping its own code, msg and data. The
 * query methods on the outer class read through DataBean and its RightsItem list and treat every
 * missing level as a negative answer: a null data, a null flag or a null list gives false or "".
 * pendingOrderId picks one order id from the list by matching the rights id and two Integer flags.
 */
package com.pridavan.dyzx.bean.student;

import java.io.Serializable;
import java.util.List;

public class Rights18PendingBean implements Serializable {
    private int code;
    private String msg;
    private DataBean data;

    /**
     * Null-safe equality: two nulls are equal, and a null never equals a non-null string.
     */
    private static boolean stringsEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Both 0 and 200 count as success; since code is an int that starts at 0, a bean whose code
     * was never set also reports success.
     */
    public boolean isSuccess() {
        return this.code == 0 || this.code == 200;
    }

    /**
     * True only when data and the flag are present and the flag is exactly 1, so a flag of 2 or
     * null gives false; hasUnselectedCourse applies the same test to its own flag.
     */
    public boolean hasPendingSelect() {
        return this.data != null
                && this.data.getHasPendingSelect() != null
                && this.data.getHasPendingSelect().intValue() == 1;
    }

    public boolean hasUnselectedCourse() {
        return this.data != null
                && this.data.getHasUnselectedCourse() != null
                && this.data.getHasUnselectedCourse().intValue() == 1;
    }

    /**
     * A null rightsId matches only items whose own rightsId is null. For a list of [A with
     * paySuccess 0, A with paySuccess 1, needSelect 1 and order o2] and rightsId A, the first item
     * is skipped on paySuccess and o2 is returned. An empty result means either no match or a
     * match with a null orderId, and callers cannot tell which.
     */
    public String pendingOrderId(String rightsId) {
        if (this.data == null || this.data.getRightsList() == null) {
            return "";
        }
        // first paid item for this rights id that still needs a selection
        for (RightsItem item : this.data.getRightsList()) {
            if (item == null || !stringsEqual(rightsId, item.getRightsId())) {
                continue;
            }
            if (item.getPaySuccess() == null || item.getPaySuccess().intValue() != 1) {
                continue;
            }
            if (item.getNeedSelect() == null || item.getNeedSelect().intValue() != 1) {
                continue;
            }
            return item.getOrderId() == null ? "" : item.getOrderId();
        }
        return "";
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private Integer hasPendingSelect;
        private Integer hasUnselectedCourse;
        private List<RightsItem> rightsList;

        public Integer getHasPendingSelect() {
            return hasPendingSelect;
        }

        public Integer getHasUnselectedCourse() {
            return hasUnselectedCourse;
        }

        public List<RightsItem> getRightsList() {
            return rightsList;
        }

        public void setHasPendingSelect(Integer hasPendingSelect) {
            this.hasPendingSelect = hasPendingSelect;
        }

        public void setHasUnselectedCourse(Integer hasUnselectedCourse) {
            this.hasUnselectedCourse = hasUnselectedCourse;
        }

        public void setRightsList(List<RightsItem> rightsList) {
            this.rightsList = rightsList;
        }
    }

    public static class RightsItem implements Serializable {
        private String rightsId;
        private String orderId;
        private Integer paySuccess;
        private Integer needSelect;

        public String getRightsId() {
            return rightsId;
        }

        public String getOrderId() {
            return orderId;
        }

        public Integer getPaySuccess() {
            return paySuccess;
        }

        public Integer getNeedSelect() {
            return needSelect;
        }

        public void setRightsId(String rightsId) {
            this.rightsId = rightsId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setPaySuccess(Integer paySuccess) {
            this.paySuccess = paySuccess;
        }

        public void setNeedSelect(Integer needSelect) {
            this.needSelect = needSelect;
        }
    }
}
