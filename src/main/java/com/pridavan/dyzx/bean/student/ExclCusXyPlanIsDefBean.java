package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * Reply of ExclusiveCustomMadeModel.xyPlanCardIsDefDate (ApiUrls.updateDefaultExecutionPlanUrl):
 * only code and msg are read, from BaseBean.
 */
public class ExclCusXyPlanIsDefBean extends BaseBean implements Serializable {
}
