/*
 * Holds one nested response for an order: a status code, a message and a data object that groups
 * the order with its item lines, one refund record and a list of process records. Every type here
 * only stores values, with a getter and setter per field, and nothing here fills or reads them.
 * Two getters on the order, for goodsFreight and orderAmount, replace a null or empty value with
 * "0" when read. Every nested class is static and implements Serializable, so the whole graph can
 * go through Java serialization, as long as the Object fields and the lists also hold serializable
 * values.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Top level of the structure, with three fields that have no links to one another in this code. No
 * serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing or
 * retyping a field therefore makes instances serialized earlier fail to read back with
 * InvalidClassException. equals and hashCode are not overridden, so two instances with the same
 * values still compare unequal.
 */
public class ShopingOrderDetailInfoBean implements Serializable {
    /**
     * A primitive int starts at 0, so code reads 0 both when it was set to 0 and when it was never
     * set.
     */
    private int code;
    /**
     * Stays null until setData is called, and getData then returns null. Any chain such as
     * getData().getOrder() needs a null check at each step.
     */
    private DataBean data;
    /**
     * Stored and returned exactly as set, null included, with no default applied.
     */
    private String msg;

    public int getCode() {
        return code;
    }

    /**
     * Returns the same DataBean instance the field holds, so changes made through it show up in
     * this bean.
     */
    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Groups three independent parts: the order, one refund record and the process list. Any of
     * them may be null, because nothing here creates them. The class is static, so it keeps no
     * hidden reference to an outer instance and can be built, passed on or serialized by itself.
     */
    public static class DataBean implements Serializable {
        /**
         * Single order, whose item lines sit inside it in detailList rather than here.
         */
        private OrderBean order;
        /**
         * A single refund record and not a list, so this structure holds at most one per data
         * object.
         */
        private RefundDetailBean refundDetail;
        /**
         * Null and an empty list are different states here. Null means setProcessList was never
         * called or was called with null, while an empty list means it was set with no records.
         * Code that loops over it must handle both.
         */
        private List<ProcessListBean> processList;

        public OrderBean getOrder() {
            return order;
        }

        public RefundDetailBean getRefundDetail() {
            return refundDetail;
        }

