/*
 * Serializable holder for a pushed product or course card. Most string getters turn null or empty
 * values into "", and the product-type and rights getters turn them into "0". Callers therefore
 * get a non-null value from those getters. courseScheduleId, customID, pushId and streamPlanId are
 * returned exactly as stored and may be null.
 */
package com.pridavan.dyzx.im;

import android.text.TextUtils;

import java.io.Serializable;

public class H5LivePushGoodsMessage implements Serializable {

    private String cardName;
    private String courseName;
    private String courseScheduleId;
    private String customID;
    private String listCoverImg;
    private String price;
    private String productBizId;
    /**
     * Stays 0 when the payload carries no stock value, so a missing stock reads the same as zero
     * stock.
     */
    private int productStock = 0;
    private String productType;
    private String pushId;
    private String rightsId;
    private String rightsType;
    private String scheduleNum;
    private String streamPlanId;

    /**
     * Null or "" both come back as "", so callers can show the name without a null check.
     */
    public String getCardName() {
        if (TextUtils.isEmpty(cardName)) {
            return "";
        } else {
            return cardName;
        }
    }

    public String getCourseName() {
        if (TextUtils.isEmpty(courseName)) {
            return "";
        } else {
            return courseName;
        }
    }

    /**
     * Returned raw, unlike the name fields, so this value can be null.
     */
    public String getCourseScheduleId() {
        return courseScheduleId;
    }

    public String getCustomID() {
        return customID;
    }

    public String getListCoverImg() {
        if (TextUtils.isEmpty(listCoverImg)) {
            return "";
        } else {
            return listCoverImg;
        }
    }

    public String getPrice() {
        if (TextUtils.isEmpty(price)) {
            return "";
        } else {
            return price;
        }

    }

    public String getProductBizId() {
        if (TextUtils.isEmpty(productBizId)) {
            return "";
        } else {
            return productBizId;
        }

    }

    public int getProductStock() {
        return productStock;
    }

    /**
     * A null or empty type falls back to the string "0" rather than "", so code that parses or
     * compares it as a number still gets a value.
     */
    public String getProductType() {
        if (TextUtils.isEmpty(productType)) {
            return "0";
        } else {
            return productType;
        }
    }

    public String getPushId() {
        return pushId;
    }

    /**
     * Same "0" fallback as getProductType; getRightsType below behaves alike.
     */
    public String getRightsId() {
        if (TextUtils.isEmpty(rightsId)) {
            return "0";
        } else {
            return rightsId;
        }
    }

    public String getRightsType() {
        if (TextUtils.isEmpty(rightsType)) {
            return "0";
        } else {
            return rightsType;
        }
    }

    /**
     * Null or empty becomes "", like the other display strings.
     */
    public String getScheduleNum() {
        if (TextUtils.isEmpty(scheduleNum)) {
            return "";
        } else {
            return scheduleNum;
        }
    }

    public String getStreamPlanId() {
        return streamPlanId;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseScheduleId(String courseScheduleId) {
        this.courseScheduleId = courseScheduleId;
    }

    public void setCustomID(String customID) {
        this.customID = customID;
    }

    public void setListCoverImg(String listCoverImg) {
        this.listCoverImg = listCoverImg;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductBizId(String productBizId) {
        this.productBizId = productBizId;
    }

    public void setProductStock(int productStock) {
        this.productStock = productStock;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public void setRightsId(String rightsId) {
        this.rightsId = rightsId;
    }

    public void setRightsType(String rightsType) {
        this.rightsType = rightsType;
    }

    public void setScheduleNum(String scheduleNum) {
        this.scheduleNum = scheduleNum;
    }

    public void setStreamPlanId(String streamPlanId) {
        this.streamPlanId = streamPlanId;
    }
}
