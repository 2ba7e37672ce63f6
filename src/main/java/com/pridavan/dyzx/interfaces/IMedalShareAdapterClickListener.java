/*
 * Reports a share item click with its view and the ShareBean behind it.
 */
package com.pridavan.dyzx.interfaces;

import android.view.View;

import com.pridavan.dyzx.bean.student.medal.MyMedalShareBean;

public interface IMedalShareAdapterClickListener {
    void onAdapterItemOnClick(View itemView, MyMedalShareBean.DataBean.ShareBean shareBean);
}
