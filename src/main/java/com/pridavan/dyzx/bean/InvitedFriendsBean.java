/*
 * Holds an invited-friends list: DataBean carries a text total and RowsBean rows, one per invited
 * person. Counts, day values and flags are all kept as strings. Some getters use TextUtils.isEmpty
 * to replace a null or empty value: activationCountdownDays becomes "-1", and bindTime,
 * createTime, studentPhoneComplete and unbindTime become "". These replacements are returned only
 * and never written back. The other getters return the raw field, which can be null.
 */
package com.pridavan.dyzx.bean;

import android.text.TextUtils;

import java.util.List;

/**
 * 受邀友儿
 */
public class InvitedFriendsBean  extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Kept as a String, so a caller needing a number must parse it and handle null or
         * non-numeric text.
         */
        private String total;
        private List<RowsBean> rows;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean {

            private String studentName;
            /**
             * Raw text as set. Read it through its getter to get the "-1" substitute for empty
             * values.
             */
            private String activationCountdownDays;
            private String remainingDays;
            private String headPortrait;
            private String nameMemoInviter;
            private String id;
            private String isActivationCountdown;
            private String isHavingExcellentParents;
            /**
             * Separate from studentPhoneComplete; neither value is derived from the other here.
             */
            private String studentPhone;
            private String bindTime; //	绑定好友时间
            private String createTime;
            private String studentPhoneComplete; //	完整手机号
            private String unbindDays; //已解绑N天


            public String getStudentName() {
                return studentName;
            }

            public void setStudentName(String studentName) {
                this.studentName = studentName;
            }

            public String getActivationCountdownDays() {
                // TextUtils.isEmpty is true for both null and "", so either one returns "-1". That
                // lets a caller run Integer.parseInt on the result without a null check: null
                // gives -1, and "3" gives 3.
                if (TextUtils.isEmpty(activationCountdownDays)){
                   return "-1";
                }
                return activationCountdownDays;
            }

            public void setActivationCountdownDays(String activationCountdownDays) {
                this.activationCountdownDays = activationCountdownDays;
            }

            public String getRemainingDays() {
                return remainingDays;
            }

            public void setRemainingDays(String remainingDays) {
                this.remainingDays = remainingDays;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public void setHeadPortrait(String headPortrait) {
                this.headPortrait = headPortrait;
            }

            public String getNameMemoInviter() {
                return nameMemoInviter;
            }

            public void setNameMemoInviter(String nameMemoInviter) {
                this.nameMemoInviter = nameMemoInviter;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIsActivationCountdown() {
                return isActivationCountdown;
            }

            public void setIsActivationCountdown(String isActivationCountdown) {
                this.isActivationCountdown = isActivationCountdown;
            }

            public String getIsHavingExcellentParents() {
                return isHavingExcellentParents;
            }

            public void setIsHavingExcellentParents(String isHavingExcellentParents) {
                this.isHavingExcellentParents = isHavingExcellentParents;
            }

            public String getStudentPhone() {
                return studentPhone;
            }

            public void setStudentPhone(String studentPhone) {
                this.studentPhone = studentPhone;
            }

            public String getBindTime() {
                // Null or "" becomes "", so the result can be set as text directly. A value made
                // only of spaces is not empty to TextUtils.isEmpty and comes back unchanged.
                if (TextUtils.isEmpty(bindTime)){
                 return   "";
                }
                return bindTime;
            }

            public void setBindTime(String bindTime) {
                this.bindTime = bindTime;
            }

            public String getCreateTime() {
                if (TextUtils.isEmpty(createTime)){
                    return   "";
                }
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            /**
             * Same rule as the time getters: null or "" gives "", and anything else is returned as
             * stored.
             */
            public String getStudentPhoneComplete() {
                if (TextUtils.isEmpty(studentPhoneComplete)){
                    return   "";
                }
                return studentPhoneComplete;
            }

            public void setStudentPhoneComplete(String studentPhoneComplete) {
                this.studentPhoneComplete = studentPhoneComplete;
            }

            public String getUnbindDays() {
                // Unlike getUnbindTime, this returns the raw field, so it can be null.
                return unbindDays;
            }

            public void setUnbindDays(String unbindDays) {
                this.unbindDays = unbindDays;
            }

            /**
             * Reads the field declared at the end of the class; in Java, a field's position in the
             * class body does not affect access from methods.
             */
            public String getUnbindTime() {
                if (TextUtils.isEmpty(unbindTime)){
                    return  "";
                }
                return unbindTime;
            }

            public void setUnbindTime(String unbindTime) {
                this.unbindTime = unbindTime;
            }

            private String unbindTime; //解绑时间


        }
    }


}
