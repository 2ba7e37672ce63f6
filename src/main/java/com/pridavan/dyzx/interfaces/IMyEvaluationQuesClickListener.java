/*
 * Separates plain button clicks, identified only by View, from answer option clicks.
 */
package com.pridavan.dyzx.interfaces;

import android.view.View;

import com.pridavan.dyzx.bean.student.EvaluateListQuestionNewBean;

public interface IMyEvaluationQuesClickListener {
    void btnOnClickListener(View view);

    /**
     * Passes the chosen option bean plus an int type for the implementer to branch on.
     */
    void answerItemOnClickListener(View itemView, EvaluateListQuestionNewBean.DataBean.RowsBean.BizEvaluateListQuestionOptionListBean evaluateListQuestionOptionListBean, int type);
}
