/*
 * Shows the states of an offline application as a timeline: each OfflineApplyState fills a
 * TimeLineItem, and a tap reports the state, its position and the cell to the item click listener.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.OfflineApplyState;
import www.yishanxiang.ui.cell.TimeLineItem;

/**
 * Lists OfflineApplyState items in TimeLineItem cells; a tap on a cell goes to the item click listener.
 */
public class OfflineApplyAdapter extends BaseRecycleAdapter<OfflineApplyState, TimeLineItem> {

    public OfflineApplyAdapter(Context context) {
        super(context);
    }

    @Override
    public TimeLineItem createViewCell() {
        return new TimeLineItem(mContext);
    }

    @Override
    public void setData(OfflineApplyState data, TimeLineItem cell, int position) {
        // The cell gets its row index next to the item, so index 0 is the first state in the order
        // the list was given to the adapter.
        cell.setData(data, position);
    }

    @Override
    public void setListener(final TimeLineItem cell, final OfflineApplyState data, final int position) {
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
