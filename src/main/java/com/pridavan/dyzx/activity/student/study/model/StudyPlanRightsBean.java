/*
 * Holds a list of rights entries, each with an order index, an id and a name. Unlike the other
 * wrappers in this package, the data field is a List of DataBean rather than a single object.
 */
package com.pridavan.dyzx.activity.student.study.model;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 学习 权益
 **/
public class StudyPlanRightsBean extends BaseBean implements Serializable {


    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * indexNo : 0
         * rightsId : string
         * rightsName : string
         */

        private int indexNo;
        private String rightsId;
        private String rightsName;

        /**
         * indexNo defaults to 0 when unset, and nothing here sorts the list by it.
         */
        public int getIndexNo() {
            return indexNo;
        }

        public String getRightsId() {
            // The id never comes back null, with empty reading as "", while getRightsName returns
            // the raw field and can be null.
            return TextUtils.isEmpty(rightsId) ? "" : rightsId;
        }

        public String getRightsName() {
            return rightsName;
        }

        public void setIndexNo(int indexNo) {
            this.indexNo = indexNo;
        }

        public void setRightsId(String rightsId) {
            this.rightsId = rightsId;
        }

        public void setRightsName(String rightsName) {
            this.rightsName = rightsName;
        }
    }
}
