/*
 * Binds GetMoney entries into GoodsKindItem views, passing each entry's position and the adapter's
 * item count to setData. Taps are forwarded to the shared listener with the bean, its position and
 * the view.
 */
package com.pridavan.dyzx.adapter.student.shopping;

import android.view.View;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.bean.student.GetMoney;

public class GoodsKindAdapter extends BaseRecycleAdapter<GetMoney, GoodsKindItem> {
    @Override
    public void bindItem(GetMoney getMoney, GoodsKindItem goodsKindItem, int position) {
        if (null != goodsKindItem) {
            goodsKindItem.setData(getMoney, position, getItemCount());
        }
    }

    @Override
    public void bindItemClick(GoodsKindItem goodsKindItem,final GetMoney bean, final int position) {
        if (null != goodsKindItem) {
            goodsKindItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The injector runs before the listener check, so it gets the click even when
                    // no listener is set.
                    ViewClickInjector.viewOnClick(this, v);
                    if (null != listener) {
                        listener.onItemClick(bean,position,goodsKindItem);
                    }
                }
            });
        }
    }

    @Override
    public GoodsKindItem createItemView() {
        return new GoodsKindItem(context);
    }

    protected GoodsKindAdapter() {
        super(null);
    }
}
