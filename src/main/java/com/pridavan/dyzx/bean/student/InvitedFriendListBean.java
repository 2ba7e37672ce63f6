/*
 * Holds an invited-friends response in plain fields with no logic of its own: an int code and a
 * String msg at the top, then a list of ListBean groups. Each group carries a list of
 * FriendListBean entries, a list of head strings and a wen string. Values enter only through the
 * setters or reflective field filling and leave unchanged through the matching getters. Unlike the
 * other student beans here, it does not extend BaseBean, so code and msg are declared in this
 * class itself.
 */
package com.pridavan.dyzx.bean.student;

import java.util.List;

public class InvitedFriendListBean {
    private int code;
    /**
     * Reference fields start as null, so this stays null until setList is called; callers
     * iterating it must check first.
     */
    private List<ListBean> list;
    private String msg;

    public int getCode() {
        return code;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * One group in the response; nothing in this class ties the size of the friend list to the
     * size of the head list.
     */
    public static class ListBean {
        private List<FriendListBean> friend;
        private List<String> head;
        private String wen;

        public List<FriendListBean> getFriend() {
            return friend;
        }

        public List<String> getHead() {
            return head;
        }

        public String getWen() {
            return wen;
        }

        public void setFriend(List<FriendListBean> friend) {
            this.friend = friend;
        }

        public void setHead(List<String> head) {
            this.head = head;
        }

        public void setWen(String wen) {
            this.wen = wen;
        }
    }

    /**
     * One invited friend; every field except posi is a String, so isvip, jihuo and viptime keep
     * the raw text received and are never parsed here.
     */
    public static class FriendListBean {
        private String head;
        private String id;
        private String isvip;
        private String jihuo;
        private List<String> list;
        private String nick;
        private String note;
        private String phone;
        /**
         * Primitive int, so an absent value reads as 0, not null, and a real 0 cannot be told
         * apart from a missing one.
         */
        private int posi;
        private String viptime;
        private String wen;

        public String getHead() {
            return head;
        }

        public String getId() {
            return id;
        }

        public String getIsvip() {
            return isvip;
        }

        public String getJihuo() {
            return jihuo;
        }

        public List<String> getList() {
            return list;
        }

        public String getNick() {
            return nick;
        }

        public String getNote() {
            return note;
        }

        public String getPhone() {
            return phone;
        }

        public int getPosi() {
            return posi;
        }

        public String getViptime() {
            return viptime;
        }

        public String getWen() {
            return wen;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsvip(String isvip) {
            this.isvip = isvip;
        }

        public void setJihuo(String jihuo) {
            this.jihuo = jihuo;
        }

        public void setList(List<String> list) {
            this.list = list;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPosi(int posi) {
            this.posi = posi;
        }

        public void setViptime(String viptime) {
            this.viptime = viptime;
        }

        public void setWen(String wen) {
            this.wen = wen;
        }
    }
}
