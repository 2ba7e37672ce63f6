package com.pridavan.dyzx.ydoctorai.bean.response;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * Reply of YDoctorAiChatDetailsModel.addGrowthPlan (ApiUrls.addGrowthPlanUrl): only code and msg
 * are read, from BaseBean.
 */
public class YDoctorAiAddPlanResponse extends BaseBean implements Serializable {
}
