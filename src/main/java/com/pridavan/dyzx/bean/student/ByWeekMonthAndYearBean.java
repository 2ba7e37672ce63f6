/*
 * Carries a list of dated amounts, and both the health and the emotion models read it through this
 * one class.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of HealthBankModel.getByWeekMonthAndYear and EmotionBankModel.getByWeekMonthAndYear: code
 * and msg come from BaseBean, the payload is under data.
 */
public class ByWeekMonthAndYearBean extends BaseBean implements Serializable {
    /**
     * Null when never filled; the getter returns this same list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String date;
        /**
         * The amount is kept as a string, so charts or sums built from it must parse it first.
         */
        private String emotionAmount;

        public String getDate() {
            return date;
        }

        public String getEmotionAmount() {
            return emotionAmount;
        }
    }
}
