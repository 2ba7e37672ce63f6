package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * Reply of MineFunctionModel.payRightsOrder (ApiUrls.payRightsOrderUrl): only code and msg are
 * read, from BaseBean.
 */
public class PayRightsOrderBean extends BaseBean implements Serializable {
}
