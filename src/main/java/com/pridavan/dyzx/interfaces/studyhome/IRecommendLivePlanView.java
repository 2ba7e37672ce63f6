/*
 * Callback pair: success delivers a RecommendLiveBean, and failure an int code and message.
 */
package com.pridavan.dyzx.interfaces.studyhome;

import com.pridavan.dyzx.bean.student.home.RecommendLiveBean;

public interface IRecommendLivePlanView {
    void getLivePlan(RecommendLiveBean baseBean);

    void getLivePlanError(int code, String msg);
}
