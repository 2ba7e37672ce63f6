/*
 * Holds sign and report state as three strings. Each getter applies a fallback through
 * TextUtils.isEmpty: isDoReport and isSign become "0" when null or empty, and reportUrl becomes
 * "", so none of the three getters ever returns null.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

public class EvaluaZyjzIsSignStateBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String isDoReport;
        private String isSign;
        private String reportUrl;

        /**
         * Example: a stored null returns "0" and a stored "1" returns "1"; an empty string is
         * treated the same as null.
         */
        public String getIsDoReport() {
            if (TextUtils.isEmpty(isDoReport)) {
                return "0";
            } else {
                return isDoReport;
            }
        }

        public String getIsSign() {
            if (TextUtils.isEmpty(isSign)) {
                return "0";
            } else {
                return isSign;
            }
        }

        public String getReportUrl() {
            if (TextUtils.isEmpty(reportUrl)) {
                return "";
            } else {
                return reportUrl;
            }
        }

        public void setIsDoReport(String isDoReport) {
            this.isDoReport = isDoReport;
        }

        public void setIsSign(String isSign) {
            this.isSign = isSign;
        }

        /**
         * Stores null or empty as given; the "" fallback applies only when reading through
         * getReportUrl.
         */
        public void setReportUrl(String reportUrl) {
            this.reportUrl = reportUrl;
        }
    }
}
