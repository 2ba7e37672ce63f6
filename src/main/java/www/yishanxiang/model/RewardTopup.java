/*
 * Combines a user's name, avatar and diamond balance with a notice text and a list of recharge
 * options, each option a nested DiamondItem. The outer object and its items are plain serializable
 * beans, and nothing here picks an option, computes a price or updates the balance.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

/**
 * 钻石打赏充值实体类
 */
public class RewardTopup implements Serializable {

    private static final long serialVersionUID = 1965779279467001542L;

    /**
     * 用户名称
     */
    private String userName;
    /**
     * 用户头像
     */
    private String userImg;
    /**
     * 钻石余额
     */
    private double diamondMoney;
    /**
     * 打赏钻石充值说明
     */
    private String rechargeCoinNotice;
    /**
     * 钻石充值项目
     */
    private List<DiamondItem> diamondList;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    /**
     * The balance is a double, while each DiamondItem holds its diamond amount as an int, so
     * adding an item to the balance widens the int: for example, 120.0 plus 60 gives 180.0.
     */
    public double getDiamondMoney() {
        return diamondMoney;
    }

    public void setDiamondMoney(double diamondMoney) {
        this.diamondMoney = diamondMoney;
    }

    public String getRechargeCoinNotice() {
        return rechargeCoinNotice;
    }

    public void setRechargeCoinNotice(String rechargeCoinNotice) {
        this.rechargeCoinNotice = rechargeCoinNotice;
    }

    /**
     * Returns the stored list itself, so a caller's changes act on this object, and serializing a
     * RewardTopup writes every DiamondItem in it.
     */
    public List<DiamondItem> getDiamondList() {
        return diamondList;
    }

    public void setDiamondList(List<DiamondItem> diamondList) {
        this.diamondList = diamondList;
    }

    /**
     * A static nested class, so items can exist without an outer RewardTopup; it declares no
     * serialVersionUID, so Java computes one from its fields.
     */
    public static class DiamondItem implements Serializable {
        /**
         * id
         */
        private int paramNo;
        /**
         * 金额(现金)
         */
        private double payMoney;
        /**
         * 商品价格ID
         */
        private String producePriceID;
        /**
         * 钻石数额
         */
        private int diamondMoney;
        /**
         * 实付款
         */
        private double actualMoney;
        /**
         * 是否最热门0不，1是
         */
        private int isHot;

        public int getParamNo() {
            return paramNo;
        }

        public void setParamNo(int paramNo) {
            this.paramNo = paramNo;
        }

        public double getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(double payMoney) {
            this.payMoney = payMoney;
        }

        /**
         * actualMoney is set apart from payMoney; no code here derives one from the other or
         * compares them.
         */
        public double getActualMoney() {
            return actualMoney;
        }

        public void setActualMoney(double actualMoney) {
            this.actualMoney = actualMoney;
        }


        public int getDiamondMoney() {
            return diamondMoney;
        }

        public void setDiamondMoney(int diamondMoney) {
            this.diamondMoney = diamondMoney;
        }


        public int getIsHot() {
            return isHot;
        }

        public void setIsHot(int isHot) {
            this.isHot = isHot;
        }

        public String getProducePriceID() {
            return producePriceID;
        }

        public void setProducePriceID(String producePriceID) {
            this.producePriceID = producePriceID;
        }

    }

}
