/*
 * Keeps a list of InviteBean entries, each with an int type, an invite code and a background image
 * string. The data field is declared after its accessors but behaves the same as if declared
 * first.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.util.List;

public class InviteFriendsBean extends BaseBean {

    public List<InviteBean> getData() {
        return data;
    }

    public void setData(List<InviteBean> data) {
        this.data = data;
    }

    private List<InviteBean> data;

    public static class InviteBean {
        /**
         * The explicit 0 matches Java's default, so entries never given a type read 0.
         */
        private int type = 0;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Returns the raw field, so an unset code is null, unlike InviteCodeFromLiveBean, which
         * substitutes "".
         */
        public String getInviteCode() {
            return inviteCode;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }

        private String inviteCode;

        public String getBgImg() {
            return bgImg;
        }

        public void setBgImg(String bgImg) {
            this.bgImg = bgImg;
        }

        private String bgImg;

    }

}
