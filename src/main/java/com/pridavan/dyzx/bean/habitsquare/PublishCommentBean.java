/*
 * Carries the publish-comment reply, whose data object holds a single integer flag.
 */
package com.pridavan.dyzx.bean.habitsquare;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * Reply of HabitSquareModel.publishComments (ApiUrls.habitPublishUrl): code and msg come from
 * BaseBean, the payload is under data.
 */
public class PublishCommentBean extends BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Defaults to 0 when never filled; no setter exists.
         */
        private int flag;

        public int getFlag() {
            return flag;
        }
    }
}
