/*
 * Each GoodsReceiptItem gets its row position together with the current list size, which tells the
 * cell where it sits among the goods. A tap forwards the captured item, position and cell to the
 * item click listener when one exists.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.OrderGoodsList;
import www.yishanxiang.ui.cell.GoodsReceiptItem;

/**
 * Lists OrderGoodsList items in GoodsReceiptItem cells; a tap on a cell goes to the item click listener.
 */
public class ReceiptGoodsAdapter extends BaseRecycleAdapter<OrderGoodsList, GoodsReceiptItem> {

    public ReceiptGoodsAdapter(Context context) {
        super(context);
    }

    @Override
    public GoodsReceiptItem createViewCell() {
        return new GoodsReceiptItem(mContext);
    }

    @Override
    public void setData(OrderGoodsList data, GoodsReceiptItem cell, int position) {
        // The size is read at bind time. For 3 goods the rows get (0, 3), (1, 3) and (2, 3). After
        // an append, only rows that are rebound see the new size.
        cell.setData(data, position, objectList.size());
    }

    @Override
    public void setListener(final GoodsReceiptItem cell, final OrderGoodsList data, final int position) {
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no listener has been set, the tap is dropped.
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(data, position, cell);
                }
            }
        });
    }
}
