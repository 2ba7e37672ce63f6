/*
 * Describes a user's exchangeable cards: a 0/1 flag for holding a middle-tier pack, a total count
 * owned, and a list of ExchangeCardItem entries. The count and the list are set separately, so
 * ownNum is not computed from the list or from the items' haveNum values.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

public class ExchangeCardListBean implements Serializable {
    /**
     * 是否有会员中档
     * : 0-否;1-是
     */
    private int isHasMiddlePack;
    /**
     * 持有套餐卡总数
     */
    private int ownNum;
    private List<ExchangeCardItem> list;

    public int getIsHasMiddlePack() {
        return isHasMiddlePack;
    }

    public void setIsHasMiddlePack(int isHasMiddlePack) {
        this.isHasMiddlePack = isHasMiddlePack;
    }


    public int getOwnNum() {
        return ownNum;
    }

    public void setOwnNum(int ownNum) {
        this.ownNum = ownNum;
    }

    public List<ExchangeCardItem> getList() {
        return list;
    }

    public void setList(List<ExchangeCardItem> list) {
        this.list = list;
    }

    /**
     * A static nested class, so items can be created and serialized without an enclosing
     * ExchangeCardListBean, unlike the inner PayTypeList in CourseIntroducePayBean.
     */
    public static class ExchangeCardItem implements Serializable {
        /**
         * 名称
         */
        private String title;
        /**
         * 显示名称
         */
        private String showName;
        /**
         * 积分
         */
        private int payNum;
        //  图标
        private String imgUrl;
        /**
         * 福利产品编码
         */
        private int welfareProdNo;
        /**
         * 持有数量
         */
        private int haveNum;

        public int getHaveNum() {
            return haveNum;
        }

        public void setHaveNum(int haveNum) {
            this.haveNum = haveNum;
        }

        public int getWelfareProdNo() {
            return welfareProdNo;
        }

        public void setWelfareProdNo(int welfareProdNo) {
            this.welfareProdNo = welfareProdNo;
        }

        /**
         * Replaces a null title with an empty string and stores it, so the first call changes the
         * object and every later call returns that value; showName and imgUrl can still return
         * null.
         */
        public String getTitle() {
            if (title == null) {
                title = "";
            }
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getPayNum() {
            return payNum;
        }

        public void setPayNum(int payNum) {
            this.payNum = payNum;
        }

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
