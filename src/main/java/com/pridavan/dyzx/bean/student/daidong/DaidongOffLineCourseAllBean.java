/*
 * Models a paged response of offline course entries: a list of rows, a total and an extra block
 * with one flag. The outer bean and both nested classes implement Serializable, so the whole tree
 * can go through Java serialization together. The rows reuse BusinessCourseListBean from
 * DaidongListBean.
 */
package com.pridavan.dyzx.bean.student.daidong;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class DaidongOffLineCourseAllBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private ExtraDataBean extraData;
        private List<DaidongListBean.DataBean.BusinessCourseListBean> rows;
        /**
         * The total is kept as a String, unlike the int total in DaidongLiveAllBean, so callers
         * must parse it themselves.
         */
        private String total;

        public ExtraDataBean getExtraData() {
            return extraData;
        }

        public List<DaidongListBean.DataBean.BusinessCourseListBean> getRows() {
            return rows;
        }

        public String getTotal() {
            return total;
        }

        public void setExtraData(ExtraDataBean extraData) {
            this.extraData = extraData;
        }

        public void setRows(List<DaidongListBean.DataBean.BusinessCourseListBean> rows) {
            this.rows = rows;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public static class ExtraDataBean implements Serializable {
            private String existData;

            public String getExistData() {
                // Falls back to "1" when the stored value is null or empty, so callers never see
                // either of those. For example, null or "" gives "1", "0" stays "0" and "2" stays
                // "2". Only the getter applies this default; the field itself still holds what was
                // set.
                if (TextUtils.isEmpty(existData)) {
                    return "1";
                }
                return existData;
            }

            public void setExistData(String existData) {
                this.existData = existData;
            }
        }


    }

}
