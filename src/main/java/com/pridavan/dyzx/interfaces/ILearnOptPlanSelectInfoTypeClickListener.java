/*
 * Splits list item choices, which carry position, view and DataBean, from plain button clicks that
 * carry only the View.
 */
package com.pridavan.dyzx.interfaces;

import android.view.View;

import com.pridavan.dyzx.bean.student.LearnPlanDictionInfoBean;

public interface ILearnOptPlanSelectInfoTypeClickListener {
    void onAdapterItemClick(int position, View itemView, LearnPlanDictionInfoBean.DataBean bean);

    void onBtnClick(View view);
}
