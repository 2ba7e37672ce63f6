/*
 * Holds the ads returned by splashScreenOrLoadPage. Each item has a type, a cover image, a file
 * path and routing fields, all read-only once filled.
 */
package com.pridavan.dyzx.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply envelope (code, msg from BaseBean) of splashScreenOrLoadPage: the ads under "data".
 */
public class GuildBean extends BaseBean implements Serializable {
    /**
     * Null until set; setData stores the given list without copying it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * An int whose values are not interpreted here; it defaults to 0 when never filled.
         */
        private int advertiseType;
        private String coverImg;
        private String filePath;
        /**
         * An int rather than a boolean, defaulting to 0; routeContent and routeParameter go with
         * it.
         */
        private int isRoute;
        private String routeContent;
        private String routeParameter;

        public int getAdvertiseType() {
            return advertiseType;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getFilePath() {
            return filePath;
        }

        public int getIsRoute() {
            return isRoute;
        }

        public String getRouteContent() {
            return routeContent;
        }

        public String getRouteParameter() {
            return routeParameter;
        }
    }
}
