/*
 * Chooses a provider view type for each city-circle row from its circleType.
 */
package com.pridavan.dyzx.adapter.student.question;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.pridavan.dyzx.bean.student.city.CircleListBean;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import org.jetbrains.annotations.NotNull;

/**
 * 城市圈adapter
 * */
public class CityCircleAdapter extends BaseProviderMultiAdapter<CircleListBean.DataBean.DataListBean.RowsBean> {

    private ArrayList<Broccoli> placeholders = new ArrayList<Broccoli>();

    @Override
    protected int getItemType(@NotNull List<? extends CircleListBean.DataBean.DataListBean.RowsBean> list, int position) {
        // The type is read from getData(), not from the list argument. Null maps to 1, 4 to 3, 5
        // to 2 and anything above 5 to 1. Every other value passes through unchanged. For example,
        // 6 gives 1, while 2 gives 2.
        if (getData().get(position) == null) {
            return 1;
        } else if (getData().get(position).getCircleType() == 4) {
            return 3;
        } else if (getData().get(position).getCircleType() == 5) {
            return 2;
        } else if (getData().get(position).getCircleType() > 5) {
            return 1;
        }
        return getData().get(position).getCircleType();
    }
}
