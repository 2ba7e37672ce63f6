/*
 * Reports a medal item click with its view and the MyMedalSubListBean it shows.
 */
package com.pridavan.dyzx.interfaces;

import android.view.View;

import com.pridavan.dyzx.bean.student.medal.MyMedalBean;

public interface IMedalAdapterClickListener {
    void onAdapterClick(View itemView, MyMedalBean.DataBean.MyMedalSubListBean rowsBean);
}
