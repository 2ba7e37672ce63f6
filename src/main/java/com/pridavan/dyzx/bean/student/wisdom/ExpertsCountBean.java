package com.pridavan.dyzx.bean.student.wisdom;

import com.pridavan.dyzx.bean.student.FamilyGgCountBean;

/**
 * Reply of ExpertConsultModel.getExpertTotalCount and ExpertDothyModel.getExpertTotalCount: code
 * and msg come from BaseBean, the payload is under data.
 */
public class ExpertsCountBean extends FamilyGgCountBean {
}
