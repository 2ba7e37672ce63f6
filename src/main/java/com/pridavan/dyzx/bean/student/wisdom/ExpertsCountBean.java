package com.pridavan.dyzx.bean.student.wisdom;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * Reply of ExpertConsultModel.getExpertTotalCount and ExpertDothyModel.getExpertTotalCount: code
 * and msg come from BaseBean, the payload is under data.
 */
public class ExpertsCountBean extends BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String count;

        public String getCount() {
            return count;
        }
    }
}
