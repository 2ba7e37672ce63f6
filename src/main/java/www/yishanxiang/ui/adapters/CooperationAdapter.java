/*
 * Shows AboutJoinUsList entries in CooperationItem cells. createViewCell supplies the cell and
 * setData fills it. setListener routes a tap on the cell, with the entry, its position and the
 * cell, to onItemClickListener.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.AboutJoinUsList;
import www.yishanxiang.ui.cell.CooperationItem;

/**
 * Lists AboutJoinUsList items in CooperationItem cells; a tap on a cell goes to the item click listener.
 */
public class CooperationAdapter extends BaseRecycleAdapter<AboutJoinUsList, CooperationItem> {

    public CooperationAdapter(Context context) {
        super(context);
    }

    @Override
    public CooperationItem createViewCell() {
        return new CooperationItem(mContext);
    }

    @Override
    public void setData(AboutJoinUsList data, CooperationItem cell, int position) {
        cell.setData(data);
    }

    @Override
    public void setListener(final CooperationItem cell, final AboutJoinUsList data, final int position) {
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check leaves taps with no effect until a listener is set. Because the
                // check runs at tap time, a late listener still works.
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(data, position, cell);
                }
            }
        });
    }
}
