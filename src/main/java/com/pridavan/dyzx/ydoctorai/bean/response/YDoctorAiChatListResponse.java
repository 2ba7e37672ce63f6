/*
 * Holds one page of a list result: a total count sits beside rows, and each RowsBean holds one
 * entry's ids, names, string flags, creator fields and student fields. Nothing here ties total to
 * rows.size(); the two are set independently, so nothing guarantees they agree. Many RowsBean
 * getters turn null or empty strings into "" or "0", so display code can use them directly, while
 * the remaining String getters pass null through. getIsJoin differs from the other defaulting
 * getters because it writes its "0" default back into the field.
 */
package com.pridavan.dyzx.ydoctorai.bean.response;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.util.List;

public class YDoctorAiChatListResponse extends BaseBean {

    /**
     * Primitive int, so a response with no total reads as 0 even when rows holds entries.
     */
    private int total;
    /**
     * Null until setRows is called. getRows returns the stored list itself, so iterating code must
     * check for null, and any change made through the returned list changes this response.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * isAble and isHaveAssets are primitive ints that read as 0 when unset. The other flags are
     * Strings, and whether an unset one reads as null or as a default depends on its getter.
     */
    public static class RowsBean {

        private String id;
        private String doctorUserName;
        private String doctorType;
        private String urlAiId;
        private String jumpUrlAiId;
        private String isRecommend;
        private String isJump;
        private String jumpAppId;
        private String indexNo;
        private String imgUrl;
        private String aiAlias;
        private String remark;
        private String createTime;
        private String updateTime;
        private ParamsBean params;
        private String appId;
        private String appKey;
        private String appName;
        private String courseId;
        private String courseType;
        private String studentId;
        private String createBy;
        private String updateBy;
        private int isAble;
        private int isHaveAssets;
        private String createByName;
        /**
         * The element type declares no fields, so the elements carry no question data; only the
         * list's size and whether it is null can be seen through it.
         */
        private List<YbDoctorHomeConfigQuestionList> ybDoctorHomeConfigQuestionList;
        private String doctorHomeConfigId;
        private String doctorAppName;
        private String subtitle;
        private String studentName;
        private String headPortrait;
        private String delFlag;
        private String isSelectFamily;
        private String jumpAppName;
        private String isJoin;
        private String isJumpUrl;
        private String jumpUrl;
        private String searchValue;

        public String getAiAlias() {
            return aiAlias;
        }

        public String getAppId() {
            return appId;
        }

        public String getAppKey() {
            return appKey;
        }

        public String getAppName() {
            return appName;
        }

        public String getCourseId() {
            return courseId;
        }

