/*
 * Reports a click with the View and one DetailListBean from an EvaluateListResultAdviceBean.
 */
package com.pridavan.dyzx.interfaces;

import android.view.View;

import com.pridavan.dyzx.bean.student.EvaluateListResultAdviceBean;

public interface IEvaluaProposalClickListener {
    void btnOnClickListener(View view, EvaluateListResultAdviceBean.DataBean.DetailListBean detailListBean);
}
