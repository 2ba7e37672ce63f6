/*
 * Carries one int flag, isExistence, inside DataBean, reached through getData.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * Reply of ExclusiveCustomMadeModel.getFindNearbyReadingClubsData
 * (ApiUrls.findNearbyReadingClubsUrl): code and msg come from BaseBean, the payload is under data.
 */
public class NearbyReadingClubsBean extends BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Reads as 0 when the reply omits it, so a missing value and a sent 0 look the same to
         * callers.
         */
        private int isExistence;

        public int getIsExistence() {
            return isExistence;
        }
    }
}
