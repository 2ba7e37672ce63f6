/*
 * Lists the course rows of an order in OrderCoursePaymentViewItem cells and sends taps to the item
 * click listener with the row, its index and the cell.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.OrderDetailList;
import www.yishanxiang.ui.cell.OrderCoursePaymentViewItem;

/**
 * Lists OrderDetailList items in OrderCoursePaymentViewItem cells; a tap on a cell goes to the item click listener.
 */
public class OrderDetailListAdapter extends BaseRecycleAdapter<OrderDetailList, OrderCoursePaymentViewItem> {

    public OrderDetailListAdapter(Context context) {
        super(context);
    }

    @Override
    public OrderCoursePaymentViewItem createViewCell() {
        return new OrderCoursePaymentViewItem(mContext);
    }

    @Override
    public void setData(OrderDetailList data, OrderCoursePaymentViewItem cell, int position) {
        // The cell gets its index and the total row count, for example 1 and 2 for the second and
        // last of two rows. The count is read at bind time, so rows bound before the list grew
        // keep the old count until they are bound again.
        cell.setdata(data, position, objectList.size());
    }

    @Override
    public void setListener(final OrderCoursePaymentViewItem cell, final OrderDetailList data, final int position) {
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
