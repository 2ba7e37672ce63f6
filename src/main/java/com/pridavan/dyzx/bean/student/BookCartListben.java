/*
 * Models a response carrying an int code, a String msg and a DataBean payload. The payload holds a
 * default address, two int point values, a double total price and a list of goods entries. Every
 * type here implements Serializable and exposes its fields only through getters and setters, with
 * no derived values and no null or empty fallbacks. Object and list getters can return null, and
 * numbers that were never set read 0 or 0.0. Nothing computes totalPrice or totalPoint from
 * goodsList, so any agreement between them depends on whoever fills the object.
 */
package com.pridavan.dyzx.bean.student;

import java.io.Serializable;
import java.util.List;

/**
 * Unlike the other bean types in this package, this one does not extend BaseBean and declares code
 * and msg itself.
 */
public class BookCartListben implements Serializable {
    /**
     * The fixed serialVersionUID keeps Java deserialization accepting this class's streams across
     * compatible changes. The nested classes declare none, so the runtime computes theirs from
     * each class's shape, and changing their fields can make older serialized forms unreadable.
     */
    private static final long serialVersionUID = 2155665150000123965L;

    /**
     * code defaults to 0 when unset, and nothing here checks or interprets its value.
     */
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean implements Serializable {

        /**
         * defaultAddress is null until set, so callers must check it before reading the receiver
         * fields.
         */
        private DefaultAddressBean defaultAddress;
        /**
         * Both point values are ints that read 0 when never set, and neither is checked against
         * the other.
         */
        private int accountPoint;
        private int totalPoint;
        /**
         * totalPrice is a double, so sums of goodsPrice values carry binary rounding: 0.1 + 0.2
         * gives 0.30000000000000004. Round or format before display or equality checks.
         */
        private double totalPrice;
        private List<GoodsListBean> goodsList;

        public DefaultAddressBean getDefaultAddress() {
            return defaultAddress;
        }

        public void setDefaultAddress(DefaultAddressBean defaultAddress) {
            this.defaultAddress = defaultAddress;
        }

        public int getAccountPoint() {
            return accountPoint;
        }

        public void setAccountPoint(int accountPoint) {
            this.accountPoint = accountPoint;
        }

        public int getTotalPoint() {
            return totalPoint;
        }

        public void setTotalPoint(int totalPoint) {
            this.totalPoint = totalPoint;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }


        /**
         * Holds strings plus one int, isFault, which reads 0 when never set. studentId and id are
         * stored exactly as given.
         */
        public static class DefaultAddressBean implements Serializable{

            private String studentId;
            private String id;
            private String receiptPhone;
            private String detailAddress;
            private int isFault;
            private String receiptPersonName;
            private String detailArea;

            public String getReceiptPersonName() {
                return receiptPersonName;
            }

            public void setReceiptPersonName(String receiptPersonName) {
                this.receiptPersonName = receiptPersonName;
            }

            public String getStudentId() {
                return studentId;
            }

            public void setStudentId(String studentId) {
                this.studentId = studentId;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getReceiptPhone() {
                return receiptPhone;
            }

            public void setReceiptPhone(String receiptPhone) {
                this.receiptPhone = receiptPhone;
            }

            public String getDetailAddress() {
                return detailAddress;
            }

            public void setDetailAddress(String detailAddress) {
                this.detailAddress = detailAddress;
            }

            public int getIsFault() {
                return isFault;
            }

            public void setIsFault(int isFault) {
                this.isFault = isFault;
            }

            public String getDetailArea() {
                return detailArea;
            }

            public void setDetailArea(String detailArea) {
                this.detailArea = detailArea;
            }
        }

        /**
         * The numeric types are mixed. goodsPrice is a double while pointPrice is a String, so the
         * two prices need different handling. num, indexNo, goodsType, isAblePoint and totalSales
         * are ints that default to 0.
         */
        public static class GoodsListBean implements Serializable{

            private String goodsDetail;
            private String commonQuestion;
            private String goodsName;
            private String id;
            private String listCoverImg;
            private double goodsPrice;
            private String goodsBriefIntroduction;
            private int indexNo;
            private int goodsType;
            private int isAblePoint;
            private String pointPrice;
            private int totalSales;
            /**
             * num is an int with no range check, so zero or negative values are stored as given.
             */
            private int num;
            /**
             * Both lists are declared List<?>, so callers can only read elements as Object and
             * must cast, and the setters accept a list of any element type.
             */
            private List<?> recommendList;
            private List<?> imgList;

            public String getGoodsDetail() {
                return goodsDetail;
            }

            public void setGoodsDetail(String goodsDetail) {
                this.goodsDetail = goodsDetail;
            }

            public String getCommonQuestion() {
                return commonQuestion;
            }

            public void setCommonQuestion(String commonQuestion) {
                this.commonQuestion = commonQuestion;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getListCoverImg() {
                return listCoverImg;
            }

            public void setListCoverImg(String listCoverImg) {
                this.listCoverImg = listCoverImg;
            }

            public double getGoodsPrice() {
                return goodsPrice;
            }

            public void setGoodsPrice(double goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public String getGoodsBriefIntroduction() {
                return goodsBriefIntroduction;
            }

            public void setGoodsBriefIntroduction(String goodsBriefIntroduction) {
                this.goodsBriefIntroduction = goodsBriefIntroduction;
            }

            public int getIndexNo() {
                return indexNo;
            }

            public void setIndexNo(int indexNo) {
                this.indexNo = indexNo;
            }

            public int getGoodsType() {
                return goodsType;
            }

            public void setGoodsType(int goodsType) {
                this.goodsType = goodsType;
            }

            public int getIsAblePoint() {
                return isAblePoint;
            }

            public void setIsAblePoint(int isAblePoint) {
                this.isAblePoint = isAblePoint;
            }

            public String getPointPrice() {
                return pointPrice;
            }

            public void setPointPrice(String pointPrice) {
                this.pointPrice = pointPrice;
            }

            public int getTotalSales() {
                return totalSales;
            }

            public void setTotalSales(int totalSales) {
                this.totalSales = totalSales;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public List<?> getRecommendList() {
                return recommendList;
            }

            public void setRecommendList(List<?> recommendList) {
                this.recommendList = recommendList;
            }

            public List<?> getImgList() {
                return imgList;
            }

            /**
             * Keeps the given reference, so later changes to that list by its holder also show
             * here.
             */
            public void setImgList(List<?> imgList) {
                this.imgList = imgList;
            }
        }
    }
}