        public String getCourseType() {
            return courseType;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getCreateByName() {
            return createByName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDelFlag() {
            return delFlag;
        }

        /**
         * Null or "" becomes "". For example, a row with no doctorAppName yields "", so text can
         * be set without a null check. A name made only of whitespace passes through unchanged.
         */
        public String getDoctorAppName() {
            if (TextUtils.isEmpty(doctorAppName)) {
                return "";
            }
            return doctorAppName;
        }

        /**
         * Returns "" instead of null, so callers cannot tell an absent id from an empty one. To
         * test whether an id is present, check isEmpty on the result, not null.
         */
        public String getDoctorHomeConfigId() {
            if (TextUtils.isEmpty(doctorHomeConfigId)) {
                return "";
            }
            return doctorHomeConfigId;
        }

        public String getDoctorType() {
            return doctorType;
        }

        public String getDoctorUserName() {
            return doctorUserName;
        }

        /**
         * Null or empty becomes "", so the caller gets a non-null string even when no portrait
         * value was set.
         */
        public String getHeadPortrait() {
            if (TextUtils.isEmpty(headPortrait)) {
                return "";
            }
            return headPortrait;
        }

        public String getId() {
            return id;
        }

        public String getImgUrl() {
            if (TextUtils.isEmpty(imgUrl)) {
                return "";
            }
            return imgUrl;
        }

        /**
         * indexNo is a String here, unlike the int indexNo of the question bean. Null or ""
         * becomes "0", so Integer.parseInt(getIndexNo()) works for a missing value (null → "0" →
         * 0). A non-numeric value such as "a" is returned unchanged and would still make that
         * parse throw.
         */
        public String getIndexNo() {
            if (TextUtils.isEmpty(indexNo)) {
                return "0";
            }
            return indexNo;
        }

        public int getIsAble() {
            return isAble;
        }

        public int getIsHaveAssets() {
            return isHaveAssets;
        }

        /**
         * Unlike the other defaulting getters, this one assigns "0" to the field itself when the
         * field is null or empty. After the first such call the field holds "0", and a later
         * setIsJoin(null) is replaced again on the next read. The returned value is the same
         * either way.
         */
        public String getIsJoin() {
            if (TextUtils.isEmpty(isJoin)) {
                isJoin = "0";
            }
            return isJoin;
        }

        /**
         * Null or empty reads as "0", and any other value such as "1" is returned as it is, so a
         * comparison like "1".equals(getIsJump()) needs no null check.
         */
        public String getIsJump() {
            if (TextUtils.isEmpty(isJump)) {
                return "0";
            }
            return isJump;
        }

        /**
         * No default here, unlike getIsJump: an unset isJumpUrl returns null, so compare it with a
         * constant on the left side of equals.
         */
        public String getIsJumpUrl() {
            return isJumpUrl;
        }

        public String getIsRecommend() {
            return isRecommend;
        }

        public String getIsSelectFamily() {
            if (TextUtils.isEmpty(isSelectFamily)) {
                return "0";
            }
            return isSelectFamily;
        }

        public String getJumpAppId() {
            return jumpAppId;
        }

        public String getJumpAppName() {
            return jumpAppName;
        }

        /**
         * Returns "" for a missing URL, so a check such as getJumpUrl() != null passes even when
         * there is no URL. Test with TextUtils.isEmpty instead.
         */
        public String getJumpUrl() {
            if (TextUtils.isEmpty(jumpUrl)) {
                return "";
            }
            return jumpUrl;
        }

        public String getJumpUrlAiId() {
            return jumpUrlAiId;
        }

        public ParamsBean getParams() {
            return params;
        }

        public String getRemark() {
            return remark;
        }

        public String getSearchValue() {
            return searchValue;
        }

        public String getStudentId() {
            return studentId;
        }

        public String getStudentName() {
            if (TextUtils.isEmpty(studentName)) {
                return "";
            }
            return studentName;
        }

        public String getSubtitle() {
            if (TextUtils.isEmpty(subtitle)) {
                return "";
            }
            return subtitle;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUrlAiId() {
            return urlAiId;
        }

        public List<YbDoctorHomeConfigQuestionList> getYbDoctorHomeConfigQuestionList() {
            return ybDoctorHomeConfigQuestionList;
        }

        public void setAiAlias(String aiAlias) {
            this.aiAlias = aiAlias;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setAppKey(String appKey) {
            this.appKey = appKey;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public void setCourseType(String courseType) {
            this.courseType = courseType;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setCreateByName(String createByName) {
            this.createByName = createByName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public void setDoctorAppName(String doctorAppName) {
            this.doctorAppName = doctorAppName;
        }

        public void setDoctorHomeConfigId(String doctorHomeConfigId) {
            this.doctorHomeConfigId = doctorHomeConfigId;
        }

        public void setDoctorType(String doctorType) {
            this.doctorType = doctorType;
        }

        public void setDoctorUserName(String doctorUserName) {
            this.doctorUserName = doctorUserName;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setIndexNo(String indexNo) {
            this.indexNo = indexNo;
        }

        public void setIsAble(int isAble) {
            this.isAble = isAble;
        }

        public void setIsHaveAssets(int isHaveAssets) {
            this.isHaveAssets = isHaveAssets;
        }

        /**
         * Stores the value unchanged. A null stored here is turned into "0" only when getIsJoin is
         * next called.
         */
        public void setIsJoin(String isJoin) {
            this.isJoin = isJoin;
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

        public void setIsSelectFamily(String isSelectFamily) {
            this.isSelectFamily = isSelectFamily;
        }

        public void setJumpAppId(String jumpAppId) {
            this.jumpAppId = jumpAppId;
        }

        public void setJumpAppName(String jumpAppName) {
            this.jumpAppName = jumpAppName;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public void setJumpUrlAiId(String jumpUrlAiId) {
            this.jumpUrlAiId = jumpUrlAiId;
        }

        public void setParams(ParamsBean params) {
            this.params = params;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSearchValue(String searchValue) {
            this.searchValue = searchValue;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUrlAiId(String urlAiId) {
            this.urlAiId = urlAiId;
        }

        public void setYbDoctorHomeConfigQuestionList(List<YbDoctorHomeConfigQuestionList> ybDoctorHomeConfigQuestionList) {
            this.ybDoctorHomeConfigQuestionList = ybDoctorHomeConfigQuestionList;
        }

        /**
         * Declares no fields; params can only be null or an object with no values.
         */
        public static class ParamsBean {
        }

        /**
         * Empty element type of ybDoctorHomeConfigQuestionList; despite its name, each instance is
         * one element, not a list.
         */
        public static class YbDoctorHomeConfigQuestionList {
        }
    }
}
