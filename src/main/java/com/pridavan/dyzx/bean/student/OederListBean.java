/*
 * Models an order list response. The outer object holds a DataListBean with an int total and a
 * list of RowsBean orders, plus a local placeholder flag. Each order may carry a list of
 * GoodsListBean items. Many RowsBean string getters replace a null or empty value: refundStatus,
 * payableAmount, paymentAmount, payStatus, isExpired, shelvesStatus, isDepositFee, isFullNum,
 * isHaveActiveCard, both isLimitClass fields and rightsType fall back to "0". courseType,
 * courseSecondType, classAddress, balancePaymentEndTime and isIndPreOrder fall back to "". Every
 * other getter returns the stored value, which may be null.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class OederListBean extends BaseBean implements Serializable{

    /**
     * 是否使用占位数据
     */
    private boolean isPlacehData = false;

    /**
     * Written through setDataList and read through getData; the two names differ, so look for
     * setDataList when populating it.
     */
    private DataListBean data;

    public DataListBean getData() {
        return data;
    }

    /**
     * Returns what setPlacehData last stored, false by default; serialized along with the rest of
     * the object.
     */
    public boolean isPlacehData() {
        return isPlacehData;
    }

    public void setDataList(DataListBean data) {
        this.data = data;
    }

    public void setPlacehData(boolean placehData) {
        isPlacehData = placehData;
    }
    public static class DataListBean implements  Serializable{
        /**
         * A primitive int, so it reads 0 when never set. It is not checked against rows.size().
         */
        private int total;
        /**
         * May be null; getRows applies no fallback.
         */
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }
        public List<RowsBean> getRows() {
            return rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One order. Each int field reads 0 when unset. String getters either return the stored
         * value or a "0" or "" fallback, depending on the field.
         */
        public static class RowsBean implements  Serializable{
            /**
             * Returned as stored, with no fallback, unlike most status strings in this class.
             */
            private String scheduleStatus;

            public String getScheduleStatus() {
                return scheduleStatus;
            }

            public void setScheduleStatus(String scheduleStatus) {
                this.scheduleStatus = scheduleStatus;
            }
            private String courseId;
            private String id;
            private String isDepositFee;
            private String orderTime;
            private String detailCoverImg;
            private String isNeedReceiveGoods;
            private String isFullNum;
            private String courseType;
            private String orderNo;
            private String buyNums;
            private String courseRightName;
            private String classAddress;
            private String orderType;
            private String studentName;
            private String payStatus;
            private String paymentAmount;
            private String freight; //运费
            private String courseSecondType;
            private String exchangeContent;
            private String isExpired;
            private String isHaveActiveCard;
            private String signInTime;
            private String payableAmount;
            private String rightsType;
            private String rightsId;
            private String isLimitClassStartTime;
            private String isLimitClassEndTime;
            private String balancePaymentEndTime;
            private String isIndPreOrder;
            /**
             * The int fields cardType, isRefundApply, orderStatus and goodsType default to 0 when
             * never set, and their getters return them unchanged.
             */
            private int cardType;
            private String shelvesStatus;
            private String refundStatus;
            private int isRefundApply;
            private int orderStatus;
            private String courseScheduleId;
            private int goodsType;
            private String servicTel; //客服电话
            private String orderContent;
            private String orderInfo;
            /**
             * May be null. Each item's fields are normally filled through GoodsListBean's
             * seven-argument constructor.
             */
            private List<GoodsListBean> goodsList;

            public String getRefundStatus() {
                // Never returns null: null or "" becomes "0", while a value such as "2" comes back
                // as "2". Callers can therefore call equals on the result directly.
                return TextUtils.isEmpty(refundStatus) ? "0" : refundStatus;
            }

            public void setRefundStatus(String refundStatus) {
                this.refundStatus = refundStatus;
            }

            public List<GoodsListBean> getGoodsList() {
                return goodsList;
            }

            public void setGoodsList(List<GoodsListBean> goodsList) {
                this.goodsList = goodsList;
            }
            public String getPayableAmount() {  //应付款金额
                // A caller parsing this as a number gets "0" instead of null or "". A non-numeric
                // string is still returned as is.
                return TextUtils.isEmpty(payableAmount) ? "0" : payableAmount;
            }
            public void setPayableAmount(String payableAmount) {
                this.payableAmount = payableAmount;
            }
            public int getOrderStatus() {
                return orderStatus;
            }
            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }
            public int getIsRefundApply() {
                return isRefundApply;
            }
            public void setIsRefundApply(int isRefundApply) {
                this.isRefundApply = isRefundApply;
            }
            /**
             * No fallback here, unlike isFullNum or isDepositFee, so this getter can return null.
             */
            public String getIsNeedReceiveGoods() {
                return isNeedReceiveGoods;
            }
            public String getFreight() {
                // Returned as stored and may be null, unlike payableAmount and paymentAmount,
                // which fall back to "0".
                return freight;
            }

            public void setIsNeedReceiveGoods(String isNeedReceiveGoods) {
                this.isNeedReceiveGoods = isNeedReceiveGoods;
            }
            public void setFreight(String freight) {
                this.freight = freight;
            }
            public String getIsExpired() {
                // An unset or empty value reads "0", so a missing expiry flag looks the same as an
                // explicit "0".
                return TextUtils.isEmpty(isExpired) ? "0" : isExpired;
            }
            public String getServicTel() {
                return servicTel;
            }
            public void setServicTel(String servicTel) {
                this.servicTel = servicTel;
            }
            public String getShelvesStatus() {
                // Same "0" fallback as the other flags; an empty value from the source becomes
                // "0".
                return TextUtils.isEmpty(shelvesStatus) ? "0" : shelvesStatus;
            }
            public void setShelvesStatus(String shelvesStatus) {
                this.shelvesStatus = shelvesStatus;
            }
            public String getCourseId() {
                return courseId;
            }
            public void setCourseId(String courseId) {
                this.courseId = courseId;
            }
            public String getId() {
                return id;
            }
            public String getIsDepositFee() {
                // Null or "" gives "0"; any other string, including non-digits, is returned
                // unchanged.
                return TextUtils.isEmpty(isDepositFee) ? "0" : isDepositFee;
            }
            public String getOrderTime() {
                return orderTime;
            }
            public String getDetailCoverImg() {
                return detailCoverImg;
            }
            public String getCourseScheduleId() {
                return courseScheduleId;
            }

            public void setCourseScheduleId(String courseScheduleId) {
                this.courseScheduleId = courseScheduleId;
            }

            public String getIsFullNum() {
                // Falls back to "0" when absent, so a missing value compares equal to "0".
                return TextUtils.isEmpty(isFullNum) ? "0" : isFullNum;
            }
            public String getCourseType() {
                // Falls back to "" rather than "0", so a missing type matches no non-empty type
                // code.
                return TextUtils.isEmpty(courseType) ? "" : courseType;
            }
            public String getOrderNo() {
                return orderNo;
            }
            public String getBuyNums() {
                return buyNums;
            }
            public String getCourseRightName() {
                return courseRightName;
            }
            public String getClassAddress() {
                // Falls back to "" so the address can be set on a text view without a null check.
                return TextUtils.isEmpty(classAddress) ? "" : classAddress;
            }
            public String getOrderType() {
                return orderType;
            }
            public String getStudentName() {
                return studentName;
            }
            public String getPayStatus() {
                // Same "0" fallback; null, "" and "0" look the same to callers.
                return TextUtils.isEmpty(payStatus) ? "0" : payStatus;
            }
            public String getPaymentAmount() {
                // Kept separate from payableAmount; each getter applies its own "0" fallback, and
                // no arithmetic relates the two here.
                return TextUtils.isEmpty(paymentAmount) ? "0" : paymentAmount;
            }
            public String getCourseSecondType() {
                // Falls back to "", like courseType.
                return TextUtils.isEmpty(courseSecondType) ? "" : courseSecondType;
            }
            public String getExchangeContent() {
                return exchangeContent;
            }
            public String getIsHaveActiveCard() {
                // Null or "" becomes "0".
                return TextUtils.isEmpty(isHaveActiveCard) ? "0" : isHaveActiveCard;
            }
            public void setIsHaveActiveCard(String isHaveActiveCard) {
                this.isHaveActiveCard = isHaveActiveCard;
            }
            public String getIsLimitClassStartTime() {
                // Both isLimitClass getters use the "0" fallback, so an unset limit reads as "0".
                return TextUtils.isEmpty(isLimitClassStartTime) ? "0" : isLimitClassStartTime;
            }
            public void setIsLimitClassStartTime(String isLimitClassStartTime) {
                this.isLimitClassStartTime = isLimitClassStartTime;
            }
            public String getIsLimitClassEndTime() {
                return TextUtils.isEmpty(isLimitClassEndTime) ? "0" : isLimitClassEndTime;
            }
            public void setIsLimitClassEndTime(String isLimitClassEndTime) {
                this.isLimitClassEndTime = isLimitClassEndTime;
            }
            public String getBalancePaymentEndTime() {
                // Falls back to "", so code formatting this as a time must handle the empty
                // string.
                return TextUtils.isEmpty(balancePaymentEndTime) ? "" : balancePaymentEndTime;
            }
            public void setBalancePaymentEndTime(String balancePaymentEndTime) {
                this.balancePaymentEndTime = balancePaymentEndTime;
            }
            public String getIsIndPreOrder() {
                // Falls back to "" rather than the "0" that isFullNum and isDepositFee use, so an
                // unset value equals neither "0" nor "1".
                return TextUtils.isEmpty(isIndPreOrder) ? "" : isIndPreOrder;
            }
            public void setIsIndPreOrder(String isIndPreOrder) {
                this.isIndPreOrder = isIndPreOrder;
            }
            public void setId(String id) {
                this.id = id;
            }
            public void setIsDepositFee(String isDepositFee) {
                this.isDepositFee = isDepositFee;
            }
            public void setOrderTime(String orderTime) {
                this.orderTime = orderTime;
            }
            public void setDetailCoverImg(String detailCoverImg) {
                this.detailCoverImg = detailCoverImg;
            }
            public void setIsFullNum(String isFullNum) {
                this.isFullNum = isFullNum;
            }
            public void setCourseType(String courseType) {
                this.courseType = courseType;
            }
            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }
            public void setBuyNums(String buyNums) {
                this.buyNums = buyNums;
            }
            public void setCourseRightName(String courseRightName) {
                this.courseRightName = courseRightName;
            }
            public void setClassAddress(String classAddress) {
                this.classAddress = classAddress;
            }
            public void setOrderType(String orderType) {
                this.orderType = orderType;
            }
            public void setStudentName(String studentName) {
                this.studentName = studentName;
            }
            public void setPayStatus(String payStatus) {
                this.payStatus = payStatus;
            }
            public void setPaymentAmount(String paymentAmount) {
                this.paymentAmount = paymentAmount;
            }
            public void setCourseSecondType(String courseSecondType) {
                this.courseSecondType = courseSecondType;
            }
            public void setExchangeContent(String exchangeContent) {
                this.exchangeContent = exchangeContent;
            }
            public void setIsExpired(String isExpired) {
                this.isExpired = isExpired;
            }

            public String getRightsType() {
                // Falls back to "0" when empty, whereas rightsId just below has no fallback and
                // may be null.
                return TextUtils.isEmpty(rightsType) ? "0" : rightsType;
            }

            public void setRightsType(String rightsType) {
                this.rightsType = rightsType;
            }

            public String getRightsId() {
                return rightsId;
            }

            public void setRightsId(String rightsId) {
                this.rightsId = rightsId;
            }

            public String getSignInTime() {
                return signInTime;
            }

            public void setSignInTime(String signInTime) {
                this.signInTime = signInTime;
            }

            public String getOrderContent() {
                return orderContent;
            }

            public void setOrderContent(String orderContent) {
                this.orderContent = orderContent;
            }

            public String getOrderInfo() {
                return orderInfo;
            }

            public void setOrderInfo(String orderInfo) {
                this.orderInfo = orderInfo;
            }

            public int getCardType() {
                return cardType;
            }

            public void setCardType(int cardType) {
                this.cardType = cardType;
            }
            public int getGoodsType() {
                return goodsType;
            }

            public void setGoodsType(int goodsType) {
                this.goodsType = goodsType;
            }
            /**
             * One purchased item. Its only constructor takes all seven values, and there is no
             * no-argument constructor. The getters apply no fallbacks, so any of them can return
             * null.
             */
            public static class GoodsListBean implements Serializable{
                // 姓名
                private String buyPerson;
                private String id;
                // 商品图片
                private String goodsImgUrl;
                // 商品名称
                private String goodsName;
                // 商品价格
                private String goodsPrice;
                // 商品数量
                private String goodsCount;
                /**
                 * The item's own amount. Unlike RowsBean.getPaymentAmount, getPaymentAmount here
                 * returns it as stored, with no "0" fallback.
                 */
                private String paymentAmount;

                /**
                 * The arguments run id, goodsImgUrl, goodsName, goodsPrice, goodsCount, buyPerson,
                 * paymentAmount; buyPerson comes sixth even though it is the first field. All are
                 * Strings, so swapping two compiles without error: match this order at every call
                 * site.
                 */
                public GoodsListBean(String id, String goodsImgUrl, String goodsName, String goodsPrice, String goodsCount, String buyPerson,String paymentAmount) {
                    this.id = id;
                    this.goodsImgUrl = goodsImgUrl;
                    this.goodsName = goodsName;
                    this.goodsPrice = goodsPrice;
                    this.goodsCount = goodsCount;
                    this.buyPerson = buyPerson;
                    this.paymentAmount=paymentAmount;
                }

                public String getBuyPerson() {
                    return buyPerson;
                }

                public String getId() {
                    return id;
                }

                public String getGoodsImgUrl() {
                    return goodsImgUrl;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public String getGoodsPrice() {
                    return goodsPrice;
                }

                public String getGoodsCount() {
                    return goodsCount;
                }

                public String getPaymentAmount() {
                    return paymentAmount;
                }

                public void setBuyPerson(String buyPerson) {
                    this.buyPerson = buyPerson;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setGoodsImgUrl(String goodsImgUrl) {
                    this.goodsImgUrl = goodsImgUrl;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                public void setGoodsPrice(String goodsPrice) {
                    this.goodsPrice = goodsPrice;
                }

                public void setGoodsCount(String goodsCount) {
                    this.goodsCount = goodsCount;
                }

                /**
                 * The parameter is named payMoney, but the value is stored in paymentAmount and
                 * read back through getPaymentAmount.
                 */
                public void setPaymentAmount(String payMoney) {
                    this.paymentAmount = payMoney;
                }
            }
        }
    }

}
