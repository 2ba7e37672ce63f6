/*
 * Collects the parameters a banner jump can carry, grouped by target in the block comments: paper,
 * live-course, goods and trailer numbers; class, gift-pack and status values for exclusive
 * courses; a role-upgrade type; and a micro-course link with an Android class name. An instance is
 * filled only for its target. The other fields keep their defaults of 0 or null, so an unset
 * number cannot be told apart from a real 0. There is no logic beyond plain getters and setters.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class BannerParam implements Serializable {

    private static final long serialVersionUID = -6859158513834379598L;
    /*    App-广告位跳转-活动参数 paperNo--试卷号   courseNo--直播课号    goodsNo--商品号   courseTrailerNo给天书号*/
    private String paperDescription;
    private String paperImg;
    private int paperNo;
    private int courseNo;
    /**
     * This is the only long among the numeric ids, so it can hold values beyond int range. Copying
     * it into an int would truncate the high bits.
     */
    private long courseTrailerNo;
    private int goodsNo;
    /*        课程专享   status--课程状态  classesNo--班级编号    giftPackNo-礼包编号   */
    private int classesNo;
    private int giftPackNo;
    private int status;
    /*    角色升级   hType--  8-付钱升级  1-兑换码升级*/
    private int hType;
    /*微课  androidClassName   linkUrl*/
    private String linkUrl;
    private String androidClassName;

    public String getAndroidClassName() {
        return androidClassName;
    }

    public void setAndroidClassName(String androidClassName) {
        this.androidClassName = androidClassName;
    }

    /**
     * The accessors are named gethType and sethType, with a lower-case h, following the field name
     * hType rather than the usual getHType form. Code that looks up accessors by name must use
     * this spelling.
     */
    public int gethType() {
        return hType;
    }

    public void sethType(int hType) {
        this.hType = hType;
    }

    public int getClassesNo() {
        return classesNo;
    }

    public void setClassesNo(int classesNo) {
        this.classesNo = classesNo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCourseTrailerNo() {
        return courseTrailerNo;
    }

    public void setCourseTrailerNo(long courseTrailerNo) {
        this.courseTrailerNo = courseTrailerNo;
    }

    public int getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(int goodsNo) {
        this.goodsNo = goodsNo;
    }


    public String getPaperDescription() {
        return paperDescription;
    }

    public void setPaperDescription(String paperDescription) {
        this.paperDescription = paperDescription;
    }

    public int getPaperNo() {
        return paperNo;
    }

    public void setPaperNo(int paperNo) {
        this.paperNo = paperNo;
    }

    public String getPaperImg() {
        return paperImg;
    }

    public void setPaperImg(String paperImg) {
        this.paperImg = paperImg;
    }

    public int getGiftPackNo() {
        return giftPackNo;
    }

    public void setGiftPackNo(int giftPackNo) {
        this.giftPackNo = giftPackNo;
    }

    public int getCourseNo() {
        return courseNo;
    }

    public void setCourseNo(int courseNo) {
        this.courseNo = courseNo;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
