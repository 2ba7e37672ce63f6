/*
 * Models the response of a member-rights list request: a status code, a message and a list of
 * rights items. isSuccess reads the code. Each RightsItem holds the raw wire fields and builds
 * display strings from them, turning nulls into an empty string or a placeholder. The deposit and
 * balance states depend on isDepositFee, isHavingRights and payStatus together. Both classes
 * implement Serializable, so the item list and each item's label list must also be serializable
 * lists for the whole object to be written out.
 */
package com.pridavan.dyzx.bean.student.member;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

/**
 * 会员权益列表接口返回
 *
 * <p>data 中每项为一份会员权益。</p>
 */
public class MemberRightsListBean implements Serializable {

    private int code;
    /**
     * May be null when the response carries no data; getData returns it as is, with no empty-list
     * fallback.
     */
    private List<RightsItem> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public List<RightsItem> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * True only for codes 0 and 200, so 401 or 500 give false. Because an int field defaults to 0,
     * an instance whose code was never set also counts as success.
     */
    public boolean isSuccess() {
        return code == 0 || code == 200;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<RightsItem> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * One rights item from data. Several flags are ints that the helpers below test against 1, and
     * payStatus is a string code. The display helpers never return null. The plain getters return
     * null for unset fields, except the five that pass the value through TextUtils.isEmpty.
     */
    public static class RightsItem implements Serializable {
        private int hasRights;
        private String validTime;
        private String validEndTime;
        private int isIndPreOrder;
        private String rightsTitle;
        private String payStatus;
        private int isLifelongTenure;
        private String isRightsUpgrade;
        private int rightsType;
        private int isDepositFee;
        private int learnCount;
        private String cardId;
        private String rightsAlias;
        private int showStatus;
        private String rightsId;
        private List<String> rightsLabels;
        private String payArrearsType;
        private String rightsName;
        private String rightsShortName;
        private String rightsDetailInfo;
        private int isHavingRights;
        private int isHot;
        private String rightsCover;
        private int isSupportPreOrder;
        private int isExpired;
        /**
         * Primitive, so it reads 0.0 when unset, unlike learnPrice, which stays null;
         * getDisplayPrice uses only learnPrice.
         */
        private double learnApplePrice;
        private String detailCover;
        /** 列表价格，可能为空 */
        private Double learnPrice;
        private String purchaseStatus;
        private String introduceInfo;
        private String rightsUpgradeAmount;
        private String rightsShowDesc;

        /** 计划展示名：优先 rightsShortName，为空回退 rightsName */
        public String getDisplayName() {
            // Falls back when the short name is null or has length 0. A short name made only of
            // spaces is not empty here and is returned as is. If both names are null the result is
            // "".
            return isEmpty(rightsShortName) ? safe(rightsName) : rightsShortName;
        }

        /** 列表卡片价格：为空显示"—"；0 显示 ¥0；其余保留两位小数并去掉末尾多余的 0（299.00 → 299，199.50 → 199.5） */
        public String getDisplayPrice() {
            // A missing price shows the dash placeholder, which keeps "no price" apart from a zero
            // price shown as ¥0.
            if (learnPrice == null) return "—";
            double v = learnPrice;
            // This is an exact comparison, and -0.0 also matches it. A value that only rounds to
            // zero, such as 0.004, skips this branch. It still ends as ¥0, because it formats to
            // "0.00" and the ".00" is then stripped.
            if (v == 0) return "¥0";
            // Locale.US fixes the decimal separator to '.', which the suffix checks below rely on;
            // with a comma separator, "299,00" would match neither check. Rounding to two places
            // happens here, so 19.999 becomes "20.00" and then "¥20".
            String s = String.format(Locale.US, "%.2f", v);
            // Strips at most one step: "299.00" loses ".00" and becomes "299", "199.50" loses one
            // "0" and becomes "199.5", and "19.99" stays. Whole numbers keep their own zeros,
            // because only the suffix after the point is cut, so "100.00" gives "100".
            if (s.endsWith(".00")) s = s.substring(0, s.length() - 3);
            else if (s.endsWith("0")) s = s.substring(0, s.length() - 1);
            return "¥" + s;
        }

        /** 列表卡片副标题：短名称与全名称不同时为"{短名称}·{全名称}"，否则直接用 rightsName */
        public String getHeroTitle() {
            // Joins the two names only when the short name is non-empty and differs from the full
            // name, so short "VIP" and full "VIP Plus" give "VIP·VIP Plus". A non-empty short name
            // with a null full name gives "VIP·".
            if (!isEmpty(rightsShortName) && !rightsShortName.equals(rightsName)) {
                return rightsShortName + "·" + safe(rightsName);
            }
            return safe(rightsName);
        }

        public boolean hasRights() {
            // Any value other than 1, including 0 when unset, reads as no rights.
            return hasRights == 1;
        }

        /**
         * 是否处于「待付定金」状态：isDepositFee==1 && isHavingRights!=1 && payStatus=="1"。
         */
        public boolean isDepositPaying() {
            // "1".equals keeps a null payStatus from throwing; it gives false. An item with
            // isHavingRights == 1 is in neither payment state.
            return isDepositFee == 1 && isHavingRights != 1 && "1".equals(payStatus);
        }

        /**
         * 是否处于「待付尾款」状态：isDepositFee==1 && isHavingRights!=1 && payStatus=="2"。
         */
        public boolean isBalancePaying() {
            // Uses the same guards as isDepositPaying but with "2". A payStatus cannot equal both
            // codes, so at most one of the two is true for an item.
            return isDepositFee == 1 && isHavingRights != 1 && "2".equals(payStatus);
        }

        /** 判空 */
        private static boolean isEmpty(String s) {
            // Has the same semantics as TextUtils.isEmpty; whitespace is not trimmed, so " " is
            // not empty.
            return s == null || s.length() == 0;
        }

        /**
         * Turns null into "" so that concatenation in getHeroTitle never yields the text "null".
         */
        private static String safe(String s) {
            return s == null ? "" : s;
        }

        public String getCardId() {
            return cardId;
        }

        public String getDetailCover() {
            return detailCover;
        }

        public int getHasRights() {
            return hasRights;
        }

        public String getIntroduceInfo() {
            return introduceInfo;
        }

        public int getIsDepositFee() {
            return isDepositFee;
        }

        public int getIsExpired() {
            return isExpired;
        }

        public int getIsHavingRights() {
            return isHavingRights;
        }

        public int getIsHot() {
            return isHot;
        }

        public int getIsIndPreOrder() {
            return isIndPreOrder;
        }

        public int getIsLifelongTenure() {
            return isLifelongTenure;
        }

        public String getIsRightsUpgrade() {
            // Null and "" both come back as "", so this getter never returns null. The getters for
            // payArrearsType, rightsAlias, rightsShowDesc and rightsUpgradeAmount follow the same
            // rule.
            return TextUtils.isEmpty(isRightsUpgrade) ? "" : isRightsUpgrade;
        }

        public int getIsSupportPreOrder() {
            return isSupportPreOrder;
        }

        public double getLearnApplePrice() {
            return learnApplePrice;
        }

        public int getLearnCount() {
            return learnCount;
        }

        public Double getLearnPrice() {
            // Returns the boxed value, which may be null; unboxing it straight into a double would
            // throw NullPointerException.
            return learnPrice;
        }

        public String getPayArrearsType() {
            return TextUtils.isEmpty(payArrearsType) ? "" : payArrearsType;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public String getPurchaseStatus() {
            return purchaseStatus;
        }

        public String getRightsAlias() {
            return TextUtils.isEmpty(rightsAlias) ? "" : rightsAlias;
        }

        public String getRightsCover() {
            return rightsCover;
        }

        public String getRightsDetailInfo() {
            return rightsDetailInfo;
        }

        public String getRightsId() {
            return rightsId;
        }

        public List<String> getRightsLabels() {
            return rightsLabels;
        }

        public String getRightsName() {
            return rightsName;
        }

        public String getRightsShortName() {
            return rightsShortName;
        }

        public String getRightsShowDesc() {
            return TextUtils.isEmpty(rightsShowDesc) ? "" : rightsShowDesc;
        }

        public String getRightsTitle() {
            return rightsTitle;
        }

        public int getRightsType() {
            return rightsType;
        }

        public String getRightsUpgradeAmount() {
            return TextUtils.isEmpty(rightsUpgradeAmount) ? "" : rightsUpgradeAmount;
        }

        public int getShowStatus() {
            return showStatus;
        }

        /** 有效期展示文案，如"有效期：2028-04-30"；取 validEndTime 去空格后的前 10 个字符，为空返回空串。 */
        public String getValidEndText() {
            // Only null and "" return early. The trim runs afterwards, so a value made only of
            // spaces passes this check and yields the prefix followed by nothing.
            if (validEndTime == null || validEndTime.length() == 0) return "";
            String v = validEndTime.trim();
            // Keeps at most the first 10 characters after trimming, so a 19-character
            // date-and-time value keeps only its leading date part. Shorter values are used whole.
            return "有效期：" + (v.length() > 10 ? v.substring(0, 10) : v);
        }

        public String getValidEndTime() {
            return validEndTime;
        }

        public String getValidTime() {
            return validTime;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }

        public void setDetailCover(String detailCover) {
            this.detailCover = detailCover;
        }

        public void setHasRights(int hasRights) {
            this.hasRights = hasRights;
        }

        public void setIntroduceInfo(String introduceInfo) {
            this.introduceInfo = introduceInfo;
        }

        public void setIsDepositFee(int isDepositFee) {
            this.isDepositFee = isDepositFee;
        }

        public void setIsExpired(int isExpired) {
            this.isExpired = isExpired;
        }

        public void setIsHavingRights(int isHavingRights) {
            this.isHavingRights = isHavingRights;
        }

        public void setIsHot(int isHot) {
            this.isHot = isHot;
        }

        public void setIsIndPreOrder(int isIndPreOrder) {
            this.isIndPreOrder = isIndPreOrder;
        }

        public void setIsLifelongTenure(int isLifelongTenure) {
            this.isLifelongTenure = isLifelongTenure;
        }

        public void setIsRightsUpgrade(String isRightsUpgrade) {
            this.isRightsUpgrade = isRightsUpgrade;
        }

        public void setIsSupportPreOrder(int isSupportPreOrder) {
            this.isSupportPreOrder = isSupportPreOrder;
        }

        public void setLearnApplePrice(double learnApplePrice) {
            this.learnApplePrice = learnApplePrice;
        }

        public void setLearnCount(int learnCount) {
            this.learnCount = learnCount;
        }

        public void setLearnPrice(Double learnPrice) {
            // Setting null makes getDisplayPrice show the dash placeholder again.
            this.learnPrice = learnPrice;
        }

        public void setPayArrearsType(String payArrearsType) {
            this.payArrearsType = payArrearsType;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        public void setPurchaseStatus(String purchaseStatus) {
            this.purchaseStatus = purchaseStatus;
        }

        public void setRightsAlias(String rightsAlias) {
            this.rightsAlias = rightsAlias;
        }

        public void setRightsCover(String rightsCover) {
            this.rightsCover = rightsCover;
        }

        public void setRightsDetailInfo(String rightsDetailInfo) {
            this.rightsDetailInfo = rightsDetailInfo;
        }

        public void setRightsId(String rightsId) {
            this.rightsId = rightsId;
        }

        public void setRightsLabels(List<String> rightsLabels) {
            this.rightsLabels = rightsLabels;
        }

        public void setRightsName(String rightsName) {
            this.rightsName = rightsName;
        }

        public void setRightsShortName(String rightsShortName) {
            this.rightsShortName = rightsShortName;
        }

        public void setRightsShowDesc(String rightsShowDesc) {
            this.rightsShowDesc = rightsShowDesc;
        }

        public void setRightsTitle(String rightsTitle) {
            this.rightsTitle = rightsTitle;
        }

        public void setRightsType(int rightsType) {
            this.rightsType = rightsType;
        }

        public void setRightsUpgradeAmount(String rightsUpgradeAmount) {
            this.rightsUpgradeAmount = rightsUpgradeAmount;
        }

        public void setShowStatus(int showStatus) {
            this.showStatus = showStatus;
        }

        public void setValidEndTime(String validEndTime) {
            this.validEndTime = validEndTime;
        }

        public void setValidTime(String validTime) {
            this.validTime = validTime;
        }
    }
}
