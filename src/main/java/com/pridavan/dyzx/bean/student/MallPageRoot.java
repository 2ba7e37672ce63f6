/*
 * Models one page of shop goods. The outer object wraps a status code, a message and a DataBean,
 * which holds a total count and a list of RowsBean goods entries for the current page. Every level
 * implements Serializable, so a page result can be passed on as one object. No method reads or
 * changes the data beyond getting and setting it.
 */
package com.pridavan.dyzx.bean.student;

import java.io.Serializable;
import java.util.List;

public class MallPageRoot implements Serializable {

    /**
     * There is no success helper here, unlike the study-plan responses, so callers must read the
     * code themselves.
     */
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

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
     * total and rows are set separately and are not checked against each other. total may be
     * larger than rows.size() when only one page of a longer list is loaded, so it must not be
     * used as an index into rows.
     */
    public static class DataBean implements Serializable {

        /**
         * An int, so it is 0 when never set, the same as a real empty result.
         */
        private int total;
        /**
         * Null until set. Check it before iterating.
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
         * One goods entry. The price is a double while the point price is a string, so the two
         * need different handling when shown or compared.
         */
        public static class RowsBean implements Serializable {

            private String id;
            private String goodsName;
            /**
             * A double, so a money value may not be exact and should be formatted before display
             * rather than printed raw.
             */
            private double goodsPrice;
            private String pointPrice;
            private int goodsType;
            /**
             * An int flag with no constants defined here. Its allowed values come from whatever
             * sets it.
             */
            private int isAblePoint;
            private String listCoverImg;
            private String commonQuestion;
            private String goodsBriefIntroduction;
            private String goodsDetail;
            private int indexNo;
            private int totalSales;
            /**
             * The element type is left open by List<?>, so reading an element gives back an Object
             * that the caller must cast. Nothing can be added except null.
             */
            private List<?> imgList;
            /**
             * Also untyped. Same handling as imgList.
             */
            private List<?> recommendList;

            public String getCommonQuestion() {
                return commonQuestion;
            }

            public String getGoodsBriefIntroduction() {
                return goodsBriefIntroduction;
            }

            public String getGoodsDetail() {
                return goodsDetail;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public double getGoodsPrice() {
                return goodsPrice;
            }

            public int getGoodsType() {
                return goodsType;
            }

            public String getId() {
                return id;
            }

            public List<?> getImgList() {
                return imgList;
            }

            public int getIndexNo() {
                return indexNo;
            }

            public int getIsAblePoint() {
                return isAblePoint;
            }

            public String getListCoverImg() {
                return listCoverImg;
            }

            public String getPointPrice() {
                return pointPrice;
            }

            public List<?> getRecommendList() {
                return recommendList;
            }

            public int getTotalSales() {
                return totalSales;
            }

            public void setCommonQuestion(String commonQuestion) {
                this.commonQuestion = commonQuestion;
            }

            public void setGoodsBriefIntroduction(String goodsBriefIntroduction) {
                this.goodsBriefIntroduction = goodsBriefIntroduction;
            }

            public void setGoodsDetail(String goodsDetail) {
                this.goodsDetail = goodsDetail;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setGoodsPrice(double goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public void setGoodsType(int goodsType) {
                this.goodsType = goodsType;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImgList(List<?> imgList) {
                this.imgList = imgList;
            }

            public void setIndexNo(int indexNo) {
                this.indexNo = indexNo;
            }

            public void setIsAblePoint(int isAblePoint) {
                this.isAblePoint = isAblePoint;
            }

            public void setListCoverImg(String listCoverImg) {
                this.listCoverImg = listCoverImg;
            }

            public void setPointPrice(String pointPrice) {
                this.pointPrice = pointPrice;
            }

            public void setRecommendList(List<?> recommendList) {
                this.recommendList = recommendList;
            }

            public void setTotalSales(int totalSales) {
                this.totalSales = totalSales;
            }
        }
    }
}
