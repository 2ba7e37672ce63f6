/*
 * Holds a page of shop orders: DataBean carries the total and the order rows, each RowsBean
 * carries one order's amounts, status and payment way, and each DetailListBean is one goods line
 * inside an order. The placehData flag sits on the outer bean here, unlike MemberListBean where it
 * sits in DataBean, so code handling both must look in different places. Only that flag has a
 * setter; the rest is read-only.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of ShoppingOrderModel.reqUrlGetData and ShopingOrderListFragment.loadPlaceholderData: code
 * and msg come from BaseBean, the payload is under data.
 */
public class ShopingederListBean extends BaseBean implements Serializable {
    /**
     * Has a setter while data does not, so a bean built in code can be flagged without touching
     * its payload; it is false by default.
     */
    private boolean placehData;
    private DataBean data;

    public boolean isPlacehData() {
        return placehData;
    }

    public void setPlacehData(boolean placehData) {
        this.placehData = placehData;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Reported by the reply and not derived from rows, so it can exceed rows.size(), for
         * example 20 rows with total 57.
         */
        private int total;
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean implements Serializable {
            private List<DetailListBean> detailList;
            /**
             * Money amounts are strings, so summing orderAmount, goodsFreight and pointAmount
             * needs parsing first, since concatenating with + would give "10" + "5" = "105".
             */
            private String orderAmount;
            /**
             * payWay and orderStatus are int codes that read as 0 when the reply omits them.
             */
            private int payWay;
            private String pointAmount;
            private String goodsFreight;
            private String paymentAmount;
            private String id;
            /**
             * refundStatus is a string while orderStatus is an int, so the two status checks need
             * different comparisons.
             */
            private String refundStatus;
            private String orderTime;
            private int orderStatus;
            private String payableAmount;

            public List<DetailListBean> getDetailList() {
                return detailList;
            }

            public String getOrderAmount() {
                return orderAmount;
            }

            public int getPayWay() {
                return payWay;
            }

            public String getPointAmount() {
                return pointAmount;
            }

            public String getGoodsFreight() {
                return goodsFreight;
            }

            public String getPaymentAmount() {
                return paymentAmount;
            }

            public String getId() {
                return id;
            }

            public String getRefundStatus() {
                return refundStatus;
            }

            public String getOrderTime() {
                return orderTime;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public String getPayableAmount() {
                return payableAmount;
            }

            public static class DetailListBean implements Serializable {
                private String goodsName;
                private String goodsPrice;
                /**
                 * goodsNum is an int count, but goodsPrice and detailPrice are strings, so a line
                 * total such as 2 × "9.90" needs the price parsed first.
                 */
                private int goodsNum;
                private String listCoverImg;
                private String detailPrice;

                public String getGoodsName() {
                    return goodsName;
                }

                public String getGoodsPrice() {
                    return goodsPrice;
                }

                public int getGoodsNum() {
                    return goodsNum;
                }

                public String getListCoverImg() {
                    return listCoverImg;
                }

                public String getDetailPrice() {
                    return detailPrice;
                }
            }
        }
    }
}
