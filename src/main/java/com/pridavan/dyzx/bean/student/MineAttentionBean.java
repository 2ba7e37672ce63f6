/*
 * Holds a code, a message and a DataBean whose rows are FollowListBean entries. Each entry stores
 * a person's id, name, image, motto, type, fans count and an isConcern flag, all as Strings.
 * Getters and setters pass values straight through, except getPersonType and getIsConcern, which
 * substitute "1" and "0" for null or empty values.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import java.util.List;

public class MineAttentionBean {

    private DataBean data;
    private int code;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {
        /**
         * Only a row list, with no total count, so any size must come from the list itself. The
         * list is null until setRows is called.
         */
        private List<FollowListBean> rows;

        public List<FollowListBean> getRows() {
            return rows;
        }

        public void setRows(List<FollowListBean> rows) {
            this.rows = rows;
        }

    }

    public static class FollowListBean{
        private String follwPersonImg;
        private  String personType;
        private String  id;
        /**
         * Kept as a String, so arithmetic or numeric sorting needs parsing; compared as text, "10"
         * sorts before "9".
         */
        private String fansCount;
        private String  followPersonId;
        private String  followPersonMotto;
        private String  followPersonName;
        private   String isConcern;

        public String getFollwPersonImg() {
            return follwPersonImg;
        }

        public void setFollwPersonImg(String follwPersonImg) {
            this.follwPersonImg = follwPersonImg;
        }

        public String getPersonType() {
            // Null or "" gives "1", so a row with no type reads as type "1" rather than null;
            // other values such as "2" pass through unchanged.
            if (TextUtils.isEmpty(personType)) {
                return "1";
            }
            return personType;
        }

        public void setPersonType(String personType) {
            this.personType = personType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFansCount() {
            return fansCount;
        }

        public void setFansCount(String fansCount) {
            this.fansCount = fansCount;
        }

        public String getFollowPersonId() {
            return followPersonId;
        }

        public void setFollowPersonId(String followPersonId) {
            this.followPersonId = followPersonId;
        }

        public String getFollowPersonMotto() {
            return followPersonMotto;
        }

        public void setFollowPersonMotto(String followPersonMotto) {
            this.followPersonMotto = followPersonMotto;
        }

        public String getFollowPersonName() {
            return followPersonName;
        }

        public void setFollowPersonName(String followPersonName) {
            this.followPersonName = followPersonName;
        }

        public String getIsConcern() {
            // Null or "" gives "0", so equals checks on the result never see null. A stored " " is
            // not empty and is returned unchanged.
            if (TextUtils.isEmpty(isConcern)) {
                return "0";
            }
            return isConcern;

        }

        public void setIsConcern(String isConcern) {
            this.isConcern = isConcern;
        }

    }

}
