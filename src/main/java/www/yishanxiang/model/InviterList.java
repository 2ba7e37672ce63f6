/*
 * Serializable record of one user: phone, name and image strings, three int day or number fields,
 * and a nested list of InviterListBean entries that each hold a user number, nickname and image.
 * All members are stored values; nothing here derives one field from another or checks the list
 * against the counts. There is no explicit serialVersionUID, so the default computed from the
 * class shape applies and changes when fields change.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

public class InviterList implements Serializable {
    private String accountTel;
    private String userName;
    private String userImg;
    private int actOverDay;
    private int inviterUserNo;
    private int vipDay;
    /**
     * The getter returns the same list reference that was set, so changes a caller makes through
     * it show up in this object.
     */
    private List<InviterListBean> inviterList;
    /**
     * localImgId is an int kept beside the userImg string; this class never chooses between them,
     * so the caller decides which image source to use.
     */
    private int localImgId;

    public int getLocalImgId() {
        return localImgId;
    }

    public void setLocalImgId(int localImgId) {
        this.localImgId = localImgId;
    }

    public List<InviterListBean> getInviterList() {
        return inviterList;
    }

    public void setInviterList(List<InviterListBean> inviterList) {
        this.inviterList = inviterList;
    }

    public int getActOverDay() {
        return actOverDay;
    }

    public void setActOverDay(int actOverDay) {
        this.actOverDay = actOverDay;
    }

    public int getInviterUserNo() {
        return inviterUserNo;
    }

    public void setInviterUserNo(int inviterUserNo) {
        this.inviterUserNo = inviterUserNo;
    }

    public int getVipDay() {
        return vipDay;
    }

    public void setVipDay(int vipDay) {
        this.vipDay = vipDay;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setAccountTel(String accountTel) {
        this.accountTel = accountTel;
    }

    public String getAccountTel() {
        return accountTel;
    }

    /**
     * The nested entry type is static, so its instances need no enclosing InviterList and can be
     * built or deserialized on their own.
     */
    public static class InviterListBean implements Serializable {
        private int userNo;
        private String nickName;
        private String userImg;

        public void setUserNo(int userNo) {
            this.userNo = userNo;
        }

        public int getUserNo() {
            return userNo;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getNickName() {
            return nickName;
        }

        public void setUserImg(String userImg) {
            this.userImg = userImg;
        }

        public String getUserImg() {
            return userImg;
        }
    }

}
