/*
 * Reuses ExpertsSubscribeBean.ListBean as the payload, so the detail reply has the same shape as
 * one list entry, and changing that class changes this reply too.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.wisdom.ExpertsSubscribeBean;

import java.io.Serializable;

/**
 * Reply of CcApiResult.fromQuestionDetail and WisdomCityModel.getQuestionAnswerDetail: code and msg
 * come from BaseBean, the payload is under data.
 */
public class QuestionDetailBean extends BaseBean implements Serializable {
    private ExpertsSubscribeBean.ListBean data;

    public ExpertsSubscribeBean.ListBean getData() {
        return data;
    }
}
