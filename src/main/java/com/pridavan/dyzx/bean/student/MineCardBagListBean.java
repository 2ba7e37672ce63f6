/*
 * Holds a list of card records plus two int fields alongside them. The outer class extends
 * BaseBean and wraps a DataBean, which holds haveExcellenceEquity, residueCardCount and a
 * DataListBean pairing a total with a list of RowsBean cards. All four classes in the tree
 * implement Serializable, so the structure can go through Java serialization as long as the list
 * instance is itself serializable. The outer object also carries its own isPlacehData flag, false
 * by default. RowsBean getters mostly return stored values untouched, but a few String getters
 * replace null or empty with "" or "0", and int fields read 0 when never set.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的卡包列表
 */
public class MineCardBagListBean extends BaseBean implements Serializable {
    /**
     * Null until setData is called; getData returns it as is.
     */
    private DataBean data;// 查询成功时返回的数据

    /**
     * Explicitly set to false, which matches the default for a boolean field. The getter is
     * isPlacehData and the setter setPlacehData, so bean-style tools see a property named
     * placehData rather than isPlacehData.
     */
    private boolean isPlacehData=false;//是否为占位数据

    public boolean isPlacehData() {
        return isPlacehData;
    }

    public void setPlacehData(boolean placehData) {
        isPlacehData = placehData;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Both int fields of this class are declared further down beside their accessors. Neither is
     * derived from dataList, and each reads 0 when unset.
     */
    public static class DataBean implements Serializable{
        /**
         * 卡包存储类
         */
        private DataListBean dataList;

        public DataListBean getDataList() {
            return dataList;
        }
        public void setDataList(DataListBean dataList) {
            this.dataList = dataList;
        }


        private int haveExcellenceEquity;
        public int getHaveExcellenceEquity() {
            return haveExcellenceEquity;
        }
        public void setHaveExcellenceEquity(int haveExcellenceEquity) {
            this.haveExcellenceEquity = haveExcellenceEquity;
        }


        /**
         * Held apart from dataList; nothing here computes it from the rows or the total, so it can
         * differ from both.
         */
        private int residueCardCount;
        public int getResidueCardCount() {
            return residueCardCount;
        }
        public void setResidueCardCount(int residueCardCount) {
            this.residueCardCount = residueCardCount;
        }



        /**
         * total and rows are set independently, so total may differ from rows.size(). rows stays
         * null when unset.
         */
        public static class DataListBean implements Serializable{
            private int total;

            private List<RowsBean> rows;

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public List<RowsBean> getRows() {
                return rows;
            }

            public void setRows(List<RowsBean> rows) {
                this.rows = rows;
            }

            /**
             * One card. preOdStuId and preOdStuNm are declared below the getters that use them,
             * which Java allows because fields are visible throughout the class body.
             */
            public static class RowsBean implements Serializable{


                private String cardId;
                private String cardNo;
                private String cardName;
                private String payPersonId;
                /**
                 * changeStatus, isExchange, cardType, activeStatus, useStatus and the other int
                 * fields are primitives. A card never given one reads 0, indistinguishable from an
                 * explicit 0.
                 */
                private int changeStatus;
                private int isExchange;
                private String exchangeNo;
                private int cardType;
                private int activeStatus;
                private String activeTime;
                private String id;
                private String rightsType;
                private String exchangeContent;
                private String exchangeRule;
                private String useTime;
                private String endValidDate;
                private int useStatus;
                /**
                 * A String returned raw, so it may be null, unlike certFee, which defaults to "0".
                 * It must be parsed before arithmetic.
                 */
                private String  conferencePrice;
                private   int    courseType ;


                private int isResale;
                private String   resaleTime;
                private  int   resaleStatus;
                private  String   buyDepositName;
                private  String   scheduleId;
                private   int invalidStatus;
                private int  useRange;
                private    String  ownerPersonId;
                private String  ownerPersonName;
                private String   usePersonId;
                private  String usePersonName;

                /**
                 * remainder, certFee and isHvPreOd are Strings while isResaleFee and
                 * isPayResaleFee are ints. Only the String getters for certFee and isHvPreOd apply
                 * defaults.
                 */
                private String   remainder;
                private int   isResaleFee;
                private String   certFee;
                 private String isHvPreOd;
                 private int isPayResaleFee;
                private String  isHideActiveStatus;
                private int   cardSource;

                public String getPreOdStuId() {
                    // Null or "" returns "", and getPreOdStuNm below does the same. Any other
                    // value, including whitespace, comes back unchanged.
                    if(TextUtils.isEmpty(preOdStuId)){
                        return  "";
                    }
                    return preOdStuId;
                }

                public void setPreOdStuId(String preOdStuId) {
                    this.preOdStuId = preOdStuId;
                }

                public String getPreOdStuNm() {
                    if(TextUtils.isEmpty(preOdStuNm)){
                        return "";
                    }
                    return preOdStuNm;
                }

                public void setPreOdStuNm(String preOdStuNm) {
                    this.preOdStuNm = preOdStuNm;
                }

                private String  preOdStuId;
                private String  preOdStuNm;

                public int getCardType() {
                    return cardType;
                }

                public void setCardType(int cardType) {
                    this.cardType = cardType;
                }

                public int getIsResale() {
                    return isResale;
                }

                public void setIsResale(int isResale) {
                    this.isResale = isResale;
                }

                public  int getIsPayResaleFee(){
                    return isPayResaleFee;
                }

                public void setIsPayResaleFee(int isPayResaleFee) {
                    this.isPayResaleFee = isPayResaleFee;
                }

                public int getResaleStatus() {
                    return resaleStatus;
                }

                public void setResaleStatus(int resaleStatus) {
                    this.resaleStatus = resaleStatus;
                }

                public int getUseStatus() {
                    return useStatus;
                }

                public void setUseStatus(int useStatus) {
                    this.useStatus = useStatus;
                }

                public String getResaleTime() {
                    return resaleTime;
                }

                public void setResaleTime(String resaleTime) {
                    this.resaleTime = resaleTime;
                }

                public String getBuyDepositName() {
                    return buyDepositName;
                }

                public void setBuyDepositName(String buyDepositName) {
                    this.buyDepositName = buyDepositName;
                }

                public String getScheduleId() {
                    return scheduleId;
                }

                public void setScheduleId(String scheduleId) {
                    this.scheduleId = scheduleId;
                }

                public int getInvalidStatus() {
                    return invalidStatus;
                }

                public void setInvalidStatus(int invalidStatus) {
                    this.invalidStatus = invalidStatus;
                }

                public int getUseRange() {
                    return useRange;
                }

                public void setUseRange(int useRange) {
                    this.useRange = useRange;
                }

                public String getOwnerPersonId() {
                    return ownerPersonId;
                }

                public void setOwnerPersonId(String ownerPersonId) {
                    this.ownerPersonId = ownerPersonId;
                }

                public String getOwnerPersonName() {
                    return ownerPersonName;
                }

                public void setOwnerPersonName(String ownerPersonName) {
                    this.ownerPersonName = ownerPersonName;
                }

                public String getUsePersonId() {
                    return usePersonId;
                }

                public void setUsePersonId(String usePersonId) {
                    this.usePersonId = usePersonId;
                }

                public String getUsePersonName() {
                    return usePersonName;
                }

                public void setUsePersonName(String usePersonName) {
                    this.usePersonName = usePersonName;
                }
                public int getCardSource() {
                    return cardSource;
                }

                public String getIsHideActiveStatus() {
                    // Null or "" yields "0", while "1" stays "1". A check such as
                    // getIsHideActiveStatus().equals("1") therefore never throws for a missing
                    // value.
                    if(TextUtils.isEmpty(isHideActiveStatus)){
                        return "0";
                    }
                    return isHideActiveStatus;
                }


                public void setIsHideActiveStatus(String isHideActiveStatus) {
                    this.isHideActiveStatus = isHideActiveStatus;
                }

                public String getIsHvPreOd() {
                    // Same "0" fallback as getIsHideActiveStatus; the field itself still holds the
                    // raw value.
                    if(TextUtils.isEmpty(isHvPreOd)){
                        return "0";
                    }
                    return isHvPreOd;
                }

                public void setIsHvPreOd(String isHvPreOd) {
                    this.isHvPreOd = isHvPreOd;
                }


                /**
                 * The setter sits apart from getCardSource but writes the same int field, which
                 * reads 0 when never set.
                 */
                public void setCardSource(int cardSource) {
                    this.cardSource = cardSource;
                }

                /**
                 * 剩余次数
                 */
                public String getRemainder() {
                    // Returned raw, so this is null when unset, unlike certFee below; a caller
                    // displaying it must handle null.
                    return remainder;
                }

                public void setRemainder(String remainder) {
                    this.remainder = remainder;
                }


                /**
                 * 是否要支付订单费用
                 */
                public int getIsResaleFee() {
                    // Primitive int, 0 when unset. It is stored independently of certFee, so a
                    // card with isResaleFee 0 can still report a nonzero certFee.
                    return isResaleFee;
                }

                public void setIsResaleFee(int isResaleFee) {
                    this.isResaleFee = isResaleFee;
                }


                /**
                 * 订单费用
                 */
                public String getCertFee() {
                    // Null or "" becomes "0", so Double.parseDouble on the result gives 0.0 for a
                    // missing fee instead of throwing on null. A non-numeric stored value still
                    // fails to parse.
                    if(TextUtils.isEmpty(certFee)){
                        return "0";
                    }
                    return certFee;
                }

                public void setCertFee(String certFee) {
                    this.certFee = certFee;
                }


                public String getCardId() {
                    return cardId;
                }

                public void setCardId(String cardId) {
                    this.cardId = cardId;
                }

                public String getCardNo() {
                    return cardNo;
                }

                public void setCardNo(String cardNo) {
                    this.cardNo = cardNo;
                }

                public String getCardName() {
                    return cardName;
                }

                public void setCardName(String cardName) {
                    this.cardName = cardName;
                }

                public String getPayPersonId() {
                    return payPersonId;
                }

                public void setPayPersonId(String payPersonId) {
                    this.payPersonId = payPersonId;
                }

                public int getChangeStatus() {
                    return changeStatus;
                }

                public void setChangeStatus(int changeStatus) {
                    this.changeStatus = changeStatus;
                }

                public int getIsExchange() {
                    return isExchange;
                }

                public void setIsExchange(int isExchange) {
                    this.isExchange = isExchange;
                }

                public String getExchangeNo() {
                    return exchangeNo;
                }

                public void setExchangeNo(String exchangeNo) {
                    this.exchangeNo = exchangeNo;
                }

                public int getActiveStatus() {
                    return activeStatus;
                }

                public void setActiveStatus(int activeStatus) {
                    this.activeStatus = activeStatus;
                }

                public String getActiveTime() {
                    return activeTime;
                }

                public void setActiveTime(String activeTime) {
                    this.activeTime = activeTime;
                }

                /**
                 * id and cardId are separate fields, each set on its own; nothing here links or
                 * checks them against each other.
                 */
                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getRightsType() {
                    return rightsType;
                }

                public void setRightsType(String rightsType) {
                    this.rightsType = rightsType;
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

                public String getUseTime() {
                    return useTime;
                }

                public void setUseTime(String useTime) {
                    this.useTime = useTime;
                }

                public String getEndValidDate() {
                    return endValidDate;
                }

                public void setEndValidDate(String endValidDate) {
                    this.endValidDate = endValidDate;
                }


                public String getConferencePrice() {
                    return conferencePrice;
                }

                public void setConferencePrice(String conferencePrice) {
                    this.conferencePrice = conferencePrice;
                }

                /**
                 * Returns the primitive directly, so an unset courseType reads as 0.
                 */
                public int getCourseType() {
                    return courseType;
                }

                public void setCourseType(int courseType) {
                    this.courseType = courseType;
                }
            }
        }
    }
}
