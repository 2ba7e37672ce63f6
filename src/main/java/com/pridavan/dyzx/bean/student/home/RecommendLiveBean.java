/*
 * Models a recommended live stream as a top-level object carrying one DataBean, which holds the
 * stream and teacher details plus a nested list of ListBean entries. Several getters turn a null
 * or empty string into a fallback: "" for text fields, and "0" for streamWay and subscribeStatus.
 * Callers can therefore compare or display those values without null checks, while the remaining
 * getters return whatever was stored, including null. No value is validated or parsed here; each
 * setter stores its argument unchanged, and lists are held by reference, not copied.
 */
package com.pridavan.dyzx.bean.student.home;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.util.List;

/**
 * Adds only the data payload to whatever BaseBean provides, and that payload is null until
 * something assigns it.
 */
public class RecommendLiveBean extends BaseBean {

    private DataBean data;

    /**
     * Returns the payload as stored, so callers must handle null when no payload was set.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean dataBean) {
        data = dataBean;
    }

    /**
     * Holds one stream's details; the fields behind getStreamName, getStreamPlanId and
     * getStreamStatus are declared further down but follow the same empty-to-"" getter rule as
     * teacherName and streamTime.
     */
    public static class DataBean {

        private String teacherName;
        private String streamTime;
        private String listCoverImg;
        private String streamWay;

        /**
         * These three flags have no default substitution, so their getters return null when unset,
         * unlike subscribeStatus below, which reads as "0".
         */
        private String isHvFSP;
        private String isHvLPDH;
        private String isHvSDI;
        private String subscribeStatus;

        private List<ListBean> list;

        /**
         * Unlike teacherName, teacherTel has no empty check in its getter, so getTeacherTel can
         * return null.
         */
        private String teacherTel;


        public String getIsHvFSP() {
            return isHvFSP;
        }

        public String getIsHvLPDH() {
            return isHvLPDH;
        }

        public String getIsHvSDI() {
            return isHvSDI;
        }

        public void setIsHvFSP(String isHvFSP) {
            this.isHvFSP = isHvFSP;
        }

        public void setIsHvLPDH(String isHvLPDH) {
            this.isHvLPDH = isHvLPDH;
        }

        public void setIsHvSDI(String isHvSDI) {
            this.isHvSDI = isHvSDI;
        }

