/*
 * Holds one exchange listing as a plain serializable data holder: an outer count plus two lists,
 * one of course entries and one of package entries, each element a nested static class. No method
 * computes anything; every getter returns the stored value or list reference as set, and every
 * setter overwrites it. Fields keep Java defaults until set, so ints read 0, the boolean reads
 * false and the lists read null. Callers that iterate the lists need a null check when a list may
 * never have been assigned.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing this bean depends on the nested element types also being Serializable: a non-empty
 * list holding a non-serializable type would make writeObject fail with NotSerializableException.
 */
public class ExchangeListBean implements Serializable{

    /**
     * Separate from the payNum field of PackExchangeCourseListBean; nothing in this class links or
     * sums the two.
     */
    private int payNum;
    private List<PackExchangeCourseListBean> packExchangeCourseList;
    private List<ExchangePackageListBean> exchangePackageList;

    public int getPayNum() {
        return payNum;
    }

    public void setPayNum(int payNum) {
        this.payNum = payNum;
    }

    public List<PackExchangeCourseListBean> getPackExchangeCourseList() {
        // Returns the list reference itself, not a copy, so adding to or removing from the result
        // changes this bean's contents.
        return packExchangeCourseList;
    }

    public void setPackExchangeCourseList(List<PackExchangeCourseListBean> packExchangeCourseList) {
        this.packExchangeCourseList = packExchangeCourseList;
    }

    public List<ExchangePackageListBean> getExchangePackageList() {
        return exchangePackageList;
    }

    public void setExchangePackageList(List<ExchangePackageListBean> exchangePackageList) {
        this.exchangePackageList = exchangePackageList;
    }

    /**
     * Static nested, so instances can be created without an outer ExchangeListBean and carry no
     * reference back to the bean whose list holds them.
     */
    public static class ExchangePackageListBean implements Serializable {
        /**
         * The field is named isSelect but the accessors are isSelect()/setSelect(), which under
         * JavaBeans naming expose a property called select; a mapper binding by field and one
         * binding by accessor see different names.
         */
        private boolean isSelect;
        private int welfareRecNo;
        private int welfareProdNo;
        private int prodType;
        private int packageNo;
        private int bussType;
        private int useType;
        private String title;
        private int getType;
        private String endTime;
        private String describeInfo;
        /**
         * Held as an int, not a boolean, with no range check; a bean never given a value reads 0.
         */
        private int isPayMoney;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public int getWelfareRecNo() {
            return welfareRecNo;
        }

        public void setWelfareRecNo(int welfareRecNo) {
            this.welfareRecNo = welfareRecNo;
        }

        public int getWelfareProdNo() {
            return welfareProdNo;
        }

        public void setWelfareProdNo(int welfareProdNo) {
            this.welfareProdNo = welfareProdNo;
        }

        public int getProdType() {
            return prodType;
        }

        public void setProdType(int prodType) {
            this.prodType = prodType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getIsPayMoney() {
            return isPayMoney;
        }

        public void setIsPayMoney(int isPayMoney) {
            this.isPayMoney = isPayMoney;
        }

        public int getBussType() {
            return bussType;
        }

        public void setBussType(int bussType) {
            this.bussType = bussType;
        }

        public int getUseType() {
            return useType;
        }

        public void setUseType(int useType) {
            this.useType = useType;
        }

        public int getGetType() {
            return getType;
        }

        public void setGetType(int getType) {
            this.getType = getType;
        }

        public int getPackageNo() {
            return packageNo;
        }

        public void setPackageNo(int packageNo) {
            this.packageNo = packageNo;
        }

        public String getDescribeInfo() {
            return describeInfo;
        }

        public void setDescribeInfo(String describeInfo) {
            this.describeInfo = describeInfo;
        }
    }

    /**
     * Shares welfareProdNo, prodType, title, describeInfo and the isSelect/setSelect pattern with
     * ExchangePackageListBean but is a separate type with no common parent, so a change to one is
     * not reflected in the other.
     */
    public static class PackExchangeCourseListBean implements Serializable {
        private boolean isSelect;
        private int welfareProdNo;
        private int prodType;
        private int courseNo;
        private String title;
        private int isExchange;
        private String contentInfo;
        private String describeInfo;
        /**
         * Per-entry count independent of the outer payNum; assigning one does not update the
         * other.
         */
        private int payNum;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public int getWelfareProdNo() {
            return welfareProdNo;
        }

        public void setWelfareProdNo(int welfareProdNo) {
            this.welfareProdNo = welfareProdNo;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getProdType() {
            return prodType;
        }

        public void setProdType(int prodType) {
            this.prodType = prodType;
        }

        public int getCourseNo() {
            return courseNo;
        }

        public void setCourseNo(int courseNo) {
            this.courseNo = courseNo;
        }

        public String getDescribeInfo() {
            return describeInfo;
        }

        public void setDescribeInfo(String describeInfo) {
            this.describeInfo = describeInfo;
        }

        public String getContentInfo() {
            return contentInfo;
        }

        public void setContentInfo(String contentInfo) {
            this.contentInfo = contentInfo;
        }

        public int getIsExchange() {
            return isExchange;
        }

        public void setIsExchange(int isExchange) {
            this.isExchange = isExchange;
        }

        public int getPayNum() {
            return payNum;
        }

        public void setPayNum(int payNum) {
            this.payNum = payNum;
        }
    }
}
