/*
 * Callback pair: success delivers a RecommendResourceListBean, and failure delivers an int code
 * and message.
 */
package com.pridavan.dyzx.interfaces.studyhome;

import com.pridavan.dyzx.bean.student.home.module.RecommendResourceListBean;

public interface IRecommendResourceView {
    void getRecommendResourceList(RecommendResourceListBean recommendResourceListBean);
    void getRecommendResourceListError(int code, String msg);
}
