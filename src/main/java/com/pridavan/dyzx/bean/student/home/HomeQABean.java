package com.pridavan.dyzx.bean.student.home;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * Reply of StudyHomeModel.getEveryoneIsAsking (ApiUrls.homeQuestionAnswerListUrl): only code and
 * msg are read, from BaseBean.
 */
public class HomeQABean extends BaseBean implements Serializable {
}
