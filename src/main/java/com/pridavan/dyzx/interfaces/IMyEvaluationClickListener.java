/*
 * Reports a click on a catalogue entry, passing the clicked view and its DataBean.
 */
package com.pridavan.dyzx.interfaces;

import android.view.View;

import com.pridavan.dyzx.bean.student.MyEvaluationCatalogueListBean;

public interface IMyEvaluationClickListener {
    void btnOnClickListener(View view,  MyEvaluationCatalogueListBean.DataBean rowsBean);
}
