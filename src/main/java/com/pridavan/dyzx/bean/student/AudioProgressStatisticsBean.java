/*
 * Wraps a DataBean of three chapter-count strings whose getters never return null or empty,
 * because each turns null or "" into "0". A missing value can therefore be parsed directly as 0,
 * while "12" stays "12".
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

public class AudioProgressStatisticsBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Non-empty values are returned unchanged. Text such as "n/a" still reaches the caller and
         * would make Integer.parseInt throw.
         */
        private String alreadyExpChapterCounts;
        private String chapterCounts;
        private String freeChapterCounts;

        public String getAlreadyExpChapterCounts() {
            if (TextUtils.isEmpty(alreadyExpChapterCounts)) {
                return "0";
            }
            return alreadyExpChapterCounts;
        }

        public void setAlreadyExpChapterCounts(String alreadyExpChapterCounts) {
            this.alreadyExpChapterCounts = alreadyExpChapterCounts;
        }

        public String getChapterCounts() {
            if (TextUtils.isEmpty(chapterCounts)) {
                return "0";
            }
            return chapterCounts;
        }

        public void setChapterCounts(String chapterCounts) {
            this.chapterCounts = chapterCounts;
        }

        public String getFreeChapterCounts() {
            if (TextUtils.isEmpty(freeChapterCounts)) {
                return "0";
            }
            return freeChapterCounts;
        }

        public void setFreeChapterCounts(String freeChapterCounts) {
            this.freeChapterCounts = freeChapterCounts;
        }
    }


}
