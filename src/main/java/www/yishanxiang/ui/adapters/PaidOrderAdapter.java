/*
 * Lists the course rows of a paid order in OrderPaymentViewItem cells and forwards each tap with
 * the row, its index and the cell to the item click listener.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.OrderDetailList;
import www.yishanxiang.ui.cell.OrderPaymentViewItem;

/**
 * Lists OrderDetailList items in OrderPaymentViewItem cells; a tap on a cell goes to the item click listener.
 */
public class PaidOrderAdapter extends BaseRecycleAdapter<OrderDetailList, OrderPaymentViewItem> {

    public PaidOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public OrderPaymentViewItem createViewCell() {
        return new OrderPaymentViewItem(mContext);
    }

    @Override
    public void setData(OrderDetailList data, OrderPaymentViewItem cell, int position) {
        // Along with the item, the cell gets its index and the current row count, for example 2
        // and 3 for the last of three rows.
        cell.setData(data, position, objectList.size());
    }

    @Override
    public void setListener(final OrderPaymentViewItem cell, final OrderDetailList data, final int position) {
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(data, position, cell);
                }
            }
        });
    }
}
