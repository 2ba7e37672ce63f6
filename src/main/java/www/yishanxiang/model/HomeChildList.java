/*
 * Serializable record of an exam user number, a user name and an int isExam value, each with a
 * plain getter and setter. There is no explicit serialVersionUID, so the default computed from the
 * class shape applies, and adding or renaming fields changes it.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class HomeChildList implements Serializable {
    private int examUserNo;
    private String userName;
    private int isExam;

    public int getExamUserNo() {
        return examUserNo;
    }

    public void setExamUserNo(int examUserNo) {
        this.examUserNo = examUserNo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getIsExam() {
        return isExam;
    }

    public void setIsExam(int isExam) {
        this.isExam = isExam;
    }
}
