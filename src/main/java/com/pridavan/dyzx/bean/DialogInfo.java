/*
 * Holds a response with an integer code, a message and a list of DataBean entries. Each entry has
 * integer id, start and end timestamps, and strings for name, business type, two images, a related
 * content id, and separate route content and parameters for Android and iOS. Only
 * getRouteContentAnd substitutes a value, turning null or empty into "". Both classes implement
 * Serializable.
 */
package com.pridavan.dyzx.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Declares its own code, msg and data and does not extend BaseBean.
 */
public class DialogInfo implements Serializable {
    /**
     * A fixed serialVersionUID keeps the serialized form readable across builds while it stays
     * unchanged. Changing it makes earlier serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 30855124293289688L;

    private int code;
    private String msg;
    /**
     * A list rather than a single object. It may be null, and no empty list is substituted.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable{
        public String getBizType() {
            return bizType;
        }

        /**
         * endTimestamp and startTimestamp are ints that read 0 when unset. Their unit is not
         * defined here.
         */
        public int getEndTimestamp() {
            return endTimestamp;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPopCloseImage() {
            return popCloseImage;
        }

        public String getPopImage() {
            return popImage;
        }

        public String getRelationContentId() {
            return relationContentId;
        }

        /**
         * Returns "" when routeContentAnd is null or empty. For example, an entry with no Android
         * route yields "", while routeParameterAnd and the iOS fields can still be null.
         */
        public String getRouteContentAnd() {
            if (TextUtils.isEmpty(routeContentAnd)) {
                return "";
            } else {
                return routeContentAnd;
            }
        }

        public String getRouteContentIos() {
            return routeContentIos;
        }

        public String getRouteParameterAnd() {
            return routeParameterAnd;
        }

        public String getRouteParameterIos() {
            return routeParameterIos;
        }

        public int getStartTimestamp() {
            return startTimestamp;
        }

        /**
         * Route data comes in Android and iOS pairs, routeContentAnd with routeContentIos and
         * routeParameterAnd with routeParameterIos. Each is stored and read independently.
         */
        private int endTimestamp;
        private int id;
        private String name;
        private String popCloseImage;
        private String popImage;
        private String relationContentId;
        private String routeContentAnd;
        private String routeContentIos;
        private String routeParameterAnd;
        private String routeParameterIos;
        private int startTimestamp;
        private String bizType;

        public void setBizType(String bizType) {
            this.bizType = bizType;
        }

        public void setEndTimestamp(int endTimestamp) {
            this.endTimestamp = endTimestamp;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPopCloseImage(String popCloseImage) {
            this.popCloseImage = popCloseImage;
        }

        public void setPopImage(String popImage) {
            this.popImage = popImage;
        }

        public void setRelationContentId(String relationContentId) {
            this.relationContentId = relationContentId;
        }

        public void setRouteContentAnd(String routeContentAnd) {
            this.routeContentAnd = routeContentAnd;
        }

        public void setRouteContentIos(String routeContentIos) {
            this.routeContentIos = routeContentIos;
        }

        public void setRouteParameterAnd(String routeParameterAnd) {
            this.routeParameterAnd = routeParameterAnd;
        }

        public void setRouteParameterIos(String routeParameterIos) {
            this.routeParameterIos = routeParameterIos;
        }

        public void setStartTimestamp(int startTimestamp) {
            this.startTimestamp = startTimestamp;
        }
    }
}
