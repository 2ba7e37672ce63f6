/*
 * Wraps the data for a card with one DataBean plus a boolean flag kept on the outer object, both
 * read and written through plain accessors. DataBean mixes card details (image, exchange content
 * and rule, use range, fee flags, payable amount) with one student's identity fields. It also
 * holds a list of FamiliesBean entries, each a person with an isFamilyOwner marker. No getter here
 * supplies defaults, so String fields and the list may come back null, and int fields as 0, when
 * unset.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class CardHelpOneselfBean extends BaseBean implements Serializable {

    private DataBean data;
    /**
     * Unlike in CardBagCheckstandBean, this flag sits on the outer bean, not inside DataBean. It
     * starts false and is not transient, so it is serialized with the bean.
     */
    private boolean isPlacehData = false;

    public DataBean getData() {
        return data;
    }

    public boolean isPlacehData() {
        return isPlacehData;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The parameter shadows the field, so "this." is needed. Without it the parameter would be
     * assigned to itself and the flag would stay unchanged.
     */
    public void setPlacehData(boolean isPlacehData) {
        this.isPlacehData = isPlacehData;
    }

    public static class DataBean implements Serializable{

        private String isScholarshipExchange;
        private String imagePath;
        /**
         * useRange is an int here, while CardBagCheckstandBean keeps a field of the same name as a
         * String, so values cannot be copied across without conversion.
         */
        private int useRange;
        private String exchangeContent;
        private String exchangeRule;
        private int isPayResaleFee;
        private int isHavingVip;
        /**
         * getFamilies returns this stored reference, not a copy. The list and its FamiliesBean
         * elements must stay Serializable for the bean to serialize.
         */
        private List<FamiliesBean> families;
        private int isResaleFee;
        /**
         * Returned as stored, with no "0" fallback, unlike getPayableAmount in
         * CardBagCheckstandBean.
         */
        private String payableAmount;

        /**
         * These four student fields repeat the shape of FamiliesBean without isFamilyOwner. They
         * are separate fields and are not derived from the families list.
         */
        private String identityCardNo;
        private String headPortrait;
        private String studentName;
        private String studentPhone;

        public String getIsScholarshipExchange() {
            return isScholarshipExchange;
        }

        public void setIsScholarshipExchange(String isScholarshipExchange) {
            this.isScholarshipExchange = isScholarshipExchange;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public int getUseRange() {
            return useRange;
        }

        public void setUseRange(int useRange) {
            this.useRange = useRange;
        }

        public String getExchangeContent() {
            return exchangeContent;
        }

        public void setExchangeContent(String exchangeContent) {
            this.exchangeContent = exchangeContent;
        }

        public String getExchangeRule() {
            return exchangeRule;
        }

        public void setExchangeRule(String exchangeRule) {
            this.exchangeRule = exchangeRule;
        }

        public int getIsPayResaleFee() {
            return isPayResaleFee;
        }

        public void setIsPayResaleFee(int isPayResaleFee) {
            this.isPayResaleFee = isPayResaleFee;
        }

        public int getIsHavingVip() {
            return isHavingVip;
        }

        public void setIsHavingVip(int isHavingVip) {
            this.isHavingVip = isHavingVip;
        }

        public int getIsResaleFee() {
            return isResaleFee;
        }

        public void setIsResaleFee(int isResaleFee) {
            this.isResaleFee = isResaleFee;
        }

        public String getPayableAmount() {
            return payableAmount;
        }

        public void setPayableAmount(String payableAmount) {
            this.payableAmount = payableAmount;
        }

        public List<FamiliesBean> getFamilies() {
            return families;
        }

        public void setFamilies(List<FamiliesBean> families) {
            this.families = families;
        }

        public String getIdentityCardNo() {
            return identityCardNo;
        }

        public void setIdentityCardNo(String identityCardNo) {
            this.identityCardNo = identityCardNo;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public String getStudentPhone() {
            return studentPhone;
        }

        public void setStudentPhone(String studentPhone) {
            this.studentPhone = studentPhone;
        }

        /**
         * Static nested class, so list entries need no enclosing instance. isFamilyOwner is an
         * int, so an unset entry reads as 0.
         */
        public static class FamiliesBean implements Serializable{

            private String identityCardNo;
            private int isFamilyOwner;
            private String studentName;
            private String studentPhone;

            public String getIdentityCardNo() {
                return identityCardNo;
            }

            public void setIdentityCardNo(String identityCardNo) {
                this.identityCardNo = identityCardNo;
            }

            public int getIsFamilyOwner() {
                return isFamilyOwner;
            }

            public void setIsFamilyOwner(int isFamilyOwner) {
                this.isFamilyOwner = isFamilyOwner;
            }

            public String getStudentName() {
                return studentName;
            }

            public void setStudentName(String studentName) {
                this.studentName = studentName;
            }

            public String getStudentPhone() {
                return studentPhone;
            }

            public void setStudentPhone(String studentPhone) {
                this.studentPhone = studentPhone;
            }
        }
    }
}
