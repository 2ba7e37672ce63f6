/*
 * Models a live-room snapshot. The outer bean wraps one DataBean holding room-level String values
 * and a list of PersonsBean entries, each a flat record of one person's fields such as
 * applyStatus, roomId and livePlanId. Every field is a String with a plain getter and setter and
 * no default, so anything never set reads as null. No value is derived from another; the classes
 * only carry data between their setters and getters.
 */
package com.pridavan.dyzx.bean.student.live;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Only the data reference is held here, and getData returns null until setData is called.
 */
public class LiveRoomData extends BaseBean implements Serializable {

    /**
     * data : {"count":"在线人数","limit":"限时","persons":[{"action":"操作类型","applyStatus":"申请状态","applyTime":"申请时间","avatar":"头像","groupId":"群号","livePlanId":"直播计划ID","nick":"昵称","operationFlag":"操作符","roomId":"房间号","studentName":"姓名","teacherId":"老师ID","userId":"用户ID"}],"switchStatus":"上下麦开关状态","t":"时间（分钟）","userId":"用户ID"}
     * msg : 成功
     * code : 200
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * count, limit and the other room values are kept as Strings even where the sample describes
     * numbers. Any numeric use therefore needs parsing by the caller, which must also handle null
     * and non-numeric text.
     */
    public static class DataBean {
        /**
         * count : 在线人数
         * limit : 限时
         * persons : [{"action":"操作类型","applyStatus":"申请状态","applyTime":"申请时间","avatar":"头像","groupId":"群号","livePlanId":"直播计划ID","nick":"昵称","operationFlag":"操作符","roomId":"房间号","studentName":"姓名","teacherId":"老师ID","userId":"用户ID"}]
         * switchStatus : 上下麦开关状态
         * t : 时间（分钟）
         * userId : 用户ID
         */

        private String count;
        private String limit;
        /**
         * persons is null until setPersons is called. getPersons returns the same list object that
         * was set, so changes made through it are seen by every holder of this DataBean.
         */
        private List<PersonsBean> persons;
        private String switchStatus;
        private String t;
        /**
         * This userId is a separate field from PersonsBean.userId, and nothing here links the
         * room-level id to any entry in persons.
         */
        private String userId;

        public String getCount() {
            return count;
        }

        public String getLimit() {
            return limit;
        }

        public List<PersonsBean> getPersons() {
            return persons;
        }

        public String getSwitchStatus() {
            return switchStatus;
        }

        public String getT() {
            return t;
        }

        public String getUserId() {
            return userId;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setLimit(String limit) {
            this.limit = limit;
        }

        public void setPersons(List<PersonsBean> persons) {
            this.persons = persons;
        }

        public void setSwitchStatus(String switchStatus) {
            this.switchStatus = switchStatus;
        }

        public void setT(String t) {
            this.t = t;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * One person entry. It declares Serializable, and since all twelve of its fields are
         * Strings, an entry can be serialized on its own.
         */
        public static class PersonsBean implements Serializable {
            /**
             * action : 操作类型
             * applyStatus : 申请状态
             * applyTime : 申请时间
             * avatar : 头像
             * groupId : 群号
             * livePlanId : 直播计划ID
             * nick : 昵称
             * operationFlag : 操作符
             * roomId : 房间号
             * studentName : 姓名
             * teacherId : 老师ID
             * userId : 用户ID
             */

            private String action;
            private String applyStatus;
            private String applyTime;
            private String avatar;
            private String groupId;
            private String livePlanId;
            private String nick;
            private String operationFlag;
            private String roomId;
            private String studentName;
            private String teacherId;
            /**
             * All twelve fields are independent, and no getter derives or defaults a value. For
             * example, getNick() returns null when only setStudentName was called, and getAvatar()
             * returns null until setAvatar is called.
             */
            private String userId;

            public String getAction() {
                return action;
            }

            public String getApplyStatus() {
                return applyStatus;
            }

            public String getApplyTime() {
                return applyTime;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getGroupId() {
                return groupId;
            }

            public String getLivePlanId() {
                return livePlanId;
            }

            public String getNick() {
                return nick;
            }

            public String getOperationFlag() {
                return operationFlag;
            }

            public String getRoomId() {
                return roomId;
            }

            public String getStudentName() {
                return studentName;
            }

            public String getTeacherId() {
                return teacherId;
            }

            public String getUserId() {
                return userId;
            }

            public void setAction(String action) {
                this.action = action;
            }

            public void setApplyStatus(String applyStatus) {
                this.applyStatus = applyStatus;
            }

            public void setApplyTime(String applyTime) {
                this.applyTime = applyTime;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setGroupId(String groupId) {
                this.groupId = groupId;
            }

            public void setLivePlanId(String livePlanId) {
                this.livePlanId = livePlanId;
            }

            public void setNick(String nick) {
                this.nick = nick;
            }

            public void setOperationFlag(String operationFlag) {
                this.operationFlag = operationFlag;
            }

            public void setRoomId(String roomId) {
                this.roomId = roomId;
            }

            public void setStudentName(String studentName) {
                this.studentName = studentName;
            }

            public void setTeacherId(String teacherId) {
                this.teacherId = teacherId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }
    }
}
