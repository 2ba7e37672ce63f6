/*
 * Reports an item click with its position and the image View, alongside a List of ImgFolderBean.
 */
package com.pridavan.dyzx.interfaces;

import android.view.View;

import com.pridavan.dyzx.bean.student.ImgFolderBean;

import java.util.List;

public interface IAccBalanceAdapterClickListener {
    void onAdapterClick(int position, View imageView, List<ImgFolderBean> list);
}
