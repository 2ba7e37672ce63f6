/*
 * Holds one page of welfare package data as plain serializable values: a buyPackNum count, a rows
 * count and a list of WelfareListBean entries, each entry a flat record of ints, Strings and one
 * double. Every accessor reads or writes its field directly with no checks, conversion or copying,
 * so the object carries only what a caller or a deserializer puts in it. Unset fields keep Java
 * defaults: 0 for ints and null for the String and List fields.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

public class WelfareLeftListBean implements Serializable {
    /**
     * Kept as its own number; nothing here ties it to the size of welfareList or to rows.
     */
    private int buyPackNum;
    /**
     * Set independently of welfareList, so rows of 40 alongside a list of 10 entries is accepted
     * as is; code needing the actual list length must use welfareList.size().
     */
    private int rows;
    /**
     * Null until setWelfareList runs, so callers must handle a null list as well as an empty one.
     */
    private List<WelfareListBean> welfareList;

    public int getBuyPackNum() {
        return buyPackNum;
    }

    public void setBuyPackNum(int buyPackNum) {
        this.buyPackNum = buyPackNum;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public List<WelfareListBean> getWelfareList() {
        return welfareList;
    }

    /**
     * Stores the given reference rather than a copy, so later changes to that list through either
     * side show up in this bean; passing null resets it to the default.
     */
    public void setWelfareList(List<WelfareListBean> welfareList) {
        this.welfareList = welfareList;
    }

    /**
     * Declared static, so an entry holds no reference to an enclosing WelfareLeftListBean and can
     * be built or serialized on its own. With no declared serialVersionUID, Java serialization
     * derives one from the class shape, so any field change alters it.
     */
    public static class WelfareListBean implements Serializable {
        private int ageLeavel;
        private int ageLimit;
        private int bussType;//业务类型
        private String contentInfo;
        private String describeInfo;
        /**
         * Kept as raw text; nothing here parses or validates it as a time.
         */
        private String endTime;
        private int getType;//领取方式
        /**
         * isPayMoney and isStudy are plain ints; any int value is accepted and returned unchanged,
         * with no range enforced here.
         */
        private int isPayMoney;
        private int isStudy;
        private int packType;
        private int packageNo;
        /**
         * A double, unlike the int fields around it; it is returned exactly as set, with no
         * rounding here.
         */
        private double payMoney;
        private int planNum;
        private int prodType;
        private String remark;
        private String title;
        private int useType;
        private int welfareProdNo;
        private int welfareRecNo;

        public int getAgeLimit() {
            return ageLimit;
        }

        public void setAgeLimit(int ageLimit) {
            this.ageLimit = ageLimit;
        }

        /**
         * The ageLeavel spelling is shared by field, getter and setter, so renaming only one of
         * them changes the property name that name-based mapping sees.
         */
        public int getAgeLeavel() {
            return ageLeavel;
        }

        public void setAgeLeavel(int ageLeavel) {
            this.ageLeavel = ageLeavel;
        }

        public int getPlanNum() {
            return planNum;
        }

        public void setPlanNum(int planNum) {
            this.planNum = planNum;
        }

        public int getPackType() {
            return packType;
        }

        public void setPackType(int packType) {
            this.packType = packType;
        }

        public String getContentInfo() {
            return contentInfo;
        }

        public void setContentInfo(String contentInfo) {
            this.contentInfo = contentInfo;
        }

        public String getDescribeInfo() {
            return describeInfo;
        }

        public void setDescribeInfo(String describeInfo) {
            this.describeInfo = describeInfo;
        }

        public int getIsStudy() {
            return isStudy;
        }

        public void setIsStudy(int isStudy) {
            this.isStudy = isStudy;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getPackageNo() {
            return packageNo;
        }

        public void setPackageNo(int packageNo) {
            this.packageNo = packageNo;
        }

        public int getWelfareRecNo() {
            return welfareRecNo;
        }

        public void setWelfareRecNo(int welfareRecNo) {
            this.welfareRecNo = welfareRecNo;
        }

        public double getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(double payMoney) {
            this.payMoney = payMoney;
        }

        public int getProdType() {
            return prodType;
        }

        public void setProdType(int prodType) {
            this.prodType = prodType;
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
    }
}
