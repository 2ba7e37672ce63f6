/*
 * Keeps a plain button click, which gets only the View, apart from an item click, which carries
 * the position, the View and a DataBean.
 */
package com.pridavan.dyzx.interfaces;

import android.view.View;

import com.pridavan.dyzx.bean.student.EvaluaFamilyInfoTypeSelectBean;

public interface IEvaluaSelectFamilyInfoTypeClickListener {
    void onBtnClick(View view);
    void onAdapterItemClick(int position, View view, EvaluaFamilyInfoTypeSelectBean.DataBean dataBean);

}
