/*
 * Holds the data for choosing a seat on one course: title and price, age and ID-card requirements,
 * S and M seat options, a service fee, a course description and a list of classes. The outer
 * object carries its own classesNo and courseNo, each ClassesListBean carries its own pair, and
 * nothing here links them. Every member is a plain field with accessors, so no age, ID-card or
 * seat check runs in this class.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

/**
 * 座位选定
 */

public class SeatSelectData implements Serializable {

    /**
     * 课程名称
     */
    private String title;
    /**
     * 价格
     */
    private double payMoney;
    /**
     * 16岁课程AgeLimit=16。0为不验证。
     */
    private int ageLimit;
    /**
     * 是否需要身份证号，0否，1是
     */
    private int ageLeavel;
    /**
     * 课程类型，1公开课，2直播课，3面授课，4高端课
     */
    private int courseType;
    /**
     * 身份证号
     */
    private String idCardNo;
    /**
     * 是否加入S座， 0否，1是
     */
    private int isSPack;
    /**
     * 是否加入M座， 0否，1是
     */
    private int isMPack;
    /**
     * 已加入S座权限， 0否，非0是
     */
    private int SPackAuth;
    /**
     * 已加入M座权限， 0否，非0是
     */
    private int MPackAuth;
    /**
     * 服务费
     */
    private String serviceMoney;
    /**
     * 班级号
     */
    private int classesNo;
    /**
     * 课程号
     */
    private int courseNo;
    /**
     * 课程说明
     */
    private SelectSeatTipBean selectSeatTip;
    /**
     * 班级列表
     */
    private List<ClassesListBean> classesList;


    public int getClassesNo() {
        return classesNo;
    }

    public void setClassesNo(int classesNo) {
        this.classesNo = classesNo;
    }

    /**
     * Only stored here; comparing it with an age taken from idCardNo is left to the caller.
     */
    public int getAgeLimit() {
        return ageLimit;
    }

    public void setAgeLimit(int ageLimit) {
        this.ageLimit = ageLimit;
    }

    /**
     * Kept separate from ageLimit, so a course can require an ID number without an age bound, or
     * the reverse; this class checks neither.
     */
    public int getAgeLeavel() {
        return ageLeavel;
    }

    public void setAgeLeavel(int ageLeavel) {
        this.ageLeavel = ageLeavel;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    /**
     * Any string is accepted as given; the setter runs no length or format check.
     */
    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public int getCourseNo() {
        return courseNo;
    }

    public void setCourseNo(int courseNo) {
        this.courseNo = courseNo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    /**
     * serviceMoney is text while payMoney is a double, so a total of the two needs serviceMoney
     * parsed first: for example, 100.0 plus a parsed "5.5" gives 105.5.
     */
    public String getServiceMoney() {
        return serviceMoney;
    }

    public void setServiceMoney(String serviceMoney) {
        this.serviceMoney = serviceMoney;
    }

    /**
     * isSPack and isMPack are stored apart from SPackAuth and MPackAuth; nothing here keeps a
     * selection flag in step with its permission.
     */
    public int getIsSPack() {
        return isSPack;
    }

    public void setIsSPack(int isSPack) {
        this.isSPack = isSPack;
    }

    public int getIsMPack() {
        return isMPack;
    }

    public void setIsMPack(int isMPack) {
        this.isMPack = isMPack;
    }

    /**
     * Because the name starts with two capitals, JavaBeans introspection names this property
     * SPackAuth, matching the field, rather than sPackAuth.
     */
    public int getSPackAuth() {
        return SPackAuth;
    }

    public void setSPackAuth(int SPackAuth) {
        this.SPackAuth = SPackAuth;
    }

    public int getMPackAuth() {
        return MPackAuth;
    }

    public void setMPackAuth(int MPackAuth) {
        this.MPackAuth = MPackAuth;
    }

    public SelectSeatTipBean getSelectSeatTip() {
        return selectSeatTip;
    }

    public void setSelectSeatTip(SelectSeatTipBean selectSeatTip) {
        this.selectSeatTip = selectSeatTip;
    }

    /**
     * Returns the list itself, not a copy; serializing a SeatSelectData also writes each
     * ClassesListBean in it.
     */
    public List<ClassesListBean> getClassesList() {
        return classesList;
    }

    public void setClassesList(List<ClassesListBean> classesList) {
        this.classesList = classesList;
    }


    /**
     * A static nested bean with no serialVersionUID, so Java computes one from its two fields; it
     * can exist without an outer SeatSelectData.
     */
    public static class SelectSeatTipBean implements Serializable {
        /**
         * 课程说明文档内容
         */
        private String content;
        /**
         * 课程说明文档名称
         */
        private String documentName;


        public String getDocumentName() {
            return documentName;
        }

        public void setDocumentName(String documentName) {
            this.documentName = documentName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

    }

    /**
     * One class entry in classesList; its fields are only stored, so nothing here checks
     * seatOverNum against planNum or beginTime against endTime.
     */
    public static class ClassesListBean implements Serializable {
        /**
         * 班级号
         */
        private int classesNo;
        /**
         * 课程号
         */
        private int courseNo;
        /**
         * 班级名称
         */
        private String className;
        /**
         * 计划人数
         */
        private String planNum;
        /**
         * 活动开始时间
         */
        private String beginTime;
        /**
         * 活动结束时间
         */
        private String endTime;
        /**
         * 城镇
         */
        private String cityName;
        /**
         * 剩余座位数
         */
        private int seatOverNum;
        /**
         * 街道
         */
        private String street;

        public int getCourseNo() {
            return courseNo;
        }

        public void setCourseNo(int courseNo) {
            this.courseNo = courseNo;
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

        /**
         * planNum is text while seatOverNum is an int, so comparing them needs parsing: for
         * example, "30" parsed to 30, set against 12 remaining seats.
         */
        public String getPlanNum() {
            return planNum;
        }

        public void setPlanNum(String planNum) {
            this.planNum = planNum;
        }

        /**
         * beginTime and endTime are strings, so finding their order or the duration between them
         * needs parsing by the caller.
         */
        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public int getSeatOverNum() {
            return seatOverNum;
        }

        public void setSeatOverNum(int seatOverNum) {
            this.seatOverNum = seatOverNum;
        }

        public String getStreet() {
            return street;
        }

        public void setStreet(String street) {
            this.street = street;
        }

    }

}
