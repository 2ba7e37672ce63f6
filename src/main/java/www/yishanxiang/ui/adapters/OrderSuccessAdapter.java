/*
 * Shows OrderSuccessData entries in OrderSuccessItem cells; a tap reports the entry, its position
 * and the cell to the item click listener.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.OrderSuccessData;
import www.yishanxiang.ui.cell.OrderSuccessItem;

/**
 * Lists OrderSuccessData items in OrderSuccessItem cells; a tap on a cell goes to the item click listener.
 */
public class OrderSuccessAdapter extends BaseRecycleAdapter<OrderSuccessData, OrderSuccessItem> {

    public OrderSuccessAdapter(Context context) {
        super(context);
    }

    @Override
    public OrderSuccessItem createViewCell() {
        return new OrderSuccessItem(mContext);
    }

    @Override
    public void setData(OrderSuccessData data, OrderSuccessItem cell, int position) {
        // Only the item is passed; the cell gets neither its index nor the row count.
        cell.setData(data);
    }

    @Override
    public void setListener(final OrderSuccessItem cell, final OrderSuccessData data, final int position) {
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // With no item click listener set, the tap has no effect.
                    onItemClickListener.onClick(data, position, cell);
                }
            }
        });
    }
}
