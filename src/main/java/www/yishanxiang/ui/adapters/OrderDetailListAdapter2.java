/*
 * Lists the course rows of an order in OrderUnCompleteViewItem cells and forwards each tap with
 * the row, its index and the cell to the item click listener.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.OrderDetailList;
import www.yishanxiang.ui.cell.OrderUnCompleteViewItem;

/**
 * Lists OrderDetailList items in OrderUnCompleteViewItem cells; a tap on a cell goes to the item click listener.
 */
public class OrderDetailListAdapter2 extends BaseRecycleAdapter<OrderDetailList, OrderUnCompleteViewItem> {

    public OrderDetailListAdapter2(Context context) {
        super(context);
    }

    @Override
    public OrderUnCompleteViewItem createViewCell() {
        return new OrderUnCompleteViewItem(mContext);
    }

    @Override
    public void setData(OrderDetailList data, OrderUnCompleteViewItem cell, int position) {
        // The index and the list size go with the item, for example 0 and 1 when the order has a
        // single row, which is then both first and last.
        cell.setData(data, position, objectList.size());
    }

    @Override
    public void setListener(final OrderUnCompleteViewItem cell, final OrderDetailList data, final int position) {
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
