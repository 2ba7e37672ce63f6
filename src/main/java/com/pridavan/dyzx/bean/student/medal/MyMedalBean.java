/*
 * Holds a student's medal summary as a mutable object graph: the outer bean wraps one DataBean and
 * a boolean flag, and DataBean carries the student's id and name, a count and two lists of nested
 * entries. Nothing here computes or checks anything. Setters store values as given and getters
 * hand them back, so references read null and numbers read 0 until set.
 */
package com.pridavan.dyzx.bean.student.medal;

import androidx.annotation.Keep;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

@Keep
public class MyMedalBean extends BaseBean implements Serializable {

    /**
     * Null on a new instance until setData runs, so callers must check it before reading nested
     * fields.
     */
    private DataBean data;
    /**
     * Starts false; this file only stores and returns it.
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

    /**
     * Implements Serializable because serializing the outer bean follows every field, and any
     * reachable object that is not Serializable makes ObjectOutputStream throw
     * NotSerializableException.
     */
    public static class DataBean implements Serializable{

        private int medalGetNumber;
        private String studentId;
        private String studentName;
        /**
         * The setter stores the caller's list reference, so serialization also needs that concrete
         * list to be Serializable, as ArrayList is.
         */
        private List<MyMedalSubListBean> myMedalSubList;
        private List<MyMedalTypeListBean> myMedalTypeList;

        public int getMedalGetNumber() {
            return medalGetNumber;
        }

        public void setMedalGetNumber(int medalGetNumber) {
            this.medalGetNumber = medalGetNumber;
        }

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public List<MyMedalSubListBean> getMyMedalSubList() {
            return myMedalSubList;
        }

        public void setMyMedalSubList(List<MyMedalSubListBean> myMedalSubList) {
            this.myMedalSubList = myMedalSubList;
        }

        public List<MyMedalTypeListBean> getMyMedalTypeList() {
            return myMedalTypeList;
        }

        public void setMyMedalTypeList(List<MyMedalTypeListBean> myMedalTypeList) {
            this.myMedalTypeList = myMedalTypeList;
        }

        public static class MyMedalSubListBean implements Serializable{

            private String medalIcon;
            private String medalId;
            private int medalLevel;
            private String medalName;
            private String medalType;

            public String getMedalIcon() {
                return medalIcon;
            }

            public void setMedalIcon(String medalIcon) {
                this.medalIcon = medalIcon;
            }

            public String getMedalId() {
                return medalId;
            }

            public void setMedalId(String medalId) {
                this.medalId = medalId;
            }

            public int getMedalLevel() {
                return medalLevel;
            }

            public void setMedalLevel(int medalLevel) {
                this.medalLevel = medalLevel;
            }

            public String getMedalName() {
                return medalName;
            }

            public void setMedalName(String medalName) {
                this.medalName = medalName;
            }

            public String getMedalType() {
                return medalType;
            }

            public void setMedalType(String medalType) {
                this.medalType = medalType;
            }
        }

        public static class MyMedalTypeListBean  implements Serializable{

            private String typeName;
            private String typeValue;

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public String getTypeValue() {
                return typeValue;
            }

            public void setTypeValue(String typeValue) {
                this.typeValue = typeValue;
            }
        }
    }
}