        /**
         * Returns the stored list reference itself and not a copy, so adding to or removing from
         * the result changes this bean's list.
         */
        public List<ProcessListBean> getProcessList() {
            return processList;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        public void setRefundDetail(RefundDetailBean refundDetail) {
            this.refundDetail = refundDetail;
        }

        /**
         * Keeps the caller's list object as is. Later changes the caller makes to that list are
         * seen through getProcessList.
         */
        public void setProcessList(List<ProcessListBean> processList) {
            this.processList = processList;
        }

        /**
         * Order header. Most amount fields are Strings and most codes are ints, and the line items
         * sit in detailList. Only getGoodsFreight and getOrderAmount apply a default; every other
         * getter returns the raw field. Any arithmetic on the String amounts needs them parsed
         * first.
         */
        public static class OrderBean implements Serializable{
            private String buyPersonId;
            /**
             * Like the other int fields of this class (goodsType, orderNum, orderStatus, payWay),
             * it defaults to 0 when never set. A reader cannot tell an explicit 0 from a missing
             * value.
             */
            private int fundType;
            /**
             * Returned unchanged, so a missing goodsAmount comes back as null. That differs from
             * goodsFreight and orderAmount, which fall back to "0".
             */
            private String goodsAmount;
            private String goodsFreight;
            private int goodsType;
            private String id;
            /**
             * The three logistics fields are typed Object, so they can hold any value set on them,
             * and readers must check the runtime type before casting. Serializing this bean needs
             * whatever they hold to be Serializable, or writeObject throws
             * NotSerializableException.
             */
            private Object logisticsCompany;
            private Object logisticsNo;
            private Object logisticsStatus;
            private String orderAmount;
            private int orderNum;
            private int orderStatus;
            /**
             * Held as plain text with no parsing or format check anywhere in this class.
             */
            private String orderTime;
            private String payTime;
            private int payWay;
            private String payableAmount;
            private String paymentAmount;
            private String pointAmount;
            private String receiptAddressId;
            private String receiptAmount;
            /**
             * OrderBean and RefundDetailBean both have a refundAmount String field. Nothing here
             * ties one value to the other.
             */
            private String refundAmount;
            private String shopOrderNo;
            /**
             * Line items of this order. The list reference is shared with whoever set it or got
             * it, just as with processList.
             */
            private List<DetailListBean> detailList;

            public String getBuyPersonId() {
                return buyPersonId;
            }

            public int getFundType() {
                return fundType;
            }

            public String getGoodsAmount() {
                return goodsAmount;
            }

            /**
             * Returns "0" when goodsFreight is null or has zero length, because TextUtils.isEmpty
             * is true in both cases. Otherwise the stored text is returned as is. Trace: null
             * gives "0", "" gives "0", "12.50" gives "12.50", and " " (one space) gives " ", since
             * whitespace is not empty. Callers can rely on a non-null result but not on a numeric
             * one.
             */
            public String getGoodsFreight() {
                if ( TextUtils.isEmpty(goodsFreight)){
                    return "0";
                }
                return goodsFreight;
            }

            public int getGoodsType() {
                return goodsType;
            }

            public String getId() {
                return id;
            }

            public Object getLogisticsCompany() {
                return logisticsCompany;
            }

            public Object getLogisticsNo() {
                return logisticsNo;
            }

            public Object getLogisticsStatus() {
                return logisticsStatus;
            }

            /**
             * Same fallback as getGoodsFreight. Null or "" reads as "0" and any other text, even
             * non-numeric, is returned unchanged. The payable, payment, point, receipt and refund
             * amount getters below have no such fallback and can return null.
             */
            public String getOrderAmount() {
                if (TextUtils.isEmpty(orderAmount)){
                    return "0";
                }
                return orderAmount;
            }

            public int getOrderNum() {
                return orderNum;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public String getOrderTime() {
                return orderTime;
            }

            public String getPayTime() {
                return payTime;
            }

            public int getPayWay() {
                return payWay;
            }

            /**
             * Unlike getOrderAmount, this returns null when the field was never set.
             */
            public String getPayableAmount() {
                return payableAmount;
            }

            public String getPaymentAmount() {
                return paymentAmount;
            }

            public String getPointAmount() {
                return pointAmount;
            }

            public String getReceiptAddressId() {
                return receiptAddressId;
            }

            public String getReceiptAmount() {
                return receiptAmount;
            }

            public String getRefundAmount() {
                return refundAmount;
            }

            public String getShopOrderNo() {
                return shopOrderNo;
            }

            /**
             * Hands out the stored list itself, which may be null. Nothing here guarantees a
             * non-empty list.
             */
            public List<DetailListBean> getDetailList() {
                return detailList;
            }

            public void setBuyPersonId(String buyPersonId) {
                this.buyPersonId = buyPersonId;
            }

            public void setFundType(int fundType) {
                this.fundType = fundType;
            }

            public void setGoodsAmount(String goodsAmount) {
                this.goodsAmount = goodsAmount;
            }

            /**
             * Stores the value as given. An empty string is kept in the field, and only the getter
             * turns it into "0". After setGoodsFreight(""), getGoodsFreight() returns "0" while
             * the field still holds "".
             */
            public void setGoodsFreight(String goodsFreight) {
                this.goodsFreight = goodsFreight;
            }

            public void setGoodsType(int goodsType) {
                this.goodsType = goodsType;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLogisticsCompany(Object logisticsCompany) {
                this.logisticsCompany = logisticsCompany;
            }

            public void setLogisticsNo(Object logisticsNo) {
                this.logisticsNo = logisticsNo;
            }

            public void setLogisticsStatus(Object logisticsStatus) {
                this.logisticsStatus = logisticsStatus;
            }

            /**
             * As with setGoodsFreight, the "0" default lives only in the getter, so the field
             * keeps null or "" if that is what was passed.
             */
            public void setOrderAmount(String orderAmount) {
                this.orderAmount = orderAmount;
            }

            public void setOrderNum(int orderNum) {
                this.orderNum = orderNum;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public void setOrderTime(String orderTime) {
                this.orderTime = orderTime;
            }

            public void setPayTime(String payTime) {
                this.payTime = payTime;
            }

            public void setPayWay(int payWay) {
                this.payWay = payWay;
            }

            public void setPayableAmount(String payableAmount) {
                this.payableAmount = payableAmount;
            }

            public void setPaymentAmount(String paymentAmount) {
                this.paymentAmount = paymentAmount;
            }

            public void setPointAmount(String pointAmount) {
                this.pointAmount = pointAmount;
            }

            public void setReceiptAddressId(String receiptAddressId) {
                this.receiptAddressId = receiptAddressId;
            }

            public void setReceiptAmount(String receiptAmount) {
                this.receiptAmount = receiptAmount;
            }

            public void setRefundAmount(String refundAmount) {
                this.refundAmount = refundAmount;
            }

            public void setShopOrderNo(String shopOrderNo) {
                this.shopOrderNo = shopOrderNo;
            }

            public void setDetailList(List<DetailListBean> detailList) {
                this.detailList = detailList;
            }

            /**
             * One item line of the order. Its price appears in three types: goodsPrice is a
             * double, pointPrice is an int and detailPrice is a String. Nothing in the class
             * converts between them or keeps them in step. Like the other nested classes, it is
             * static, and it holds no reference back to its OrderBean.
             */
            public static class DetailListBean implements Serializable {
                /**
                 * Typed Object, so whatever it holds must be Serializable for this item to
                 * serialize.
                 */
                private Object flowNo;
                private String goodsBriefIntroduction;
                private String goodsId;
                private String goodsName;
                private int goodsNum;
                /**
                 * A double, so values such as 0.1 are not held exactly. Summing several items can
                 * show rounding residue, unlike the String amounts, which keep their text exactly.
                 */
                private double goodsPrice;
                private String id;
                /**
                 * An int that defaults to 0 when unset. The class gives no meaning to particular
                 * values.
                 */
                private int isAblePoint;
                private String listCoverImg;
                private int payStatus;
                private String payTime;
                /**
                 * An int, so unlike goodsPrice it can hold no fraction.
                 */
                private int pointPrice;
                private String shopOrderId;
                /**
                 * Both the item and its OrderBean carry a payWay int, and so do payTime Strings.
                 * Nothing here links the two.
                 */
                private int payWay;
                /**
                 * Stored as text with no default, so getDetailPrice returns null when it was never
                 * set.
                 */
                private String detailPrice;

                /**
                 * Returns the raw field. Unlike the order's freight and amount getters, it applies
                 * no "0" fallback for null or empty text.
                 */
                public String getDetailPrice() {
                    return detailPrice;
                }

                public int getPayWay() {
                    return payWay;
                }

                public void setPayWay(int payWay) {
                    this.payWay = payWay;
                }

                public void setDetailPrice(String detailPrice) {
                    this.detailPrice = detailPrice;
                }

                public Object getFlowNo() {
                    return flowNo;
                }

                public String getGoodsBriefIntroduction() {
                    return goodsBriefIntroduction;
                }

                public String getGoodsId() {
                    return goodsId;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public int getGoodsNum() {
                    return goodsNum;
                }

                public double getGoodsPrice() {
                    return goodsPrice;
                }

                public String getId() {
                    return id;
                }

                public int getIsAblePoint() {
                    return isAblePoint;
                }

                public String getListCoverImg() {
                    return listCoverImg;
                }

                public int getPayStatus() {
                    return payStatus;
                }

                public String getPayTime() {
                    return payTime;
                }

                public int getPointPrice() {
                    return pointPrice;
                }

                public String getShopOrderId() {
                    return shopOrderId;
                }

                public void setFlowNo(Object flowNo) {
                    this.flowNo = flowNo;
                }

                public void setGoodsBriefIntroduction(String goodsBriefIntroduction) {
                    this.goodsBriefIntroduction = goodsBriefIntroduction;
                }

                public void setGoodsId(String goodsId) {
                    this.goodsId = goodsId;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                public void setGoodsNum(int goodsNum) {
                    this.goodsNum = goodsNum;
                }

                public void setGoodsPrice(double goodsPrice) {
                    this.goodsPrice = goodsPrice;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setIsAblePoint(int isAblePoint) {
                    this.isAblePoint = isAblePoint;
                }

                public void setListCoverImg(String listCoverImg) {
                    this.listCoverImg = listCoverImg;
                }

                public void setPayStatus(int payStatus) {
                    this.payStatus = payStatus;
                }

                public void setPayTime(String payTime) {
                    this.payTime = payTime;
                }

                public void setPointPrice(int pointPrice) {
                    this.pointPrice = pointPrice;
                }

                public void setShopOrderId(String shopOrderId) {
                    this.shopOrderId = shopOrderId;
                }
            }
        }

        /**
         * A single refund record: reason, status and type ints, order references, amounts and
         * audit-style text fields. Several fields are typed Object and several others String, and
         * nothing checks the runtime type of the Object ones. All getters return the raw fields
         * with no defaults.
         */
        public static class RefundDetailBean implements Serializable{
            private String applyRefundReason;
            /**
             * applyStatus, orderType, refundStatus and refundType are ints that read as 0 when
             * unset, so 0 cannot be told apart from missing.
             */
            private int applyStatus;
            private Object baseCardDetailId;
            private Object companyName;
            private String createBy;
            private String createTime;
            /**
             * Kept as a String here. The class gives no meaning to its values.
             */
            private String delFlag;
            private String id;
            private Object openUser;
            private Object orderContent;
            private Object orderNo;
            private Object orderRefundApplyName;
            private Object orderRefundApplyPhone;
            private int orderType;
            /**
             * Holds a ParamsBean, a class with no fields, so only whether it is null or an
             * instance carries any information.
             */
            private ParamsBean params;
            /**
             * Object here, while OrderBean.paymentAmount is a String. Moving a value between the
             * two needs a cast or conversion by the caller.
             */
            private Object paymentAmount;
            /**
             * A String with no default, so it returns null when unset, the same as
             * OrderBean.getRefundAmount.
             */
            private String refundAmount;
            private String refundOrderNo;
            private int refundStatus;
            private int refundType;
            private Object refundWay;
            private String relRefundOrderNo;
            private String remark;
            /**
             * Typed Object, like orderNo and refundWay, so any value put here must be Serializable
             * for the refund record to serialize.
             */
            private Object searchValue;
            private String updateBy;
            private String updateTime;

            public String getApplyRefundReason() {
                return applyRefundReason;
            }

            public int getApplyStatus() {
                return applyStatus;
            }

            public Object getBaseCardDetailId() {
                return baseCardDetailId;
            }

            public Object getCompanyName() {
                return companyName;
            }

            public String getCreateBy() {
                return createBy;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDelFlag() {
                return delFlag;
            }

            public String getId() {
                return id;
            }

            public Object getOpenUser() {
                return openUser;
            }

            public Object getOrderContent() {
                return orderContent;
            }

            public Object getOrderNo() {
                return orderNo;
            }

            public Object getOrderRefundApplyName() {
                return orderRefundApplyName;
            }

            public Object getOrderRefundApplyPhone() {
                return orderRefundApplyPhone;
            }

            public int getOrderType() {
                return orderType;
            }

            public ParamsBean getParams() {
                return params;
            }

            /**
             * Returns Object, so using it as text or a number needs a runtime type check before
             * the cast.
             */
            public Object getPaymentAmount() {
                return paymentAmount;
            }

            public String getRefundAmount() {
                return refundAmount;
            }

            public String getRefundOrderNo() {
                return refundOrderNo;
            }

            public int getRefundStatus() {
                return refundStatus;
            }

            public int getRefundType() {
                return refundType;
            }

            /**
             * Returns whatever was stored, possibly null. Callers must check the type before using
             * it.
             */
            public Object getRefundWay() {
                return refundWay;
            }

            public String getRelRefundOrderNo() {
                return relRefundOrderNo;
            }

            public String getRemark() {
                return remark;
            }

            public Object getSearchValue() {
                return searchValue;
            }

            public String getUpdateBy() {
                return updateBy;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setApplyRefundReason(String applyRefundReason) {
                this.applyRefundReason = applyRefundReason;
            }

            public void setApplyStatus(int applyStatus) {
                this.applyStatus = applyStatus;
            }

            public void setBaseCardDetailId(Object baseCardDetailId) {
                this.baseCardDetailId = baseCardDetailId;
            }

            public void setCompanyName(Object companyName) {
                this.companyName = companyName;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDelFlag(String delFlag) {
                this.delFlag = delFlag;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setOpenUser(Object openUser) {
                this.openUser = openUser;
            }

            public void setOrderContent(Object orderContent) {
                this.orderContent = orderContent;
            }

            public void setOrderNo(Object orderNo) {
                this.orderNo = orderNo;
            }

            public void setOrderRefundApplyName(Object orderRefundApplyName) {
                this.orderRefundApplyName = orderRefundApplyName;
            }

            public void setOrderRefundApplyPhone(Object orderRefundApplyPhone) {
                this.orderRefundApplyPhone = orderRefundApplyPhone;
            }

            public void setOrderType(int orderType) {
                this.orderType = orderType;
            }

            public void setParams(ParamsBean params) {
                this.params = params;
            }

            public void setPaymentAmount(Object paymentAmount) {
                this.paymentAmount = paymentAmount;
            }

            public void setRefundAmount(String refundAmount) {
                this.refundAmount = refundAmount;
            }

            public void setRefundOrderNo(String refundOrderNo) {
                this.refundOrderNo = refundOrderNo;
            }

            public void setRefundStatus(int refundStatus) {
                this.refundStatus = refundStatus;
            }

            public void setRefundType(int refundType) {
                this.refundType = refundType;
            }

            public void setRefundWay(Object refundWay) {
                this.refundWay = refundWay;
            }

            public void setRelRefundOrderNo(String relRefundOrderNo) {
                this.relRefundOrderNo = relRefundOrderNo;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setSearchValue(Object searchValue) {
                this.searchValue = searchValue;
            }

            public void setUpdateBy(String updateBy) {
                this.updateBy = updateBy;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            /**
             * Empty Serializable class. An instance carries no state, so a serialization round
             * trip keeps only whether params was null. It is a separate type from ParamsBeanX, so
             * the two cannot be assigned to each other.
             */
            public static class ParamsBean implements Serializable{
            }
        }

        /**
         * One process record. It has string IDs, name and status fields, one int ordering field
         * and several Object fields. Nothing in the class sorts records by orderNumber or checks
         * any field. The list in DataBean keeps whatever order the records were set in.
         */
        public static class ProcessListBean implements Serializable{
            private String approvalDep;
            private String approvalDepName;
            private String approvalGroup;
            /**
             * Object here while approvalGroup is a String, and the same goes for approvalUserName
             * against approvalUser. Readers need a type check before treating these as text.
             */
            private Object approvalGroupName;
            private String approvalUser;
            private Object approvalUserName;
            /**
             * Typed Object, so the runtime value must be Serializable, or serializing the process
             * list throws NotSerializableException.
             */
            private Object attachment;
            private String businessId;
            private String businessTitle;
            private String businessType;
            private String createBy;
            private String createByName;
            private String createTime;
            private String delFlag;
            private String leaveDate;
            private String leaveUser;
            private String leaveUserName;
            private String nodeId;
            private String nodeName;
            /**
             * An int that reads as 0 when unset. Nothing here uses it to order processList.
             */
            private int orderNumber;
            /**
             * Typed ParamsBeanX, a fieldless class distinct from ParamsBean, even though both
             * classes are empty.
             */
            private ParamsBeanX params;
            private Object postList;
            private String processId;
            private String processKey;
            private String processName;
            private String recordId;
            /**
             * Object here, while RefundDetailBean.remark is a String, so the two remarks need
             * different handling.
             */
            private Object remark;
            private Object searchValue;
            /**
             * A String here, while the other status fields in this file, orderStatus, payStatus,
             * applyStatus and refundStatus, are ints. Comparisons must use equals rather than ==.
             */
            private String status;
            private String updateBy;
            private String updateByName;
            private String updateTime;

            public String getApprovalDep() {
                return approvalDep;
            }

            public String getApprovalDepName() {
                return approvalDepName;
            }

            public String getApprovalGroup() {
                return approvalGroup;
            }

            public Object getApprovalGroupName() {
                return approvalGroupName;
            }

            public String getApprovalUser() {
                return approvalUser;
            }

            public Object getApprovalUserName() {
                return approvalUserName;
            }

            public Object getAttachment() {
                return attachment;
            }

            public String getBusinessId() {
                return businessId;
            }

            public String getBusinessTitle() {
                return businessTitle;
            }

            public String getBusinessType() {
                return businessType;
            }

            public String getCreateBy() {
                return createBy;
            }

            public String getCreateByName() {
                return createByName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDelFlag() {
                return delFlag;
            }

            public String getLeaveDate() {
                return leaveDate;
            }

            public String getLeaveUser() {
                return leaveUser;
            }

            public String getLeaveUserName() {
                return leaveUserName;
            }

            public String getNodeId() {
                return nodeId;
            }

            public String getNodeName() {
                return nodeName;
            }

            public int getOrderNumber() {
                return orderNumber;
            }

            public ParamsBeanX getParams() {
                return params;
            }

            /**
             * Typed Object and returned as stored, so a caller expecting a list must check and
             * cast it.
             */
            public Object getPostList() {
                return postList;
            }

            public String getProcessId() {
                return processId;
            }

            public String getProcessKey() {
                return processKey;
            }

            public String getProcessName() {
                return processName;
            }

            public String getRecordId() {
                return recordId;
            }

            /**
             * Returns Object, not String, unlike RefundDetailBean.getRemark.
             */
            public Object getRemark() {
                return remark;
            }

            public Object getSearchValue() {
                return searchValue;
            }

            public String getStatus() {
                return status;
            }

            public String getUpdateBy() {
                return updateBy;
            }

            public String getUpdateByName() {
                return updateByName;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setApprovalDep(String approvalDep) {
                this.approvalDep = approvalDep;
            }

            public void setApprovalDepName(String approvalDepName) {
                this.approvalDepName = approvalDepName;
            }

            public void setApprovalGroup(String approvalGroup) {
                this.approvalGroup = approvalGroup;
            }

            public void setApprovalGroupName(Object approvalGroupName) {
                this.approvalGroupName = approvalGroupName;
            }

            public void setApprovalUser(String approvalUser) {
                this.approvalUser = approvalUser;
            }

            public void setApprovalUserName(Object approvalUserName) {
                this.approvalUserName = approvalUserName;
            }

            public void setAttachment(Object attachment) {
                this.attachment = attachment;
            }

            public void setBusinessId(String businessId) {
                this.businessId = businessId;
            }

            public void setBusinessTitle(String businessTitle) {
                this.businessTitle = businessTitle;
            }

            public void setBusinessType(String businessType) {
                this.businessType = businessType;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public void setCreateByName(String createByName) {
                this.createByName = createByName;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDelFlag(String delFlag) {
                this.delFlag = delFlag;
            }

            public void setLeaveDate(String leaveDate) {
                this.leaveDate = leaveDate;
            }

            public void setLeaveUser(String leaveUser) {
                this.leaveUser = leaveUser;
            }

            public void setLeaveUserName(String leaveUserName) {
                this.leaveUserName = leaveUserName;
            }

            public void setNodeId(String nodeId) {
                this.nodeId = nodeId;
            }

            public void setNodeName(String nodeName) {
                this.nodeName = nodeName;
            }

            public void setOrderNumber(int orderNumber) {
                this.orderNumber = orderNumber;
            }

            public void setParams(ParamsBeanX params) {
                this.params = params;
            }

            public void setPostList(Object postList) {
                this.postList = postList;
            }

            public void setProcessId(String processId) {
                this.processId = processId;
            }

            public void setProcessKey(String processKey) {
                this.processKey = processKey;
            }

            public void setProcessName(String processName) {
                this.processName = processName;
            }

            public void setRecordId(String recordId) {
                this.recordId = recordId;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public void setSearchValue(Object searchValue) {
                this.searchValue = searchValue;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setUpdateBy(String updateBy) {
                this.updateBy = updateBy;
            }

            public void setUpdateByName(String updateByName) {
                this.updateByName = updateByName;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            /**
             * Empty Serializable class, like ParamsBean. An instance holds no data, so only null
             * versus non-null survives serialization.
             */
            public static class ParamsBeanX implements Serializable {
            }
        }
    }
}
