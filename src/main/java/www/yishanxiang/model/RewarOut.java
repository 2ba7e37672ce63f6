/*
 * Holds a diamond total and its itemised list. Each entry has time, amount, goods type and number,
 * and title. Unlike RewarIn and RewarBuy, the entries carry no user name or image.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

/**
 * RewarOut as the server sends it; Gson fills the fields by name.
 */
public class RewarOut implements Serializable {
    private int totalDiamondNum;
    /**
     * Null when never filled, so guard it before looping.
     */
    private List<RewarOut.DiamondDetailListBean> diamondDetailList;

    public int getTotalDiamondNum() {
        return totalDiamondNum;
    }

    public List<RewarOut.DiamondDetailListBean> getDiamondDetailList() {
        return diamondDetailList;
    }

    public static class DiamondDetailListBean implements Serializable {
        private String createTime;
        /**
         * Kept as text, so compare or add it only after parsing.
         */
        private String diamondMoney;
        private int goodsType;
        private String title;
        private int goodsNo;

        public String getCreateTime() {
            return createTime;
        }

        public String getDiamondMoney() {
            return diamondMoney;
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
