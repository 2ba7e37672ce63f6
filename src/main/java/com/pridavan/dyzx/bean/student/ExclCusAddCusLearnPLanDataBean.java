package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * Reply of ExclusiveCustomMadeModel.addCoustomPlanData (ApiUrls.addPlanUrl): only code and msg are
 * read, from BaseBean.
 */
public class ExclCusAddCusLearnPLanDataBean extends BaseBean implements Serializable {
}
