/*
 * Holds the bind status of a family member: birthday, name, sex and the two status codes isAuth
 * and isRegiester, all Strings inside one DataBean. Getters turn null or empty into "" for
 * birthday and sex and into "0" for the two status codes, while studentName is returned raw.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * 家庭成员绑定信息
 */
public class FamilyMemberBindInfoBean extends BaseBean implements Serializable {

    /**
     * Null until set, so callers check getData before reading fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean  implements Serializable{
        /**
         * birthday :
         * isAuth : 3
         * isRegiester : 1
         * studentName :
         * studentSex : 0
         */

        private String birthday;
        private String isAuth;
        private String isRegiester;
        private String studentName;
        private String studentSex;

        public String getBirthday() {
            if(TextUtils.isEmpty(birthday)){
                return "";
            }else{
                return birthday;
            }
        }

        /**
         * isAuth and isRegiester fall back to "0" rather than "", so a missing status reads
         * exactly like an explicit "0". The sample values are "3" and "1".
         */
        public String getIsAuth() {
            if(TextUtils.isEmpty(isAuth)){
                return "0";
            }else{
                return isAuth;
            }
        }

        public String getIsRegiester() {
            if(TextUtils.isEmpty(isRegiester)){
                return "0";
            }else{
                return isRegiester;
            }
        }

        /**
         * No fallback, so this can return null.
         */
        public String getStudentName() {
            return studentName;
        }

        public String getStudentSex() {
            if(TextUtils.isEmpty(studentSex)){
                return "";
            }else{
                return studentSex;
            }
        }

        /**
         * Setters store raw values; an empty string set here still reads back through its getter's
         * fallback.
         */
        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setIsAuth(String isAuth) {
            this.isAuth = isAuth;
        }

        public void setIsRegiester(String isRegiester) {
            this.isRegiester = isRegiester;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public void setStudentSex(String studentSex) {
            this.studentSex = studentSex;
        }
    }
}
