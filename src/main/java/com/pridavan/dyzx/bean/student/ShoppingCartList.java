/*
 * Carries a shopping-cart reply as three nested levels: the reply holds data, data holds the rows
 * list, and each RowsBean is one cart line. Screens reach the lines through getData().getRows().
 * isEdit, delete, isCheck and num have setters, so a screen can change a line in place on this
 * object. The other fields keep what the reply held. Every nested class is Serializable as well,
 * because serializing the outer object also serializes every object it holds.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of CcApiResult.fromShoppingCart and ShoppingCartModel.ShoppingCartData: code and msg come
 * from BaseBean, the payload is under data.
 */
public class ShoppingCartList extends BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * A reply without a rows key leaves this null, not an empty list, so check both data and
         * rows before looping.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * Static nested classes can be created without an outer instance, which is what building
         * each row from the reply needs.
         */
        public static class RowsBean implements Serializable {
            private int isAblePoint;
            private String pointPrice;
            private int isEdit;
            private boolean delete;
            private int isCheck;
            private String listCoverImg;
            private String goodsName;
            private String goodsBriefIntroduction;
            /**
             * num, isCheck, isEdit and isAblePoint are ints, so a key the reply leaves out reads
             * as 0. The prices stay strings exactly as received.
             */
            private int num;
            private String goodsPrice;
            private String id;

            public int getIsAblePoint() {
                return isAblePoint;
            }

            public String getPointPrice() {
                return pointPrice;
            }

            public int getIsEdit() {
                return isEdit;
            }

            public void setIsEdit(int isEdit) {
                this.isEdit = isEdit;
            }

            public boolean isDelete() {
                return delete;
            }

            public void setDelete(boolean delete) {
                this.delete = delete;
            }

            public int getIsCheck() {
                return isCheck;
            }

            public void setIsCheck(int isCheck) {
                this.isCheck = isCheck;
            }

            public String getListCoverImg() {
                return listCoverImg;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsBriefIntroduction() {
                return goodsBriefIntroduction;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public String getGoodsPrice() {
                return goodsPrice;
            }

            public String getId() {
                return id;
            }
        }
    }
}
