/*
 * Holds a status code, a message and a nested payload whose only field is a list of
 * LabelListBean.DataBean items. The accessors just read and write fields, with no defaults or
 * checks. Both classes here implement Serializable, so serializing a filled instance also needs
 * the list and its elements to be serializable.
 */
package com.pridavan.dyzx.bean.student.home;

import java.io.Serializable;
import java.util.List;

public class AgeLabelListBean implements Serializable {

    private int code;
    private String msg;
    private KnowledgeGraphsBean data;

    public int getCode() {
        return code;
    }

    public KnowledgeGraphsBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(KnowledgeGraphsBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class KnowledgeGraphsBean implements Serializable {
        private List<LabelListBean.DataBean> baseKnowledgeGraphs;

        public List<LabelListBean.DataBean> getBaseKnowledgeGraphs() {
            return baseKnowledgeGraphs;
        }

        public void setBaseKnowledgeGraphs(List<LabelListBean.DataBean> baseKnowledgeGraphs) {
            this.baseKnowledgeGraphs = baseKnowledgeGraphs;
        }
    }
}
