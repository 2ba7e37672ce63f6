/*
 * Callback pair: success delivers a RecommendModuleListBean, and failure delivers an int code and
 * message.
 */
package com.pridavan.dyzx.interfaces.studyhome;

import com.pridavan.dyzx.bean.student.home.module.RecommendModuleListBean;

public interface IRecommendModuleListView {
    void getRecommendModuleList(RecommendModuleListBean recommendModuleListBean);
    void getRecommendModuleListError(int code, String msg);
}
