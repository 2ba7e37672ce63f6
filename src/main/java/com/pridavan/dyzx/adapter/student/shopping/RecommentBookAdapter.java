/*
 * Binds recommended-book beans into RecommendBookItem views built in code, handing each bean to
 * the view's setData. Taps are passed to the shared listener with the bean, its position and the
 * tapped view.
 */
package com.pridavan.dyzx.adapter.student.shopping;

import android.content.Context;
import android.view.View;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.bean.student.GoodsDetailRoot;
import com.pridavan.dyzx.bean.student.RecommendBookItem;

public class RecommentBookAdapter extends BaseRecycleAdapter<GoodsDetailRoot.DataBean.RecommendListBean, RecommendBookItem> {

    /**
     * The context is stored by the base class for createItemView.
     */
    public RecommentBookAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(GoodsDetailRoot.DataBean.RecommendListBean recommendListBean, RecommendBookItem recommendBookItem, int position) {
        if (null != recommendBookItem) {
            recommendBookItem.setData(recommendListBean);
        }
    }

    @Override
    public void bindItemClick(RecommendBookItem recommendBookItem, final GoodsDetailRoot.DataBean.RecommendListBean bean, final int position) {
        if (null != recommendBookItem) {
            recommendBookItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The injector runs before the null check on the listener, so the click
                    // reaches it even when no listener is registered.
                    ViewClickInjector.viewOnClick(this, v);
                    if (null != listener) {
                        listener.onItemClick(bean, position, recommendBookItem);
                    }
                }
            });
        }
    }

    @Override
    public RecommendBookItem createItemView() {
        return new RecommendBookItem(context);
    }
}
