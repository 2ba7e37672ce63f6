/*
 * Carries the join-plan reply, whose data object gives back the joinId of the new membership.
 */
package com.pridavan.dyzx.bean.habitsquare;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * Reply of HabitSquareModel.joinPlan (ApiUrls.joinHabitPlanUrl): code and msg come from BaseBean,
 * the payload is under data.
 */
public class JoinPlanBean extends BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Null when the reply has no data or no joinId.
         */
        private String joinId;

        public String getJoinId() {
            return joinId;
        }
    }
}
