/*
 * Callback pair: success delivers a LearnPlanDictionInfoBean, and failure delivers an int code and
 * message.
 */
package com.pridavan.dyzx.interfaces.studyhome;

import com.pridavan.dyzx.bean.student.LearnPlanDictionInfoBean;

public interface ISearchTabDictView {
    void getSearchTabDict(LearnPlanDictionInfoBean dictionInfoBean);

    void getSearchTabDictError(int code, String msg);
}
