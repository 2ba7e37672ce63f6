/*
 * Holds one app configuration record under a single data field: DataBean carries string flags,
 * ids, names and a question list, and each YbDoctorHomeConfigQuestionsBean entry holds one
 * question's text, an order number and audit fields. Values go in and out only through plain
 * getters and setters that store and return references, so a list set on DataBean is shared with
 * the caller and not copied. Two getters, getAgentTalkNumber and getQuestionContent, put defaults
 * in place of null or empty strings, so callers of those two never see null. The other object
 * getters return null when their field was never set.
 */
package com.pridavan.dyzx.ydoctorai.bean.response;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.util.List;

/**
 * Adds only the data field to what BaseBean declares; data stays null until setData is called, so
 * getData() must be null-checked before any DataBean getter is used.
 */
public class YDoctorAiAppidResponse extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The flag-like fields here (isJump, isJumpUrl, isRecommend, status) are Strings, not
     * booleans, and no getter converts them. Any test on them is a string comparison against
     * whatever text was stored.
     */
    public static class DataBean {

        private String id;
        private String appId;
        private String appName;
        private String jumpAppId;
        private String isJump;
        private String isJumpUrl;
        private String jumpUrl;
        private String jumpToken;
        private String jumpUrlReplyId;
        private String token;
        private String status;
        private String jumpAppName;
        private String jumpUrlAiId;
        private String urlAiId;
        private String isRecommend;
        private String imgUrl;
        private String aiAlias;
        private String doctorUserName;
        /**
         * Primitive int, so an unset value reads as 0 rather than null, unlike the String-typed
         * agentTalkNumber next to it.
         */
        private int agentInputNumber;
        private String agentTalkNumber;
        private String doctorAppName;
        private String subtitle;
        /**
         * Null until set. The getter returns this same list instance, so a caller who adds to or
         * removes from the returned list changes this bean's list.
         */
        private List<YbDoctorHomeConfigQuestionsBean> ybDoctorHomeConfigQuestions;

        public int getAgentInputNumber() {
            return agentInputNumber;
        }

        /**
         * TextUtils.isEmpty is true for both null and "", so either becomes "0": null gives "0",
         * "" gives "0", and "15" gives "15". A string of spaces such as " " is not empty and is
         * returned as it is, so a caller parsing the result as a number must still handle that
         * case.
         */
        public String getAgentTalkNumber() {
            if (TextUtils.isEmpty(agentTalkNumber)) {
                return "0";
            }
            return agentTalkNumber;
        }

        public String getAiAlias() {
            return aiAlias;
        }

        public String getAppId() {
            return appId;
        }

        public String getAppName() {
            return appName;
        }

        public String getDoctorAppName() {
            return doctorAppName;
        }

        public String getDoctorUserName() {
            return doctorUserName;
        }

        public String getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getIsJump() {
            return isJump;
        }

        public String getIsJumpUrl() {
            return isJumpUrl;
        }

        public String getIsRecommend() {
            return isRecommend;
        }

        public String getJumpAppId() {
            return jumpAppId;
        }

        public String getJumpAppName() {
            return jumpAppName;
        }

        public String getJumpToken() {
            return jumpToken;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getJumpUrlAiId() {
            return jumpUrlAiId;
        }

        public String getJumpUrlReplyId() {
            return jumpUrlReplyId;
        }

        public String getStatus() {
            return status;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getToken() {
            return token;
        }

        public String getUrlAiId() {
            return urlAiId;
        }

        public List<YbDoctorHomeConfigQuestionsBean> getYbDoctorHomeConfigQuestions() {
            return ybDoctorHomeConfigQuestions;
        }

        public void setAgentInputNumber(int agentInputNumber) {
            this.agentInputNumber = agentInputNumber;
        }

        /**
         * Stores the value unchanged, including null or "". The "0" default is applied only when
         * getAgentTalkNumber reads it, so the field itself can still hold null.
         */
        public void setAgentTalkNumber(String agentTalkNumber) {
            this.agentTalkNumber = agentTalkNumber;
        }

        public void setAiAlias(String aiAlias) {
            this.aiAlias = aiAlias;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setDoctorAppName(String doctorAppName) {
            this.doctorAppName = doctorAppName;
        }

        public void setDoctorUserName(String doctorUserName) {
            this.doctorUserName = doctorUserName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setIsJump(String isJump) {
            this.isJump = isJump;
        }

        public void setIsJumpUrl(String isJumpUrl) {
            this.isJumpUrl = isJumpUrl;
        }

        public void setIsRecommend(String isRecommend) {
            this.isRecommend = isRecommend;
        }

        public void setJumpAppId(String jumpAppId) {
            this.jumpAppId = jumpAppId;
        }

        public void setJumpAppName(String jumpAppName) {
            this.jumpAppName = jumpAppName;
        }

        public void setJumpToken(String jumpToken) {
            this.jumpToken = jumpToken;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public void setJumpUrlAiId(String jumpUrlAiId) {
            this.jumpUrlAiId = jumpUrlAiId;
        }

        public void setJumpUrlReplyId(String jumpUrlReplyId) {
            this.jumpUrlReplyId = jumpUrlReplyId;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUrlAiId(String urlAiId) {
            this.urlAiId = urlAiId;
        }

        /**
         * Keeps the caller's list reference without copying it, so later edits to that list show
         * through getYbDoctorHomeConfigQuestions.
         */
        public void setYbDoctorHomeConfigQuestions(List<YbDoctorHomeConfigQuestionsBean> ybDoctorHomeConfigQuestions) {
            this.ybDoctorHomeConfigQuestions = ybDoctorHomeConfigQuestions;
        }

        /**
         * One question entry. indexNo is a primitive int, so an entry with no order number reads
         * as 0 and ties with an entry whose number is explicitly 0; code that sorts by it cannot
         * tell the two apart.
         */
        public static class YbDoctorHomeConfigQuestionsBean {

            private String id;
            private String ybDoctorHomeConfigId;
            private String questionContent;
            private ParamsBean params;
            private String createBy;
            private String createTime;
            private String updateBy;
            private String updateTime;
            private String delFlag;
            private String remark;
            private String searchValue;
            private int indexNo;

            public String getCreateBy() {
                return createBy;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDelFlag() {
                return delFlag;
            }

            public String getId() {
                return id;
            }

            public int getIndexNo() {
                return indexNo;
            }

            public ParamsBean getParams() {
                return params;
            }

            /**
             * Maps null to "", so the text can be shown or concatenated without a null check. An
             * empty field also returns "", and any non-empty value, including whitespace only, is
             * returned unchanged.
             */
            public String getQuestionContent() {
                if (TextUtils.isEmpty(questionContent)) {
                    return "";
                }
                return questionContent;
            }

            public String getRemark() {
                return remark;
            }

            public String getSearchValue() {
                return searchValue;
            }

            public String getUpdateBy() {
                return updateBy;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getYbDoctorHomeConfigId() {
                return ybDoctorHomeConfigId;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDelFlag(String delFlag) {
                this.delFlag = delFlag;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIndexNo(int indexNo) {
                this.indexNo = indexNo;
            }

            public void setParams(ParamsBean params) {
                this.params = params;
            }

            public void setQuestionContent(String questionContent) {
                this.questionContent = questionContent;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setSearchValue(String searchValue) {
                this.searchValue = searchValue;
            }

            public void setUpdateBy(String updateBy) {
                this.updateBy = updateBy;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setYbDoctorHomeConfigId(String ybDoctorHomeConfigId) {
                this.ybDoctorHomeConfigId = ybDoctorHomeConfigId;
            }

            /**
             * Declares no fields, so an instance carries no values; params can only be null or an
             * object with nothing in it.
             */
            public static class ParamsBean {
            }
        }
    }
}
