/*
 * Binds cart goods entries to MallOrderConItem rows through the BaseRecycleAdapter hooks:
 * createItemView builds a row, bindItem fills it, and bindItemClick wires its listeners. A tap on
 * a row goes to the base class listener. A quantity change from the row's stepper goes to
 * OnItemNewNumListener, together with the entry, the row and the position.
 */
package com.pridavan.dyzx.adapter.student.cart;

import android.content.Context;
import android.view.View;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.adapter.student.shopping.BaseRecycleAdapter;
import com.pridavan.dyzx.bean.student.BookCartListben;

public class MallOrderConAdapter extends BaseRecycleAdapter<BookCartListben.DataBean.GoodsListBean, MallOrderConItem> {

    public MallOrderConAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(BookCartListben.DataBean.GoodsListBean data, MallOrderConItem itemView,
                            int position) {
        if (itemView != null) {
            itemView.setData(data);
        }
    }

    @Override
    public void bindItemClick(MallOrderConItem itemView, BookCartListben.DataBean.GoodsListBean data, int position) {
        if (itemView != null) {
            // Each call replaces the row's earlier listeners, so a reused row reports the data and
            // position captured at its latest bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewClickInjector.viewOnClick(this, v);
                    if (listener != null) {
                        listener.onItemClick(data, position, itemView);
                    }
                }
            });
            itemView.setOnNewNumClickListener(new MallOrderConItem.NewNumClickListener() {
                @Override
                public void onNewNumClick(int NewNum) {
                    if (onItemNewNumListener != null) {
                        onItemNewNumListener.onNewNumChanged(NewNum, data, itemView, position);
                    }
                }
            });
        }
    }

    @Override
    public MallOrderConItem createItemView() {
        return new MallOrderConItem(context);
    }

    /**
     * While this is null, quantity changes from rows are dropped.
     */
    public OnItemNewNumListener onItemNewNumListener;

    public void setOnItemNewNumListener(OnItemNewNumListener onItemNewNumListener) {
        this.onItemNewNumListener = onItemNewNumListener;
    }

    public interface OnItemNewNumListener {
        /**
         * newNum is the count the stepper reported. The entry is not updated here, so the receiver
         * decides whether to apply the new count.
         */
        void onNewNumChanged(int newNum, BookCartListben.DataBean.GoodsListBean data, MallOrderConItem itemView, int position);
    }
}
