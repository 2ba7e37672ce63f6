package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * Reply of ExclusiveCustomMadeModel.learnPlanClockInData (ApiUrls.clockInUrl): only code and msg
 * are read, from BaseBean.
 */
public class ExclCusLearnPLanClockInDataBean extends BaseBean implements Serializable {
}
