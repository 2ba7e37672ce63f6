/*
 * Carries the check-in reply: data gives an integer flag and the id of the created clock-in.
 */
package com.pridavan.dyzx.bean.habitsquare;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * Reply of HabitSquareModel.checkIn (ApiUrls.habitCheckInUrl): code and msg come from BaseBean, the
 * payload is under data.
 */
public class CheckInBean extends BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Defaults to 0 when never filled; clockInId stays null in that case.
         */
        private int flag;
        private String clockInId;

        public int getFlag() {
            return flag;
        }

        public String getClockInId() {
            return clockInId;
        }
    }
}
