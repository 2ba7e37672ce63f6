/*
 * Holds a diamond total and its itemised list. Each entry names the user and image, time, amount,
 * goods type and number, and title. The total is an int while each entry's diamondMoney is text,
 * so any sum over the entries must parse them first.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

/**
 * RewarBuy as the server sends it; Gson fills the fields by name.
 */
public class RewarBuy implements Serializable {
    private int totalDiamondNum;
    /**
     * Null, not empty, when never filled, so check for null before iterating.
     */
    private List<RewarBuy.DiamondDetailListBean> diamondDetailList;

    public int getTotalDiamondNum() {
        return totalDiamondNum;
    }

    public List<RewarBuy.DiamondDetailListBean> getDiamondDetailList() {
        return diamondDetailList;
    }

    /**
     * Static nested, so it needs no outer instance, and it is Serializable so the list serializes
     * along with its owner.
     */
    public static class DiamondDetailListBean implements Serializable {
        private String userName;
        private String createTime;
        private String diamondMoney;
        private String userImg;
        private int goodsType;
        private String title;
        private int goodsNo;

        public String getUserName() {
            return userName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDiamondMoney() {
            return diamondMoney;
        }

        public String getUserImg() {
            return userImg;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public String getTitle() {
            return title;
        }

        public int getGoodsNo() {
            return goodsNo;
        }
    }
}
