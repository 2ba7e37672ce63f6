/*
 * Each ApplyState is bound with its row position but not the list size, so the cell can place
 * itself only from the start of the list. A tap forwards the item, position and cell captured by
 * setListener to the item click listener, if one is set.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.ApplyState;
import www.yishanxiang.ui.cell.TimeLineItem;

/**
 * Lists ApplyState items in TimeLineItem cells; a tap on a cell goes to the item click listener.
 */
public class TimeLineStatusAdapter extends BaseRecycleAdapter<ApplyState, TimeLineItem> {

    public TimeLineStatusAdapter(Context context) {
        super(context);
    }

    @Override
    public TimeLineItem createViewCell() {
        return new TimeLineItem(mContext);
    }

    @Override
    public void setData(ApplyState data, TimeLineItem cell, int position) {
        // Row 0 gets position 0; the cell cannot tell which row is the last one from these
        // arguments.
        cell.setData(data, position);
    }

    @Override
    public void setListener(final TimeLineItem cell, final ApplyState data, final int position) {
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, a tap does nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(data, position, cell);
                }
            }
        });
    }
}
