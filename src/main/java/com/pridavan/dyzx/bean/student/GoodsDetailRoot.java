/*
 * Describes one goods item in DataBean, together with its image list and a list of recommended
 * items, and callers reach everything through getData. Prices differ in type: the item's own
 * goodsPrice is a double, while RecommendListBean.goodsPrice and both pointPrice fields are
 * strings. Shared formatting code therefore needs two paths. Nothing has a setter, so every value
 * is exactly what the reply carried.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of CcApiResult.fromGoodsDetail and ShoppingMallModel.BookDetailData: code and msg come from
 * BaseBean, the payload is under data.
 */
public class GoodsDetailRoot extends BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Null when the reply has no images, so an adapter fed from it must guard against that.
         */
        private List<ImgListBean> imgList;
        private List<RecommendListBean> recommendList;
        /**
         * A double, so arithmetic can show binary rounding, as 0.1 + 0.2 gives
         * 0.30000000000000004; format the value before display.
         */
        private double goodsPrice;
        private String totalSales;
        private String goodsName;
        private String goodsBriefIntroduction;
        /**
         * An int flag that reads as 0 when absent, so a missing value looks the same to readers as
         * a sent 0.
         */
        private int isAblePoint;
        private String pointPrice;
        /**
         * Returned exactly as received, and any rendering of goodsDetail and commonQuestion
         * happens in the reader.
         */
        private String goodsDetail;
        private String commonQuestion;
        private String listCoverImg;
        private String id;

        public List<ImgListBean> getImgList() {
            return imgList;
        }

        public List<RecommendListBean> getRecommendList() {
            return recommendList;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public String getTotalSales() {
            return totalSales;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsBriefIntroduction() {
            return goodsBriefIntroduction;
        }

        public int getIsAblePoint() {
            return isAblePoint;
        }

        public String getPointPrice() {
            return pointPrice;
        }

        public String getGoodsDetail() {
            return goodsDetail;
        }

        public String getCommonQuestion() {
            return commonQuestion;
        }

        public String getListCoverImg() {
            return listCoverImg;
        }

        public String getId() {
            return id;
        }

        /**
         * Repeats a subset of the outer fields but with goodsPrice as a string, so a recommended
         * item cannot be passed where a DataBean is expected.
         */
        public static class RecommendListBean implements Serializable {
            private String goodsName;
            private String id;
            private String listCoverImg;
            private String goodsBriefIntroduction;
            private String goodsPrice;
            private int isAblePoint;
            private String pointPrice;

            public String getGoodsName() {
                return goodsName;
            }

            public String getId() {
                return id;
            }

            public String getListCoverImg() {
                return listCoverImg;
            }

            public String getGoodsBriefIntroduction() {
                return goodsBriefIntroduction;
            }

            public String getGoodsPrice() {
                return goodsPrice;
            }

            public int getIsAblePoint() {
                return isAblePoint;
            }

            public String getPointPrice() {
                return pointPrice;
            }
        }

        /**
         * Wraps one imgUrl per entry, so the list matches the reply's array of objects rather than
         * an array of strings.
         */
        public static class ImgListBean implements Serializable {
            private String imgUrl;

            public String getImgUrl() {
                return imgUrl;
            }
        }
    }
}
