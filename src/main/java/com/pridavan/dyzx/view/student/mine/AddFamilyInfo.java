package com.pridavan.dyzx.view.student.mine;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * The reply to a sign-in (and to a family status check): code and msg from BaseBean; data holds
 * the points now on the account and a picture for the sign-in poster.
 */
public class AddFamilyInfo extends BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int accountPoint;
        private String randomImgUrl;

        public int getAccountPoint() {
            return accountPoint;
        }

        public String getRandomImgUrl() {
            return randomImgUrl;
        }
    }
}
