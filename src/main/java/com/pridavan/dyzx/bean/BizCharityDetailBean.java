/*
 * Response wrapper whose data slot reuses the PublicWelfare type nested in PublicWelfareBean
 * instead of declaring its own.
 */
package com.pridavan.dyzx.bean;

import com.pridavan.dyzx.bean.student.home.PublicWelfareBean;

public class BizCharityDetailBean extends BaseBean {
    private PublicWelfareBean.PublicWelfare data;

    public PublicWelfareBean.PublicWelfare getData() {
        return data;
    }

    public void setData(PublicWelfareBean.PublicWelfare data) {
        this.data = data;
    }
}
