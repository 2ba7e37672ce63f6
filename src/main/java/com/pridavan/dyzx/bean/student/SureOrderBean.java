/*
 * Holds the data for confirming an order. SureOrderBean wraps a DataBean with an int isTraining
 * value, a PersonInfoBean and a list of ScheduleListBean. ScheduleListBean adds two booleans,
 * isHaveScheedule (starts true) and isChecked (starts false), which change only through their
 * setters. Only getBuyStatus supplies a default; every other getter returns the stored value. Each
 * class implements Serializable, so these booleans are kept in serialized copies too.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class SureOrderBean extends BaseBean implements Serializable {

    /**
     * Null until setData is called.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Being an int, isTraining reads 0 when never set, never null.
         */
        private int isTraining;
        private PersonInfoBean personInfo;
        /**
         * The getter returns this same list reference, or null. Changes through it show in the
         * bean.
         */
        private List<ScheduleListBean> scheduleList;

        public int getIsTraining() {
            return isTraining;
        }

        public void setIsTraining(int isTraining) {
            this.isTraining = isTraining;
        }

        public PersonInfoBean getPersonInfo() {
            return personInfo;
        }

        public void setPersonInfo(PersonInfoBean personInfo) {
            this.personInfo = personInfo;
        }

        public List<ScheduleListBean> getScheduleList() {
            return scheduleList;
        }

        public void setScheduleList(List<ScheduleListBean> scheduleList) {
            this.scheduleList = scheduleList;
        }

        /**
         * Name, phone and identity card number are returned exactly as stored, null included, with
         * no formatting or masking here.
         */
        public static class PersonInfoBean implements Serializable {

            private String identityCardNo;
            private String studentName;
            private String studentPhone;

            public String getIdentityCardNo() {
                return identityCardNo;
            }

            public void setIdentityCardNo(String identityCardNo) {
                this.identityCardNo = identityCardNo;
            }

            public String getStudentName() {
                return studentName;
            }

            public void setStudentName(String studentName) {
                this.studentName = studentName;
            }

            public String getStudentPhone() {
                return studentPhone;
            }

            public void setStudentPhone(String studentPhone) {
                this.studentPhone = studentPhone;
            }
        }

        /**
         * One schedule choice inside the order. Prices and the remaining count are Strings, so
         * parsing is up to the caller.
         */
        public static class ScheduleListBean implements Serializable {
            //            (课堂id)
            private String id;

            //                         （课堂排期编码）
            private String scheduleNum;
            /**
             * Every new instance starts with true, and only setHaveScheedule changes it.
             */
            private boolean isHaveScheedule = true;

            /**
             * Declared ahead of its field further down, which Java allows.
             */
            public boolean isChecked() {
                return isChecked;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            /**
             * Starts false, the same as Java's default for boolean, so the initializer only makes
             * that explicit.
             */
            private boolean isChecked = false;

            private String classStartTime;
            //    （下课时间）
            private String classEndTime;
            //           （剩余报名人数）
            private String remainder;
            //    （一次训练营实付金额）
            private String firstTrainingPrice;

            /**
             * Kept raw. Reading through getBuyStatus maps null or empty to "0".
             */
            private String buyStatus;

            //    （二次训练营实付金额）
            private String secondTrainingPrice;


            //            上课地址
            private String classAddress;
            /**
             * Declared ahead of the shoppingNotice field below. It returns the stored text, null
             * included.
             */
            public String getShoppingNotice() {
                return shoppingNotice;
            }

            public void setShoppingNotice(String shoppingNotice) {
                this.shoppingNotice = shoppingNotice;
            }

            //            购买须知
            private String shoppingNotice;

            /**
             * For example, null gives "0", "" gives "0", and "1" gives "1".
             */
            public String getBuyStatus() {
                return TextUtils.isEmpty(buyStatus) ? "0" : buyStatus;
            }

            public void setBuyStatus(String buyStatus) {
                this.buyStatus = buyStatus;
            }

            /**
             * Unlike buyStatus, scheduleStatus has no default and may read as null.
             */
            private String scheduleStatus;

            public String getScheduleStatus() {
                return scheduleStatus;
            }

            public void setScheduleStatus(String scheduleStatus) {
                this.scheduleStatus = scheduleStatus;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getScheduleNum() {
                return scheduleNum;
            }

            public void setScheduleNum(String scheduleNum) {
                this.scheduleNum = scheduleNum;
            }

            public String getClassStartTime() {
                return classStartTime;
            }

            public void setClassStartTime(String classStartTime) {
                this.classStartTime = classStartTime;
            }

            public String getClassEndTime() {
                return classEndTime;
            }

            public void setClassEndTime(String classEndTime) {
                this.classEndTime = classEndTime;
            }

            public boolean isHaveScheedule() {
                return isHaveScheedule;
            }

            public void setHaveScheedule(boolean haveScheedule) {
                isHaveScheedule = haveScheedule;
            }


            /**
             * Returned as stored, with no clamping of negative or non-numeric values.
             */
            public String getRemainder() {
                return remainder;
            }

            public void setRemainder(String remainder) {
                this.remainder = remainder;
            }

            /**
             * Both training prices are Strings that may be null, so parse them with a null guard.
             */
            public String getFirstTrainingPrice() {
                return firstTrainingPrice;
            }

            public void setFirstTrainingPrice(String firstTrainingPrice) {
                this.firstTrainingPrice = firstTrainingPrice;
            }

            public String getSecondTrainingPrice() {
                return secondTrainingPrice;
            }

            public void setSecondTrainingPrice(String secondTrainingPrice) {
                this.secondTrainingPrice = secondTrainingPrice;
            }

            public String getClassAddress() {
                return classAddress;
            }

            public void setClassAddress(String classAddress) {
                this.classAddress = classAddress;
            }

        }
    }
}
