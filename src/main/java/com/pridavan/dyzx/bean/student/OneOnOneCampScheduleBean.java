/*
 * Holds one page of OneOnOneCampScheduleItem rows, with the total count reported alongside it in
 * DataBean.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of OneOnOneCampApi.getCampScheduleList (ApiUrls.campScheduleListUrl): code and msg come
 * from BaseBean, the payload is under data.
 */
public class OneOnOneCampScheduleBean extends BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<OneOnOneCampScheduleItem> rows;
        /**
         * Sent apart from rows and not checked against rows.size(), so, for example, 10 rows may
         * come with total 42.
         */
        private int total;

        public List<OneOnOneCampScheduleItem> getRows() {
            return rows;
        }

        public int getTotal() {
            return total;
        }
    }
}
