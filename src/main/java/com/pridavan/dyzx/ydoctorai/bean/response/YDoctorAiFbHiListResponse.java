/*
 * Holds a page of rows at the top level, in rows rather than under data. Each row keeps id,
 * suggestContent, createTime, reviewStatus and evaluationCore as strings, so any date or status
 * handling is left to the caller.
 */
package com.pridavan.dyzx.ydoctorai.bean.response;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of YDoctorAiFbHiModel.getHiData (ApiUrls.AI_FB_HI_LIST): only code and msg are read, from
 * BaseBean.
 */
public class YDoctorAiFbHiListResponse extends BaseBean implements Serializable {
    /**
     * This is a top-level list, not nested in data. It is null when the reply has none, so check
     * it before looping.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean implements Serializable {
        private String id;
        private String suggestContent;
        private String createTime;
        /**
         * reviewStatus is kept as text, so a status check compares strings rather than numbers.
         */
        private String reviewStatus;
        private String evaluationCore;

        public String getId() {
            return id;
        }

        public String getSuggestContent() {
            return suggestContent;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getReviewStatus() {
            return reviewStatus;
        }

        public String getEvaluationCore() {
            return evaluationCore;
        }
    }
}
