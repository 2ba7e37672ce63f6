/*
 * Shows the same AboutJoinUsList entries as CooperationAdapter, but in CooperationPlayItem cells.
 * createViewCell builds a cell and setData fills it. setListener passes a tap, with the entry, its
 * position and the cell, to onItemClickListener.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.AboutJoinUsList;
import www.yishanxiang.ui.cell.CooperationPlayItem;

/**
 * Lists AboutJoinUsList items in CooperationPlayItem cells; a tap on a cell goes to the item click listener.
 */
public class CooperationPlayAdapter extends BaseRecycleAdapter<AboutJoinUsList, CooperationPlayItem> {

    public CooperationPlayAdapter(Context context) {
        super(context);
    }

    @Override
    public CooperationPlayItem createViewCell() {
        return new CooperationPlayItem(mContext);
    }

    @Override
    public void setData(AboutJoinUsList data, CooperationPlayItem cell, int position) {
        cell.setData(data);
    }

    @Override
    public void setListener(final CooperationPlayItem cell, final AboutJoinUsList data, final int position) {
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is fetched at tap time, so one set after the rows exist is used.
                // While none is set the tap is ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(data, position, cell);
                }
            }
        });
    }
}
