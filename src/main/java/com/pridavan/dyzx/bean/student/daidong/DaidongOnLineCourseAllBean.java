/*
 * Holds a course list reply as data, then rows. It reuses
 * DaidongListBean.DataBean.BusinessCourseOnLineListBean as the row type, so rows from both replies
 * share one class.
 */
package com.pridavan.dyzx.bean.student.daidong;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of DaidongCourseListModel.getSeminarDetailList: code and msg come from BaseBean, the
 * payload is under data.
 */
public class DaidongOnLineCourseAllBean extends BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * This is null, not an empty list, when the reply has no rows key.
         */
        private List<DaidongListBean.DataBean.BusinessCourseOnLineListBean> rows;

        public List<DaidongListBean.DataBean.BusinessCourseOnLineListBean> getRows() {
            return rows;
        }
    }
}
