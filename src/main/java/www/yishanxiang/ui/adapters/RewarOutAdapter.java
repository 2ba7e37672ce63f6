/*
 * Each RewarOut.DiamondDetailListBean is bound with its row position and the list size as it is at
 * bind time, which tells the cell where it sits. Taps go to the item click listener with the item,
 * position and cell that setListener captured, and only when a listener exists.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.RewarOut;
import www.yishanxiang.ui.cell.RewarOutItem;

/**
 * Lists DiamondDetailListBean items in RewarOutItem cells; a tap on a cell goes to the item click listener.
 */
public class RewarOutAdapter extends BaseRecycleAdapter<RewarOut.DiamondDetailListBean, RewarOutItem> {

    public RewarOutAdapter(Context context) {
        super(context);
    }

    @Override
    public RewarOutItem createViewCell() {
        return new RewarOutItem(mContext);
    }

    @Override
    public void setData(RewarOut.DiamondDetailListBean data, RewarOutItem cell, int position) {
        // With 2 entries the rows get (0, 2) and (1, 2). If an item is appended, a row that is not
        // rebound keeps the old size.
        cell.setData(data, position, objectList.size());
    }

    @Override
    public void setListener(final RewarOutItem cell, final RewarOut.DiamondDetailListBean data, final int position) {
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap is dropped.
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(data, position, cell);
                }
            }
        });
    }
}
