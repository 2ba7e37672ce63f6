/*
 * Lists HelpTitleList entries in CommProBottomLasttem cells, passing each cell its entry, a fixed
 * 0 and its position, and reports row taps to the base listener.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.HelpTitleList;
import www.yishanxiang.ui.cell.CommProBottomLasttem;

/**
 * Lists HelpTitleList items in CommProBottomLasttem cells; a tap on a cell goes to the item click listener.
 */
public class HelpTitleAdapter extends BaseRecycleAdapter<HelpTitleList, CommProBottomLasttem> {

    public HelpTitleAdapter(Context context) {
        super(context);
    }

    @Override
    public CommProBottomLasttem createViewCell() {
        return new CommProBottomLasttem(mContext);
    }

    @Override
    public void setData(HelpTitleList data, CommProBottomLasttem cell, int position) {
        // Unlike HelpListAdapter, no activity is passed, so the cell gets only the data, 0 and the
        // position.
        cell.setData(data, 0, position);
    }

    @Override
    public void setListener(final CommProBottomLasttem cell, final HelpTitleList data, final int position) {
        // The null check drops taps made before any item click listener is set.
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
