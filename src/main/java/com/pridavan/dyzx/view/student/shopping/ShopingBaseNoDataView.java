/*
 * Reuses ExpertsBaseNoDataView and, once the parent has built it, replaces the text of its prTv
 * with 暂无数据.
 */
package com.pridavan.dyzx.view.student.shopping;

import android.content.Context;

/**
 * 内容为空时的提示视图: the empty-list picture (ExpertsBaseNoDataView's) with "暂无数据".
 */
public class ShopingBaseNoDataView extends ExpertsBaseNoDataView {

    public ShopingBaseNoDataView(Context context) {
        super(context);
        prTv.setText("暂无数据");
    }
}
