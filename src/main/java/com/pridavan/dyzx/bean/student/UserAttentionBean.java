/*
 * Holds a user-search reply as reply, then data, then rows. Each FollowListBean is one person
 * found, with ids, name, motto, picture, fan count and identity values. isConcern and fansCount
 * have setters, so a screen can change the follow state and the count on the row it shows without
 * a new request. Every value is a string, fansCount included, so any arithmetic on the count needs
 * parsing first.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of StudyHomeModel.getTabUserSearch (ApiUrls.tabUserSearchUrl): code and msg come from
 * BaseBean, the payload is under data.
 */
public class UserAttentionBean extends BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class FollowListBean implements Serializable {
        private String followPersonId;
        private String isConcern;
        private String personType;
        private String teacherId;
        /**
         * Because this is a string, parse it before changing the count, then write the new text
         * back through setFansCount.
         */
        private String fansCount;
        private String follwPersonImg;
        private String followPersonName;
        private String followPersonMotto;
        private String instructorIdentity;
        private String identityName;

        public String getFollowPersonId() {
            return followPersonId;
        }

        public String getIsConcern() {
            return isConcern;
        }

        public void setIsConcern(String isConcern) {
            this.isConcern = isConcern;
        }

        public String getPersonType() {
            return personType;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public String getFansCount() {
            return fansCount;
        }

        public void setFansCount(String fansCount) {
            this.fansCount = fansCount;
        }

        public String getFollwPersonImg() {
            return follwPersonImg;
        }

        public String getFollowPersonName() {
            return followPersonName;
        }

        public String getFollowPersonMotto() {
            return followPersonMotto;
        }

        public String getInstructorIdentity() {
            return instructorIdentity;
        }

        public String getIdentityName() {
            return identityName;
        }
    }

    public static class DataBean implements Serializable {
        /**
         * This is null, not an empty list, when the reply has no rows key.
         */
        private List<FollowListBean> rows;

        public List<FollowListBean> getRows() {
            return rows;
        }
    }
}
