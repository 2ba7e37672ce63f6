/*
 * Reports an adapter click with the item position, its view, and the full ImgsBean list behind it.
 */
package com.pridavan.dyzx.interfaces;

import android.view.View;

import com.pridavan.dyzx.bean.student.ImgsBean;

import java.util.List;

public interface IImageAdapterClickListener {
    void onAdapterClick(int position, View itemView, List<ImgsBean> list);
}
