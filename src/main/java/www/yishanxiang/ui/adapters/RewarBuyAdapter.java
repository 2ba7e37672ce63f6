/*
 * Each DiamondDetailListBean from RewarBuy goes into a RewarBuydItem, and the adapter holds no
 * state. The click handler keeps the item, position and cell from setListener and forwards them on
 * tap, but only when an item click listener has been set.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.RewarBuy;
import www.yishanxiang.ui.cell.RewarBuydItem;

/**
 * Lists DiamondDetailListBean items in RewarBuydItem cells; a tap on a cell goes to the item click listener.
 */
public class RewarBuyAdapter extends BaseRecycleAdapter<RewarBuy.DiamondDetailListBean, RewarBuydItem> {

    public RewarBuyAdapter(Context context) {
        super(context);
    }

    @Override
    public RewarBuydItem createViewCell() {
        return new RewarBuydItem(mContext);
    }

    @Override
    public void setData(RewarBuy.DiamondDetailListBean data, RewarBuydItem cell, int position) {
        // Both int arguments are fixed at 0, so the row's position and the list size never reach
        // the cell.
        cell.setData(data, 0, 0);
    }

    @Override
    public void setListener(final RewarBuydItem cell, final RewarBuy.DiamondDetailListBean data, final int position) {
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap is ignored while no listener is set.
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(data, position, cell);
                }
            }
        });
    }
}