        /**
         * TextUtils.isEmpty is true for both null and a zero-length string, so a missing name and
         * a blank "" both come back as ""; a name of a single space is not empty and is returned
         * as is.
         */
        public String getTeacherName() {
            if(TextUtils.isEmpty(teacherName)){
                return "";
            }
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        /**
         * Same rule as getTeacherName: null or "" both read as "", so a caller can call length()
         * or equals() on the result directly.
         */
        public String getStreamName() {
            if(TextUtils.isEmpty(streamName)){
                return "";
            }
            return streamName;
        }

        public void setStreamName(String streamName) {
            this.streamName = streamName;
        }

        public String getStreamPlanId() {
            if(TextUtils.isEmpty(streamPlanId)){
                return "";
            }
            return streamPlanId;
        }

        public void setStreamPlanId(String streamPlanId) {
            this.streamPlanId = streamPlanId;
        }

        public String getStreamStatus() {
            if(TextUtils.isEmpty(streamStatus)){
                return "";
            }
            return streamStatus;
        }

        public void setStreamStatus(String streamStatus) {
            this.streamStatus = streamStatus;
        }

        /**
         * A null or empty streamTime reads as ""; the string is returned unparsed, so any date
         * handling is left to the caller.
         */
        public String getStreamTime() {
            if(TextUtils.isEmpty(streamTime)){
                return  "";
            }
            return streamTime;
        }

        public void setStreamTime(String streamTime) {
            this.streamTime = streamTime;
        }

        public String getTeacherTel() {
            return teacherTel;
        }

        public void setTeacherTel(String teacherTel) {
            this.teacherTel = teacherTel;
        }
        /**
         * Falls back to "0" rather than "", so "0".equals(getStreamWay()) is true both for an
         * explicit "0" and for a missing value, and the two cannot be told apart through this
         * getter.
         */
        public String getStreamWay() {
            if(TextUtils.isEmpty(streamWay)){
                return "0";
            }
            return streamWay;
        }
        public void setStreamWay(String streamWay) {
            this.streamWay = streamWay;
        }

        /**
         * Same "0" fallback as getStreamWay: a null subscribeStatus and an empty one both read as
         * "0", exactly like an explicit "0".
         */
        public String getSubscribeStatus() {
            if(TextUtils.isEmpty(subscribeStatus)){
                return "0";
            }
            return subscribeStatus;
        }

        public void setSubscribeStatus(String subscribeStatus) {
            this.subscribeStatus = subscribeStatus;
        }

        /**
         * Fields backing getStreamName, getStreamPlanId and getStreamStatus; declaring them after
         * the methods has no effect on behaviour.
         */
        private String streamName;
        private String streamPlanId;
        private String streamStatus;



        /**
         * Returns the stored list itself, possibly null, so callers must null-check it before
         * iterating.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * Keeps the caller's list reference rather than a copy, so later changes to that list show
         * through getList.
         */
        public void setList(List<ListBean> listDTO) {
            list = listDTO;
        }



        /**
         * No empty check here, so an unset cover image URL comes back as null, not "".
         */
        public String getListCoverImg() {
            return listCoverImg;
        }

        public void setListCoverImg(String listCoverImg) {
            this.listCoverImg = listCoverImg;
        }





        /**
         * One entry of the list. Only getConfigId, getImgUrl, getTaskType, getTaskName and
         * getSubtitle normalise a null or empty value to ""; every other getter returns the raw
         * field, which may be null.
         */
        public static class ListBean {
            private String delFlag;
            private String createBy;
            private String updateBy;
            private String remark;
            private String doctorHomeConfigId;
            private String courseType;
            private String jumpAppId;
            private String jumpAppName;
            private String doctorAppName;
            private String doctorType;
            private String doctorUserName;
            private String imgUrl;
            private String isRecommend;
            private String taskType;
            private String taskName;
            private String appId;
            private String appName;
            private String agentTalkNumber;
            private String agentInputNumber;
            private String aiAlias;
            private String configId;
            private String isAble;

            /**
             * The jump-related fields are independent strings; nothing in this class links
             * isJumpUrl or isJump to whether jumpUrl or jumpUrlAiId is set, so callers must check
             * each one.
             */
            private String isJumpUrl;
            private String jumpUrl;
            private String jumpUrlAiId;
            private String isJump;
            private String subtitle;

            public String getIsJumpUrl() {
                return isJumpUrl;
            }

            public void setIsJumpUrl(String isJumpUrl) {
                this.isJumpUrl = isJumpUrl;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }

            public String getJumpUrlAiId() {
                return jumpUrlAiId;
            }

            public void setJumpUrlAiId(String jumpUrlAiId) {
                this.jumpUrlAiId = jumpUrlAiId;
            }

            public String getIsJump() {
                return isJump;
            }

            public void setIsJump(String isJump) {
                this.isJump = isJump;
            }

            public String getIsSelectFamily() {
                return isSelectFamily;
            }

            public void setIsSelectFamily(String isSelectFamily) {
                this.isSelectFamily = isSelectFamily;
            }

            /**
             * Fields backing getIsSelectFamily, getStatus, getUrlAiId and getCourseId are declared
             * mid-class; their getters return null when unset.
             */
            private String isSelectFamily;
            private String status;
            private String urlAiId;
            private String courseId;

            public String getAiAlias() {
                return aiAlias;
            }

            public void setAiAlias(String aiAlias) {
                this.aiAlias = aiAlias;
            }

            /**
             * Guarded so that an unset configId reads as "", which lets callers use it in string
             * comparisons without a null check.
             */
            public String getConfigId() {
                if (TextUtils.isEmpty(configId)) {
                    return "";
                }
                return configId;
            }

            public void setConfigId(String configId) {
                this.configId = configId;
            }

            public String getCourseId() {
                return courseId;
            }

            public void setCourseId(String courseId) {
                this.courseId = courseId;
            }

            public String getDelFlag() {
                return delFlag;
            }

            public void setDelFlag(String delFlag) {
                this.delFlag = delFlag;
            }

            public String getCreateBy() {
                return createBy;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public String getUpdateBy() {
                return updateBy;
            }

            public void setUpdateBy(String updateBy) {
                this.updateBy = updateBy;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getDoctorHomeConfigId() {
                return doctorHomeConfigId;
            }

            public void setDoctorHomeConfigId(String doctorHomeConfigId) {
                this.doctorHomeConfigId = doctorHomeConfigId;
            }

            public String getCourseType() {
                return courseType;
            }

            public void setCourseType(String courseType) {
                this.courseType = courseType;
            }

            public String getJumpAppId() {
                return jumpAppId;
            }

            public void setJumpAppId(String jumpAppId) {
                this.jumpAppId = jumpAppId;
            }

            public String getJumpAppName() {
                return jumpAppName;
            }

            public void setJumpAppName(String jumpAppName) {
                this.jumpAppName = jumpAppName;
            }

            public String getDoctorAppName() {
                return doctorAppName;
            }

            public void setDoctorAppName(String doctorAppName) {
                this.doctorAppName = doctorAppName;
            }

            public String getDoctorType() {
                return doctorType;
            }

            public void setDoctorType(String doctorType) {
                this.doctorType = doctorType;
            }

            public String getDoctorUserName() {
                return doctorUserName;
            }

            public void setDoctorUserName(String doctorUserName) {
                this.doctorUserName = doctorUserName;
            }

            /**
             * A null or empty imgUrl comes back as "", so code loading the image receives an empty
             * string rather than null when none is set.
             */
            public String getImgUrl() {
                if(TextUtils.isEmpty(imgUrl)){
                    return "";
                }
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getIsRecommend() {
                return isRecommend;
            }

            public void setIsRecommend(String isRecommend) {
                this.isRecommend = isRecommend;
            }

            /**
             * taskType is kept as a string and defaults to "", so a comparison such as
             * "1".equals(getTaskType()) is simply false when the value is missing.
             */
            public String getTaskType() {
                if(TextUtils.isEmpty(taskType)){
                    return "";
                }
                return taskType;
            }

            public void setTaskType(String taskType) {
                this.taskType = taskType;
            }

            public String getTaskName() {
                if(TextUtils.isEmpty(taskName)){
                   return "";
                }
                return taskName;
            }

            public void setTaskName(String taskName) {
                this.taskName = taskName;
            }

            public String getAppId() {
                return appId;
            }

            public void setAppId(String appId) {
                this.appId = appId;
            }

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            /**
             * Both agent counts are stored as strings and returned unguarded, so any arithmetic
             * needs parsing by the caller and must allow for null.
             */
            public String getAgentTalkNumber() {
                return agentTalkNumber;
            }

            public void setAgentTalkNumber(String agentTalkNumber) {
                this.agentTalkNumber = agentTalkNumber;
            }

            public String getAgentInputNumber() {
                return agentInputNumber;
            }

            public void setAgentInputNumber(String agentInputNumber) {
                this.agentInputNumber = agentInputNumber;
            }

            public String getIsAble() {
                return isAble;
            }

            public void setIsAble(String isAble) {
                this.isAble = isAble;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getUrlAiId() {
                return urlAiId;
            }

            public void setUrlAiId(String urlAiId) {
                this.urlAiId = urlAiId;
            }

            /**
             * Returns "" for a null or empty subtitle, so callers can concatenate or display it
             * without a null check.
             */
            public String getSubtitle() {
                if(TextUtils.isEmpty(subtitle))
                {
                    return "";
                }
                return subtitle;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }
        }
    }
}
