/*
 * Lists LiveModel courses in LiveCouserItem cells; LiveListAdapter takes the same model into
 * HomeLiveItem cells instead.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.LiveModel;
import www.yishanxiang.ui.cell.LiveCouserItem;

/**
 * Lists LiveModel items in LiveCouserItem cells; a tap on a cell goes to the item click listener.
 */
public class LiveCourseAdapter extends BaseRecycleAdapter<LiveModel, LiveCouserItem> {

    public LiveCourseAdapter(Context context) {
        super(context);
    }

    @Override
    public LiveCouserItem createViewCell() {
        return new LiveCouserItem(mContext);
    }

    @Override
    public void setData(LiveModel data, LiveCouserItem cell, int position) {
        cell.setData(data);
    }

    @Override
    public void setListener(final LiveCouserItem cell, final LiveModel data, final int position) {
        // Taps report the course, its position and the cell to the item click listener, or are
        // ignored when none is set.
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
