package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * Reply of ExclusiveCustomMadeModel.formulateLearnPlanData
 * (ApiUrls.specifyOrReformulateGrowthPlanUrl): only code and msg are read, from BaseBean.
 */
public class FormulateLearnPlanDataBean extends BaseBean implements Serializable {
}
