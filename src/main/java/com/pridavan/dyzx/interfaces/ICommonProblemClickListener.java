/*
 * Three click callbacks, each passing the clicked View with a different nested CommonProblemBean
 * type: a QuestionTypeListBean, a QuestionListBean from within a QuestionInfoListBean, or, for a
 * title click, the QuestionInfoListBean itself.
 */
package com.pridavan.dyzx.interfaces;

import android.view.View;

import com.pridavan.dyzx.bean.student.CommonProblemBean;

public interface ICommonProblemClickListener {
    void selfSerOnClickCallBackListener(View view, CommonProblemBean.DataBean.QuestionTypeListBean questionTypeListBean);
    void btomSerOnClickCallBackListener(View view, CommonProblemBean.DataBean.QuestionInfoListBean.QuestionListBean questionListBean);
    void btomSerTitleOnClickCallBackListener(View view, CommonProblemBean.DataBean.QuestionInfoListBean questionInfoListBean);

}
