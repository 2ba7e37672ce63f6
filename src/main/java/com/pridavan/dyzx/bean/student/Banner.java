/*
 * Carries banner items, each with a cover image and the same three routing fields as GuildBean's
 * items. The two classes are separate types, though, and are not interchangeable.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of ShoppingMallModel.BannerData and ModularFindFragment.loadBanners: code and msg come from
 * BaseBean, the payload is under data.
 */
public class Banner extends BaseBean implements Serializable {
    /**
     * Null when never filled, and there is no setter.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * An int, not a boolean; it defaults to 0 and goes with routeContent and routeParameter.
         */
        private int isRoute;
        private String routeParameter;
        private String routeContent;
        private String coverImg;

        public int getIsRoute() {
            return isRoute;
        }

        public String getRouteParameter() {
            return routeParameter;
        }

        public String getRouteContent() {
            return routeContent;
        }

        public String getCoverImg() {
            return coverImg;
        }
    }
}
