/*
 * Holds a response envelope of an int code, a message and one DataBean of profile data, all
 * Serializable so the whole object graph can go through Java serialization. The DataBean keeps
 * every flag and counter as a String. The follow, group, schedule, ownership and count getters
 * turn a null or empty value into "0". The identity, name, motto, portrait, id and list getters
 * hand back whatever was stored, null included. Values only enter through the setters, and nothing
 * here checks or parses them.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class ExpertsHomeBean implements Serializable {
    /**
     * No default is applied here: an unset code reads as 0, and data and msg read as null until
     * set.
     */
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Must itself implement Serializable because the outer bean holds it in a field; serializing
     * the outer object with a non-null DataBean would otherwise throw NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private String isHavingConsultSchedule;

        private String teacherId;

        private String studentId;
        private String isAddTeacherGroup;
        private String isMineFollow;
        private String nickName;
        private String followNums;
        private String isOwner;
        private String isTeacher;
        private String myFollowNum;
        private String motto;
        private String personalPortrait;
        private String totalAgreeNum;
        private String personalName;
        /**
         * Both lists are returned as stored, so they may be null; serialization also needs the
         * list instance behind them to be serializable.
         */
        private List<String> identityNameList;
        private List<String> medalIconList;

        /**
         * TextUtils.isEmpty is true for null and for a zero-length string, so both read as "0"; a
         * blank such as " " is not empty and comes back unchanged. The other getters that default
         * to "0" follow the same rule.
         */
        public String getFollowNums() {
            if (TextUtils.isEmpty(followNums))
                return "0";
            return followNums;
        }

        public List<String> getIdentityNameList() {
            return identityNameList;
        }

        public String getIsAddTeacherGroup() {
            if (TextUtils.isEmpty(isAddTeacherGroup))
                return "0";
            return isAddTeacherGroup;
        }

        public String getIsHavingConsultSchedule() {
            if (TextUtils.isEmpty(isHavingConsultSchedule))
                return "0";
            return isHavingConsultSchedule;
        }

        public String getIsMineFollow() {
            if (TextUtils.isEmpty(isMineFollow))
                return "0";
            return isMineFollow;
        }

        public String getIsOwner() {
            if (TextUtils.isEmpty(isOwner))
                return "0";
            return isOwner;
        }

        /**
         * Unlike the Is* getters above, returns the raw value, which may be null.
         */
        public String getIsTeacher() {
            return isTeacher;
        }

        public List<String> getMedalIconList() {
            return medalIconList;
        }

        public String getMotto() {
            return motto;
        }

        public String getMyFollowNum() {
            if (TextUtils.isEmpty(myFollowNum))
                return "0";
            return myFollowNum;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPersonalName() {
            return personalName;
        }

        public String getPersonalPortrait() {
            return personalPortrait;
        }

        public String getStudentId() {
            return studentId;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public String getTotalAgreeNum() {
            if (TextUtils.isEmpty(totalAgreeNum))
                return "0";
            return totalAgreeNum;
        }

        /**
         * Storing null or "" here is read back as "0" by getFollowNums, not as what was set.
         */
        public void setFollowNums(String followNums) {
            this.followNums = followNums;
        }

        public void setIdentityNameList(List<String> identityNameList) {
            this.identityNameList = identityNameList;
        }

        public void setIsAddTeacherGroup(String isAddTeacherGroup) {
            this.isAddTeacherGroup = isAddTeacherGroup;
        }

        public void setIsHavingConsultSchedule(String isHavingConsultSchedule) {
            this.isHavingConsultSchedule = isHavingConsultSchedule;
        }

        public void setIsMineFollow(String isMineFollow) {
            this.isMineFollow = isMineFollow;
        }

        public void setIsOwner(String isOwner) {
            this.isOwner = isOwner;
        }

        public void setIsTeacher(String isTeacher) {
            this.isTeacher = isTeacher;
        }

        public void setMedalIconList(List<String> medalIconList) {
            this.medalIconList = medalIconList;
        }

        public void setMotto(String motto) {
            this.motto = motto;
        }

        public void setMyFollowNum(String myFollowNum) {
            this.myFollowNum = myFollowNum;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPersonalName(String personalName) {
            this.personalName = personalName;
        }

        public void setPersonalPortrait(String personalPortrait) {
            this.personalPortrait = personalPortrait;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }

        public void setTotalAgreeNum(String totalAgreeNum) {
            this.totalAgreeNum = totalAgreeNum;
        }
    }
}
