/*
 * Holds a list of DataBean records, each a flat set of string and int values with one getter and
 * one setter per field and no logic linking fields. Values go in through the setters and come out
 * through the getters, and nothing here checks or converts them. Some getters replace a null or
 * empty string with a default. Of these, two write the default back into the field, so later reads
 * of that record see the stored value, while the rest leave the field untouched. The int fields
 * hold Java's default of zero until a setter assigns them.
 */
package com.pridavan.dyzx.ydoctorai.bean.response;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.util.List;

public class YDoctorAiFindListResponse extends BaseBean {
    /**
     * Null until setData is called; getData returns this same list reference, so changes made
     * through it are seen by every later caller.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry of the list. Most getters return their field as stored, null included. Only the
     * getters for doctorHomeConfigId, headPortrait, isJoin, isJump, isSelectFamily, jumpUrl and
     * studentName substitute a default for null or empty text.
     */
    public static class DataBean {

        private String aiAlias;

        private String appId;

        private String appKey;

        private String appName;

        private String courseId;

        private String courseType;

        private String createBy;

        private String createByName;

        private String createTime;

        private String delFlag;

        private String doctorAppName;

        private String doctorHomeConfigId;

        private String doctorType;

        private String doctorUserName;

        private String headPortrait;

        private String id;

        private String imgUrl;

        /**
         * Stays 0 unless setIndexNo assigns another value, so callers cannot tell an unset value
         * from an explicit 0.
         */
        private int indexNo;

        /**
         * This flag and isHaveAssets are ints that default to 0, unlike the string flags below,
         * which can be null.
         */
        private int isAble;

        private int isHaveAssets;

        /**
         * Unlike isAble and isHaveAssets, this flag is a string and its getter applies no default,
         * so it can come back null.
         */
        private String isHaveIdentity;

        /**
         * When this field is null or empty, getIsJoin writes "0" into it. After one read the field
         * itself holds "0" rather than null.
         */
        private String isJoin;  // 1 已加入  0 未加入

        /**
         * getIsJump reports "0" for null or empty text but never stores it, so the field can stay
         * null while callers only ever see "0" or the stored text.
         */
        private String isJump;  // 0其他页面   1邀请码页面

        private String isJumpUrl;

        private String isRecommend;

        /**
         * Defaulted the same way as isJump: empty or null reads as "0", and the field is left as
         * it was set.
         */
        private String isSelectFamily; // 是否选择宝宝  0 未选择   1 已选择宝宝

        private String jumpAppId;

        private String jumpAppName;

        private String jumpUrl;

        private String jumpUrlAiId;

        /**
         * Null unless setParams is called; ParamsBean declares no fields, so this object carries
         * no values.
         */
        private ParamsBean params;

        private String remark;

        private String searchValue;

        private String studentId;

        private String studentName;

        private String subtitle;

        private String updateBy;

        private String updateTime;

        private String urlAiId;

        /**
         * Returned by its getter without a null check, so code that iterates it must handle null
         * itself.
         */
        private List<YbDoctorHomeConfigQuestionList> ybDoctorHomeConfigQuestionList;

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

        public String getDoctorAppName() {
            return doctorAppName;
        }

        /**
         * Normalises null or empty text by storing "" in the field. The result is never null, and
         * repeated calls return the same stored string.
         */
        public String getDoctorHomeConfigId() {
            if (TextUtils.isEmpty(doctorHomeConfigId)) {
                doctorHomeConfigId = "";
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
         * Returns "" for null or empty text without changing the field. For example, with
         * headPortrait null, each call returns "" and the field stays null.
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
            return imgUrl;
        }

        public int getIndexNo() {
            return indexNo;
        }

        public int getIsAble() {
            return isAble;
        }

        public int getIsHaveAssets() {
            return isHaveAssets;
        }

        public String getIsHaveIdentity() {
            return isHaveIdentity;
        }

        /**
         * Example: after setIsJoin(null), the first call stores "0" and returns it, and a second
         * call finds "0" non-empty and returns it directly. Any other non-empty text, such as "1",
         * passes through unchanged.
         */
        public String getIsJoin() {
            if (TextUtils.isEmpty(isJoin)) {
                isJoin = "0";
            }
            return isJoin;
        }

        /**
         * Same fallback as getIsJoin but without write-back. With isJump null, every call returns
         * "0" while the field remains null.
         */
        public String getIsJump() {
            if (TextUtils.isEmpty(isJump)) {
                return "0";
            }
            return isJump;
        }

        public String getIsJumpUrl() {
            return isJumpUrl;
        }

        public String getIsRecommend() {
            return isRecommend;
        }

        /**
         * Returns "0" for null or empty text without storing it. Any other value, including text
         * other than "0" or "1", passes through exactly as set.
         */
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
         * Gives "" instead of null, so callers can test the length without a null check; the field
         * itself is not changed.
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

        /**
         * Null or empty studentName reads as "", without write-back.
         */
        public String getStudentName() {
            if (TextUtils.isEmpty(studentName)) {
                return "";
            }
            return studentName;
        }

        public String getSubtitle() {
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

        /**
         * Storing null or "" here is allowed even after getDoctorHomeConfigId has normalised the
         * field; the next read applies the default again.
         */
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

        public void setIndexNo(int indexNo) {
            this.indexNo = indexNo;
        }

        public void setIsAble(int isAble) {
            this.isAble = isAble;
        }

        public void setIsHaveAssets(int isHaveAssets) {
            this.isHaveAssets = isHaveAssets;
        }

        public void setIsHaveIdentity(String isHaveIdentity) {
            this.isHaveIdentity = isHaveIdentity;
        }

        /**
         * Null or "" may be set here; the next getIsJoin call replaces it with "0" in the field.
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
         * Declares no members, so an instance holds no values of its own.
         */
        public static class ParamsBean {
        }

        /**
         * Declares no members either, so elements of ybDoctorHomeConfigQuestionList expose nothing
         * beyond their identity.
         */
        public static class YbDoctorHomeConfigQuestionList {
        }
    }
}
