package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * Reply of StudyHomeModel.getTabUserSearchV2 (ApiUrls.tabSearchV2Url): only code and msg are read,
 * from BaseBean.
 */
public class UserAttentionBeanV2 extends BaseBean implements Serializable {
}
