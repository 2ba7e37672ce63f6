/*
 * Reports a click on a medal detail item, passing its view and its MyMedalDetailSubListBean.
 */
package com.pridavan.dyzx.interfaces;

import android.view.View;

import com.pridavan.dyzx.bean.student.medal.MyMedalDetailBean;

public interface IMedalDetalOnClickListener {
     void   onAdapterClick(View itemView, MyMedalDetailBean.DataBean.MyMedalDetailSubListBean myMedalDetailSubListBean);
}
