/*
 * Holds mutable gift rows whose amount, image id and selected flag are set in code rather than
 * parsed.
 */
package com.pridavan.dyzx.bean.student;

import java.io.Serializable;

/**
 * Gift choices of the live gift dialog. LiveGiftDialog builds the GiftBean rows itself: an amount,
 * a drawable id and the selected flag.
 */
public class GiftListBean implements Serializable {
    public static class GiftBean implements Serializable {
        private int money;
        /**
         * Holds a resource id, not a URL, so it only makes sense with the app's own drawables.
         */
        private int giftImg;
        /**
         * Starts false and changes only through setSel, so keeping a single row selected is up to
         * the caller.
         */
        private boolean sel;

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public int getGiftImg() {
            return giftImg;
        }

        public void setGiftImg(int giftImg) {
            this.giftImg = giftImg;
        }

        public boolean isSel() {
            return sel;
        }

        public void setSel(boolean sel) {
            this.sel = sel;
        }
    }
}
