/*
 * Passes a click on an item's child view to the implementer, together with that item's RowsBean.
 */
package com.pridavan.dyzx.interfaces;

import android.view.View;

import com.pridavan.dyzx.bean.HomeRecommendBean;

public interface IHomeRecCircleProvListener {
    void hrcOnItemChildClickListener(View view, HomeRecommendBean.DataBean.RowsBean rowsBean);
}
