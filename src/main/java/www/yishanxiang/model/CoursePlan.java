/*
 * Describes one scheduled class of a course as a serializable data holder: identifiers, prices,
 * schedule text, enrolment counts, location, several 0/1 option flags and one boolean selection
 * mark. Every method is a plain getter or setter, and nothing is derived, validated or kept
 * consistent between fields, so joinNum may exceed limitNum without anything stopping it.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class CoursePlan implements Serializable {
    /**
     * Fixes the serialization version, so data written by one build stays readable by another
     * while this value is kept; changing it makes older serialized instances fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -3197228138521975494L;
    /**
     * 开课班级
     */
    private int classesPlanNo;
    /**
     * 当前课程编码
     */
    private int courseNo;
    private String planNum;
    private String imgUrl;
    /**
     * Prices are doubles, so a value such as 0.1 is not stored exactly; round or format before
     * display or comparison.
     */
    private double meetMoney;
    private double courseMoney;
    /**
     * Times are stored as text in whatever format was supplied; nothing parses them, so beginTime
     * is never checked against endTime.
     */
    private String beginTime;
    /**
     * joinNum and limitNum are independent counts, both 0 by default.
     */
    private int joinNum;
    private int limitNum;
    private String address;

    /**
     * 是否支持银联支付(0-不支持；1-支持）
     */
    private int isUnionPay;
    /**
     * 首次参加课程价格
     */
    private double firstStudyMoney;
    /**
     * 再次参加课程价格
     */
    private double againStudyMoney;
    private String title;
    private String subTitle;
    private String shareTag;
    /**
     * Kept as a string like the other time fields, in whatever format the source supplied.
     */
    private String validataTime;

    /**
     * 是否免费课程(0-否;1-是)
     */
    private int isFree;
    /**
     * 是否可使用优惠券(0-否;1-是)
     */
    private int isCoupon;

    /**
     * 是否需要交订金(0-否;1-是)
     */
    private int isDeposit;

    /**
     * cityName and cityID are set separately; nothing keeps the name matching the id.
     */
    private String cityName;

    private int cityID;

    /**
     * 是否已选
     */
    private boolean isChoiced;
    /**
     * 街道
     */
    private String street;
    /**
     * classesNo is separate from classesPlanNo; both default to 0 and neither is checked against
     * the other.
     */
    private int classesNo;

    private String className;

    private String endTime;
    /**
     * overNum defaults to 0 and is not computed from limitNum and joinNum; it holds only what its
     * setter was given.
     */
    private int overNum;

    public int getOverNum() {
        return overNum;
    }

    public void setOverNum(int overNum) {
        this.overNum = overNum;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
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

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public int getIsFree() {
        return isFree;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public int getIsCoupon() {
        return isCoupon;
    }

    public void setIsCoupon(int isCoupon) {
        this.isCoupon = isCoupon;
    }

    public int getIsDeposit() {
        return isDeposit;
    }

    public void setIsDeposit(int isDeposit) {
        this.isDeposit = isDeposit;
    }

    public int getIsUnionPay() {
        return isUnionPay;
    }

    public void setIsUnionPay(int isUnionPay) {
        this.isUnionPay = isUnionPay;
    }

    /**
     * Two separate prices for first and repeat attendance; choosing between them is left to
     * callers.
     */
    public double getFirstStudyMoney() {
        return firstStudyMoney;
    }

    public void setFirstStudyMoney(double firstStudyMoney) {
        this.firstStudyMoney = firstStudyMoney;
    }

    public double getAgainStudyMoney() {
        return againStudyMoney;
    }

    public void setAgainStudyMoney(double againStudyMoney) {
        this.againStudyMoney = againStudyMoney;
    }

    /**
     * The accessor pair is isChoiced() and setChoiced(), so JavaBeans introspection sees a boolean
     * property named choiced, while field-based serializers see the field name isChoiced.
     */
    public boolean isChoiced() {
        return isChoiced;
    }

    public void setChoiced(boolean choiced) {
        isChoiced = choiced;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getShareTag() {
        return shareTag;
    }

    public void setShareTag(String shareTag) {
        this.shareTag = shareTag;
    }

    public String getValidataTime() {
        return validataTime;
    }

    public void setValidataTime(String validataTime) {
        this.validataTime = validataTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getMeetMoney() {
        return meetMoney;
    }

    public void setMeetMoney(double meetMoney) {
        this.meetMoney = meetMoney;
    }

    public double getCourseMoney() {
        return courseMoney;
    }

    public void setCourseMoney(double courseMoney) {
        this.courseMoney = courseMoney;
    }

    public int getClassesPlanNo() {
        return classesPlanNo;
    }

    public void setClassesPlanNo(int classesPlanNo) {
        this.classesPlanNo = classesPlanNo;
    }

    public int getCourseNo() {
        return courseNo;
    }

    public void setCourseNo(int courseNo) {
        this.courseNo = courseNo;
    }

    public String getPlanNum() {
        return planNum;
    }

    public void setPlanNum(String planNum) {
        this.planNum = planNum;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public int getJoinNum() {
        return joinNum;
    }

    public void setJoinNum(int joinNum) {
        this.joinNum = joinNum;
    }

    public int getLimitNum() {
        return limitNum;
    }

    public void setLimitNum(int limitNum) {
        this.limitNum = limitNum;
    }

    public int getCityID() {
        return cityID;
    }

    public void setCityID(int cityID) {
        this.cityID = cityID;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
