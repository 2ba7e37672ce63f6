/*
 * Shows a list of LiveRecommData in LiveRecommItem cells: each cell is built with the adapter's
 * context, filled with one item, and wired so that a tap reports that item, its position and the
 * cell itself.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.LiveRecommData;
import www.yishanxiang.ui.cell.LiveRecommItem;

/**
 * Lists LiveRecommData items in LiveRecommItem cells; a tap on a cell goes to the item click listener.
 */
public class LiveRecommAdapter extends BaseRecycleAdapter<LiveRecommData, LiveRecommItem> {

    public LiveRecommAdapter(Context context) {
        super(context);
    }

    @Override
    public LiveRecommItem createViewCell() {
        return new LiveRecommItem(mContext);
    }

    @Override
    public void setData(LiveRecommData data, LiveRecommItem cell, int position) {
        cell.setData(data);
    }

    @Override
    public void setListener(final LiveRecommItem cell, final LiveRecommData data, final int position) {
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is looked up when the tap happens, not when the row is bound, so a
                // listener set after binding still gets taps; with none set, the tap is ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(data, position, cell);
                }
            }
        });
    }
}
