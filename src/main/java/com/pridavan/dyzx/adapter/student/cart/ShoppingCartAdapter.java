/*
 * Binds shopping cart entries to ShoppingCartListtem rows through the BaseRecycleAdapter hooks. A
 * tap on a row reaches the base listener. The row's two callbacks both reach OnItemNewNumListener
 * with the entry, the row and the position. A quantity change arrives as onNewNumChanged, and the
 * row's select callback arrives as onItemDeleted.
 */
package com.pridavan.dyzx.adapter.student.cart;

import android.content.Context;
import android.view.View;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.adapter.student.shopping.BaseRecycleAdapter;
import com.pridavan.dyzx.bean.student.ShoppingCartList;

public class ShoppingCartAdapter extends BaseRecycleAdapter<ShoppingCartList.DataBean.RowsBean, ShoppingCartListtem> {

    public ShoppingCartAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(ShoppingCartList.DataBean.RowsBean data, ShoppingCartListtem itemView,
                            int position) {
        // A null entry is skipped just like a null row, so a reused row keeps its earlier contents
        // when its entry is null.
        if (itemView != null && data != null) {
            itemView.setData(data);
        }
    }

    @Override
    public void bindItemClick(ShoppingCartListtem itemView, ShoppingCartList.DataBean.RowsBean data, int position) {
        if (itemView != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewClickInjector.viewOnClick(this, v);
                    if (listener != null) {
                        listener.onItemClick(data, position, itemView);
                    }
                }
            });
            // Each bind replaces this listener, so the data and position it reports match the
            // row's latest bind.
            itemView.setOnNewNumClickListener(new ShoppingCartListtem.NewNumClickListener() {
                @Override
                public void onNumChanged(int NewNum) {
                    if (onItemNewNumListener != null) {
                        onItemNewNumListener.onNewNumChanged(NewNum, data, itemView, position);
                    }
                }

                @Override
                public void onSelectClicked() {
                    if (onItemNewNumListener != null) {
                        onItemNewNumListener.onItemDeleted(data,itemView,position);
                    }
                }
            });
        }
    }

    @Override
    public ShoppingCartListtem createItemView() {
        return new ShoppingCartListtem(context);
    }

    /**
     * This is a public field, so it can also be set directly. While it is null, both row callbacks
     * are dropped.
     */
    public OnItemNewNumListener onItemNewNumListener;

    public void setOnItemNewNumListener(OnItemNewNumListener onItemNewNumListener) {
        this.onItemNewNumListener = onItemNewNumListener;
    }

    public interface OnItemNewNumListener {
        void onNewNumChanged(int newNum, ShoppingCartList.DataBean.RowsBean data, ShoppingCartListtem itemView, int position);
        void onItemDeleted(ShoppingCartList.DataBean.RowsBean data, ShoppingCartListtem itemView, int position);
    }
}
