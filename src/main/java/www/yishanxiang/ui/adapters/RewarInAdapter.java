/*
 * Each RewarIn.DiamondDetailListBean is bound with its row position and the current list size, so
 * the cell knows where it sits in the list. A tap forwards the item, position and cell captured by
 * setListener to the item click listener when one exists.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.RewarIn;
import www.yishanxiang.ui.cell.RewarInItem;

/**
 * Lists DiamondDetailListBean items in RewarInItem cells; a tap on a cell goes to the item click listener.
 */
public class RewarInAdapter extends BaseRecycleAdapter<RewarIn.DiamondDetailListBean, RewarInItem> {

    public RewarInAdapter(Context context) {
        super(context);
    }

    @Override
    public RewarInItem createViewCell() {
        return new RewarInItem(mContext);
    }

    @Override
    public void setData(RewarIn.DiamondDetailListBean data, RewarInItem cell, int position) {
        // The size is taken at bind time. With 4 entries the last row gets (3, 4), and rows that
        // are not rebound keep the size they last saw.
        cell.setData(data, position, objectList.size());
    }

    @Override
    public void setListener(final RewarInItem cell, final RewarIn.DiamondDetailListBean data, final int position) {
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row tap does nothing when no listener is set.
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(data, position, cell);
                }
            }
        });
    }
}
