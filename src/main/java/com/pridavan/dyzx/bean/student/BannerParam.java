/*
 * Serializable bean holding a class name string, several int and long numbers, a link, paper text
 * and image strings, a status and hType, each with a plain getter and setter and no checks.
 * Numbers default to 0 and strings to null until set, so a caller cannot tell an unset number from
 * an explicit 0.
 */
package com.pridavan.dyzx.bean.student;

import java.io.Serializable;

public class BannerParam implements Serializable {

    /**
     * A fixed serialVersionUID lets previously serialized instances still read back after
     * compatible field changes.
     */
    private static final long serialVersionUID = -6859158513834379598L;

    private String androidClassName;

    private int classesNo;
    private int courseNo;
    /**
     * courseTrailerNo is a long while the other numbers are int, so values above 2147483647 fit
     * only here.
     */
    private long courseTrailerNo;

    private int giftPackNo;
    private int goodsNo;
    private String linkUrl;
    private String paperDescription;
    private String paperImg;
    private int paperNo;
    private int status;
    private int hType;

    public String getAndroidClassName() {
        return androidClassName;
    }

    public int getClassesNo() {
        return classesNo;
    }

    public int getCourseNo() {
        return courseNo;
    }

    public long getCourseTrailerNo() {
        return courseTrailerNo;
    }

    public int getGiftPackNo() {
        return giftPackNo;
    }

    public int getGoodsNo() {
        return goodsNo;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getPaperDescription() {
        return paperDescription;
    }

    public String getPaperImg() {
        return paperImg;
    }

    public int getPaperNo() {
        return paperNo;
    }

    public int getStatus() {
        return status;
    }

    /**
     * The accessors keep the field's lower-case h, giving gethType and sethType rather than
     * getHType and setHType; callers must use these exact names.
     */
    public int gethType() {
        return hType;
    }

    public void setAndroidClassName(String androidClassName) {
        this.androidClassName = androidClassName;
    }

    public void setClassesNo(int classesNo) {
        this.classesNo = classesNo;
    }

    public void setCourseNo(int courseNo) {
        this.courseNo = courseNo;
    }

    public void setCourseTrailerNo(long courseTrailerNo) {
        this.courseTrailerNo = courseTrailerNo;
    }

    public void setGiftPackNo(int giftPackNo) {
        this.giftPackNo = giftPackNo;
    }

    public void setGoodsNo(int goodsNo) {
        this.goodsNo = goodsNo;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setPaperDescription(String paperDescription) {
        this.paperDescription = paperDescription;
    }

    public void setPaperImg(String paperImg) {
        this.paperImg = paperImg;
    }

    public void setPaperNo(int paperNo) {
        this.paperNo = paperNo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void sethType(int hType) {
        this.hType = hType;
    }
}
