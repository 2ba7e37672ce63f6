/*
 * Picks each circle row's view type from its circle type. The item providers that draw those types
 * are added after construction by DaidongListAdapter.registerCircleProviders.
 */
package com.pridavan.dyzx.adapter.student.daidong;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.pridavan.dyzx.bean.student.city.CircleListBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DaidongCirclesListAdapter extends BaseProviderMultiAdapter<CircleListBean.DataBean.DataListBean.RowsBean> {

    public DaidongCirclesListAdapter() {
        new ArrayList<>();
    }

    /**
     * Reads rows from getData(), not from data. A null row or a type above 5 gives 1, type 4 gives
     * 3 and type 5 gives 2. Any other value passes through unchanged, e.g. type 2 stays 2.
     */
    @Override
    protected int getItemType(@NotNull List<? extends CircleListBean.DataBean.DataListBean.RowsBean> data, int position) {
        if (getData().get(position) == null) {
            return 1;
        }
        if (getData().get(position).getCircleType() == 4) {
            return 3;
        }
        if (getData().get(position).getCircleType() == 5) {
            return 2;
        }
        if (getData().get(position).getCircleType() > 5) {
            return 1;
        }
        return getData().get(position).getCircleType();
    }
}
