/*
 * Wraps one LabelListBean.DataBean payload in a BaseBean subclass, with a plain getter and setter.
 */
package com.pridavan.dyzx.bean.student.wisdom;

import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.home.LabelListBean;

//自定义标签
public class CustomLabelBean extends BaseBean {

    private LabelListBean.DataBean data;

    public LabelListBean.DataBean getData() {
        return data;
    }

    public void setData(LabelListBean.DataBean data) {
        this.data = data;
    }

}
