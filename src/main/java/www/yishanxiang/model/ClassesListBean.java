/*
 * Serializable holder with plain accessors, except that reading the address never yields null.
 * planNum is a string while currentJoinNum is an int, so comparing the two needs parsing by the
 * caller.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class ClassesListBean implements Serializable {
    private String address;
    private String className;
    private int classesNo;
    private String viewBeginTime;
    private String cityName;
    private String planNum;
    private int currentJoinNum;

    /**
     * Replaces a null address with the empty string and stores it back, so this getter writes to
     * the field. After the first call the field stays non-null until setAddress(null) is called
     * again. No other string getter here does this.
     */
    public String getAddress() {
        if (address == null) {
            address = "";
        }
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getClassesNo() {
        return classesNo;
    }

    public void setClassesNo(int classesNo) {
        this.classesNo = classesNo;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getPlanNum() {
        return planNum;
    }

    public void setPlanNum(String planNum) {
        this.planNum = planNum;
    }

    public String getViewBeginTime() {
        return viewBeginTime;
    }

    public void setViewBeginTime(String viewBeginTime) {
        this.viewBeginTime = viewBeginTime;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getCurrentJoinNum() {
        return currentJoinNum;
    }

    public void setCurrentJoinNum(int currentJoinNum) {
        this.currentJoinNum = currentJoinNum;
    }
}
