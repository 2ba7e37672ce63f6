/*
 * Wraps a response holding a person's basic info, a training flag and a list of schedule entries,
 * plus an isPlacehData flag that defaults to false. Each schedule entry carries its times,
 * address, status and prices as strings. It also has three boolean flags that start as false, true
 * and false. Values pass through the accessors unchanged except getRemainder, which turns null or
 * empty text into "0".
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class CourseListBean extends BaseBean implements Serializable {

    private DataBean data;
    /**
     * Defaults to false. The accessors are named isPlacehData and setPlacehData, so the setter
     * drops the field's "is" prefix.
     */
    private boolean isPlacehData=false;

    public boolean isPlacehData() {
        return isPlacehData;
    }

    public void setPlacehData(boolean placehData) {
        isPlacehData = placehData;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private PersonInfoBean personInfo;
        /**
         * An int that reads as 0 when never set.
         */
        private int isTraining;
        /**
         * May be null when absent, and getDataList returns it as is, so iterating it needs a null
         * check.
         */
        private List<DataListBean> dataList;

        public PersonInfoBean getPersonInfo() {
            return personInfo;
        }

        public void setPersonInfo(PersonInfoBean personInfo) {
            this.personInfo = personInfo;
        }

        public int getIsTraining() {
            return isTraining;
        }

        public void setIsTraining(int isTraining) {
            this.isTraining = isTraining;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        public static class PersonInfoBean implements Serializable {

            /**
             * Three personal-data strings, each returned exactly as stored, including null.
             */
            private String studentName;
            private String identityCardNo;
            private String studentPhone;

            public String getStudentName() {
                return studentName;
            }

            public void setStudentName(String studentName) {
                this.studentName = studentName;
            }

            public String getIdentityCardNo() {
                return identityCardNo;
            }

            public void setIdentityCardNo(String identityCardNo) {
                this.identityCardNo = identityCardNo;
            }

            public String getStudentPhone() {
                return studentPhone;
            }

            public void setStudentPhone(String studentPhone) {
                this.studentPhone = studentPhone;
            }
        }

        public static class DataListBean implements Serializable {
            private String shoppingNotice;//购买须知
            private String id;
            private String buyStatus;
            private String classStartTime;
            private String classEndTime;
            private String classAddress;
            private String scheduleNum;
            private String scheduleStatus;
            private String remainder;
            /**
             * Both prices are kept as strings, so any arithmetic on them needs parsing first.
             */
            private String firstTrainingPrice;
            private String secondTrainingPrice;
            /**
             * isCheck and isChecked are two separate flags with their own accessors; setting one
             * leaves the other unchanged.
             */
            private boolean isCheck = false;
            /**
             * Starts true, unlike the two check flags. A fresh entry reports having a schedule
             * until setHaveScheedule(false) is called.
             */
            private boolean isHaveScheedule = true;
            private boolean isChecked = false;

            public String getShoppingNotice() {
                return shoppingNotice;
            }

            public void setShoppingNotice(String shoppingNotice) {
                this.shoppingNotice = shoppingNotice;
            }

            public boolean isChecked() {
                return isChecked;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            public boolean isHaveScheedule() {
                return isHaveScheedule;
            }

            public void setHaveScheedule(boolean haveScheedule) {
                isHaveScheedule = haveScheedule;
            }

            public boolean isCheck() {
                return isCheck;
            }

            public void setCheck(boolean check) {
                isCheck = check;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getBuyStatus() {
                return buyStatus;
            }

            public void setBuyStatus(String buyStatus) {
                this.buyStatus = buyStatus;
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

            public String getClassAddress() {
                return classAddress;
            }

            public void setClassAddress(String classAddress) {
                this.classAddress = classAddress;
            }

            public String getScheduleNum() {
                return scheduleNum;
            }

            public void setScheduleNum(String scheduleNum) {
                this.scheduleNum = scheduleNum;
            }

            /**
             * There is no matching setter, so code outside this class can read scheduleStatus but
             * not change it.
             */
            public String getScheduleStatus() {
                return scheduleStatus;
            }

            public String getRemainder() {
                // Null or "" becomes "0", so a missing value still parses as 0. Any other text,
                // such as "5", comes back unchanged.
                return TextUtils.isEmpty(remainder) ? "0" : remainder;
            }

            public void setRemainder(String remainder) {
                this.remainder = remainder;
            }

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
        }
    }
}
