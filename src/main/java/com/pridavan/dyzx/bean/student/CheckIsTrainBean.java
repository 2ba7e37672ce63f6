/*
 * Carries a DataBean of five int flags inside a Serializable wrapper derived from BaseBean. Every
 * flag is a primitive, so a missing value reads as 0 and no getter needs a default.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

public class CheckIsTrainBean extends BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Each of these ints reads 0 until set. No range is enforced: any int passed to a setter
         * is stored as is.
         */
        private int isTraining;
        private int isAuth;
        private int isBuy;
        private int isHavingVip;
        private int isLifelongTenure;

        public int getIsAuth() {
            return isAuth;
        }

        public void setIsAuth(int isAuth) {
            this.isAuth = isAuth;
        }

        public int getIsTraining() {
            return isTraining;
        }

        public void setIsTraining(int isTraining) {
            this.isTraining = isTraining;
        }

        public int getIsBuy() {
            return isBuy;
        }

        public void setIsBuy(int isBuy) {
            this.isBuy = isBuy;
        }

        public int getIsHavingVip() {
            return isHavingVip;
        }

        public void setIsHavingVip(int isHavingVip) {
            this.isHavingVip = isHavingVip;
        }

        public int getIsLifelongTenure() {
            return isLifelongTenure;
        }

        public void setIsLifelongTenure(int isLifelongTenure) {
            this.isLifelongTenure = isLifelongTenure;
        }
    }
}
